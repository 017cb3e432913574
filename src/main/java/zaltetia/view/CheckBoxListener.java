/*
 * Rebuilds a list of quality measures each time a property check box changes. A measure is kept
 * only if every checked box matches a true property at the same index; unchecked boxes accept any
 * value.
 */
package zaltetia.view;

import zaltetia.MiningModel.QualityIndice;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.DefaultListModel;

class CheckBoxListener implements ItemListener {
	Vector v; DefaultListModel l; CheckBoxPanel p;
	public CheckBoxListener(Vector v, DefaultListModel l, CheckBoxPanel p) {
		this.v=v; this.l=l; this.p=p;
	}
	@SuppressWarnings("unchecked")
	public void itemStateChanged(ItemEvent e) {
		
		int numberOfProperties = p.checkBoxArray.length;
		// The list is cleared and refilled from the full vector v, so earlier filter results never
		// carry over.
		l.clear();
		QualityIndice ind;
		java.util.Iterator vIter=v.iterator();
		while (vIter.hasNext()){
			int propertiesVerified=0;
			ind=(QualityIndice) vIter.next();
			for (int i=0; i<numberOfProperties; i++) {
				boolean b=p.checkBoxArray[i].isSelected();
				// This reduces to "box unchecked or property true". For example, with boxes [on,
				// off] and properties [false, true] the count is 1 of 2, so the measure is left
				// out.
				if ((ind.getProperties()[i].booleanValue()==b && b)||(!b))
					propertiesVerified++;
			}
			if (propertiesVerified==numberOfProperties) l.addElement(ind);
		}
	}
}
