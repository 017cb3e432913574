/*
 * Holds a popup menu of three entries, Remove Item, Undo remove and Delete, added in that order
 * and reached through its fields.
 */
package zaltetia.view;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class ItemPopup 
{
	protected JPopupMenu jp = new JPopupMenu();
	protected JMenuItem item1 = new JMenuItem ("Remove Item");
	protected JMenuItem item2 = new JMenuItem ("Undo remove");
	protected JMenuItem item3 = new JMenuItem ("Delete");

	public ItemPopup() {
		jp.add(item1);
		jp.add(item2);
		jp.add(item3);
	}
}
