package zaltetia.PmmlVersion20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 *    Class to hold extension structure of PMML
 */
public class Extension {
	

	public static String _tagName = "Extension";
	/**
	 * public String that represents 1- name <!-- [optional] -->
	 */
	public  String name;
	/**
	 * public String that represents 1- value <!-- [optional] -->
	 */
	public  String value;
	/**
	 * public String that represents 1- extender <!-- [optional] -->
	 */
	public  String extender;
	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	protected ArrayList _objObject;
	
	public Extension() {
		super();
		// All attributes start as empty strings rather than null.
		name = new String();
		value = new String();
		extender = new String();
		_objObject = new ArrayList();
	}

	/**
	 * The text argument is not stored; this builds the same empty extension as the no-argument
	 * constructor.
	 */
	public Extension(String text) {
		this();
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
	 * public String that represents 1- extender <!-- [optional] -->
	 */
	public String getExtender() {
		return extender;
	}
	/**
	 * public String that represents 1- extender <!-- [optional] -->
	 */
	public void setExtender(String value_) {
		extender = value_;
	}
	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	public Object[] getObject() {
		return _objObject.toArray(new Object[0]);
	}

	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	public void setObject(Object[] objArray) {
		// A null or empty array empties the existing list in place; otherwise a new list is built
		// from the array.
		if ((objArray != null) && (objArray.length != 0)) {
			_objObject = new ArrayList(Arrays
					.asList(objArray));
		} else {
			_objObject.clear();
		}
	}

	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	public Object getObject(int index) {
		return _objObject.get(index);
	}

	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	public void setObject(int index, Object obj) {
		// Null removes the entry at index, shifting later objects down, rather than storing null.
		if (obj == null) {
			removeObject(index);
		} else {
			_objObject.set(index, obj);
		}
	}

	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	public int getObjectCount() {
		return _objObject.size();
	}

	public boolean isNoObject() {
		if (_objObject.size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	public List getObjectList() {
		// Read-only view that still shows later changes made through this object.
		return Collections.unmodifiableList(_objObject);
	}

	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	public boolean addObject(Object obj) {
		// Null is refused with false; the list can still get null elements through the collection
		// overload.
		if (obj == null) {
			return false;
		}
		return _objObject.add(obj);
	}

	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	public boolean addObject(Collection coObject) {
		if (coObject == null) {
			return false;
		}
		return _objObject.addAll(coObject);
	}

	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	public Object removeObject(int index) {
		return _objObject.remove(index);
	}

	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	public boolean removeObject(Object obj) {
		return _objObject.remove(obj);
	}

	/**
	 * public List of Objects... <!-- [any number of elements] -->
	 */
	public void clearObjectList() {
		_objObject.clear();
	}

	/**
	 * get all the ArrayList children of the current object
	 * 
	 * @return List list of ArrayList children of the current object
	 */
	public List _getChildren() {
		List children = new ArrayList();

		// Returns the object list as one child only when it has elements; otherwise the result is
		// empty.
		if ((_objObject != null) && (_objObject.size() > 0)) {
			children.add(_objObject);
		}
		return children;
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
