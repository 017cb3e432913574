package zaltetia.view;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Shows the rows of a wrapped TableModel in a sorted order, through a row index, without moving
 * them in the wrapped model.
 */
public class MyTableSorter extends AbstractTableModel implements TableModelListener {

	protected TableModel model;

	/**
	 * indexes[i] is the row of the wrapped model shown at row i.
	 */
	protected Integer[] indexes = new Integer[0];

	public MyTableSorter(TableModel model) {
		this.model = model;
		// Listening from construction keeps indexes in step with the wrapped model's row count;
		// without it getRowCount would report a stale length.
		model.addTableModelListener(this);
		reallocateIndexes();
	}

	/**
	 * Shows the rows of the wrapped model in their own order.
	 */
	protected void reallocateIndexes() {
		// Every call drops any sort and rebuilds the identity order from the current row count.
		indexes = new Integer[model.getRowCount()];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = new Integer(i);
		}
	}

	/**
	 * The wrapped model changed: its rows are shown in order again, and the event, null
	 * included, goes on to this model's listeners as it came.
	 */
	public void tableChanged(TableModelEvent e) {
		reallocateIndexes();
		fireTableChanged(e);
	}

	/**
	 * Shows the rows of the wrapped model in order, with the first nbrow of them sorted by the
	 * given column.
	 */
	public void sortByColumn(final int column, final boolean ascending, int nbrow) {
		// Each sort starts from model order, so a partial sort never keeps the previous one.
		reallocateIndexes();
		// Rows from nbrow on keep model order. An nbrow above the count is capped, and a negative
		// one makes Arrays.sort throw IllegalArgumentException. The sort is stable: lifts 1.5,
		// 1.5, 2.0 sorted descending give rows 2, 0, 1.
		Arrays.sort(indexes, 0, Math.min(nbrow, indexes.length), new Comparator() {
			public int compare(Object o1, Object o2) {
				int result = compareRows(((Integer) o1).intValue(), ((Integer) o2).intValue(), column);
				return ascending ? result : -result;
			}
		});
		fireTableDataChanged();
	}

	/**
	 * Numbers compare by value, other values by their text; an empty cell comes first.
	 */
	protected int compareRows(int row1, int row2, int column) {
		Object o1 = model.getValueAt(row1, column);
		Object o2 = model.getValueAt(row2, column);
		if (o1 == null || o2 == null) {
			// Gives -1 when only o1 is null, 1 when only o2 is, and 0 when both are; descending
			// reverses it, putting empty cells last.
			return (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
		}
		if (o1 instanceof Number && o2 instanceof Number) {
			// Double.compare puts NaN above every number and -0.0 below 0.0.
			return Double.compare(((Number) o1).doubleValue(), ((Number) o2).doubleValue());
		}
		// A Number next to text, or two texts, compare by char code: "10" sorts before "9", and
		// upper case before lower case.
		return o1.toString().compareTo(o2.toString());
	}

	/**
	 * A click on a column header sorts all the rows by that column, ascending; with Shift,
	 * descending.
	 */
	public void addMouseListenerToHeaderInTable(JTable table) {
		final JTable tableView = table;
		tableView.setColumnSelectionAllowed(false);
		tableView.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				TableColumnModel columnModel = tableView.getColumnModel();
				int viewColumn = columnModel.getColumnIndexAtX(e.getX());
				if (e.getClickCount() == 1 && viewColumn != -1) {
					// Columns can be dragged, so the view index is mapped back before reading the
					// wrapped model.
					int column = tableView.convertColumnIndexToModel(viewColumn);
					boolean ascending = (e.getModifiers() & InputEvent.SHIFT_MASK) == 0;
					// getRowCount here is this sorter's count, so every row is sorted.
					sortByColumn(column, ascending, getRowCount());
				}
			}
		});
	}

	public int getRowCount() {
		return indexes.length;
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	public String getColumnName(int column) {
		return model.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		return model.getColumnClass(column);
	}

	public Object getValueAt(int row, int column) {
		// The row is a view row; indexes maps it to the wrapped model's row.
		return model.getValueAt(indexes[row].intValue(), column);
	}

	public boolean isCellEditable(int row, int column) {
		return model.isCellEditable(indexes[row].intValue(), column);
	}

	public void setValueAt(Object value, int row, int column) {
		model.setValueAt(value, indexes[row].intValue(), column);
	}
}
