package zaltetia.view;

import zaltetia.MiningModel.AssociationRulesMiningModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

/**
 * Top-level container used to display various information for 
 * filtering the rules 
 *
 */

public class FilterPanel extends JPanel {

	/*
      	 * Panel containing the filter panel
      	 */
	protected JPanel conPanel;

	/*
      	 * Panel containing JPanel of itemPanel, indicesPanel, selectionPanel 
      	 */
	protected JPanel filterPanel;

	/*
      	 * Panel containing JTable of item table
      	 */
	protected JPanel itemsPanel;
	
	/*
      	 * Panel containing JTable of measure table
      	 */
	protected JPanel indicesPanel;

	/*
      	 * Panel containing items selection and indices selection + logical constraints 
      	 */
	protected JPanel selectionPanel;

	/*
      	 * Panel containing item selection
      	 */
	protected JPanel selectionitemPanel;

	/*
      	 * Panel containing indice selection and best/worst selection
      	 */
	protected JPanel selectionindicePanel;

	/*
      	 * Panel  containing logic selection
      	 */
	protected JPanel constraintPanel;
	
	 /*
	  	* Panel containing comboBox and textField to select logically 
       	* the rule table
       	*/
     	protected JPanel IlogicPanel;

	/*
      	 * Label for best rules selection 
	*/
     	protected JLabel jlBestrules;
     	
	 /*
	  	* Label for worst rules selection 
	  	*/
     	protected JLabel jlWorstrules;
	
	/*
      	 * Label for description of itemFilterComboBoxModel 
	*/
     	protected JLabel jlitem;

	/*
      	 * Label for description of indiceFilterComboBoxModel
	  	*/
     	protected JLabel jlindice;

	/*
	  	* Label for description of best indice rules number
	  	*/
	    protected JLabel jlrules;
	    
	 /*
	  	*  Label for description of general option
       	*/
     	protected JLabel jloption;
	 
	 /*
	  	* JTextField to filter textly the rule table
       	*/
     	protected JTextField jtoption;
	
	/*
      	 * Button use to filter the items in the rule table 
      	 */
	protected JButton itemfilterButton;
	
	/*
      	 * Button use to filter the measures in the rule table 
      	 */
	protected JButton indicetriButton;
	
	/*
      	 * JComboBox model use to select a item to filter 
      	 */
	protected JComboBox itemcb;
	
	/*
      	 * JComboBox model use to select an indice to filter 
      	 */
	protected JComboBox indicecb;
	
	
     /**
      * Neither list model is filled in this class; getListModel exposes only the right one.
      */
     protected final DefaultListModel leftModel = new DefaultListModel();

     protected final DefaultListModel rightModel = new DefaultListModel();

    /**
     * The left list to use in the dual list box panel.
     */
     protected JList leftList;

    /**
     * The right list to use in the dual list box panel.
     */
     protected JList rightList;
	
	// Data Model use to filter item and indice
	protected final IndiceComboBoxModel indiceComboBoxModel ;
	protected final ItemComboBoxModel itemComboBoxModel;
	
	// RadioButton to select and/or
	protected JRadioButton andRadioButton;
	protected JRadioButton orRadioButton;
	protected JRadioButton npRadioButton;
	protected JRadioButton nmRadioButton;
	// Button group
	protected ButtonGroup group;	
	protected ButtonGroup group2;
	
	protected JTable itemView;
        
	// View of the win
	protected JTable indiceView;

	// Model of the data
	protected IndiceTableModel indiceData;
	
	/*
      	 *Table model for Items 
      	 */
	protected ItemTableModel2 itemData;

	// Spinner model for the number of best rules
	protected JSpinner jsbestrules;
	protected SpinnerNumberModel spinnernumbermodel;
	/**
	 * Holds only the most recently removed item row; each removal replaces it, so one undo step is
	 * kept.
	 */
	protected Vector undo= new Vector();
	
