package zaltetia.view;

import zaltetia.MiningModel.AssociationRulesMiningModel;
import zaltetia.MiningModel.Item;

import java.util.Enumeration;

import javax.swing.DefaultComboBoxModel;

/**
 * A DefaultComboBoxModel for the item Filter JComboBox: the value of each item of the model, as a
 * String.
 */
public class ItemComboBoxModel extends DefaultComboBoxModel {

  public ItemComboBoxModel(AssociationRulesMiningModel ds) {
    Enumeration e = ds.getItems().elements();
    while (e.hasMoreElements()) {
      // Values, not ids, in the order of getItems. Two items with the same value appear twice.
      addElement(((Item) e.nextElement()).getItemValue());
    }
  }
}
