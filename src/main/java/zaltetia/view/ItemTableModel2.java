package zaltetia.view;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * A TableModel for the items of the item filter. Each row is the pair that
 * RuleTableModel.sortRowbyItem reads: the item value, and where to look for it, "0" premise,
 * "1" conclusion, "2" either.
 */
class ItemTableModel2 extends AbstractTableModel {

    /**
     * Name of all the columns use to indentificate user columns
     */
    Vector columnNames=new Vector(); 
    /**
     * The data contained in the table
     */
    Vector  rowData = new Vector();

public ItemTableModel2() { 
	// Column 0 is the item value and is read-only; Position is editable.
	columnNames.add(0,"Item");
	columnNames.add(1,"Position");
    }

    public int getColumnCount() {
	return columnNames.size();
    }

    public int getRowCount() {
	return rowData.size();
    }

    public String getColumnName(int col) {
	return columnNames.elementAt(col).toString(); 
    }

    public Object getValueAt(int row, int col) {
        Vector tmprow = (Vector)rowData.elementAt(row); 
	return tmprow.elementAt(col);
    }

    /**
     * Adds the row [item, "2"]: the item is looked for in the premise and the conclusion.
     */
    public void addRow(String item){
    Vector row= new Vector();
    // A fresh String: equal to item, but never the same object.
    row.add(new String(item));
    row.add("2");
    rowData.add(row);
    // Fired after the add, with the index of the new last row.
    fireTableRowsInserted(rowData.size()-1,rowData.size()-1);
    }

    public void removeRow(int row){
    rowData.remove(row);
    // row must be a valid index; the deletion is reported with that same index.
    fireTableRowsDeleted(row,row);
    }

    /**
     * row must be a Vector of [value, position], since the other methods index it that way.
     */
    public void insertRow(Vector row, int index){
    rowData.insertElementAt(row,index);
    fireTableRowsInserted(index,index);
    }

    public Vector getRow(int row){
    return (Vector)rowData.elementAt(row);
    }

    /**
     * Indicates whether some row holds the given string value in the given column
     */
    public boolean isValuecontain(int col,String _value){
    for(int i=0;i<rowData.size();i++){	
        Vector tmprow = (Vector)rowData.elementAt(i);
	// A value stored in this column by setValueAt that is not a String throws ClassCastException
	// here.
	if (((String)tmprow.elementAt(col)).equals(_value)) return true;}
    return false;
    }

    public boolean isCellEditable(int row, int col) {
        // Only Position is editable; the item value in column 0 stays as added.
        return col >= 1;
    }

    public void setValueAt(Object value, int row, int col) {
        Vector tmprow = (Vector)rowData.elementAt(row);
	// The editor's object is stored as given. Readers of the Position column expect "0", "1" or
	// "2".
	tmprow.setElementAt(value,col);
        fireTableCellUpdated(row, col);
    }
}
