package zaltetia.MiningModel;

import zaltetia.PmmlVersion20.AssociationModel;
import zaltetia.PmmlVersion20.AssociationRule;
import zaltetia.PmmlVersion20.Extension;
import zaltetia.PmmlVersion20.ItemRef;
import zaltetia.TextFilesIO.CSVParser;
import zaltetia.TextFilesIO.ExportIndicesChoice;
import zaltetia.TextFilesIO.ImportTextOptions;
import zaltetia.arff.ARFFparser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * <p>Le modèle AssociationRulesMiningModel est l'objet représentant un ensemble de règles d'association. Cet objet est capable de lire et d'écrire
 * ses données vers des texte au format PMML.</p>
 * <p>Un modèle AssociationRulesMiningModel doit d'abord être construit par les méthodes readPmml, parseCSVfiles ou parseARFF. Il est ensuite possible
 * d'ajouter en mémoire des Indices de Qualité, de trier les RuleSet selon un critère ou d'afficher ce modèle.</p> 
 *
 */
public class AssociationRulesMiningModel {
    /**
     * The number of transactions in the original file.
     */

    private int transactCount;
    /**
     * The collection of retained rules.
     */
 
    private Vector associationRules = new Vector();
    /**
     * The collection of retained items.
     */
    private Hashtable items = new Hashtable();
    private Hashtable itemsets = new Hashtable();
    private Hashtable qualityindice = new Hashtable();
    
    /** Vector des indices */
    private Vector indices=new Vector();
    
    /** minimum support requis à l'itemset*/
    private double minimumSupport;
    /** minimum confiance requise à la regle*/
    private double minimumConfidence;
    
    /**
     * Méthode chargée de lire un document PMML version 2.0 afin d'en extraire les associations étendues à des indices de qualité.
     * 
     * @param pmmlFileName : le chemin de fichier du document PMML version 2.0. représentant un ensemble de règles d'association étendue
     * à des indices de qualité.
     */
    
