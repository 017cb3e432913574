package zaltetia.PmmlVersion20;

/**
 *    Class to hold itemRef structure of PMML
 */
public class ItemRef {
	
	public static String _tagName = "ItemRef";
	/**
	 * public String that represents 1- itemRef <!-- [optional] -->
	 */
	public  String itemRef;
	
	public ItemRef() {
		super();
		// Starts as an empty string rather than null.
		itemRef = new String();
	}

	/**
	 * The flag is not used; the result equals a default ItemRef.
	 */
	public ItemRef(boolean state) {
		this();
	}
	/**
	 * public String that represents 1- itemRef <!-- [optional] -->
	 */
	public String getItemRef() {
		return itemRef;
	}
	/**
	 * public String that represents 1- itemRef <!-- [optional] -->
	 */
	public void setItemRef(String value_) {
		itemRef = value_;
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
