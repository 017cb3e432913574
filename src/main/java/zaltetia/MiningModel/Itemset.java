package zaltetia.MiningModel;

import java.util.Vector;

/**
 * This is the representation of the concept "itemset". An association rule
 * set is composed of many itemsets.
 *
 * An itemset represents a set of items that are found together in the source
 * a certain number of times. The itemsetCount data member stores
 * the number of times the itemset appears in the source.
 *
 * Example : The database representing the content of customers's shopping card
 * : database : items : card1 prod1 prod2 prod3 ; card2 prod2 prod3 prod4 ;
 * card3 prod4 prod1 prod5; ; For example, a possible itemset coult be { prod2
 * prod1 } itemsetCount { 100 } itemsetId { I1 }
 *
 *
 */


public class Itemset {

	/**
	 * Stores the list of items in this itemset.
	 * See : zaltetia.MiningModel.Item
	 */
	protected java.util.Vector itemList = new java.util.Vector();

	/**
	 * The variable which identifies this itemset in the itemset model. It is
	 * used in association rules "antecedent" and "consequent" data members to
	 * determine which itemset is involved in the relation.
	 */
	protected String itemsetId="";

	/**
	 * Stores the number of times this itemset appears in the source
	 */
	protected int itemsetCount;

	/**
	 * Caches the itemList .size()
	 */
	protected int size;

	/**
	 * Creates a new Itemset.
	 */
	public Itemset() {
		// A new itemset is empty, so size and itemsetCount start at zero and toString prints only
		// the id and count.
		this.itemsetCount = 0;
		size = 0;
	}

	/**
	 * Returns itemList.
	 * @return the itemList
	 */
	public java.util.Vector getItemList() {
		return itemList;
	}

	/**
	 * Sets itemList.
	 * @param newItemList The itemList value to set.
	 */
	public void setItemList(java.util.Vector newItemList) {
		// The size cache follows the new list, so toString walks its whole length.
		itemList = newItemList;
		size = itemList.size();
	}

	/**
	 * Returns the itemsetId.
	 * @return String the itemsetId
	 */
	public String getItemsetId() {
		return itemsetId;
	}

	/**
	 * Sets the itemsetId.
	 * @param newItemsetId The itemsetId value to set.
	 */
	public void setItemsetId(String newItemsetId) {
		itemsetId = newItemsetId;
	}

	/**
	 * Returns the itemsetCount.
	 * @return int
	 */
	public int getItemsetCount() {
		return itemsetCount;
	}

	/**
	 * Sets the itemsetCount.
	 * @param newItemsetCount The itemsetCount value to set.
	 */
	public void setItemsetCount(int newItemsetCount) {
		itemsetCount = newItemsetCount;
	}

	/**
	 * Returns the size.
	 * @return int
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Sets the size.
	 * @param newSize The size value to set.
	 */
	public void setSize(int newSize) {
		// Only the cached length changes; itemList is untouched, so a value larger than the list
		// makes toString fail on a missing element.
		this.size = newSize;
	}

	/**
	 * Get an item from its position in the itemset.
	 * 
	 * @param index	The offset of the specified item in the item vector
	 * @return The item involved in the relation
	 */
	public Item getItemAt(int index) {
		// Throws ArrayIndexOutOfBoundsException when index is outside 0..itemList.size()-1; the
		// cast fails if the list holds anything but Item.
		return (Item) itemList.elementAt(index);
	}

	/**
	 * Add a new item in this itemset
	 * 
	 * @param element the item to add
	 */
	public void addItem(Item element) {
		itemList.addElement(element);
		// Refreshes the size cache after each add, so size stays equal to itemList.size() as long
		// as items enter only through this method.
		size = itemList.size();
	}

	/**
	 * Provides a string representation of this itemset, used as output
	 * format for textual representation of the model.
	 */
	public String toString() {

		String outputString = "";
		outputString += getItemsetId() + ":";
		// The loop runs to the cached size, not itemList.size(), so it relies on size having been
		// kept in step with the list.
		for (int j = 0; j < size; j++) {
			// Each item value is followed by a tab; for id I1 with items prod2 and prod1 and count
			// 100 the output is "I1:prod2\tprod1\titemsetCount = 100".
			outputString += getItemAt(j).getItemValue();
			outputString += "\t";
		}
		outputString += "itemsetCount = " + itemsetCount;
		return outputString;
	}

	public void print() {
		System.out.println(toString());
	}
}
