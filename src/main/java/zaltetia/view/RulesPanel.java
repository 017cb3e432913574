/*
 * Builds the panel that shows mined rules: a RuleTableModel wrapped by MyTableSorter feeds a
 * JTable, and a row of checkboxes above it hides or shows the measure columns. A right-click opens
 * a popup whose items call rulefilter, which maps view rows to model rows and narrows the model,
 * or ruleundofilter, which rebuilds all rows from the mining model held in ds. Both only fire data
 * changes, so the renderers and checkboxes set up in the constructor remain attached to the same
 * columns.
 */
package zaltetia.view;

import zaltetia.MiningModel.AssociationRulesMiningModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class RulesPanel extends JPanel {

	protected JPanel mainrulePanel;
	protected JPanel indiceselectionPanel;
	protected JTable ruleView;
	protected RuleTableModel ruleData;
	protected MyTableSorter sorter;
	/**
	 * Kept so that rulefilter and ruleundofilter can rebuild headers and rows from the same mining
	 * model.
	 */
	protected AssociationRulesMiningModel ds;

	
	public RulesPanel(AssociationRulesMiningModel ds)
	{
		this.ds=ds;
		mainrulePanel = new JPanel();
		mainrulePanel.setLayout(new BorderLayout());
		JPanel rulesPanel = new JPanel();
		rulesPanel.setLayout(new BorderLayout());
		rulesPanel.setBorder(new TitledBorder("Rule's view"));
		ruleData = new RuleTableModel(ds);
		// The sorter sits between the table and the model, so the table's row indices are view
		// indices that rulefilter has to translate.
		sorter=new MyTableSorter(ruleData);
		ruleView = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(ruleView);

		ruleView.addMouseListener(new MouseAdapter(){ 
		 public void mousePressed(MouseEvent event)
		 {    
		 	  // Only a right-button press opens the popup, and a new popup with fresh listeners is
		 	  // built on each press.
		 	  if ((event.getModifiers() & InputEvent.BUTTON3_MASK) != 0)
             { 
              RulePopup jpm = new RulePopup( );        
              jpm.rule1.addActionListener(new java.awt.event.ActionListener() {
				                           public void actionPerformed(java.awt.event.ActionEvent evt) {
										   // Filtering needs a selection; with none,
										   // getSelectedRow returns -1 and nothing changes.
										   if (((JMenuItem) evt.getSource()).getText()=="Filter selected rules")
											  { if (ruleView.getSelectedRow() !=-1)
												 { 
											      rulefilter(ruleView.getSelectedRows());
											      }} } });
              jpm.rule2.addActionListener(new java.awt.event.ActionListener() {
				                          public void actionPerformed(java.awt.event.ActionEvent evt) {
								          if (((JMenuItem) evt.getSource()).getText()=="Display all rules")
							              	ruleundofilter();	 } });

			  // The popup opens at the click point, in the clicked component's coordinates.
			  jpm.jp.show(event.getComponent(), event.getX(), event.getY());
             } 
          }
      });

		JScrollPane scrollpane = new JScrollPane(ruleView);
		rulesPanel.add(scrollpane);
	    
	    // This looks up "Premise" and "Conclusion" by header value, the names that the model's
	    // constructor, update and filterRow give.
	    TableColumn premiseColumn=ruleView.getColumn("Premise"); 			
			final DefaultTableCellRenderer colorpremiseColumnRenderer = new DefaultTableCellRenderer();
			// Premise and conclusion cells get the same fixed background.
			colorpremiseColumnRenderer.setBackground(new Color(235, 222, 162));
			premiseColumn.setCellRenderer(colorpremiseColumnRenderer);
	    
    	TableColumn conclusionColumn=ruleView.getColumn("Conclusion"); 			
			final DefaultTableCellRenderer colorconclusionColumnRenderer = new DefaultTableCellRenderer();
			colorconclusionColumnRenderer.setBackground(new Color(235, 222, 162));
			conclusionColumn.setCellRenderer(colorconclusionColumnRenderer);

    	indiceselectionPanel = new JPanel();
		// Three rows, with as many columns as the checkboxes need.
		indiceselectionPanel.setLayout(new GridLayout(3,0));
		indiceselectionPanel.setBorder(new TitledBorder("Interegness Measure's selection"));
						
		// Columns from index 2 onward hold Doubles. A value of 0 or below is shown in red.
		for (int w=2;w<ruleView.getColumnCount();w++)
	    {
		  TableColumn numbersColumn=ruleView.getColumn(ruleView.getColumnName(w)); 			
		  final DefaultTableCellRenderer numberColumnRenderer = new DefaultTableCellRenderer() 
			 { public void setValue(Object value) {
			   // Cells that are not a Number count as 0 here, so they also show red; a null cell
			   // shows empty text.
			   double cellValue = (value instanceof Number)	? ((Number)value).doubleValue() : 0;
			   setForeground((cellValue > 0) ? Color.black : Color.red);
			   setText( (value==null) ? "" : value.toString());
		      }
		     };

		  numberColumnRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
		  numberColumnRenderer.setToolTipText(ruleView.getColumnName(w));
		  numbersColumn.setCellRenderer(numberColumnRenderer);
		  numbersColumn.setPreferredWidth(110);
		}  
		// une case a cocher par indice pour afficher ou masquer sa colonne
		for (int k=4; k<ruleView.getColumnCount();k++)
		  {JCheckBox columnBox = new JCheckBox(ruleView.getColumnName(k));
		   columnBox.setToolTipText(ruleView.getColumnName(k));
           columnBox.setSelected(true);
		   columnBox.addActionListener(new ColumnKeeper(k,ruleView));
           indiceselectionPanel.add(columnBox);
        }	
		mainrulePanel.add(indiceselectionPanel, BorderLayout.NORTH);
		mainrulePanel.add(rulesPanel, BorderLayout.CENTER);

        setLayout(new BorderLayout());
        add(mainrulePanel,BorderLayout.CENTER);
        }
        
    /**
     * The indices come from the view; the sorter gives their rows in the model, which may be in
     * another order once the header has been sorted.
     */
    public void rulefilter(int[] row)
	  {
		// The array is rewritten in place, so the caller's array holds model indices afterwards.
		for (int i=0;i<row.length;i++) row[i]=sorter.indexes[row[i]].intValue();
		ruleData.filterRow(row,ds);
		// Only the rows change, so the table keeps its columns, their renderers and widths.
		ruleData.fireTableDataChanged();
	  }
     
    public void ruleundofilter()
    { 
      // update rebuilds every rule row from ds, undoing any earlier filter; firing a data change
      // rather than a structure change keeps the current columns.
      ruleData.update(ds);
 	  ruleData.fireTableDataChanged();
	 }
	
	
	/**
	 * Sets the same renderers as the constructor on the columns the table has now, looked up by
	 * header name.
	 */
	public void cellrenderer()
    {
      TableColumn premiseColumn=ruleView.getColumn("Premise"); 			
	  final DefaultTableCellRenderer colorpremiseColumnRenderer = new DefaultTableCellRenderer();
			colorpremiseColumnRenderer.setBackground(new Color(235, 222, 162));
			premiseColumn.setCellRenderer(colorpremiseColumnRenderer);
	    
    	TableColumn conclusionColumn=ruleView.getColumn("Conclusion"); 			
			final DefaultTableCellRenderer colorconclusionColumnRenderer = new DefaultTableCellRenderer();
			colorconclusionColumnRenderer.setBackground(new Color(235, 222, 162));
			conclusionColumn.setCellRenderer(colorconclusionColumnRenderer);

    	indiceselectionPanel = new JPanel();
		indiceselectionPanel.setLayout(new GridLayout(3,0));
		indiceselectionPanel.setBorder(new TitledBorder("Interegness Measure's selection"));
						
		for (int w=2;w<ruleView.getColumnCount();w++)
	    {
		  TableColumn numbersColumn=ruleView.getColumn(ruleView.getColumnName(w)); 			
		  final DefaultTableCellRenderer numberColumnRenderer = new DefaultTableCellRenderer() 
			 { public void setValue(Object value) {
			   double cellValue = (value instanceof Number)	? ((Number)value).doubleValue() : 0;
			   setForeground((cellValue > 0) ? Color.black : Color.red);
			   setText( (value==null) ? "" : value.toString());
		      }
		     };

		  numberColumnRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
		  numberColumnRenderer.setToolTipText(ruleView.getColumnName(w));
		  numbersColumn.setCellRenderer(numberColumnRenderer);
		  numbersColumn.setPreferredWidth(110);
		}  
		  
	}

	
    /**
     * Hides or shows one measure column by removing or re-adding its TableColumn in the table's
     * column model, leaving the data model untouched.
     */
    class ColumnKeeper implements ActionListener { 
		   protected TableColumn m_column;
		   protected JTable ruletable;
		   protected TableColumnModel m_model;
		   
		  public ColumnKeeper(int k, JTable ruleView) { 

		   m_model = ruleView.getColumnModel();
		   // The column is taken once, by view position k, when the checkboxes are built and no
		   // column is hidden yet, so later removals do not change which column this keeper owns.
		   m_column = m_model.getColumn(k);
           ruletable=ruleView;
		  } 

		  public void actionPerformed(ActionEvent e) { 
		   JCheckBox item = (JCheckBox)e.getSource(); 
		   TableColumnModel model = ruletable.getColumnModel(); 
		       if (item.isSelected()) {
		       // addColumn appends, so a column that is unchecked and checked again comes back at
		       // the right end, not at its old place.
		       model.addColumn(m_column);}
		       else {
		       model.removeColumn(m_column); 
		           }
		       }

		  }
	/**
	 * Opens an empty frame titled for the panel; closing it disposes the frame and ends the
	 * process.
	 */
	public static void main() 
		{ try
		  { JFrame jf = new JFrame("Zaltetia: RulePanel");
            jf.getContentPane().setLayout(new BorderLayout());
            jf.addWindowListener(new WindowAdapter() {
				 @Override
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
         }  }
}