    public void readPmml(String pmmlFileName) throws Exception {
        
        AssociationModel model = new AssociationModel();
        
        model.parseAssociationModel(pmmlFileName);
        
        
        // These checks only print a message and do not stop the import. An empty model goes on to
        // the consistency checks below.
        if (Integer.parseInt(model.getNumberOfItemsets())==0){
            System.out.println("Ce modele ne contient pas d'Itemsets");
        }   
        else if (Integer.parseInt(model.getNumberOfItems())==0){
                System.out.println("Ce modele ne contient pas d'Items");
            }    
            else if (model.getAssociationRuleCount()==0) {
                    System.out.println("Ce modele ne contient pas de regles");
                }
        
        // Récupérer le nombre de transactions.
        try{ 
            // The transaction count has to be set before the itemset and rule loops below, because
            // both turn a relative support back into an absolute count by multiplying by it. If
            // the parse fails, the field keeps its previous value (0 on a new model), and every
            // derived count becomes 0.
            this.transactCount = Integer.parseInt(model.getNumberOfTransactions());
            this.minimumSupport = Double.parseDouble(model.getMinimumSupport());
            this.minimumConfidence = Double.parseDouble(model.getMinimumConfidence());
        }
        catch(NumberFormatException ne){
            System.out.println(ne.getMessage()+"Error NumberFormatException: (transactCount|minimumSupport|minimumConfidence)");
        }
        // Récupérer la liste d'items.
        zaltetia.PmmlVersion20.Item[] items = model.getItem();
        // Vérifier l'intégrité du fichier importé.
        if (new Integer(model.getNumberOfItems()).intValue() != items.length) {
            String message = new String("Erreur lors de l'import des items : le document PMML annonce ");
            message = message.concat(model.getNumberOfItems());
            message = message.concat(" items alors que l'import en trouve ");
            message = message.concat(new Integer(items.length).toString());
            throw new Exception(message);
        }
        // Pour chaque item qu'on a trouvé, mettre sa valeur dans le collection items.
        for (int i = 0; i < items.length; i++) {
            // Items are keyed by their PMML id so that ItemRef values can be resolved to Item
            // objects in the itemset loop.
            this.items.put(items[i].getId(), new zaltetia.MiningModel.Item(items[i].getId(), items[i].getValue()));
        }
        // Récupérer la liste des itemsets.
        zaltetia.PmmlVersion20.Itemset[] itemsets = model.getItemset();
        // Vérifier l'intégrité du fichier importé.
        if (new Integer(model.getNumberOfItemsets()).intValue() != itemsets.length) {
            String message = new String("Erreur lors de l'import des itemsets : le document PMML annonce ");
            message = message.concat(model.getNumberOfItemsets());
            message = message.concat(" itemsets alors que l'import en trouve ");
            message = message.concat(new Integer(itemsets.length).toString());
            throw new Exception(message);
        }
        // Pour chaque itemset qu'on a trouvé, mettre son ensemble d'items dans le collection itemsets.
        for (int i = 0; i < itemsets.length; i++) {
            zaltetia.MiningModel.Itemset is = new zaltetia.MiningModel.Itemset();
            double supp = Double.parseDouble(itemsets[i].getSupport());
            // The absolute count is recovered from the relative support and truncated toward zero,
            // for example 1000 transactions times support 0.1234 gives 123.
            is.setItemsetCount((int)(transactCount*supp));
            is.setItemsetId(itemsets[i].getId());
            // Récupérer la liste des ItemRef.
            ItemRef[] itemRefs = itemsets[i].getItemRef();
            // Vérifier l'intégrité du fichier importé.
            if (new Integer(itemsets[i].getNumberOfItems()).intValue() != itemRefs.length) {
                String message = new String("Erreur lors de l'import de l'itemset ");
                message = message.concat(is.getItemsetId());
                message = message.concat(" le document PMML annonce ");
                message = message.concat(itemsets[i].getNumberOfItems());
                message = message.concat(" itemsets alors que l'import en trouve ");
                message = message.concat(new Integer(itemRefs.length).toString());
                throw new  Exception(message);
            }
            for (int j = 0; j < itemRefs.length; j++) {
                String ref = itemRefs[j].getItemRef();
                zaltetia.MiningModel.Item item = (zaltetia.MiningModel.Item) this.items.get(ref);
                if (item == null) {
                    String message = new String("Erreur lors de l'import de l'itemset ");
                    message = message.concat(is.getItemsetId());
                    message = message.concat(" le document PMML annonce qu'il contient l'item ");
                    message = message.concat(ref);
                    message = message.concat(" qui n'est pas listé dans la liste des items");
                    throw new Exception(message);
                }
                is.addItem(item);
            }
            // Itemsets are keyed by their PMML id, which the antecedent and consequent attributes
            // of each rule refer to.
            this.itemsets.put(is.getItemsetId(), is);
        }
        
        if (model.isNoExtension()==false){
	        // Récupérer la liste des Extension.
	        Extension[]	extension= model.getExtension();
	        /** nom des differents indices*/
	        String[] indiceName= new String[extension[0].getObject().length];
	        // Pour chaque indice de qualité trouvé, l'enregistrer dans la collection qualityindice.
	        for (int i = 0; i < extension.length; i++) {
	            Object[] obj = extension[i].getObject();
	            for (int j = 0; j < obj.length; j++) {
	                zaltetia.PmmlVersion20.QualityIndice qua = (zaltetia.PmmlVersion20.QualityIndice)obj[j];
	                this.qualityindice.put(qua.getId(), new zaltetia.MiningModel.QualityIndice(qua.getId(), qua.getName()));
	                indiceName[j] = qua.getName();
	            }
	        }
	        // The index names are registered in static state of QualityIndice, and this model then
	        // shares that same index list.
	        QualityIndice.init(indiceName);
	        indices=QualityIndice.indices;
        }        
        // Récupérer la liste des AssociationRule.
        AssociationRule[] rules = model.getAssociationRule();
        if (new Integer(model.getNumberOfRules()).intValue() != rules.length) {
            String message = new String("Erreur lors de l'import des règles : le document PMML annonce ");
            message = message.concat(model.getNumberOfRules());
            message = message.concat(" items alors que l'import en trouve ");
            message = message.concat(new Integer(rules.length).toString());
            throw new Exception(message);
        }
        // Pour chaque règle d'association qu'on a trouvé, créer un nouveau RuleSet.
        RuleSet rs;
        Itemset antecedent;
        Itemset consequent;
        // This single vector is reused for every rule, so it is copied when handed to the rule and
        // then emptied before the next rule is read.
        Vector Vqualityindicevalue= new Vector();
        for (int i = 0; i < rules.length; i++) {
            antecedent = (zaltetia.MiningModel.Itemset) this.itemsets.get(rules[i].getAntecedent());
            consequent = (zaltetia.MiningModel.Itemset) this.itemsets.get(rules[i].getConsequent());
            if (antecedent == null || consequent == null) {
                String message = new String("Erreur lors de l'import d'une règle : la prémisse ");
                message = message.concat(rules[i].getAntecedent());
                message = message.concat(" ou la conclusion ");
                message = message.concat(rules[i].getConsequent());
                message = message.concat(" n'est pas listée dans la liste des itemsets");
                throw new Exception(message);
            }
            double supp = Double.parseDouble(rules[i].getSupport());
            rs = new RuleSet(antecedent,
                    consequent,
                    (int)(transactCount*supp),
                    antecedent.getSize()+consequent.getSize());
            Extension[] rextension =rules[i].getExtension();
            for (int k=0;k<rextension.length;k++){
	            Object[] obj = rextension[k].getObject(); 
	            for (int j = 0; j < obj.length; j++) {
	               zaltetia.PmmlVersion20.QualityIndiceValue qual = (zaltetia.PmmlVersion20.QualityIndiceValue)obj[j];
	               // The quality index is looked up by the id found in the rule's extension, so
	               // those ids must match the ones in the model-level extension.
	               Vqualityindicevalue.add(new QualityIndiceValue((QualityIndice)qualityindice.get(qual.getId()),Double.parseDouble(qual.getValue())));
	            }
            }
            // Giving the rule a copy matters: without it, removeAllElements on the next line would
            // also empty the values just stored in the rule.
            rs.setIndicesVal(new Vector(Vqualityindicevalue));
            Vqualityindicevalue.removeAllElements();
            this.associationRules.add(rs);
            }
       System.out.println("import done...:");
    }
    /**
     * méthode qui permet de calculer les indices de qualité choisits par l'utilisateur
     * 
     * @param values: les indices de qualité choisits par l'utilisateur
     */
    public void computeChosenIndices(Object[] values){
         // Only the requested names that are not yet among the current indices end up here, so an
         // existing index is not added a second time.
         Vector icompute=new Vector();
         Vector ivalues=new Vector();
         for (int i=0;i<indices.size();i++){
             ivalues.addElement(((QualityIndice)(indices.elementAt(i))).getIndiceName());
         }
         for (int i=0;i<values.length;i++){
             if (ivalues.contains(values[i])==false){
                 icompute.addElement(values[i]);
             }
         }
         // Si l'indice de synthese existe l'enlever
         for (int i=0;i<indices.size();i++){
             String indicenametmp=((QualityIndice)(indices.elementAt(i))).getIndiceName();
             if (indicenametmp.equals("Synthetic")){
                 indices.removeElementAt(i);
             }
         }
         // When indices already exist, only the missing ones are appended. Otherwise the whole
         // requested list becomes the index set.
         if (indices.size()>0){
            QualityIndice.addIndice(icompute.toArray());
            indices=QualityIndice.indices;
         }
         else{
             QualityIndice.init(values);
             indices=QualityIndice.indices;
         }
         for(int i=0;i<associationRules.size();i++){
             RuleSet rs=(RuleSet)(associationRules.elementAt(i));
             // The values of every rule are replaced by freshly computed ones, built from N, the
             // premise count, the conclusion count and the rule count.
             rs.setIndicesVal(QualityIndice.computeValue(transactCount,rs.getPremise().getItemsetCount(),rs.getConclusion().getItemsetCount(),rs.getRuleSetCount()));
         }
    }
    
    
    /**
     * méthode qui permet de créer une indice de synthese
     * 
     * @param Indicename : le tableau des indices de qualité
     */
    public void sortRules(Object[] Indicename){
        double sommepoids=0.0;
        boolean synthetictrue=false;
        Vector eic = new Vector();
        // determination de la place de l'indice qu'on va considerer
        Vector indiceindex= new Vector();
        // The positions of the chosen indices are read from the first rule only, so this requires
        // at least one rule, with every rule holding its values in the same order.
        RuleSet rs0 = (RuleSet)(associationRules.elementAt(0));
        // indiceindex holds, in the order of the chosen names, the position of each name in the
        // rule's values.
        for (int i=0;i<Indicename.length;i++){
            for(int j=0;j<rs0.getIndicesVal().size();j++){
                    QualityIndiceValue indiceval = (QualityIndiceValue)(rs0.getIndicesVal().elementAt(j));
                    String indicenametmp=indiceval.getIndice().getIndiceName();
                    if (indicenametmp.equals(Indicename[i])){indiceindex.add(new Integer(j));
                    System.out.println("indiceindex"+j);}
                    if (indicenametmp.equals("Synthetic")){
                    synthetictrue=true;
                    }
            }
        }
        for (int i=0;i<Indicename.length;i++){
            // The position of the i-th chosen name picks the index object.
            QualityIndice indice = (QualityIndice)(getIndices().elementAt(((Integer)indiceindex.get(i)).intValue()));
         	String weighttext = JOptionPane.showInputDialog(
                    "Please type the weight of the indice \""+Indicename[i]+"\"\n"+
                    "in the sorting of the rule", "1.0");
         	// Cancel stops the sorting before any rule is changed.
         	if (weighttext == null) return;
         	double weight = Double.parseDouble(weighttext);
         	 // One choice per name, a weight of 0 included, so that eic stays aligned with indiceindex.
         	 eic.add(new ExportIndicesChoice(indice,weight));
             // Every weight is added to the divisor, including a weight of 0.
             sommepoids+=weight;
        }
        for (int i=0;i<associationRules.size();i++){
            RuleSet rs = (RuleSet)(associationRules.elementAt(i));
            Vector indiceValtemp= new Vector(rs.getIndicesVal());
            // The synthetic value is assumed to be the last element. The old one is dropped so
            // that only one remains after the new one is appended.
            if (synthetictrue){
                indiceValtemp.removeElementAt(indiceValtemp.size()-1);
            }
            double somme=0;
            for(int j=0;j<indiceindex.size();j++){
                QualityIndiceValue indiceval = (QualityIndiceValue)(rs.getIndicesVal().elementAt(((Integer)indiceindex.get(j)).intValue()));
                ExportIndicesChoice indiceweight = (ExportIndicesChoice)(eic.elementAt(j));
                somme+=indiceval.getIndiceValue()*indiceweight.getOrderWeight();
            }
            // This is a weighted mean. For example, values 0.8 and 0.5 with weights 2 and 1 give
            // (1.6 + 0.5) / 3 = 0.7. A total weight of 0 gives NaN or infinity here.
            double result = somme/sommepoids;
            // The id of the new index is one more than the number of the rule's other values, the
            // same id as the synthetic index added to the list below.
            QualityIndiceValue qa = new QualityIndiceValue(new QualityIndice((String.valueOf(indiceValtemp.size()+1)),"Synthetic"),result);
            indiceValtemp.addElement(qa);
            rs.setIndicesVal(indiceValtemp);
        }
        if (synthetictrue){
            // This keeps the index list consistent with the per-rule values: the synthetic index
            // is always kept last.
            indices.removeElementAt(indices.size()-1);
            synthetictrue=false;
        }
        // The synthetic index id is one more than the number of remaining indices, for example "5"
        // after four indices.
        indices.add(new QualityIndice((String.valueOf(indices.size()+1)),"Synthetic"));
    }
    
