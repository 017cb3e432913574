package zaltetia.view;

import zaltetia.MiningModel.QualityIndice;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A DefaultComboBoxModel for the measures Filter JComboBox. 
 */
public class IndiceComboBoxModel
  extends DefaultComboBoxModel
  implements ComboBoxModel
 {

  /**
    * Represents the selected item.
    */
  protected Object m_selected;

  /**
    * Holds the list of data.
    */
  protected Vector m_rows = new Vector();

  /**
    * Store a list of listeners on this list.
    */
  protected java.util.Vector m_listeners;

  /**
    * Construct a new model holding Support, Confidence and the names
    * of the measures listed in the preferences.
    */
  public IndiceComboBoxModel() {
    QualityIndice indice;
    // Support and Confidence always come first, followed by the measure names from the preferences
    // in their listed order.
    Vector lesindices = Preferences.getListMeasures();
    m_rows.addElement("Support");
    m_rows.addElement("Confidence");
	for(int j=0;j<lesindices.size();j++)
	{
		indice = (QualityIndice)lesindices.elementAt(j);
		m_rows.addElement(indice.getIndiceName());
	}

    init();
  }

  /**
    * Initialize this object.
    */
  private void init() {
    // The initial capacity only sizes the vector; no listener is stored yet.
    m_listeners = new java.util.Vector(m_rows.size());
  }

  /**
    * Set the selected item in the combo box data model.
    * 
   * @param anItem Represents the selected item.
    */
  public synchronized void setSelectedItem(Object anItem) {
    m_selected = anItem;
    // The listeners, the combo box among them, are told that the selection changed.
    ListDataEvent e = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, -1, -1);
    for (int i = 0; i < m_listeners.size(); i++)
      ((ListDataListener) m_listeners.elementAt(i)).contentsChanged(e);
  }


  /**
    * Return the selected item in the combo box data model.
    * 
   * @return Object - Represents the selected item in the combo box model.
    */
  public Object getSelectedItem() {
    return m_selected;
  }

  /**
    * Adds a listener to the list that's notified each time a change to the data model occurs.
    * 
   * @param l The parameter l is the ListDataListener.
    */
  public synchronized void addListDataListener(ListDataListener l) {
    // Listeners are kept in this model's own vector, not in the superclass; setSelectedItem
    // notifies them.
    m_listeners.addElement(l);

  }

  /**
    * Return the element of the list at row <code>index</code>
    * 
   * @param index Is the position of the element in the list.
   * 
   * @return The element at row <code>index</code> in the data model.
    */
  public Object getElementAt(int index) {
    return m_rows.elementAt(index);

  }

  /**
    * Returns the number of elements in the model.
    * 
   * @return The number of elements.
    */
  public int getSize() {
    return m_rows.size();

  }

  /**
    * Removes a ListDataListener from the model.
    * 
   * @param l The parameter l is the ListDataListener.
    */
  public synchronized void removeListDataListener(ListDataListener l) {

    // Throws ArrayIndexOutOfBoundsException when l was never added, since lastIndexOf then returns
    // -1.
    m_listeners.removeElementAt(m_listeners.lastIndexOf(l));
  }

  /** 
    * not implemented.
    */
  public void update() {
  }

}
