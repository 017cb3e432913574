/*
 * Builds the Measures tab: a property filter bar on top, the offered measures beside the chosen
 * measure names, and the Compute and Average sort buttons at the bottom. The ">>" button copies
 * the names of the selected offered measures into the chosen list, skipping names already there,
 * and "<<" removes the selected chosen names. Callers read the chosen names through getListModel.
 */
package zaltetia.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * The Measures tab: the measures, filtered by their properties, on the left; the measures chosen
 * for Compute and Average sort on the right.
 */
public class IndicesPanel extends JPanel {

	/**
	 * The property check boxes and the button that opens the help page of the measures.
	 */
	static class QualityIndicePanel extends JPanel {
		protected CheckBoxPanel checkBoxPanel;
		protected JButton viewdescription;

		/**
		 * The short labels and the descriptions are paired by index, so both arrays must stay the
		 * same length and in the same order.
		 */
		public QualityIndicePanel() {
			// In the order of QualityIndice.getProperties().
			checkBoxPanel = new CheckBoxPanel(new String[] {"P1", "P2", "P3"}, new String[] {
				"the measure has a fixed value when premise and conclusion are independent",
				"it increases with the rule's count when the premise and conclusion counts stay the same",
				"it decreases when the premise or the conclusion count grows and the other counts stay the same"});
			viewdescription = new JButton("View description");
			setLayout(new FlowLayout(FlowLayout.LEFT));
			setBorder(new TitledBorder("Properties"));
			add(checkBoxPanel);
			add(viewdescription);
		}
	}

	protected QualityIndicePanel qualityindicePanel;

	/**
	 * The measures offered, QualityIndice elements.
	 */
	protected final DefaultListModel leftModel = new DefaultListModel();

	/**
	 * The names of the chosen measures, as Strings.
	 */
	protected final DefaultListModel rightModel = new DefaultListModel();

	protected JList leftList;
	protected JList rightList;
	protected JButton addButton;
	protected JButton removeButton;
	protected JButton compute;
	protected JButton averageSort;

	public IndicesPanel() {
		// The same measures vector fills the left list and is handed, with the left list's model,
		// to the property check boxes below.
		Vector measures = Preferences.getListMeasures();
		for (int i = 0; i < measures.size(); i++) {
			leftModel.addElement(measures.elementAt(i));
		}
		qualityindicePanel = new QualityIndicePanel();
		qualityindicePanel.checkBoxPanel.addItemListener(measures, leftModel);

		leftList = new JList(leftModel);
		rightList = new JList(rightModel);

		addButton = new JButton(">>");
		addButton.setToolTipText("Choose the selected measures");
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The name is taken with toString, so the right list holds Strings even though the
				// left one holds measure objects.
				Object[] selected = leftList.getSelectedValues();
				for (int i = 0; i < selected.length; i++) {
					String name = selected[i].toString();
					// The contains check keeps each name once. For example, pressing ">>" twice on
					// the same selection adds its names only the first time.
					if (!rightModel.contains(name)) rightModel.addElement(name);
				}
			}
		});
		removeButton = new JButton("<<");
		removeButton.setToolTipText("Remove the selected measures from the choice");
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object[] selected = rightList.getSelectedValues();
				for (int i = 0; i < selected.length; i++) {
					// removeElement drops the first equal entry, which is the only one because
					// ">>" never adds a duplicate.
					rightModel.removeElement(selected[i]);
				}
			}
		});
		JPanel movePanel = new JPanel();
		// Two rows and one column stack ">>" over "<<" with a 5-pixel gap.
		movePanel.setLayout(new GridLayout(2, 1, 0, 5));
		movePanel.add(addButton);
		movePanel.add(removeButton);
		// The holder's default FlowLayout keeps the buttons at their preferred size instead of
		// stretching them down the WEST region.
		JPanel moveHolder = new JPanel();
		moveHolder.add(movePanel);

		JPanel leftPanel = new JPanel(new BorderLayout());
		leftPanel.setBorder(new TitledBorder("Measures"));
		leftPanel.add(new JScrollPane(leftList), BorderLayout.CENTER);
		JPanel rightPanel = new JPanel(new BorderLayout());
		rightPanel.setBorder(new TitledBorder("Chosen measures"));
		rightPanel.add(new JScrollPane(rightList), BorderLayout.CENTER);
		JPanel chosenPanel = new JPanel(new BorderLayout());
		chosenPanel.add(moveHolder, BorderLayout.WEST);
		chosenPanel.add(rightPanel, BorderLayout.CENTER);
		// One row of two columns gives the offered list and the chosen side equal widths; the move
		// buttons take part of the chosen side.
		JPanel dualPanel = new JPanel(new GridLayout(1, 2));
		dualPanel.add(leftPanel);
		dualPanel.add(chosenPanel);

		compute = new JButton("Compute");
		compute.setToolTipText("Compute the chosen measures for every rule");
		averageSort = new JButton("Average sort");
		averageSort.setToolTipText("Sort the rules by the weighted average of the chosen measures");
		// Enabled once measures are computed (ZaltetiaData.ComputePressed).
		averageSort.setEnabled(false);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(compute);
		buttonPanel.add(averageSort);

		setLayout(new BorderLayout());
		add(qualityindicePanel, BorderLayout.NORTH);
		add(dualPanel, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * The live model is returned, so later ">>" and "<<" presses show up in whatever the caller
	 * holds.
	 */
	public DefaultListModel getListModel() {
		return rightModel;
	}
}
