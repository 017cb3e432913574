package zaltetia.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import zaltetia.MiningModel.AssociationRulesMiningModel;
import zaltetia.MiningModel.AssociationRulesMiningModelTest;
import zaltetia.MiningModel.QualityIndice;
import zaltetia.MiningModel.RuleSet;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import org.junit.Before;
import org.junit.Test;

/**
 * The tabs of the association frame after an import of data/sample.xml, as ImportPressed builds
 * them. The rules, in the file's order: bread ==> butter (lift 1.5), butter ==> bread (1.5),
 * jam ==> bread (2.0), bread & butter ==> milk (0.83), milk ==> bread (1.0).
 */
public class ZaltetiaDataTest {

	ZaltetiaData z;

	@Before
	public void importSample() throws Exception {
		// The desktop is never shown; buildtabs builds the tabs without the file dialog of
		// ImportPressed.
		z = new ZaltetiaData(new JDesktopPane());
		z.ds.readPmml("data/sample.xml");
		z.buildtabs();
	}

	private String premise(int viewRow) {
		return (String) z.rules.sorter.getValueAt(viewRow, 0);
	}

	private double cell(int viewRow, String column) {
		// Measure columns are looked up by name in ruleData and read through the sorter, so the
		// view order applies.
		return ((Double) z.rules.sorter.getValueAt(viewRow, z.rules.ruleData.getColumnIndex(column))).doubleValue();
	}