    /**
     * Méthode chargée de lire les deux fichiers  CSV afin d'en extraire les associations étendues à des indices de qualité.
     */
    
    
    public void parseCSVfiles(ImportTextOptions ito)
    throws
    FileNotFoundException,
    Exception{
        transactCount=ito.getTransactCount();
        int lastitem = 0;
        int lastitemset = 0;
        // Every item is stored in a hashtable associated to its value.
        Hashtable itemsMap = new Hashtable();
        // Every itemset is stored in a hashtable associated to its item list.        
        Hashtable itemsetsMap = new Hashtable();
        
        FileInputStream fis = new FileInputStream(ito.getIsFile());
        CSVParser csv = new CSVParser(fis,ito.getIsSeparator());
        // The first line read is the header and is discarded by reading the next line right away.
        String[] line=csv.parseNextLine();
        // Première ligne = en-tête.
        line = csv.parseNextLine();
        while (line!=null){
            // Numeric columns are parsed as doubles and then truncated, so a value such as "3.0"
            // is accepted as 3.
            int nitems = new Double(line[ito.getIsSizeColumn()]).intValue();
            Itemset is = new Itemset();
            is.setItemsetCount(new Double(line[ito.getIsItemsetCountColumn()]).intValue());
            for (int j=0;j<nitems;j++){
                Item item = (Item)itemsMap.get(line[j+ito.getIsFirstItemColumn()]);
                if (item==null){
                    // Item ids are assigned sequentially from "1" in the order in which distinct
                    // values first appear in the itemset file.
                    item = new Item(new Integer(++lastitem).toString(),line[j+ito.getIsFirstItemColumn()]);
                    this.items.put(item.getItemId(),item);
                    itemsMap.put(item.getItemValue(),item);
                    }
                is.addItem(item);
                }
                is.setItemsetId(new Integer(++lastitemset).toString()) ;
                this.itemsets.put(is.getItemsetId(), is);
                // Itemsets are also keyed by their item list. Vector equality compares elements in
                // order, so a rule must list its items in the same order as the itemset file to be
                // found.
                itemsetsMap.put(is.getItemList(),is);
            line = csv.parseNextLine();
             }
        fis.close();
        
        FileInputStream frs = new FileInputStream(ito.getRsFile());
        csv = new CSVParser(frs,ito.getRsSeparator());
        line=csv.parseNextLine();
        RuleSet rs;
        boolean implyPassed=false; 
        // Lecture du fichier.
        line = csv.parseNextLine();
        while (line!=null){
            // Copie des items de la conclusion faite au fur et à mesure
            // de la lecture de la ligne.
            Vector itemsPremise = new Vector();
            Vector itemsConclusion = new Vector();
            int newRuleSetCount=new Double(line[ito.getRsRuleSetCountColumn()]).intValue();
            int newSize=new Double(line[ito.getRsSizeColumn()]).intValue();
            implyPassed=false;
            // Copie des items de la prémisse.
            for (int j=0;j<=newSize;j++){
                int column = j+ito.getRsFirstItemColumn();
                if (implyPassed){
                    Item item = (Item) itemsMap.get(line[column]);
                if (item == null) {
                    throw new Exception("Erreur lors de l'import des règles, "+
                    		"l'item "+line[column]+
                    		"constituant d'une conclusion n'a pas été trouvé") ; 
                	}
                itemsConclusion.addElement(item);
               } 
                else {
                // Every column before the separator goes to the premise, and every column after it
                // goes to the conclusion.
                if (line[column].equals(ito.getRsImplySeparator())){
                    implyPassed =true;
                    }
                    else {
                        Item item = (Item) itemsMap.get(line[column]);
	                    if (item == null) {
	                        throw new Exception("Erreur lors de l'import des règles, "+
	                        		"l'item "+line[column]+
	                        		"constituant d'une prémisse n'a pas été trouvé") ; 
	                    }
                    itemsPremise.addElement(item);
                    }
                  }
             }
                // Both sides must already exist as itemsets read from the first file, otherwise
                // the rule cannot be linked and the import stops.
                Itemset isPremise= (Itemset) itemsetsMap.get(itemsPremise);
                Itemset isConclusion= (Itemset) itemsetsMap.get(itemsConclusion);
                if (isPremise == null || isConclusion== null) {
                    String message = new String("Erreur lors de l'import d'une règle : la prémisse ");
                    message = message.concat(itemsPremise.toString());
                    message = message.concat(" ou la conclusion ");
                    message = message.concat(itemsConclusion.toString());
                    message = message.concat(" n'est pas listée dans la liste des itemsets");
                    throw new Exception(message);
                }
                // In this format the size column is used as the rule size, and the itemset counts
                // come from the itemset file.
                rs= new RuleSet(isPremise,isConclusion,newRuleSetCount,newSize);
                this.associationRules.addElement(rs);
                line = csv.parseNextLine();
            }            
        frs.close();
    }
    
