/*
 * Holds a three-entry right-click menu; callers attach listeners to the entries and show jp at the
 * click point.
 */
package zaltetia.view;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class IndicePopup 
{
	protected JPopupMenu jp = new JPopupMenu();
	protected JMenuItem i1 =  new JMenuItem ("Remove Measure");
	protected JMenuItem i2 = new JMenuItem ("Undo remove");
	protected JMenuItem i3 = new JMenuItem ("Delete");

	public IndicePopup() {
		jp.add(i1);
		jp.add(i2);
		jp.add(i3);
	}
}
