package zaltetia.PmmlVersion20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 *    Class to hold miningField structure of PMML
 */
public class MiningField {
	

	public static String _tagName = "MiningField";
	/**
	 * public String that represents 1- missingValueTreatment <!-- [optional] -->
	 */
	public  String missingValueTreatment;
	/**
	 * public String that represents 1- highValue <!-- [optional] -->
	 */
	public  String highValue;
	/**
	 * public String that represents 1- name <!-- [required] -->
	 */
	public  String name;
	/**
	 * public String that represents 1- lowValue <!-- [optional] -->
	 */
	public  String lowValue;
	/**
	 * public String that represents 1- missingValueReplacement <!-- [optional] -->
	 */
	public  String missingValueReplacement;
	/**
	 * public String that represents 1- outliers <!-- [optional] -->
	 */
	public  String outliers;
	/**
	 * public String that represents 1- usageType <!-- [optional] -->
	 */
	public  String usageType;
	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	protected ArrayList _objExtension;
	
	public MiningField() {
		super();
		// All seven attributes start as empty strings, including the required name, so an unset
		// name is empty rather than null.
		missingValueTreatment = new String();
		highValue = new String();
		name = new String();
		lowValue = new String();
		missingValueReplacement = new String();
		outliers = new String();
		usageType = new String();
		_objExtension = new ArrayList();
	}
	/**
	 * public String that represents 1- missingValueTreatment <!-- [optional] -->
	 */
	public String getMissingValueTreatment() {
		return missingValueTreatment;
	}
	/**
	 * public String that represents 1- missingValueTreatment <!-- [optional] -->
	 */
	public void setMissingValueTreatment(String value_) {
		missingValueTreatment = value_;
	}
	/**
	 * public String that represents 1- highValue <!-- [optional] -->
	 */
	public String getHighValue() {
		return highValue;
	}
	/**
	 * public String that represents 1- highValue <!-- [optional] -->
	 */
	public void setHighValue(String value_) {
		highValue = value_;
	}
	/**
	 * public String that represents 1- name <!-- [required] -->
	 */
	public String getName() {
		return name;
	}
	/**
	 * public String that represents 1- name <!-- [required] -->
	 */
	public void setName(String value_) {
		name = value_;
	}
	/**
	 * public String that represents 1- lowValue <!-- [optional] -->
	 */
	public String getLowValue() {
		return lowValue;
	}
	/**
	 * public String that represents 1- lowValue <!-- [optional] -->
	 */
	public void setLowValue(String value_) {
		lowValue = value_;
	}
	/**
	 * public String that represents 1- missingValueReplacement <!-- [optional] -->
	 */
	public String getMissingValueReplacement() {
		return missingValueReplacement;
	}
	/**
	 * public String that represents 1- missingValueReplacement <!-- [optional] -->
	 */
	public void setMissingValueReplacement(String value_) {
		missingValueReplacement = value_;
	}

	/**
	 * public String that represents 1- outliers <!-- [optional] -->
	 */
	public String getOutliers() {
		return outliers;
	}
	/**
	 * public String that represents 1- outliers <!-- [optional] -->
	 */
	public void setOutliers(String value_) {
		outliers = value_;
	}
	/**
	 * public String that represents 1- usageType <!-- [optional] -->
	 */
	public String getUsageType() {
		return usageType;
	}
	/**
	 * public String that represents 1- usageType <!-- [optional] -->
	 */
	public void setUsageType(String value_) {
		usageType = value_;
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
		// A null or empty array clears the list in place; any other array replaces it with a new
		// list.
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
		// Null removes the extension at index, shifting later ones down, rather than storing null.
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
		// Read-only view that reflects later adds and removes made through this object.
		return Collections.unmodifiableList(_objExtension);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public boolean addExtension(Extension obj) {
		// Null is refused with false, so this path adds no null extension.
		if (obj == null) {
			return false;
		}
		return _objExtension.add(obj);
	}

	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public boolean addExtension(Collection coExtension) {
		// A null collection is refused with false; null elements inside it are still added.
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

		// An empty extension list is left out, so a field without extensions has no children.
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
