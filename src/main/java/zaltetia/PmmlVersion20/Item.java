package zaltetia.PmmlVersion20;

/**
 *    Class to hold item structure of PMML
 */
public class Item {
	

	public static String _tagName = "Item";
	/**
	 * public String that represents 1- mappedValue <!-- [optional] -->
	 */
	public  String mappedValue;
	/**
	 * public String that represents 1- weight <!-- [optional] -->
	 */
	public  String weight;
	/**
	 * public String that represents 1- value <!-- [optional] -->
	 */
	public  String value;
	/**
	 * public String that represents 1- id <!-- [optional] -->
	 */
	public  String id;
	
	public Item() {
		super();
		// All four attributes start as empty strings, so getters return non-null until a setter
		// stores null.
		mappedValue = new String();
		weight = new String();
		value = new String();
		id = new String();
	}

	/**
	 * The state flag is not used; this gives the same item as the no-argument constructor.
	 */
	public Item(boolean state) {
		this();
	}
	/**
	 * public String that represents 1- mappedValue <!-- [optional] -->
	 */
	public String getMappedValue() {
		return mappedValue;
	}
	/**
	 * public String that represents 1- mappedValue <!-- [optional] -->
	 */
	public void setMappedValue(String value_) {
		mappedValue = value_;
	}
	/**
	 * public String that represents 1- weight <!-- [optional] -->
	 */
	public String getWeight() {
		return weight;
	}
	/**
	 * public String that represents 1- weight <!-- [optional] -->
	 */
	public void setWeight(String value_) {
		weight = value_;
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