    /**
     * Méthode chargée de lire la sortie texte de Weka afin d'en extraire les règles d'association.
     */

    
    public void parseARFF(String naFile )
    throws
    FileNotFoundException,
    Exception{
        System.out.println("import Weka...:");
        // Every item is stored in a hashtable associated to its value.
        Hashtable itemsMap = new Hashtable();
        // open ARFFparser
        ARFFparser arffp= new ARFFparser(naFile);
        // The whole file is read as lines. Only header values and the rule section that follows
        // "Best rules found:" are used.
        String ligne[]=arffp.lignesDeFichier(naFile);
        for (int i=0;i<ligne.length;i++){
             String tabm[]=ARFFparser.motsDeChaine(ligne[i]);
             if (tabm.length>=1){
                if (tabm[0].equals("Instances:")){
                    try{
                        // recuperation du nombre de ligne
                        this.transactCount=Integer.parseInt(tabm[1]);
                    }
                    catch(NumberFormatException ne){
                    System.out.println(ne.getMessage()+"Error NumberFormatException: (transactCount");
                    }
                }
             }
             if((tabm.length>=3) && (tabm[0].equals("Minimum") && tabm[1].equals("support:"))){
                 try{
                     // recuperation du support
                     this.minimumSupport = Double.parseDouble(tabm[2]);
                 }
                 catch(NumberFormatException ne){
                 System.out.println(ne.getMessage()+"Error NumberFormatException: (minimumSupport)");
                 }
             }
             if((tabm.length>=4) && (tabm[0].equals("Minimum") && tabm[1].equals("metric") && tabm[2].equals("<confidence>:"))){
                 try{
                     // recuperation de la confiance
                     this.minimumConfidence = Double.parseDouble(tabm[3]);
                 }
                 catch(NumberFormatException ne){
                 System.out.println(ne.getMessage()+"Error NumberFormatException: (minimumConfidence)");
                 }
             }
             // The rule section starts at this line. Every following line is treated as one rule
             // until the end of the file.
             if((tabm.length>=1) && (tabm[0].equals("Best") && tabm[1].equals("rules") && tabm[2].equals("found:"))){
                 int itemsetid=1;
                 int itemid=1;
                 for (int rul=i+1;rul<ligne.length;rul++){
                     // The rule line is split at ">", which separates the premise text from the
                     // conclusion text.
                     String regletmp[]=ARFFparser.motsDeChaine(ligne[rul],">");
                     // decoupe la premisse
                     String premissetmp[]=ARFFparser.motsDeChaine(regletmp[0]);
                     // l'effectif de la premisse est l'avant-dernier mot
                     int itemsetcountprem=0;
	                    try{ 
	                        // The premise count is taken as the next-to-last word of the premise
	                        // part. Item names are the words between the first word and that
	                        // count.
	                        itemsetcountprem= Integer.parseInt(premissetmp[premissetmp.length-2]);
                        }
	                    catch(NumberFormatException ne){
	                        System.out.println(ne.getMessage()+"Error NumberFormatException: (itemsetcount)");
	                    }
                     Itemset antecedent = new Itemset(); 
                     antecedent.setItemsetId(String.valueOf(itemsetid));
                     antecedent.setItemsetCount(itemsetcountprem);
                     for(int prem=1;prem<premissetmp.length-2;prem++){
                         String itemsname=premissetmp[prem].trim();
                         if (!itemsMap.containsKey(itemsname)){
                             itemsMap.put(itemsname,new Item(String.valueOf(itemid),itemsname));
                             // The item ids in the id-keyed table increase only here, so both
                             // tables use the same id for a given name.
                             this.items.put(String.valueOf(itemid),new Item(String.valueOf(itemid++),itemsname));
                         }
                             antecedent.addItem((Item)itemsMap.get(itemsname));
                         }
                     // Every premise and conclusion gets a new itemset id, even when the same
                     // items appeared in an earlier rule.
                     this.itemsets.put(String.valueOf(itemsetid++),antecedent);
                     // decoupe la conclusion
                     String conclusiontmp[]=ARFFparser.motsDeChaine(regletmp[1],"<");
                     String conclusion[]=ARFFparser.motsDeChaine(conclusiontmp[0]);
                     // recupere lift
                     String liftstring[]=ARFFparser.motsDeChaine(conclusiontmp[1]);
                     // l'effectif de la regle est l'avant-dernier mot de la conclusion
                     int ruleSetCount=0;
	                    try{ 
	                    	ruleSetCount= Integer.parseInt(conclusion[conclusion.length-2]);
                        }
	                    catch(NumberFormatException ne){
	                        System.out.println(ne.getMessage()+"Error NumberFormatException: (ruleSetCount)");
	                    }
	                    // extraction de la valeur du lift
	                    double liftvalue= 0.0;
	                    try{ 
	                       // The lift is the number between the parentheses in the first word
	                       // after the split.
	                       liftvalue = Double.parseDouble(liftstring[0].substring(liftstring[0].indexOf("(")+1,liftstring[0].indexOf(")")));
                        }
	                    catch(NumberFormatException ne){
	                        System.out.println(ne.getMessage()+"Error NumberFormatException: (liftvalue)");
	                    }
	                    // calcul de l'effectif de la conclusion
                     // The conclusion count is derived from the lift, which equals rule count
                     // times N divided by premise count times conclusion count. For example, 10 *
                     // 100 / (2 * 25) = 20. A lift or premise count of 0 makes this infinite or
                     // NaN.
                     double tmp=(ruleSetCount*(double)this.transactCount)/(liftvalue*itemsetcountprem);
                     // The result is rounded to the nearest integer, because the lift printed in
                     // the text is rounded.
                     int itemsetcountconc = (int)Math.round(tmp);
	                    String confidencetmp=conclusion[conclusion.length-1];
                     // The confidence is the number between the parentheses in the last word of
                     // the conclusion.
                     String confidence = confidencetmp.substring(confidencetmp.indexOf("(")+1,confidencetmp.indexOf(")"));
                     Itemset consequent = new Itemset(); 
                     consequent.setItemsetId(String.valueOf(itemsetid));
                     consequent.setItemsetCount(itemsetcountconc);
                     for(int conc=0;conc<conclusion.length-2;conc++){
                         String itemsname=conclusion[conc].trim();
                         if (!itemsMap.containsKey(itemsname)){
                             itemsMap.put(itemsname,new Item(String.valueOf(itemid),itemsname));
                             this.items.put(String.valueOf(itemid),new Item(String.valueOf(itemid++),itemsname));
                         }
                             consequent.addItem((Item)itemsMap.get(itemsname));
                         }
                     this.itemsets.put(String.valueOf(itemsetid++),consequent);
                     // la confiance doit etre numerique
                     Double.parseDouble(confidence);
	                    RuleSet rs= new RuleSet(antecedent,consequent,ruleSetCount,antecedent.getSize()+consequent.getSize());
	                    this.associationRules.addElement(rs);
                 }
                 // Lines after the rule section are never scanned as header lines, because the
                 // outer loop ends here.
                 break;
             }
           }
        }
        
        
    /**
     * Méthode chargée d'écrire le contenu du modèle actuellement en mémoire dans un nouveau fichier PMML valide décrivant le modèle sous forme
     * d'un ensemble de règles d'association étendues à des indices de qualité.
     */
    
