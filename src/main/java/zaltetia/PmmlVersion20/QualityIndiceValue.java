package zaltetia.PmmlVersion20;

/**
 *    Class to hold qualityIndiceValue structure of PMML
 */
public class QualityIndiceValue {
	

	public static String _tagName = "QualityIndiceValue";
	/**
	 * public String that represents 1- id <!-- [optional] -->
	 */
	public  String id;
	/**
	 * public String that represents 1- value <!-- [optional] -->
	 */
	public  String value;
	
	public QualityIndiceValue() {
		super();
		// Both attributes start as empty strings rather than null, so getters return non-null
		// until a setter stores null.
		id = new String();
		value = new String();
	}
	/**
	 * public String that represents 1- value <!-- [optional] -->
	 */
	public String getValue() {
		return value;
	}
	/**
	 * public String that represents 1- value <!-- [optional] -->
	 */
	public void setValue(String value_) {
		value = value_;
	}
	/**
	 * public String that represents 1- id <!-- [optional] -->
	 */
	public String getId() {
		return id;
	}
	/**
	 * public String that represents 1- id <!-- [optional] -->
	 */
	public void setId(String value_) {
		id = value_;
	}

	/**
	 * get the tagName for the PMMLObject
	 * 
	 * @return String the TagName
	 */
	public String get_TagName() {
		return _tagName;
	}


}// end-class
