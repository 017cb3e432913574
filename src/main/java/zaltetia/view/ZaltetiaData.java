/*
 * Shows an internal frame where association rules are loaded from a PMML, CSV or WEKA text file
 * into the one AssociationRulesMiningModel held in ds, and then browsed and refined in tabs. The
 * constructor builds a split pane with tabs on top and a timestamped log below, then builds the
 * Manage Data panel with the import, export and streaming buttons. An import handler fills ds and
 * calls buildtabs, which rebuilds the Manage Data tab at index 0 and adds the Rules, Items,
 * ItemSet and Measures tabs as Preferences allow, followed by a Filter tab. The Measures and
 * Filter buttons then call ComputePressed, AveragePressed, sortitem or sortindice, which change ds
 * or the rules table and write lines to the log. Streaming PMML does not use ds: it parses an
 * input PMML file with SAX and sends output to a second file chosen by the user.
 */
package zaltetia.view;

import zaltetia.MiningModel.AssociationRulesMiningModel;
import zaltetia.PmmlVersion20.IndicesInputFrame;
import zaltetia.PmmlVersion20.Streaming;
import zaltetia.TextFilesIO.ImportTextOptions;
import zaltetia.utils.ExampleFileFilter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * One frame holds one model: once an import succeeds, the import buttons are disabled and only
 * export, streaming and the tab actions remain.
 */
public class ZaltetiaData extends JInternalFrame { 

    /**
     * The model that every import fills and that the panels built in buildtabs are given; a failed
     * import replaces it with a new empty instance.
     */
    AssociationRulesMiningModel ds =new AssociationRulesMiningModel();  
 
    protected JPanel container; 
    protected JSplitPane jSplitPane ;
    
    protected JTabbedPane tabs;

    protected JPanel manageData; // panel with all import button
    /**
     * These tab panels are assigned in buildtabs, and rules is also reassigned by ComputePressed
     * and AveragePressed; the filter and measure handlers read rules.ruleData, so they expect a
     * Rules tab to exist.
     */
    protected ItemsPanel item;
    protected ItemSetPanel itemset;
    protected IndicesPanel indices;
    protected FilterPanel filter;
    protected RulesPanel rules;
    protected AttributeDescriptionPanel attDesc;
    
    /**
     * The buttons are created anew each time buildmanageDataPanel runs, so these fields always
     * refer to the buttons of the latest Manage Data panel.
     */
    protected JButton importbuttonARFF;
    protected JButton importbuttonPMML;
    protected JButton importbuttonCSV;
    protected JButton exportbuttonPMML;
    protected JButton streamingbuttonPMML;
    /**
     * Stays "?" until a PMML or WEKA import sets it; it is read when AttributeDescriptionPanel is
     * built, so only a panel rebuilt after the import shows the new path.
     */
    protected String inputFileName = "?";
    /**
     * Read-only log under the tabs; every entry the class writes starts with an HH:mm:ss:
     * timestamp.
     */
    protected JTextArea jTextArea_Log;
    
    /**
     * The desktop given to the constructor, used later to host the help frames opened from the
     * Measures tab.
     */
    protected JDesktopPane desk;
    
    private Timer progressTimer;
    JProgressBar horProgressBar;
    
    // constructor
    public ZaltetiaData(JDesktopPane desktop){
        // Titled "Association"; the four flags make the frame resizable, closable, maximizable and
        // iconifiable.
        super("Association", 
              true, //resizable
              true, //closable
              true, //maximizable
              true);//iconifiable
        
        // Borrows the look and feel's open-folder tree icon as the frame icon.
        setFrameIcon((Icon)UIManager.get("Tree.openIcon"));
        // Places the frame at x=200, y=25 with a size of 400 by 400 pixels.
        setBounds(200, 25, 400,400);
             
        jSplitPane = new JSplitPane();
        // The "right" component, the log, sits below the tabs.
        jSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // Adds the small arrows that collapse either the tabs or the log with one click.
        jSplitPane.setOneTouchExpandable(true);
        
        jTextArea_Log = new JTextArea();
  
        
        // The content pane: a BorderLayout panel whose centre holds the split pane.
        container = new JPanel();
        container.setLayout(new BorderLayout());
        tabs = new JTabbedPane();
           
        // Kept for the help button handler, which adds its frame to this desktop when clicked.
        desk= desktop;
        // MANAGE DATA Panel
        
        try{
            // A vetoed selection is ignored and the frame stays shown but unselected; the content
            // pane is set afterwards by buildmanageDataPanel.
            setVisible(true); 
            setSelected(true); 
        }catch(PropertyVetoException e){}
        // Must come last: buildmanageDataPanel uses tabs, jTextArea_Log, jSplitPane and container,
        // all created above.
        manageData = buildmanageDataPanel();
    } // end constructor
    
