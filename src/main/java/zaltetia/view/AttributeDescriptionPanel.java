/*
 * Builds a read-only summary panel for an association-rules mining model. It shows the input file
 * name, the transaction count, the item, itemset and rule counts, and the minimum support and
 * confidence. Caption labels go into a left column and value labels into a right column. Both
 * columns are filled in the same order, so the nth caption and the nth value form one row. The two
 * columns sit side by side inside a titled panel that fills this component.
 */
package zaltetia.view;

import zaltetia.MiningModel.AssociationRulesMiningModel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class AttributeDescriptionPanel extends JPanel  {

	/**
	 * Bordered container that holds the caption column and the value column; it is the only child
	 * added to this panel.
	 */
	protected JPanel statPanel     = new JPanel();

	/**
	 * The L-prefixed labels are captions, and most of them carry a tooltip; each V-prefixed label
	 * below holds the matching value, prefixed with ": ".
	 */
	protected JLabel LnumberOfTransactions;
	protected JLabel LFile;
	protected JLabel LnumberOfitems;
	protected JLabel LnumberOfitemsets;
	protected JLabel LnumberOfRules;
	
	protected JLabel VnumberOfTransactions;
	protected JLabel VFile;
	protected JLabel VnumberOfitems;
	protected JLabel VnumberOfitemsets;
	protected JLabel VnumberOfRules;
	
	protected JLabel LminimumSupport;
	protected JLabel VminimumSupport;
	
	protected JLabel LminimumConfidence;
	protected JLabel VminimumConfidence;
	
	public AttributeDescriptionPanel(AssociationRulesMiningModel ds , String inputFileName) {
	
	JPanel leftstatPanel     = new JPanel();
	
	JPanel rigthstatPanel     = new JPanel();
	
	// statistical panel  
	statPanel.setLayout(new GridLayout(1,0));
       // GridLayout(1,0) means one row with as many columns as there are children, so the two
       // column panels are laid out left and right.
       statPanel.setBorder(new TitledBorder("Attribute description"));
	leftstatPanel.setLayout(new ColumnLayout());
	rigthstatPanel.setLayout(new ColumnLayout());

	LnumberOfTransactions   = new JLabel("numberOfTransactions",SwingConstants.LEFT);
	LnumberOfTransactions.setToolTipText("The number of transactions (baskets of items) contained in the input data");
	
	LFile   = new JLabel("File",SwingConstants.LEFT);
	
	LnumberOfitems   = new JLabel("numberOfitems",SwingConstants.LEFT);
	LnumberOfitems.setToolTipText("The number of different items contained in the input data");
	
	LnumberOfitemsets   = new JLabel("numberOfitemsets" ,SwingConstants.LEFT);
	LnumberOfitemsets.setToolTipText("The number of itemsets contained in the model");
	
     LnumberOfRules= new JLabel("numberOfRules",SwingConstants.LEFT);
     LnumberOfRules.setToolTipText("The number of rules contained in the model");

     LminimumSupport= new JLabel("minimumSupport",SwingConstants.LEFT);
     LminimumSupport.setToolTipText("The minimum relative support value (#supporting transactions/total transactions) satisfied by all rules.");
	
	LminimumConfidence= new JLabel("minimumConfidence",SwingConstants.LEFT);
     LminimumConfidence.setToolTipText("The minimum confidence value satisfied by all rules.");
	
	// Valeur des informations
	
	VnumberOfTransactions = new JLabel(": " + String.valueOf(ds.getTransactCount()));
	VnumberOfTransactions.setToolTipText("The number of transactions (baskets of items) contained in the input data");
	
	// The file name is shown exactly as passed; a null name appears as ": null" through string
	// concatenation.
	VFile = new JLabel(": " + inputFileName);
	
	// Counts are the sizes of the collections returned by the model, so a null model fails here
	// with a NullPointerException.
	VnumberOfitems = new JLabel(": " + String.valueOf(ds.getItems().size()));
	VnumberOfitems.setToolTipText("The number of different items contained in the input data");
	
	VnumberOfitemsets = new JLabel(": " + String.valueOf(ds.getItemsets().size() ));
	VnumberOfitemsets.setToolTipText("The number of itemsets contained in the model");
	
	VnumberOfRules = new JLabel(": " + String.valueOf(ds.getAssociationRules().size()));
	VnumberOfRules.setToolTipText("The number of rules contained in the model");
	
	// A support whose text form is "0.0" is shown as ": ??"; any other value is printed, for
	// example 0.25 gives ": 0.25".
	if (String.valueOf(ds.getMinimumSupport()).equals("0.0")) {
	    VminimumSupport = new JLabel(": ??");
	}
	else {
	    VminimumSupport = new JLabel(": " + String.valueOf(ds.getMinimumSupport()));
	}
	VminimumSupport.setToolTipText("The minimum relative support value (#supporting transactions/total transactions) satisfied by all rules.");
	
	 // Same rule as for support: zero confidence is shown as "??" instead of its number.
	 if (String.valueOf(ds.getMinimumConfidence()).equals("0.0")) {
	     VminimumConfidence = new JLabel(": ??");
	 }
	 else {
	    VminimumConfidence = new JLabel(": " + String.valueOf(ds.getMinimumConfidence()));
	 }
	VminimumConfidence.setToolTipText("The minimum confidence value satisfied by all rules.");
	
	// The add calls are paired, caption then value, so adding to only one column would shift every
	// later row.
	leftstatPanel.add(LFile);
	rigthstatPanel.add(VFile);
	
	leftstatPanel.add(LnumberOfTransactions);
	rigthstatPanel.add(VnumberOfTransactions);
       
       leftstatPanel.add(LnumberOfitems);
	rigthstatPanel.add(VnumberOfitems);
	
	leftstatPanel.add(LnumberOfitemsets);
	rigthstatPanel.add(VnumberOfitemsets);
	
	leftstatPanel.add(LnumberOfRules);
	rigthstatPanel.add(VnumberOfRules);
	
	leftstatPanel.add(LminimumSupport);
	rigthstatPanel.add(VminimumSupport);
	
	leftstatPanel.add(LminimumConfidence);
	rigthstatPanel.add(VminimumConfidence);
	
	statPanel.add(leftstatPanel);
	statPanel.add(rigthstatPanel);

 	this.setLayout(new BorderLayout());
 	this.add(statPanel,BorderLayout.CENTER);
       
	}

    /**
     * Opens a standalone frame; closing it disposes the frame and ends the JVM, and any exception
     * during setup is printed.
     */
    public static void main() {
    	try {
		    final JFrame jf = new JFrame("Zaltetia: AttributeDescriptionPanel");
	
		    jf.getContentPane().setLayout(new BorderLayout());
	
		    jf.addWindowListener(new WindowAdapter() {
			  public void windowClosing(WindowEvent e) {

			    jf.dispose();
			    System.exit(0);
			  }
		    });
		    jf.pack();
		    jf.setVisible(true);
    		}
	    	catch (Exception ex) {
		      ex.printStackTrace();
		      System.err.println(ex.getMessage());
	    	}
    }

}
