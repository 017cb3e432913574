package zaltetia.PmmlVersion20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 *    Class to hold associationRule structure of PMML
 */
public class AssociationRule {
	

	public static String _tagName = "AssociationRule";
	/**
	 *          public String that represents 1- confidence <!-- [optional]
	 * -->
	 */
	public  String confidence;
	/**
	 * public String that represents 1- support <!-- [optional] -->
	 */
	public  String support;
	/**
	 * public String that represents 1- consequent <!-- [optional] -->
	 */
	public  String consequent;
	/**
	 * public String that represents 1- antecedent <!-- [optional] -->
	 */
	public  String antecedent;
	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	protected ArrayList _objExtension;
	
	public AssociationRule() {
		super();
		// Every attribute starts as an empty string rather than null, so getters return a non-null
		// value until a setter stores null.
		confidence = new String();
		support = new String();
		consequent = new String();
		antecedent = new String();
		_objExtension = new ArrayList();
	}
	/**
	 * public String that represents 1- confidence <!-- [optional]
	 * -->
	 */
	public String getConfidence() {
		return confidence;
	}
	/**
	 * public String that represents 1- confidence <!-- [optional]
	 * -->
	 */
	public void setConfidence(String value_) {
		confidence = value_;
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
	 * public String that represents 1- consequent <!-- [optional] -->
	 */
	public String getConsequent() {
		return consequent;
	}
	/**
	 * public String that represents 1- consequent <!-- [optional] -->
	 */
	public void setConsequent(String value_) {
		consequent = value_;
	}
	/**
	 * public String that represents 1- antecedent <!-- [optional] -->
	 */
	public String getAntecedent() {
		return antecedent;
	}
	/**
	 * public String that represents 1- antecedent <!-- [optional] -->
	 */
	public void setAntecedent(String value_) {
		antecedent = value_;
	}
	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public Extension[] getExtension() {
		// Returns a fresh array, so changing its slots does not change the stored extensions.
		return (Extension[]) _objExtension
				.toArray(new Extension[0]);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public void setExtension(Extension[] objArray) {
		// A null or empty array empties the existing list in place; any other array replaces it
		// with a new list built from the array's elements.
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
		// Passing null removes the entry at index, so later extensions shift down by one instead
		// of a null being stored.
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
		// The returned view cannot be modified, but it reflects later adds and removes made
		// through this object.
		return Collections.unmodifiableList(_objExtension);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public boolean addExtension(Extension obj) {
		// Null is refused with false so the list never holds a null extension through this path.
		if (obj == null) {
			return false;
		}
		return _objExtension.add(obj);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public boolean addExtension(Collection coExtension) {
		// A null collection is refused with false; null elements inside a non-null collection are
		// still added.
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
	 * get all the ArrayList children of the current object
	 * 
	 * @return List list of ArrayList children of the current object
	 */
	public List _getChildren() {
		List children = new ArrayList();

		// The list is returned as a single child only when it is non-empty, so an AssociationRule
		// with no extensions reports no children.
		if ((_objExtension != null) && (_objExtension.size() > 0)) {
			children.add(_objExtension);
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