    public void writePmml(java.io.Writer writer) throws Exception, IOException  {
        writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        writer.write("<!DOCTYPE PMML PUBLIC \"pmml.dtd\" \"pmml.dtd\">\n");
        writer.write("<PMML version=\"2.0\">\n");
        // Header
        writer.write("<Header copyright=\"(c)\" description=\"Modele de regles d association etendu pour representer les indices de qualite\">\n");
        writer.write("<Application version=\"1.0\" name=\"ZALTETIA\" />\n");
        // The hh pattern gives a 12-hour clock.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd hh:mm:ss z");       
        writer.write("<Timestamp>"+formatter.format(new java.util.Date())+"</Timestamp>\n");
        writer.write("</Header>\n");
        // fin de la partie header
        
        // Data Dictionary
        writer.write("<DataDictionary numberOfFields=\"2\">\n");
        writer.write("\t<DataField name=\"transactId\" isCyclic=\"0\" optype=\"categorical\" />\n");
        writer.write("\t<DataField name=\"itemId\" isCyclic=\"0\" optype=\"categorical\" />\n");
        writer.write("</DataDictionary>\n");
        writer.flush();
        // fin de la partie dictionnary data
        
        int numberOfItems = this.items.size();
        int numberOfItemsets = this.itemsets.size();
        int numberOfRules = this.associationRules.size();
        // AssociationModel Element
        writer.write("<AssociationModel minimumConfidence=\""+minimumConfidence+"\" ");  
        writer.write(" numberOfRules=\""+numberOfRules+"\"");
        writer.write(" minimumSupport=\""+minimumSupport+"\" itemIdName=\"itemId\" ");
        writer.write("numberOfTransactions=\""+transactCount+"\" algorithmName=\"associationRules\" ");
        writer.write("numberOfItemsets=\""+numberOfItemsets+"\" modelName=\"Association rules\" ");
        writer.write("functionName=\"associationRules\" transactIdName=\"transactId\" numberOfItems=\""+numberOfItems+"\">\n");
        writer.flush();
        
        // mise en place de la partie Extension
        writeIndicesExtension(writer, indices);
        writer.flush();
        // MiningSchema
        writer.write("<MiningSchema>\n");
        writer.write("\t<MiningField name=\"transactId\" outliers=\"asIs\" usageType=\"active\" />\n");
        writer.write("\t<MiningField name=\"itemId\" outliers=\"asIs\" usageType=\"active\" />\n");
        writer.write("</MiningSchema>\n");
        writer.flush();
        // Listing des items, triés par identifiant.
        Vector itemName= new Vector((items.keySet()));
        Object[] lesitems=itemName.toArray();
        // The ids are sorted as strings, so "10" sorts before "2".
        Arrays.sort(lesitems);

        for (int i=0;i<numberOfItems;i++){
            Item item = (Item)(items.get(lesitems[i]));
            writer.write("<Item value=\""+escapeXml(item.getItemValue())+"\" id=\""+item.getItemId()+"\" />\n");
        }
        writer.flush();
        
        // Listing des itemsets, triés par identifiant.
        
        Vector itemNamesets=new Vector((itemsets.keySet()));
        Object[] lesitemsets=itemNamesets.toArray();
        Arrays.sort(lesitemsets);
        
        for (int i=0;i<numberOfItemsets;i++){
            // (numberOfItems, support, id)
            Itemset is = (Itemset)(itemsets.get(lesitemsets[i]));
            int itemSize = is.getItemList().size();
            // The relative support is written, so readPmml multiplies it by the transaction count
            // again, for example 123 / 1000 = 0.123. With a transaction count of 0 this gives NaN
            // or infinity.
            double   support =   (double) is.getItemsetCount()/this.transactCount;
            writer.write("<Itemset numberOfItems=\""+itemSize+"\" ");
            writer.write("support=\""+support+"\" id=\""+is.getItemsetId()+"\">\n");
            for (int j=0;j<itemSize;j++){
                writer.write("<ItemRef itemRef=\""+is.getItemAt(j).getItemId()+"\" />\n");
            }
            writer.write("</Itemset>");
        }
        writer.flush();

        // Listing des règles d'association
        for (int i=0;i<numberOfRules;i++){
            RuleSet rs = (RuleSet)(associationRules.elementAt(i));
            Itemset premise = rs.getPremise();
            Itemset conclusion = rs.getConclusion(); 
            double   support =   (double) rs.getRuleSetCount()/this.transactCount;
            // Confidence is the rule count divided by the premise count, for example 30 / 60 =
            // 0.5.
            double confidence = (double) rs.getRuleSetCount()/premise.getItemsetCount();
            writer.write("<AssociationRule confidence=\""+confidence+"\" ");
            writer.write("support=\""+support+"\" ");
            writer.write("consequent=\""+conclusion.getItemsetId()+"\" ");
            writer.write("antecedent=\""+premise.getItemsetId()+"\">\n");
            // valeurs des indices de qualité de la règle
            writeValuesExtension(writer, rs.getIndicesVal());
            writer.write("</AssociationRule>\n");
        }
        writer.flush();
        // let's close the document
        writer.write("</AssociationModel>\n");
        // end of the document
        writer.write("</PMML>\n");
        writer.flush();
        // The writer is closed here, so the caller must not write to it afterwards.
        writer.close();
    }
    
