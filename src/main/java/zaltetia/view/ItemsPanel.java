/*
 * Copies every item of the model into a row of id and value, once, when the panel is built, and
 * shows these rows in a two-column table that scrolls. Items added to the model afterwards do not
 * appear. The rows keep the order in which the item enumeration yields them.
 */
package zaltetia.view;

import zaltetia.MiningModel.AssociationRulesMiningModel;
import zaltetia.MiningModel.Item;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

/**
 * The Items tab: a table of the model's items, id and value.
 */
public class ItemsPanel extends JPanel {

	protected JTable itemView;

	public ItemsPanel(AssociationRulesMiningModel ds) {
		Vector columnNames = new Vector();
		columnNames.add("Id");
		columnNames.add("Item");
		Vector rowData = new Vector();
		Enumeration e = ds.getItems().elements();
		while (e.hasMoreElements()) {
			Item item = (Item) e.nextElement();
			Vector row = new Vector();
			row.add(item.getItemId());
			row.add(item.getItemValue());
			rowData.add(row);
		}
		// This JTable constructor wraps the vectors in a DefaultTableModel. Each inner Vector is
		// one row, and its cells match the two column names in order.
		itemView = new JTable(rowData, columnNames);
		setLayout(new BorderLayout());
		setBorder(new TitledBorder("Item's view"));
		add(new JScrollPane(itemView), BorderLayout.CENTER);
	}
}