	private void clickHeader(String column, int modifiers) {
		JTableHeader header = z.rules.ruleView.getTableHeader();
		Rectangle r = header.getHeaderRect(z.rules.ruleView.getColumnModel().getColumnIndex(column));
		// The click lands 2 pixels inside the header cell, so getColumnIndexAtX finds the column,
		// and the sorter acts only on a click count of 1. dispatchEvent runs the listeners at once
		// on this thread.
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, modifiers, r.x + 2, r.y + 2, 1, false));
	}

	/**
	 * Answers the next input and file dialogs with the given texts and paths, as a user would
	 * type them; null is Cancel.
	 */
	private static void answerInputDialogs(final String[] answers) {
		// Modal dialogs block the caller until answered, so the answers come from another thread,
		// polling every 50 ms. A pane whose value is set still shows while it closes; the
		// UNINITIALIZED_VALUE check keeps it from taking a second answer.
		new Thread() {
			public void run() {
				try {
					for (int i = 0; i < answers.length; i++) {
						JOptionPane pane = null;
						JFileChooser chooser = null;
						while (pane == null && chooser == null) {
							Thread.sleep(50);
							Window[] windows = Window.getWindows();
							for (int w = 0; w < windows.length; w++) {
								if (!(windows[w] instanceof JDialog) || !windows[w].isShowing()) continue;
								Container c = ((JDialog) windows[w]).getContentPane();
								if (c.getComponentCount() > 0 && c.getComponent(0) instanceof JFileChooser) {
									chooser = (JFileChooser) c.getComponent(0);
								}
								if (c.getComponentCount() > 0 && c.getComponent(0) instanceof JOptionPane
										&& ((JOptionPane) c.getComponent(0)).getValue() == JOptionPane.UNINITIALIZED_VALUE) {
									pane = (JOptionPane) c.getComponent(0);
								}
							}
						}
						final JOptionPane p = pane;
						final JFileChooser fc = chooser;
						final String text = answers[i];
						// invokeAndWait sets the answer on the event thread and waits, so the next
						// answer looks only for a later dialog.
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								if (fc != null && text != null) {
									fc.setSelectedFile(new File(text));
									fc.approveSelection();
								} else if (fc != null) {
									fc.cancelSelection();
								} else {
									if (text != null) p.setInputValue(text);
									// Setting the value closes the pane. A null answer is Cancel;
									// any other text is typed, then OK.
									p.setValue(new Integer(text == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION));
								}
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Test
	public void headerClickAndSortByColumnSortTheRulesView() {
		// Ascending by Lift: bread & butter (0.83) comes first and jam (2.0) last.
		clickHeader("Lift", 0);
		assertEquals("bread & butter", premise(0));
		assertEquals(2.0, cell(4, "Lift"), 0);
		// Shift reverses the order: jam first, bread & butter last.
		clickHeader("Lift", InputEvent.SHIFT_MASK);
		assertEquals("jam", premise(0));
		assertEquals(0.8333333333333334, cell(4, "Lift"), 1e-15);

		// only the first three rows of the model are sorted, the others stay below as they are
		z.rules.sorter.sortByColumn(z.rules.ruleData.getColumnIndex("Lift"), false, 3);
		assertEquals("jam", premise(0));
		assertEquals(1.5, cell(1, "Lift"), 0);
		assertEquals(1.5, cell(2, "Lift"), 0);
		assertEquals("bread & butter", premise(3));
		assertEquals("milk", premise(4));

		// right click, "Filter selected rules" on the first two rows of the view, sorted by Lift
		clickHeader("Lift", 0);
		TableCellRenderer renderer = z.rules.ruleView.getColumn("Lift").getCellRenderer();
		z.rules.ruleView.setRowSelectionInterval(0, 1);
		z.rules.rulefilter(z.rules.ruleView.getSelectedRows());
		assertEquals(2, z.rules.ruleView.getRowCount());
		assertEquals("bread & butter", premise(0));
		assertEquals("milk", premise(1));
		// the columns stay as they were built
		assertSame(renderer, z.rules.ruleView.getColumn("Lift").getCellRenderer());
	}

	@Test
	public void propertyBoxKeepsOnlyTheMeasuresFlaggedWithIt() {
		DefaultListModel left = z.indices.leftModel;
		// 61 measures before any property is checked.
		assertEquals(61, left.size());
		// Checkbox 0 matches getProperties()[0] of each measure.
		z.indices.qualityindicePanel.checkBoxPanel.checkBoxArray[0].setSelected(true);
		Vector all = Preferences.getListMeasures();
		int flagged = 0;
		for (int i = 0; i < all.size(); i++) {
			if (((QualityIndice) all.elementAt(i)).getProperties()[0].booleanValue()) flagged++;
		}
		assertEquals(flagged, left.size());
		for (int i = 0; i < left.size(); i++) {
			assertTrue(((QualityIndice) left.get(i)).getProperties()[0].booleanValue());
		}
		assertEquals("Lift", left.get(0).toString());
	}

	@Test
	public void computeAddsTheChosenMeasuresToTheRulesTab() {
		z.ComputePressed(new Object[] {"Jaccard", "Lerman"});
		// 4 columns before the measures, the 3 stored in the sample, and the 2 computed.
		assertEquals(4 + 3 + 2, z.rules.ruleView.getColumnCount());
		assertEquals(0.4, cell(2, "Jaccard"), 1e-15); // jam ==> bread: 4 / (4 + 10 - 4)
		assertEquals(1.5, cell(0, "Lift"), 0);
		assertTrue(z.indices.averageSort.isEnabled());
	}

	@Test
	public void averageSortIsTheWeightedMeanOfTheChosenMeasures() throws Exception {
		z.ComputePressed(new Object[] {"Lift", "Laplace", "Jaccard"});
		// chosen in another order than computed, with the weights 2 for Jaccard and 1 for Lift
		answerInputDialogs(new String[] {"2", "1"});
		z.AveragePressed(new Object[] {"Jaccard", "Lift"});
		for (int row = 0; row < 5; row++) {
			// Synthetic = sum of weight x value / sum of weights. For jam ==> bread, (2 x 0.4 +
			// 2.0) / 3 = 0.9333.
			assertEquals((2 * cell(row, "Jaccard") + cell(row, "Lift")) / 3, cell(row, "Synthetic"), 1e-12);
		}

		// EXPORT PMML, then IMPORT PMML: the synthetic values come back under their own index
		File out = File.createTempFile("synthetic", ".xml");
		out.deleteOnExit();
		z.ds.writePmml(new FileWriter(out));
		AssociationRulesMiningModel back = new AssociationRulesMiningModel();
		back.readPmml(out.getPath());
		assertEquals(cell(2, "Synthetic"), AssociationRulesMiningModelTest.value((RuleSet) back.getAssociationRules().elementAt(2), "Synthetic"), 1e-12);

		// a weight of 0 leaves the measure out of the mean
		answerInputDialogs(new String[] {"0", "1"});
		z.AveragePressed(new Object[] {"Jaccard", "Lift"});
		for (int row = 0; row < 5; row++) {
			assertEquals(cell(row, "Lift"), cell(row, "Synthetic"), 1e-12);
		}

		// Cancel of the weight leaves the rules as they are
		answerInputDialogs(new String[] {null});
		z.AveragePressed(new Object[] {"Jaccard"});
		assertEquals(cell(0, "Lift"), cell(0, "Synthetic"), 1e-12);
	}

	@Test
	public void measureTableOfTheFilterTab() {
		FilterPanel filter = z.filter;
		// a measure chosen in the model of the combo box reaches the combo box, which adds its row
		filter.indiceComboBoxModel.setSelectedItem("Lift");
		filter.indiceComboBoxModel.setSelectedItem("Jaccard");
		filter.indiceComboBoxModel.setSelectedItem("Lerman");
		assertEquals(3, filter.indiceData.getRowCount());
		// the selection follows its row when another row is removed
		filter.indiceView.setRowSelectionInterval(2, 2);
		filter.indiceData.removeRow(0);
		assertEquals("Lerman", filter.indiceView.getValueAt(filter.indiceView.getSelectedRow(), 0));
	}

	@Test
	public void aFailedOrCancelledImportLeavesTheImportsOn() throws Exception {
		ZaltetiaData fresh = new ZaltetiaData(new JDesktopPane());
		File bad = File.createTempFile("bad", ".txt");
		bad.deleteOnExit();
		FileWriter w = new FileWriter(bad);
		// Text that neither the PMML import nor the ARFF import can read.
		w.write("<PMML>\nBest rules found:\n 1. oops\n");
		w.close();
		// Each import's file dialog gets the bad file, and each import has to fail without leaving
		// its button off.
		answerInputDialogs(new String[] {bad.getPath()});
		fresh.ImportPressed();
		answerInputDialogs(new String[] {bad.getPath()});
		fresh.ImportARFFPressed();
		// the transaction count is cancelled
		answerInputDialogs(new String[] {"data/itemsets.csv", "data/rules.csv", null});
		fresh.ImportPressedSAS();
		assertTrue(fresh.importbuttonPMML.isEnabled());
		assertTrue(fresh.importbuttonARFF.isEnabled());
		assertTrue(fresh.importbuttonCSV.isEnabled());
		// With no model read, export stays off.
		assertFalse(fresh.exportbuttonPMML.isEnabled());

		answerInputDialogs(new String[] {"data/sample.xml"});
		fresh.ImportPressed();
		assertEquals(5, fresh.rules.ruleView.getRowCount());
		// After a successful import, the PMML import turns off and export turns on.
		assertFalse(fresh.importbuttonPMML.isEnabled());
		assertTrue(fresh.exportbuttonPMML.isEnabled());
	}

	@Test
	public void itemAndMeasureFiltersMoveAndSelectTheMatchingRules() {
		FilterPanel filter = z.filter;
		// right click in Rules, "Display all rules"
		z.rules.ruleundofilter();

		// bread in the premise
		filter.itemData.addRow("bread");
		filter.itemData.setValueAt("0", 0, 1);
		filter.itemfilterButton.doClick();
		// Matching rules move to the top and are selected; here 2 of the 5 premises hold bread.
		assertTrue(premise(0).indexOf("bread") != -1);
		assertTrue(premise(1).indexOf("bread") != -1);
		assertEquals(-1, premise(2).indexOf("bread"));
		assertArrayEquals(new int[] {0, 1}, z.rules.ruleView.getSelectedRows());
		assertTrue(z.jTextArea_Log.getText().indexOf(" 2 rule(s) found.") != -1);

		// 1 <= Lift < 3, the best two (N+)
		z.rules.ruleundofilter();
		filter.indiceData.addRow("Lift");
		filter.indiceData.setValueAt("1", 0, 1);
		filter.indiceData.setValueAt("3", 0, 2);
		// N+ of 2: of the four rules with 1 <= Lift < 3, shown best first, only the top two are
		// selected. Bread & butter (0.83) falls outside the range and goes last.
		filter.jsbestrules.setValue(new Integer(2));
		filter.indicetriButton.doClick();
		assertEquals(2.0, cell(0, "Lift"), 0);
		assertEquals(1.5, cell(1, "Lift"), 0);
		assertEquals(1.5, cell(2, "Lift"), 0);
		assertEquals(1.0, cell(3, "Lift"), 0);
		assertEquals("bread & butter", premise(4));
		assertArrayEquals(new int[] {0, 1}, z.rules.ruleView.getSelectedRows());
		assertTrue(z.jTextArea_Log.getText().indexOf(" 2 rule(s) selected.") != -1);
	}
}