    /**
     * Écrit l'extension qui liste les indices de qualité (QualityIndice) du modèle, s'il y en a.
     * writePmml and the streaming computation both write it, and readPmml reads it.
     */
    public static void writeIndicesExtension(java.io.Writer writer, Vector indices) throws IOException {
        if (indices.size()>0){
		    writer.write("<Extension name=\"List of Quality Indices\" extender=\"ZALTETIA\">\n");
		    for (int i=0;i<indices.size();i++){
		        QualityIndice indice = (QualityIndice)(indices.elementAt(i));
		        writer.write("<X-QualityIndice id=\""+indice.getIndiceId()+"\" ");
		        writer.write("name=\""+escapeXml(indice.getIndiceName())+"\" />\n");
		    }
		    writer.write("</Extension>\n"); 
        }
    }
    
    /**
     * Écrit l'extension des valeurs (QualityIndiceValue) des indices de qualité d'une règle, s'il
     * y en a.
     */
    public static void writeValuesExtension(java.io.Writer writer, Vector values) throws IOException {
        if (values.size()>0){
		    writer.write("<Extension name=\"QIVs\" extender=\"ZALTETIA\">\n");
		    for (int j=0;j<values.size();j++){
		        QualityIndiceValue indiceval = (QualityIndiceValue)(values.elementAt(j));
		        writer.write("<X-QIV id=\""+indiceval.getIndice().getIndiceId()+"\" ");
		        writer.write("value=\""+indiceval.getIndiceValue()+"\" />\n");
		    }
		    writer.write("</Extension>\n");   
        }
    }
    
