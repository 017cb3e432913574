package zaltetia.PmmlVersion20;

/**
 *    Class to hold qualityIndice structure of PMML
 */
public class QualityIndice {
	

	public static String _tagName = "QualityIndice";
	/**
	 * public String that represents 1- name <!-- [optional] -->
	 */
	public  String name;
	/**
	 * public String that represents 1- id <!-- [optional] -->
	 */
	public  String id;
	
	public QualityIndice() {
		super();
		// Both attributes start as empty strings rather than null.
		name = new String();
		id = new String();
	}
	/**
	 * public String that represents 1- name <!-- [optional] -->
	 */
	public String getName() {
		return name;
	}
	/**
	 * public String that represents 1- name <!-- [optional] -->
	 */
	public void setName(String value_) {
		name = value_;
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
