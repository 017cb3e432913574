package zaltetia.view;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * A TableModel for the measures table. 
 */
class IndiceTableModel extends AbstractTableModel {
	
    private boolean DEBUG = true;
    
    /**
     * Name of all the columns use to indentificate user columns
     */
    Vector columnNames=new Vector(); 
    /**
     * The data contained in the table
     */
    Vector  rowData = new Vector();
     
public IndiceTableModel() { 
	// Column 0 is the measure name and is read-only; Valmin and Valmax are editable.
	columnNames.add(0,"Measure");
	columnNames.add(1,"Valmin");
	columnNames.add(2,"Valmax");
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
    
    /**
     * @param col column String name of the column
     * 
     * @return col - index of the column
    */
    public int getColumnIndex(String col) {
	return columnNames.indexOf(col); 
    }
       
    /**
   * @param row Index of row to be selected
   * @param col Index of column to be selected
   * 
   * @return Cell content
   */
    public Object getValueAt(int row, int col) {
        Vector tmprow = (Vector)rowData.elementAt(row); 
	return tmprow.elementAt(col);
    }
  
    /**
   * Adds a row to the measure table.
   * 
   * @param indicename The String name of the new indice to be added in the table
   */
    public void addRow(String indicename){
    Vector row= new Vector();
    // New rows have blank min/max strings, so every cell is a String.
    row.add(new String(indicename));
    row.add(new String());
    row.add(new String());
    rowData.add(row);
    // Reports the new last row only.
    fireTableRowsInserted(rowData.size()-1,rowData.size()-1);		
    }
    
    /**
   * Removes a row from the measure table.
   * 
   * @param row The row to be removed
   */
    public void removeRow(int row){
    rowData.remove(row);
    fireTableRowsDeleted(row,row);
    }
    
/**
   * Indicates whether some row holds the given string value in the given column
   * 
   * @param col The column to be checked
   * @param _value The String value  to be checked
   * @return true if a cell of the column contains the value, false otherwise
   */
    public boolean isValuecontain(int col,String _value){
    for(int i=0;i<rowData.size();i++){	
        Vector tmprow = (Vector)rowData.elementAt(i);
	// Assumes every cell of the column is a String; any other value throws ClassCastException.
	if (((String)tmprow.elementAt(col)).equals(_value)) return true;}
    return false;
    }

    /**
     * JTable uses this method to determine the default renderer/
     * editor for each cell.
     */
    public Class getColumnClass(int c) {
        // Reads row 0, so this throws on an empty table.
        return getValueAt(0, c).getClass();
    }

    /**
     * The first column of the table contain label name
     * and user wich be not update.
     */
    public boolean isCellEditable(int row, int col) {
        if (col <1) {
            return false;
        } else {
            return true;
        }
    }
     
    public void setValueAt(Object value, int row, int col) {
        Vector tmprow = (Vector)rowData.elementAt(row);
	tmprow.setElementAt(value,col);
	// The row vector is changed in place, so putting it back at the same index leaves it
	// unchanged.
	rowData.setElementAt(tmprow,row);
        fireTableCellUpdated(row, col);
    }

}
