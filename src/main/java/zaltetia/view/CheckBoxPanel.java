/*
 * Builds one check box per property name, with its tooltip taken from the description at the same
 * index. The descriptions array must be at least as long as the names array.
 */
package zaltetia.view;

import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Panel of property check boxes displayed in interest selection Panel.
 *
 */

class CheckBoxPanel extends JPanel {
	public JCheckBox[] checkBoxArray;
	public CheckBoxPanel(String[] propertiesNames, String[] propertiesDescription) {
		setLayout(new FlowLayout());
		checkBoxArray = new JCheckBox[propertiesNames.length];
                
		for (int i=0; i<propertiesNames.length; i++) {
			checkBoxArray[i]=new JCheckBox(propertiesNames[i]);
			checkBoxArray[i].setToolTipText(propertiesDescription[i]);
			add(checkBoxArray[i]);
		}
	}
	/**
	 * Each box gets its own listener sharing v, l and this panel, so toggling any box refilters
	 * the whole list.
	 */
	public void addItemListener(Vector v, DefaultListModel l) {
		for (int i=0; i<checkBoxArray.length; i++)
			checkBoxArray[i].addItemListener(new CheckBoxListener(v,l,this));
	}	
}
