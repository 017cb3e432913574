/*
 * Builds one table row per itemset of the given model, in the order its itemsets vector enumerates
 * them, with the itemset id, its item values joined and its count.
 */
package zaltetia.view;

import zaltetia.MiningModel.AssociationRulesMiningModel;
import zaltetia.MiningModel.Item;
import zaltetia.MiningModel.Itemset;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

/**
 * The ItemSet tab: a table of the model's itemsets, id, items and count.
 */
public class ItemSetPanel extends JPanel {

	protected JTable itemsetView;

	public ItemSetPanel(AssociationRulesMiningModel ds) {
		Vector columnNames = new Vector();
		columnNames.add("Id");
		columnNames.add("Items");
		columnNames.add("Count");
		Vector rowData = new Vector();
		Enumeration e = ds.getItemsets().elements();
		while (e.hasMoreElements()) {
			Itemset is = (Itemset) e.nextElement();
			// Items are joined with " & ", as in the Rules tab.
			String itemList = new String();
			// The loop runs to getSize and reads the item list by index, so that list needs at
			// least getSize elements. Items bread and milk give "bread & milk"; one item gets no
			// separator.
			for (int j = 0; j < is.getSize(); j++) {
				itemList += (j > 0 ? " & " : "") + ((Item) is.getItemList().elementAt(j)).getItemValue();
			}
			Vector row = new Vector();
			row.add(is.getItemsetId());
			row.add(itemList);
			row.add(new Integer(is.getItemsetCount()));
			rowData.add(row);
		}
		// The JTable is given the row and column Vectors directly.
		itemsetView = new JTable(rowData, columnNames);
		setLayout(new BorderLayout());
		setBorder(new TitledBorder("Itemset's view"));
		add(new JScrollPane(itemsetView), BorderLayout.CENTER);
	}
}