   /**
    *  Build All buttons
    */
    public JPanel buildmanageDataPanel(){
       // Each call makes a new panel and new buttons, so buildtabs gets a fresh Manage Data panel
       // with the import buttons enabled until the import handler disables them.
       manageData = new JPanel();
       manageData.setLayout(new ColumnLayout());
       
		// The titled border shows which formats the panel imports.
		manageData.setBorder(new TitledBorder("Imports PMML/CSV/WEKA"));
       
       JPanel buttonPanel = new JPanel();
       
       // The eye icon is added first, so it sits to the left of the buttons in the right-aligned
       // row.
       JLabel l = new JLabel(new ImageIcon("images/eye.gif"));
       buttonPanel.add(l);
       buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
       
       // Opens a PMML file through ImportPressed.
       importbuttonPMML = new JButton("IMPORT PMML");
       importbuttonPMML.setToolTipText("Import all AssociationRules & Interestingness Measures contained in  a PMML file");
       importbuttonPMML.setIcon(new ImageIcon("images/Import16.gif"));
        //do the action
       importbuttonPMML.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                ImportPressed();
            }
        });
       buttonPanel.add(importbuttonPMML);
       buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
       
     
      
       // Reads two CSV files, itemsets then rules, through ImportPressedSAS.
       importbuttonCSV = new JButton("IMPORT CSV");
       importbuttonCSV.setToolTipText("Import all AssociationRules contained in a CSV file");
       importbuttonCSV.setIcon(new ImageIcon("images/Import16.gif"));
       importbuttonCSV.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                ImportPressedSAS();
            }
       });
       buttonPanel.add(importbuttonCSV);
       buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
      
       // Reads a WEKA text file through ImportARFFPressed.
       importbuttonARFF = new JButton("IMPORT WEKA");
       importbuttonARFF.setToolTipText("Import all AssociationRules contained in WEKA file.");
       importbuttonARFF.setIcon(new ImageIcon("images/Import16.gif"));
       importbuttonARFF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                ImportARFFPressed();
            }
       });
       buttonPanel.add(importbuttonARFF);
       buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
       
       // Disabled until an import succeeds; each import handler enables it on the rebuilt panel.
       exportbuttonPMML = new JButton("EXPORT PMML");
       exportbuttonPMML.setToolTipText("Write all AssociationRules & Interestingness Measures in a XML(PMML) output file");
       exportbuttonPMML.setIcon(new ImageIcon("images/Export16.gif"));
       exportbuttonPMML.setEnabled(false);
       exportbuttonPMML.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
               // If a file at this fixed path exists, the chooser opens on it and preselects it;
               // either way, found or not found is printed to standard output.
               JFileChooser fc=new JFileChooser();
               File swingFile = new File("c:/is.csv");
               if (swingFile.exists()) {
                  fc.setCurrentDirectory(swingFile);
                  fc.setSelectedFile(swingFile);
                  System.out.println("found");
               } else {
                  System.out.println("not found");
               } 
            
               // The PMML filter, made the active one, lists only .xml files.
               ExampleFileFilter filter = new ExampleFileFilter(new String[] {"xml"}, "PMML(*.xml)");
               fc.addChoosableFileFilter(filter);
               fc.setFileFilter(filter);

               // show dialog
               int returnVal = fc.showOpenDialog(ZaltetiaData.this);
               // On approval ds writes its PMML to a FileWriter on the chosen file; any exception
               // is printed to standard output and no dialog is shown.
               if (returnVal == JFileChooser.APPROVE_OPTION) {
                try {
                  
                  // write to file directly 
                  ds.writePmml(new java.io.FileWriter(fc.getSelectedFile()));
                    } catch (Exception exc) {
                      System.out.println("Export PMML failed: " + exc.getLocalizedMessage());
                    }
               } else {
                  // A cancelled or closed dialog writes nothing.
                  System.out.println("Open command cancelled by user");
               }
            }
       });
       buttonPanel.add(exportbuttonPMML);
       buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
       
       // Enabled from the start, because it reads and writes files directly and needs nothing in
       // ds.
       streamingbuttonPMML = new JButton("Streaming PMML");
       streamingbuttonPMML.setToolTipText("Compute interestingness mesures in a streaming way");
       streamingbuttonPMML.setIcon(new ImageIcon("images/Export16.gif"));
       streamingbuttonPMML.setEnabled(true);
       streamingbuttonPMML.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              // Cancelling the first dialog stops the action.
              String filename="";
              // First chooser: the input PMML file, opening in the data directory if it exists.
              JFileChooser fc=new JFileChooser();
              File swingFile = new File("data");
              if (swingFile.exists()) {
                 fc.setCurrentDirectory(swingFile);
                 fc.setSelectedFile(swingFile);
              } 
              ExampleFileFilter filter = new ExampleFileFilter(new String[] {"xml"}, "PMML"); 
              fc.addChoosableFileFilter(filter);
              fc.setFileFilter(filter); 
              int returnVal = fc.showOpenDialog(null);
              if (returnVal == JFileChooser.APPROVE_OPTION) {
                try {
                  try {                  
                    // The chosen path becomes the input for the SAX parse below.
                    filename = fc.getSelectedFile().getPath();
                  } catch (Exception exc) {
                    System.out.println(this+"Import PMML failed: " + exc.getLocalizedMessage());
                  }
                } catch (Exception exc) {
                  System.out.println(this+"ZaltetiaData instanciation failed: " + exc.getLocalizedMessage());
                }
              } else return;
            
              
              // Cancelling the second dialog stops the action too.
              String outputFileName="";
              // Second chooser: the output file, with the same fixed-path preselection as the
              // export button.
              JFileChooser fc2=new JFileChooser("data2");
               File swingFile1 = new File("c:/is.csv");
               if (swingFile1.exists()) {
                  fc2.setCurrentDirectory(swingFile1);
                  fc2.setSelectedFile(swingFile1);
                  System.out.println("found");
               } else {
                  System.out.println("not found");
               } 
            
               ExampleFileFilter filter2 = new ExampleFileFilter(new String[] {"xml"}, "PMML(*.xml)");
               fc2.addChoosableFileFilter(filter2);
               fc2.setFileFilter(filter2);

               // show dialog
               int returnVal2 = fc2.showOpenDialog(ZaltetiaData.this);
               if (returnVal2 == JFileChooser.APPROVE_OPTION) {
                try {
                  try {                  
                    // The chosen path becomes the file the Streaming handler writes to.
                    outputFileName = fc2.getSelectedFile().getPath();
                  } catch (Exception exc) {
                    System.out.println(this+"Import PMML failed: " + exc.getLocalizedMessage());
                  }
                } catch (Exception exc) {
                  System.out.println(this+"ZaltetiaData instanciation failed: " + exc.getLocalizedMessage());
                }
               } else return;
               
              
              // The measures returned by getIndices go into the static
              // Streaming.indicesToCalculate, which any Streaming handler can read during the
              // parse.
              IndicesInputFrame indicesFrame= new IndicesInputFrame(3);
              boolean dtdValidate = false;
              boolean xsdValidate = false;
              String schemaSource = null;
              Streaming contentHandler = new Streaming();
              Streaming.indicesToCalculate=indicesFrame.getIndices();
              /* Parse the input */
              SAXParserFactory spf = SAXParserFactory.newInstance();
              // Namespace awareness lets the handler see element namespace URIs and local names.
              spf.setNamespaceAware(true);
              
              // Both flags are false here, so the factory produces a non-validating parser.
              spf.setValidating(dtdValidate || xsdValidate);
              try
              {
                // do not resolve external entities
                spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                // These feature names are parser-specific; a parser that does not recognise one
                // throws, and the catch below prints the stack trace and skips the parse.
                spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

                // Built after the features are set, because the factory applies its settings when
                // the parser is created.
                SAXParser saxParser = spf.newSAXParser();

                if(xsdValidate){
                  try{
                    saxParser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaLanguage",
                      "http://www.w3.org/2001/XMLSchema");

                  } catch (org.xml.sax.SAXNotRecognizedException x){

                    // Happens if the parser does not support JAXP 1.2
                    System.err.println("Error: JAXP SAXParser property not recognized: " +
                      "http://java.sun.com/xml/jaxp/properties/schemaLanguage");

                    System.err.println("Check to see if parser conforms to JAXP 1.2 spec.");
                    System.exit(1);
                  }

                }

                // Set the schema source, if any
                if(schemaSource != null){
                  saxParser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaSource",
                    new File(schemaSource));
                }

                // The XMLReader is configured directly so the content and error handlers can be
                // set separately.
                XMLReader xmlReader = saxParser.getXMLReader();
                
                // The output writer is opened before parsing starts, so the file is created even
                // if the parse later fails.
                contentHandler.writer=new java.io.FileWriter(outputFileName);

                xmlReader.setContentHandler(contentHandler);
                // Warnings are only printed; errors and fatal errors throw SAXException, which
                // stops the parse and lands in the catch below.
                xmlReader.setErrorHandler(new MyErrorHandler(System.err));
                // The input path goes through Streaming.convertToFileURL before it is handed to
                // the reader.
                xmlReader.parse(Streaming.convertToFileURL(filename));
                
                // Printed only when the parse returns without an exception.
                System.out.println("fin du parsage");

              } catch (Exception ex) {
                // Any configuration, I/O or parse failure ends up here, and only its stack trace
                // is printed.
                ex.printStackTrace();
              }
              
          } // actionPerformed
       });
       
       // Unlike the other buttons, this one is not followed by another setLayout call; the row
       // keeps the right-aligned FlowLayout already set.
       buttonPanel.add(streamingbuttonPMML);
       
       // The whole button row forms one entry in the ColumnLayout panel.
       manageData.add(buttonPanel);
       
       // Range 0 to 20, starting at 0, with its value drawn as text on the bar.
       horProgressBar = new JProgressBar(0 ,20);
		horProgressBar.setValue(0);
		horProgressBar.setStringPainted(true);
		horProgressBar.setToolTipText("Loading...");
       manageData.add(horProgressBar,"Center");
       
       // Given the current ds and inputFileName when the panel is built; after an import buildtabs
       // rebuilds it, so the loaded file's data is shown.
       attDesc = new AttributeDescriptionPanel(ds,inputFileName);
       manageData.add(attDesc);
       
       // Appended at the end: index 0 on the first call from the constructor; buildtabs then moves
       // it back to index 0.
       tabs.addTab("Manage Data", new ImageIcon("images/"+Preferences.getManagedataIcon()) ,manageData);
       
       // The log can be read and copied but not edited, and long lines wrap.
       jTextArea_Log.setEditable(false);
       jTextArea_Log.setLineWrap(true);
       // In a vertical split the right component is the lower pane, so the log goes under the
       // tabs.
       jSplitPane.setRightComponent (new  JScrollPane(jTextArea_Log)); 
       jSplitPane.setLeftComponent(tabs);
       container.add(jSplitPane,BorderLayout.CENTER); 
         
       // Each rebuild sets the same container again, so the content pane never changes after the
       // first call.
       setContentPane(container);      
       return manageData;
       
     }// end buildmanageDataPanel
     
   
   
   /**
    * Defines the action to perform when import pressed:
    * reads the chosen PMML file into ds, then builds the tabs
    *
    */
     public void ImportPressed(){
     
         // The chooser starts in the data directory and preselects it if it exists.
         JFileChooser fc=new JFileChooser("data");
         File swingFile = new File("data");
         if (swingFile.exists()) {
            fc.setCurrentDirectory(swingFile);
            fc.setSelectedFile(swingFile);
         
         } 
         // The active filter lists only .xml files, labelled PMML.
         ExampleFileFilter filter = new ExampleFileFilter(new String[] {"xml"}, "PMML");
         fc.addChoosableFileFilter(filter);
         fc.setFileFilter(filter);

     // show dialog
         int returnVal = fc.showOpenDialog(this);
         // Cancel or closing the dialog leaves both ds and the buttons unchanged.
         if (returnVal == JFileChooser.APPROVE_OPTION) {
            try {
               try {
                        
                  inputFileName= fc.getSelectedFile().getPath();

                    // readPmml must fill ds before buildtabs, because the new panels are built
                    // from ds.
                    ds.readPmml(inputFileName);
                    buildtabs();
                } catch (Exception exc) {
                  System.out.println(this+"Import PMML failed: " + exc.getLocalizedMessage());
                  // The model is emptied and the import buttons stay on, so that another file can be
                  // imported.
                  ds = new AssociationRulesMiningModel();
                  return;
                }
            } catch (Exception exc) {
                  System.out.println(this+"ZaltetiaData instanciation failed: " + exc.getLocalizedMessage());
                }
            // These calls come after buildtabs, so they reach the buttons of the rebuilt panel: a
            // second import is blocked and export is enabled.
            importbuttonARFF.setEnabled(false);
            importbuttonPMML.setEnabled(false);
            importbuttonCSV.setEnabled(false);
            exportbuttonPMML.setEnabled(true);
         } else {
            System.out.println("Open command cancelled by user");
         }
     
     }// end ImportPressed
     
     
     /**
    * ImportPressedSAS begin action:
    * imports the itemsets' and association rules' CSV files
    */
    
    public void ImportPressedSAS() {
        
                         
        // First of two dialogs: the itemsets file.
        JFileChooser fisc = new JFileChooser("data");        
        
        fisc.setDialogTitle("Please select the itemsets' file...");
        
        // The CSV filter accepts both .csv and .txt files.
        ExampleFileFilter filter = new ExampleFileFilter(new String[] {"csv","txt"}, "CSV");
        fisc.addChoosableFileFilter(filter);
        fisc.setFileFilter(filter);
                
        // show dialog
        int returnVal = fisc.showOpenDialog(this); 
        // Cancelling this first dialog ends the method without any change.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            try {
                
                // Kept until the rules file has been chosen, since both files go into
                // ImportTextOptions together.
                File fis = fisc.getSelectedFile();
                JFileChooser frsc = new JFileChooser("data");               
                
                ExampleFileFilter filter2 = new ExampleFileFilter(new String[] {"csv","txt"}, "CSV");
                frsc.addChoosableFileFilter(filter2);
                frsc.setFileFilter(filter2);
                
                
                // Second dialog: the association rules file.
                frsc.setDialogTitle("Please select the association rules' file...");
                
                // show dialog
                if (frsc.showOpenDialog(this)==JFileChooser.APPROVE_OPTION) {
                    try {                
                        // With both files chosen, only the transaction count and the options are
                        // still needed.
                        File frs = frsc.getSelectedFile();
                        
                        // A cancelled dialog or a non-numeric entry throws NumberFormatException,
                        // caught below as "Import CSV failed" before any parse; the import buttons
                        // then stay on.
                        int transactCount = Integer.parseInt(JOptionPane.showInputDialog("Please type the number of the transactions : "));
                        
                        // Holds the count and the two files; answering Yes below overrides its
                        // separators and column indices one by one.
                        ImportTextOptions ito = new ImportTextOptions(transactCount,fis,frs);
                        
                        // The last argument makes No the preselected choice.
                        Object[] options = {"Yes", "No", "Cancel"};
                        
                        // n is 0 for Yes, 1 for No and 2 for Cancel; closing the dialog returns
                        // -1, which also ends the method through the final else.
                        int n = JOptionPane.showOptionDialog(this,
                            "Choose advanced options ?",
                            "Choose advanced options ?",
                            JOptionPane.YES_NO_CANCEL_OPTION,
                            JOptionPane.QUESTION_MESSAGE,
                            null,
                            options,
                            options[1]);
                        
                        
                        
                        // Yes asks nine questions; the suggested answers are a comma separator,
                        // itemset columns 0, 1 and 2, rule columns 0, 5 and 9, and "==========>"
                        // for the implication.
                        if (n == JOptionPane.YES_OPTION) {
                            {
                                // Only the first character of the answer is used: typing "; "
                                // gives ';'. An empty answer or a cancelled prompt throws and is
                                // reported as "Import CSV failed".
                                ito.setIsSeparator(JOptionPane.showInputDialog("For the itemsets' file import, \nplease type the character separating the fields : ",",").charAt(0));
                                // Column indices are parsed as int; a non-numeric answer throws
                                // NumberFormatException before ds is touched.
                                ito.setIsSizeColumn(Integer.parseInt(JOptionPane.showInputDialog("For the itemsets' file import, \nplease type the index of the size column : ","0")));
                                ito.setItemsetCountColumn(Integer.parseInt(JOptionPane.showInputDialog("For the itemsets' file import, \nplease type the index of the itemset's support count column : ","1")));
                                ito.setIsFirstItemColumn(Integer.parseInt(JOptionPane.showInputDialog("For the itemsets' file import, \nplease type the index of the first item column : ","2")));
                                
                                ito.setRsSeparator(JOptionPane.showInputDialog("For the association rule' file import, \nplease type the character separating the fields : ",",").charAt(0));
                                ito.setRsSizeColumn(Integer.parseInt(JOptionPane.showInputDialog("For the association rules' file import, \nplease type the index of the size column : ","0")));
                                ito.setRsRuleSetCountColumn(Integer.parseInt(JOptionPane.showInputDialog("For the association rules' file import, \nplease type the index of the rule's support count column : ","5")));
                                ito.setRsFirstItemColumn(Integer.parseInt(JOptionPane.showInputDialog("For the itemsets' file import, \nplease type the index of the first item column : ","9")));
                                ito.setRsImplySeparator(JOptionPane.showInputDialog("For the association rules' file import, \nplease type the string identifying the implication : ","==========>"));
                                
                                // ds is parsed only after every option has been read, so a failed
                                // prompt leaves ds as it was before being reset in the catch.
                                ds.parseCSVfiles(ito);
                                buildtabs();
                            }
                        } else if (n == JOptionPane.NO_OPTION) {
                            System.out.println("Open command cancelled by user");
                            // No imports at once with the options ImportTextOptions was created
                            // with.
                            ds.parseCSVfiles(ito);
                            buildtabs();                   
                        }
                        // Cancel leaves the import buttons on, as a cancelled file dialog does.
                        else return;
                    } catch (Exception exc) {
                        // Any failure while reading options or parsing prints a message and
                        // replaces ds with an empty model.
                        System.out.println("Import CSV failed: " + exc.getLocalizedMessage());
                        ds = new AssociationRulesMiningModel();
                        // Returning here skips the button changes below, so a new import can be
                        // tried.
                        return;
                    }
                } else {
                    // Cancelling the rules dialog also ends the method without a change.
                    System.out.println("Open command cancelled by user");
                    return;
                }
            } catch (Exception exc) {
                System.out.println("Import CSV failed: " + exc.getLocalizedMessage());
            }
            // The buttons are reached here after buildtabs, so these are the rebuilt panel's
            // buttons.
            importbuttonARFF.setEnabled(false);
            importbuttonPMML.setEnabled(false);
            importbuttonCSV.setEnabled(false);
            exportbuttonPMML.setEnabled(true);
        } else {
            System.out.println("Open command cancelled by user");
        }
    }// end ImportPressedSAS
     
     
    /**
    * ImportARFF begin action:
    * imports the rules of a WEKA file
    */
   
    public void ImportARFFPressed(){
    
        // Starts in the data directory and preselects it if it exists, like ImportPressed.
        JFileChooser fc=new JFileChooser("data");
        File swingFile = new File("data");
        if (swingFile.exists()) {
            fc.setCurrentDirectory(swingFile);
            fc.setSelectedFile(swingFile);
            
        } 
        // The only filter accepts .txt files, labelled Weka.
        ExampleFileFilter filter = new ExampleFileFilter(new String[] {"txt"}, "Weka");
        fc.addChoosableFileFilter(filter);
        fc.setFileFilter(filter);
                
        // show dialog
        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            try {
               try {
                        
                  inputFileName= fc.getSelectedFile().getPath();
                  // parseARFF fills ds from the chosen file, and buildtabs then builds the panels
                  // from it.
                  ds.parseARFF(inputFileName);
                  buildtabs();
               } catch (Exception exc) {
                  System.out.println(this+"Import WEKA failed: " + exc.getLocalizedMessage());
                  // The model is emptied and the import buttons stay on, so that another file can be
                  // imported.
                  ds = new AssociationRulesMiningModel();
                  return;
               }
            } catch (Exception exc) {
               System.out.println(this+"ZaltetiaData instanciation failed: " + exc.getLocalizedMessage());
            }
            // As in ImportPressed, these buttons belong to the rebuilt panel; one import per
            // frame, then export.
            importbuttonARFF.setEnabled(false);
            importbuttonPMML.setEnabled(false);
            importbuttonCSV.setEnabled(false);
            exportbuttonPMML.setEnabled(true);
        } else {
            System.out.println("Open command cancelled by user");
        }
    
    }// end ImportARFFPressed

  
   /** 
    *  BuildIndicesPanels
    */  
    public void buildtabs(){
        // Requires Manage Data at index 0, which holds after the constructor and after each
        // earlier call.
        tabs.remove(0); // Remove the manage data tab
        
        // Rebuilding also recreates the import buttons and the attribute description panel from
        // the newly filled ds.
        manageData = buildmanageDataPanel(); // Rebuild the manage data panel
        // buildmanageDataPanel has already appended this panel as a tab; insertTab moves the
        // existing component, so the result is a single Manage Data tab at index 0 with a tooltip.
        tabs.insertTab("Manage Data", new ImageIcon("images/"+Preferences.getManagedataIcon()) ,manageData, "Imports PMML/CSV/ARFF" , 0);
        
        // When shown, Rules is at index 1; ComputePressed, AveragePressed and the sort methods
        // replace or select index 1 as the Rules tab.
        if(Preferences.getDisplayRules()){
            rules = new RulesPanel(ds);
            tabs.addTab("Rules", new ImageIcon("images/"+Preferences.getRuleIcon()),rules );
            jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date()) + " Build Rules panels.\n");     
        } 
          
        // The Items tabs come after Rules and show the items from ds.
        if(Preferences.getDisplayItems()){        
            item = new ItemsPanel(ds);
            
            tabs.addTab("Items",new ImageIcon("images/tmdn.gif"), item);
            tabs.addTab("Items",new ImageIcon("images/"+Preferences.getItemIcon()), item);
            jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date()) + " Build Items panels.\n");     
        }
             
        
        // The ItemSet tab shows the itemsets held in ds.
        if(Preferences.getDisplayItemsets()){
            itemset = new ItemSetPanel(ds);
            tabs.addTab("ItemSet", new ImageIcon("images/"+Preferences.getItemsetIcon()),itemset);
            jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date()) + " Build Itemsets panels.\n");     
        }      

        // Measures shows the list of interestingness measures; its buttons send the chosen entries
        // to ComputePressed or AveragePressed.
        if(Preferences.getDisplayIndices()){
            indices  = new IndicesPanel();
            indices.compute.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e){
                    // The chosen measures are the contents of the panel's list model; an empty
                    // list gives an error dialog and no computation.
                    Object[] values=indices.getListModel().toArray();
                    if (values.length == 0) JOptionPane.showMessageDialog(null,"no selection !","Information",JOptionPane.ERROR_MESSAGE);
                    else ComputePressed( values);
                }
            });
            indices.averageSort.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e){
                    // Like Compute, an empty list is refused before AveragePressed runs.
                    Object[] values=indices.getListModel().toArray();
                    if (values.length == 0) JOptionPane.showMessageDialog(null,"no selection !","Information",JOptionPane.ERROR_MESSAGE);
                    else AveragePressed( values);
                }
            });
            // Each click opens a new help frame on the file named by Preferences in the HelpFiles
            // directory.
            indices.qualityindicePanel.viewdescription.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
        
                    // The help file path is rebuilt from Preferences on every click.
                    File f=new File("HelpFiles/"+Preferences.getHelpFiles());
                    JInternalFrame help= new ZaltetiaHelp(f);
                    desk.add(help); 
                    try{
                        help.setVisible(true); 
                        help.setSelected(true); 
                        
                    }catch(PropertyVetoException e){}
                    
                }});       
            tabs.addTab("Measures",new ImageIcon("images/"+Preferences.getIndiceIcon()) , indices);
            jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date()) + " Build Measures panels.\n");     
            jSplitPane.setLeftComponent(tabs);
        }      
        
        // The Filter tab is always added, last, whatever the preferences say.
        filter = new FilterPanel(ds);
        // Passes the item rows of the filter and a logic flag: 0 when the AND radio button is
        // selected, otherwise 1.
        filter.itemfilterButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                Vector mat=filter.itemData.rowData;
                if (mat.size() == 0) JOptionPane.showMessageDialog(null,"no selection !","Information",JOptionPane.ERROR_MESSAGE);
                else sortitem(mat, filter.andRadioButton.isSelected() ? 0 : 1);
            }
        });
        // The sort column is the Rules table column whose name matches the first cell of the first
        // measure row; nrules comes from the jsbestrules spinner and the nm radio button state is
        // passed as asc.
        filter.indicetriButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                Vector cont=filter.indiceData.rowData;
                if (cont.size() == 0) JOptionPane.showMessageDialog(null,"no selection !","Information",JOptionPane.ERROR_MESSAGE);
                else sortindice(cont, filter.andRadioButton.isSelected() ? 0 : 1,
                        rules.ruleData.getColumnIndex((String)((Vector)cont.elementAt(0)).elementAt(0)),
                        ((Integer)filter.jsbestrules.getValue()).intValue(), filter.nmRadioButton.isSelected());
            }
        });
        // Filter is the last tab, whatever the preferences.
        tabs.addTab("Filter", new ImageIcon("images/filter.gif"), filter);
               
    }
  /**
    * Compute the selected interestingness measures 
    *             
    */
    public void ComputePressed(Object values []){
  
        // ds computes the chosen measures for its rules; the Rules table is then rebuilt from ds.
        ds.computeChosenIndices(values);
        
        rules.ruleData.update(ds);
        rules.ruleData.fireTableChanged(null);
        // The Rules tab at index 1 is replaced by a new RulesPanel built from the updated ds and
        // put back at the same place.
        tabs.remove(1);
        rules = new RulesPanel(ds);
        tabs.insertTab("Rules", new ImageIcon("images/"+Preferences.getRuleIcon()),rules,"View Rules",1);
        
        // Selects the tab at index 4, whose contents depend on which tabs the preferences added.
        tabs.setSelectedIndex(4);
        
        indices.averageSort.setEnabled(true); // enable the average sort once measures are computed
        // Empties the chosen-measures list, so the next computation starts from an empty
        // selection.
        indices.rightModel.removeAllElements(); 
        // Logs how many measures were sent, for example "2 measure(s) computed." for two entries.
        jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date()) + " " + values.length+" measure(s) computed.\n");
        
  
  
    }
    
    
    
    /**
     * Orders the rules in ds by a combination of the chosen measures, then rebuilds and shows the
     * Rules tab.
     */
    public void AveragePressed(Object values []){
          
        // The sort is done in ds, so the RulesPanel rebuilt below shows the new order.
        ds.sortRules(values); 
        rules.ruleData.update(ds); 
        rules.ruleData.fireTableChanged(null);
        tabs.remove(1);
        rules = new RulesPanel(ds);
        tabs.insertTab("Rules",new ImageIcon("images/"+Preferences.getRuleIcon()),rules , "View Rules",1);
        // Unlike ComputePressed, this selects the Rules tab itself.
        tabs.setSelectedIndex(1);
        // Empties the chosen list as ComputePressed does.
        indices.rightModel.removeAllElements(); 
        jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date()) +  " synthetic measure computed\n");
            
   }
  
  
  
   /**
    * Sorts the rules by the given items and selects the matching rows
    *
    */
    public void sortitem( Vector mat,int logic){
    
        // nbrow is the number of rules matching the given items under the AND/other logic; rows 0
        // to nbrow-1 are then selected, so the matches are expected to come first.
        int nbrow= rules.ruleData.sortRowbyItem(mat,logic);
        // The renderer is reset and the table repainted before the change event so the rows show
        // in their new order.
        rules.cellrenderer();
        rules.repaint();
        rules.ruleData.fireTableDataChanged();
        
        // select specified nbrs of rows 
         
        if (nbrow != 0){
            // With three matches, rows 0 to 2 are selected; with no matches this call is skipped
            // and only a zero count is logged.
            rules.ruleView.setRowSelectionInterval(0,(nbrow-1));
            jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date()) + " " + nbrow+ " rule(s) found.\n");
        }
       else{
            jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date()) +  " 0 rule(s) found.\n");
       }
        // Switches to the Rules tab so the selection is visible.
        tabs.setSelectedIndex(1);
       
        jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date())  + " sort done \n");   
    
   }
   
   /**
    *  Select sorted indices and rules
    */
   
   public void sortindice( Vector cont,int logic, int column, int nrules, boolean asc){
        // nbrow counts the rules matching the measure conditions, and sortByColumn then orders the
        // first nbrow rows by the chosen column.
        int nbrow= rules.ruleData.sortRowbyMeasure(cont,logic);
        rules.sorter.sortByColumn(column,asc,nbrow);
        rules.cellrenderer();
        
        // select specified nbrs of rows
        
        
        if (( nbrow > nrules) && (nrules!=0) ){
            // nrules limits the selection only when it is non-zero and below the match count: with
            // 10 matches and nrules 3, rows 0 to 2 are selected and "3 rule(s) selected." is
            // logged.
            rules.ruleView.setRowSelectionInterval(0,(nrules-1));
            jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date())  + " " + nrules+ " rule(s) selected.\n");
        }
       else{
        // Otherwise every match is selected: with 2 matches and nrules 3, or nrules 0, rows 0 to
        // 1; with no match no rows are selected.
        if (nbrow != 0){
            rules.ruleView.setRowSelectionInterval(0,(nbrow-1));
        }
        jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date())  + " "+ nbrow + " rule(s) found.\n");
       }
       
        // The Rules tab is shown so the sorted, selected rows are visible.
        tabs.setSelectedIndex(1);
        jTextArea_Log.append((new SimpleDateFormat("HH:mm:ss:")).format(new Date()) + " sort done \n");
        
   
    }
    
    
     /**
     * 
     * Used by streaming.
     */
    private static class MyErrorHandler implements ErrorHandler {

        /** Error handler output goes here */
        private PrintStream out;

        /**
         * Writes warnings to the given stream; the streaming action passes System.err.
         */
        MyErrorHandler(PrintStream out) {
            this.out = out;
        }

        /**
        *  Returns a string describing parse exception details
        */
        private String getParseExceptionInfo(SAXParseException spe) {
            // A parse error that has no system id is reported with the URI "null".
            String systemId = spe.getSystemId();

            if (systemId == null) {
            systemId = "null";
            }

            // Gives text such as "URI=file:/data/in.xml Line=12: message".
            String info = "URI=" + systemId + " Line=" +
                spe.getLineNumber() + ": " + spe.getMessage();

            return info;
        }

        // The following methods are standard SAX ErrorHandler methods.
        // See SAX documentation for more info.

        public void warning(SAXParseException spe) throws SAXException {
            // Warnings are printed and the parse continues.
            out.println("Warning: " + getParseExceptionInfo(spe));
        }
        
        public void error(SAXParseException spe) throws SAXException {
            String message = "Error: " + getParseExceptionInfo(spe);
            // Throwing stops the parse; the streaming action's catch prints the stack trace.
            throw new SAXException(message);
        }

        public void fatalError(SAXParseException spe) throws SAXException {
            // Fatal errors end the parse in the same way as errors.
            String message = "Fatal Error: " + getParseExceptionInfo(spe);
            throw new SAXException(message);
        }

    }
    
    
    
}
