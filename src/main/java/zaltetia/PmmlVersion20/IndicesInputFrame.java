package zaltetia.PmmlVersion20;

import zaltetia.MiningModel.QualityIndice;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Modal dialog of the streaming computation: one check box per measure, laid out in the given
 * number of columns. The constructor returns once the user has closed it.
 */
public class IndicesInputFrame extends JDialog {

	protected JCheckBox[] checkBoxes;

	/**
	 * columns must not be 0, since GridLayout rejects zero rows and zero columns together.
	 */
	public IndicesInputFrame(int columns) {
		setTitle("Measures to compute");
		setModal(true);
		Vector names = QualityIndice.getAllIndices();
		JPanel boxPanel = new JPanel(new GridLayout(0, columns));
		checkBoxes = new JCheckBox[names.size()];
		for (int i = 0; i < checkBoxes.length; i++) {
			checkBoxes[i] = new JCheckBox((String) names.elementAt(i));
			boxPanel.add(checkBoxes[i]);
		}
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(ok);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(boxPanel), BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Window listeners run before the DISPOSE_ON_CLOSE handling, so the boxes are cleared
		// before the constructor returns.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closed without OK: nothing is chosen.
				for (int i = 0; i < checkBoxes.length; i++) checkBoxes[i].setSelected(false);
			}
		});
		pack();
		setLocationRelativeTo(null);
		// The dialog is modal, so this blocks until OK or closing disposes it.
		setVisible(true);
	}

	/**
	 * The checked measure names, in list order.
	 */
	public Object[] getIndices() {
		Vector chosen = new Vector();
		for (int i = 0; i < checkBoxes.length; i++) {
			// The box texts are the names from getAllIndices, so the result uses those same
			// strings.
			if (checkBoxes[i].isSelected()) chosen.add(checkBoxes[i].getText());
		}
		return chosen.toArray();
	}
}