    /**
     * Échappe les caractères spéciaux XML d'une valeur d'attribut.
     */
    public static String escapeXml(String value) {
        // A null value stays null, and the caller then writes the text "null" into the attribute.
        if (value == null) {
            return null;
        }
        // The "&" is replaced first. Otherwise the "&" inside entities produced by the later
        // replacements would be escaped a second time.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
    
    // Méthodes de DEBUG
    
    /**
     * Affiche la liste des items actuellement en mémoire avec leur identifiant associé.
     */
    
    public void debugPrintItems(){
        // The order follows the Hashtable iteration order, not the item ids.
        Vector lesitems = new Vector(items.values());
        int nitems=lesitems.size();
        System.out.println("Listing des "+nitems+"items (id, valeur) : ");
        for (int i=0;i<nitems;i++){
            Item item = (Item) lesitems.get(i);
            System.out.print(item.getItemId());
            System.out.print("=>");
            System.out.println(item.getItemValue());
        }
    }
    
    /**
     * Affiche la liste des itemsets actuellement en mémoire.
     */
    
    
    public void debugPrintItemsets(){
        int nitemsets=this.itemsets.size();
        System.out.print("Listing des ");
        System.out.print(nitemsets);
        System.out.println(" itemsets (liste des items + support en effectif): ");
        Vector lesitemsets = new Vector(this.itemsets.values());
        for (int i=0;i<nitemsets;i++)
            ((Itemset)lesitemsets.get(i)).print();
    }
    
    /**
     * Affiche la liste des règles d'association actuellement en mémoire.
     */
    public void debugPrintRuleSets(){
        int nrules=this.associationRules.size();
        System.out.print("Listing des ");
        System.out.print(nrules);
        System.out.println(" règles d'association (prémisse, conclusion, na, nb, nab): ");
        for (int i=0;i<nrules;i++){
            ((RuleSet)associationRules.get(i)).print();
        }
    }
    /**
     * Renvoie le nombre total de transactions décrites dans le fichier source.
     * 
     * @return le nombre total de transactions décrites dans le fichier source
     */
    public int getTransactCount() {
        return this.transactCount;
    }
    /**
     * The live vector is returned, so changes made by callers affect this model and the shared
     * QualityIndice list.
     */
    public Vector getIndices() {
        return this.indices;
    }
    
    /** getAssociationRules():
      *
      * Returns the collection of RuleSet object
      *
      */

    public Vector getAssociationRules() {
        return this.associationRules;
        }
    public Hashtable getItems() {
        return this.items;       
        }   
    public Hashtable getItemsets() {
        return this.itemsets;
     }  
    
    public double getMinimumConfidence() {
        return minimumConfidence;
    }
    
    public double getMinimumSupport() {
        return minimumSupport;
    }
}
