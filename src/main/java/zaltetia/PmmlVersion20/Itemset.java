package zaltetia.PmmlVersion20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 *    Class to hold itemset structure of PMML
 */
public class Itemset {
	

	public static String _tagName = "Itemset";
	/**
	 * public String that represents 1- numberOfItems <!-- [optional] -->
	 */
	public  String numberOfItems;
	/**
	 * public String that represents 1- support <!-- [optional] -->
	 */
	public  String support;
	/**
	 * public String that represents 1- id <!-- [optional] -->
	 */
	public  String id;
	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	protected ArrayList _objExtension;
	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	protected ArrayList _objItemRef;
	
	public Itemset() {
		super();
		// Every attribute starts as an empty string, and both child lists start empty rather than
		// null.
		numberOfItems = new String();
		support = new String();
		id = new String();
		_objExtension = new ArrayList();
		_objItemRef = new ArrayList();
	}
	/**
	 * public String that represents 1- numberOfItems <!-- [optional] -->
	 */
	public String getNumberOfItems() {
		return numberOfItems;
	}
	/**
	 * public String that represents 1- numberOfItems <!-- [optional] -->
	 */
	public void setNumberOfItems(String value_) {
		numberOfItems = value_;
	}
	/**
	 * public String that represents 1- support <!-- [optional] -->
	 */
	public String getSupport() {
		return support;
	}
	/**
	 * public String that represents 1- support <!-- [optional] -->
	 */
	public void setSupport(String value_) {
		support = value_;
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
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public Extension[] getExtension() {
		return (Extension[]) _objExtension
				.toArray(new Extension[0]);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public void setExtension(Extension[] objArray) {
		// A null or empty array clears the current list in place; otherwise the list is replaced
		// by a new one holding the array's elements.
		if ((objArray != null) && (objArray.length != 0)) {
			_objExtension = new ArrayList(Arrays
					.asList(objArray));
		} else {
			_objExtension.clear();
		}
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public Extension getExtension(int index) {
		return (Extension) _objExtension.get(index);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public void setExtension(int index, Extension obj) {
		// Null removes the extension at index, shifting later ones down, instead of storing null.
		if (obj == null) {
			removeExtension(index);
		} else {
			_objExtension.set(index, obj);
		}
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public int getExtensionCount() {
		return _objExtension.size();
	}

	public boolean isNoExtension() {
		if (_objExtension.size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public List getExtensionList() {
		// Read-only view that follows later changes made through this object.
		return Collections.unmodifiableList(_objExtension);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public boolean addExtension(Extension obj) {
		if (obj == null) {
			return false;
		}
		return _objExtension.add(obj);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public boolean addExtension(Collection coExtension) {
		if (coExtension == null) {
			return false;
		}
		return _objExtension.addAll(coExtension);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public Extension removeExtension(int index) {
		return (Extension) _objExtension.remove(index);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public boolean removeExtension(Extension obj) {
		return _objExtension.remove(obj);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public void clearExtensionList() {
		_objExtension.clear();
	}

	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	public ItemRef[] getItemRef() {
		return (ItemRef[]) _objItemRef
				.toArray(new ItemRef[0]);
	}

	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	public void setItemRef(ItemRef[] objArray) {
		// A null or empty array clears the itemRef list in place; otherwise a new list is built
		// from the array.
		if ((objArray != null) && (objArray.length != 0)) {
			_objItemRef = new ArrayList(Arrays
					.asList(objArray));
		} else {
			_objItemRef.clear();
		}
	}

	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	public ItemRef getItemRef(int index) {
		return (ItemRef) _objItemRef.get(index);
	}

	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	public void setItemRef(int index, ItemRef obj) {
		// Null removes the itemRef at index, so later references move down by one.
		if (obj == null) {
			removeItemRef(index);
		} else {
			_objItemRef.set(index, obj);
		}
	}

	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	public int getItemRefCount() {
		return _objItemRef.size();
	}

	public boolean isNoItemRef() {
		if (_objItemRef.size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	public List getItemRefList() {
		// Read-only view of the itemRef list that still reflects later changes made here.
		return Collections.unmodifiableList(_objItemRef);
	}

	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	public boolean addItemRef(ItemRef obj) {
		// Null is refused with false, so this path never adds a null itemRef.
		if (obj == null) {
			return false;
		}
		return _objItemRef.add(obj);
	}

	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	public boolean addItemRef(Collection coItemRef) {
		// A null collection is refused with false; null elements inside it are still appended.
		if (coItemRef == null) {
			return false;
		}
		return _objItemRef.addAll(coItemRef);
	}

	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	public ItemRef removeItemRef(int index) {
		return (ItemRef) _objItemRef.remove(index);
	}

	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	public boolean removeItemRef(ItemRef obj) {
		return _objItemRef.remove(obj);
	}

	/**
	 * public vector of itemRef elements 0..N <!-- [any number of
	 * elements] -->
	 */
	public void clearItemRefList() {
		_objItemRef.clear();
	}

	/**
	 * get all the ArrayList children of the current object
	 * 
	 * @return List list of ArrayList children of the current object
	 */
	public List _getChildren() {
		List children = new ArrayList();

		// Extensions come before itemRefs in the child list, and an empty list is left out, so the
		// result holds zero, one or two lists.
		if ((_objExtension != null) && (_objExtension.size() > 0)) {
			children.add(_objExtension);
		}
		if ((_objItemRef != null) && (_objItemRef.size() > 0)) {
			children.add(_objItemRef);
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