	public FilterPanel(AssociationRulesMiningModel ds ){
	
		conPanel= new JPanel();
		conPanel.setLayout(new BorderLayout());

		filterPanel = new JPanel();
		filterPanel.setLayout(new GridLayout(1,3));
		filterPanel.setBorder(new TitledBorder("Filter:"));

		itemsPanel = new JPanel();
		itemsPanel.setLayout(new BorderLayout());
		itemsPanel.setBorder(new TitledBorder("Item:"));

		//Model de la table user par item
		itemData = new ItemTableModel2(); 

		// Vue de la table user par item
		itemView = new JTable(itemData);
		// A right click on the item table opens a popup whose three entries share one listener.
		itemView.addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent event) {
		if ((event.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
			ItemPopup jpm= new ItemPopup();
			ActionListener itemListener = new ActionListener()
			{  public void actionPerformed(ActionEvent evt)
			{  
			    // Compares with == on strings. This works only while the text is the same constant
			    // literal as in ItemPopup, so those menu texts and these literals must stay
			    // identical.
			    if (((JMenuItem)evt.getSource()).getText()=="Remove Item"){
			       if (itemView.getSelectedRow()!=-1){
			          undo=itemData.getRow(itemView.getSelectedRow());
			          itemData.removeRow(itemView.getSelectedRow());
			       }	
		       }
			    else if (((JMenuItem)evt.getSource()).getText()=="Undo remove"){
			    	// Reinserts the saved row at the current selection, not where it was removed
			    	// from, and needs some row to be selected.
			    	if (itemView.getSelectedRow()!=-1){
			    		itemData.insertRow(undo,itemView.getSelectedRow());
     			    }
		       }
			    else  if (((JMenuItem)evt.getSource()).getText()=="Delete")
                            {
                                System.out.println("Remove Item");
                            }
			}
		};
			jpm.item1.addActionListener(itemListener);
			jpm.item2.addActionListener(itemListener);
			jpm.item3.addActionListener(itemListener);

		jpm.jp.show(event.getComponent(),event.getX(),event.getY());

				}
			}
		});
		itemsPanel.add(new JScrollPane(itemView));
		////////////////Item/////////////////////////////
		selectionitemPanel = new JPanel();
		GridBagLayout gridbag     = new GridBagLayout();
		GridBagConstraints c      = new GridBagConstraints();
		selectionitemPanel.setLayout(gridbag);
		selectionitemPanel.setBorder(new TitledBorder("Item:"));
		c.fill = GridBagConstraints.HORIZONTAL;
		jlitem=new JLabel("Add a Item:");
		c.gridx = 0;
		c.gridy = 0;
		gridbag.setConstraints(jlitem,c);
		selectionitemPanel.add(jlitem);
		//Initialisation de la comboBox de filtre item
		itemComboBoxModel= new ItemComboBoxModel(ds);
		itemcb= new JComboBox();
		itemcb.setModel(itemComboBoxModel);
                itemcb.addActionListener(new ActionListener()
		{  public void actionPerformed(ActionEvent evt)
			{  
			// A selection adds the item to the table only if column 0 does not already hold it, so
			// every item appears at most once.
			Object itemname=itemComboBoxModel.getSelectedItem();
                     if (!itemData.isValuecontain(0,(String)itemname)){				
			itemData.addRow((String)itemname);}
			}
		});
		c.gridx = 1;
		c.gridy = 0;
		gridbag.setConstraints(itemcb,c);
		selectionitemPanel.add(itemcb);

		itemfilterButton=new JButton("Filter");
		itemfilterButton.setIcon(new ImageIcon("images/filter.gif"));
		itemfilterButton.setToolTipText("Filter Item(s) in rule table");
		itemfilterButton.setFocusPainted(true);
		c.gridx = 0;
		c.gridy = 1;
		gridbag.setConstraints(itemfilterButton,c);
		selectionitemPanel.add(itemfilterButton);
		/////////////////Indice//////////////////////////
		selectionindicePanel = new JPanel();
		GridBagLayout gridbagi     = new GridBagLayout();
		GridBagConstraints ci      = new GridBagConstraints();
		selectionindicePanel.setLayout(gridbagi);
		selectionindicePanel.setBorder(new TitledBorder("Measure:"));

		ci.fill = GridBagConstraints.HORIZONTAL;
		jlindice=new JLabel("Add a Measure:");
		ci.gridx = 0;
		ci.gridy = 0;
		ci.gridwidth = 3; 
		ci.gridheight = 2; 
		gridbagi.setConstraints(jlindice,ci);
		selectionindicePanel.add(jlindice);
		// Initialisation de la comboBox de filtre indice
		indiceComboBoxModel=new IndiceComboBoxModel();
		indicecb= new JComboBox();
		indicecb.setModel(indiceComboBoxModel);
		indicecb.addActionListener(new ActionListener()
		{  public void actionPerformed(ActionEvent evt)
			{  
			Object indicename=indiceComboBoxModel.getSelectedItem();
			// indiceData is created further down in this constructor, so it is null if this
			// listener fires before construction finishes.
			if (!indiceData.isValuecontain(0,(String)indicename)) indiceData.addRow((String)indicename); 
			}
		});
		ci.gridx = 6;
		ci.gridy = 0;
		ci.gridwidth = 5; 
		ci.gridheight = 2; 
		gridbagi.setConstraints(indicecb,ci);
		selectionindicePanel.add(indicecb);
		jlrules=new JLabel("Best rules:");
		jlrules.setToolTipText("Choose the number of best/worst rules");
		ci.gridx = 0;
		ci.gridy = 3;
		ci.gridwidth = 3; 
		ci.gridheight = 2; 
		gridbagi.setConstraints(jlrules,ci);
		selectionindicePanel.add(jlrules);
		//JSpinner pour le nombres bestrules
		spinnernumbermodel= new SpinnerNumberModel(2,1,100,1);
		jsbestrules= new JSpinner(spinnernumbermodel);
		ci.gridx = 6;
		ci.gridy = 6;
		ci.gridwidth = 3; 
		ci.gridheight = 2; 
		gridbagi.setConstraints(jsbestrules,ci);
		selectionindicePanel.add(jsbestrules);
		// ButtonGroup pour npRadioButton nmRadioButton
		group2= new ButtonGroup();
		// N+ and N- are exclusive through group2, and N+ starts selected.
		npRadioButton= new JRadioButton("N+");
		npRadioButton.setSelected(true);
		group2.add(npRadioButton);
		nmRadioButton= new JRadioButton("N-");
		group2.add(nmRadioButton);
		//Placement du jradiobbutton
		ci.gridx = 6;
		ci.gridy = 9;
		ci.gridwidth = 3; 
		ci.gridheight = 2; 
		gridbagi.setConstraints(npRadioButton,ci);
		selectionindicePanel.add(npRadioButton);
		//Placement du jradiobbutton
		ci.gridx = 10;
		ci.gridy = 9;
		ci.gridwidth = 3; 
		ci.gridheight = 2; 
		gridbagi.setConstraints(nmRadioButton,ci);
		selectionindicePanel.add(nmRadioButton);

		indicetriButton = new JButton("Filter");
		indicetriButton.setIcon(new ImageIcon("images/filter.gif"));
		indicetriButton.setToolTipText("Filter Measure(s) in rule table");
		ci.gridx = 0;
		ci.gridy = 18;
		ci.gridwidth = 3; 
		ci.gridheight = 2; 
		gridbagi.setConstraints(indicetriButton,ci);
		selectionindicePanel.add(indicetriButton);

		//////////////Constraint/////////////////////
		// constraintPanel
		constraintPanel= new JPanel();
		constraintPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		constraintPanel.setBorder(new TitledBorder("Logic:"));
		
		// ButtonGroup pour and/or
		group= new ButtonGroup();
		andRadioButton= new JRadioButton("And");
		andRadioButton.setSelected(true);
		group.add(andRadioButton);
		orRadioButton= new JRadioButton("Or");
		group.add(orRadioButton);
		// on les ajoute au JPannel constraintPanel
		constraintPanel.add(andRadioButton);
		constraintPanel.add(orRadioButton);
		//Filter sur les indices
		indicesPanel = new JPanel();
		indicesPanel.setLayout(new BorderLayout());
		indicesPanel.setBorder(new TitledBorder("Measures:"));
		//Model de la table user par indice
		indiceData = new IndiceTableModel(); 
		// Vue de la table user par indice
		indiceView = new JTable(indiceData);
		indiceView.addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent event) {
			if ((event.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
				IndicePopup jpm= new IndicePopup();
				jpm.i1.addActionListener(new ActionListener()
				{  public void actionPerformed(ActionEvent evt)
					{  
					// As with items, the text is compared by reference, so it must match the
					// literal in IndicePopup.
					if (((JMenuItem)evt.getSource()).getText()=="Remove Measure") {
						if (indiceView.getSelectedRow()!=-1){
				       		indiceData.removeRow(indiceView.getSelectedRow());
			       		}
		       	}
				    else if (((JMenuItem)evt.getSource()).getText()=="Undo remove"){
					System.out.println("Remove Measure");
		       	}
				    else if (((JMenuItem)evt.getSource()).getText()=="Delete"){
				    System.out.println("Remove Measure");
		       	}
				}
				});
				jpm.jp.show(event.getComponent(),event.getX(),event.getY());
				}
				}
				});

				indicesPanel.add(new JScrollPane(indiceView));
				
				selectionPanel = new JPanel();
				selectionPanel.setLayout(new BorderLayout());
				selectionPanel.setBorder(new TitledBorder("Selection:"));
				selectionPanel.add(selectionitemPanel,BorderLayout.NORTH);
				selectionPanel.add(selectionindicePanel,BorderLayout.CENTER);
				selectionPanel.add(constraintPanel,BorderLayout.SOUTH);
				// Adding order gives the left-to-right column order in the 1x3 grid: selection,
				// items, measures.
				filterPanel.add(selectionPanel);
				filterPanel.add(itemsPanel);
				filterPanel.add(indicesPanel);
				conPanel.add(filterPanel);
				this.setLayout(new BorderLayout());
				this.add(conPanel,BorderLayout.CENTER);	
		}

		public DefaultListModel getListModel() {
			return rightModel;
		}

		/**
		 * Not a JVM entry point because it takes no String[]; builds the panel with a new default
		 * model.
		 */
		public static void main() {
			try {
		
				final JFrame jf = new JFrame("Zaltetia: FilterPanel");
				jf.getContentPane().setLayout(new BorderLayout());
				
				FilterPanel sp = 
					new FilterPanel(new AssociationRulesMiningModel());
				
				jf.getContentPane().add(sp, BorderLayout.CENTER);

				jf.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						jf.dispose();
						System.exit(0);
	
					}
				});
				jf.pack();
				jf.setVisible(true);
			} catch (Exception ex) {
				ex.printStackTrace();
				System.err.println(ex.getMessage());
			}
		}
}
