package zaltetia.MiningModel;

/**
 * An item of the model: the id that itemsets refer to, and its value as it is shown.
 */
public class Item {

	/**
	 * The id of the item, the key of the model's items table.
	 */
	protected String itemId;

	/**
	 * The value of the item, for example "bread".
	 */
	protected String itemValue;

	/**
	 * Neither value is checked; null is kept as given.
	 */
	public Item(String newItemId, String newItemValue) {
		itemId = newItemId;
		itemValue = newItemValue;
	}

	public String getItemId() {
		return itemId;
	}

	public String getItemValue() {
		return itemValue;
	}
}
