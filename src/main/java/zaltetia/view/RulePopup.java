package zaltetia.view;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The item texts are compared by reference in RulesPanel, so renaming them breaks the matching
 * there.
 */
class RulePopup 
{
	protected JPopupMenu jp = new JPopupMenu();
	protected JMenuItem rule1 = new JMenuItem ("Filter selected rules");
	protected JMenuItem rule2 = new JMenuItem ("Display all rules");

	public RulePopup() {
		// Added in this order, so the filter entry comes first in the menu.
		jp.add(rule1);
		jp.add(rule2);
	}
}
