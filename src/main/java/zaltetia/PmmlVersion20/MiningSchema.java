package zaltetia.PmmlVersion20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 *    Class to hold miningSchema structure of PMML
 */
public class MiningSchema {
	

	public static String _tagName = "MiningSchema";
	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	protected ArrayList _objMiningField;
	
	public MiningSchema() {
		super();
		// Starts empty even though at least one mining field is required; nothing here enforces
		// the minimum of one.
		_objMiningField = new ArrayList();
	}
	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	public MiningField[] getMiningField() {
		return (MiningField[]) _objMiningField
				.toArray(new MiningField[0]);
	}

	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	public void setMiningField(MiningField[] objArray) {
		// A null or empty array clears the list in place, which can leave the schema with no
		// fields; otherwise a new list is built.
		if ((objArray != null) && (objArray.length != 0)) {
			_objMiningField = new ArrayList(Arrays
					.asList(objArray));
		} else {
			_objMiningField.clear();
		}
	}

	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	public MiningField getMiningField(int index) {
		return (MiningField) _objMiningField.get(index);
	}

	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	public void setMiningField(int index, MiningField obj) {
		// Null removes the field at index, shifting later fields down, and can empty the list.
		if (obj == null) {
			removeMiningField(index);
		} else {
			_objMiningField.set(index, obj);
		}
	}

	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	public int getMiningFieldCount() {
		return _objMiningField.size();
	}

	public boolean isNoMiningField() {
		if (_objMiningField.size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	public List getMiningFieldList() {
		// Read-only view of the fields that reflects later changes made through this object.
		return Collections.unmodifiableList(_objMiningField);
	}

	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	public boolean addMiningField(MiningField obj) {
		// Null is refused with false, so this path never adds a null field.
		if (obj == null) {
			return false;
		}
		return _objMiningField.add(obj);
	}

	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	public boolean addMiningField(Collection coMiningField) {
		// A null collection is refused with false; null elements inside it are still added.
		if (coMiningField == null) {
			return false;
		}
		return _objMiningField.addAll(coMiningField);
	}

	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	public MiningField removeMiningField(int index) {
		return (MiningField) _objMiningField.remove(index);
	}

	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	public boolean removeMiningField(MiningField obj) {
		return _objMiningField.remove(obj);
	}

	/**
	 * public vector of miningFields 1..N <!-- [required any number of
	 * elements] -->
	 */
	public void clearMiningFieldList() {
		_objMiningField.clear();
	}

	/**
	 * get all the ArrayList children of the current object
	 * 
	 * @return List list of ArrayList children of the current object
	 */
	public List _getChildren() {
		List children = new ArrayList();

		// An empty field list is left out, so the result is empty when no fields are set.
		if ((_objMiningField != null) && (_objMiningField.size() > 0)) {
			children.add(_objMiningField);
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
