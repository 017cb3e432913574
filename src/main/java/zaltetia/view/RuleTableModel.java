/*
 * Turns an association-rule mining model into rows for a Swing table and lets callers reorder or
 * narrow those rows. The constructor and update both build the column list (premise, conclusion,
 * support, confidence, then one column per quality index) and one row Vector per rule in that same
 * order. filterRow keeps only chosen rows, and the two sort methods move matching rows to the top
 * through deleteRow and insertRow. columnNames and rowData are the state every accessor reads, so
 * each row must stay as wide as the header list.
 */
package zaltetia.view;

import zaltetia.MiningModel.AssociationRulesMiningModel;
import zaltetia.MiningModel.Item;
import zaltetia.MiningModel.Itemset;
import zaltetia.MiningModel.QualityIndice;
import zaltetia.MiningModel.QualityIndiceValue;
import zaltetia.MiningModel.RuleSet;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class RuleTableModel extends AbstractTableModel {
     private boolean DEBUG = true;
     /**
      * Header names; their order fixes each column's index, and getColumnIndex and
      * sortRowbyMeasure find columns by these strings.
      */
     Vector columnNames = new Vector();
     /**
      * One Vector per rule, holding the premise and conclusion Strings at 0 and 1 and Doubles from
      * 2 on.
      */
     Vector rowData = new Vector();
 
     public RuleTableModel(AssociationRulesMiningModel ds) {
     int numberOfRules=0;
     Vector lesindices = null;
	 // Without rules the table still gets its headers but no rows; without indices only the four
	 // fixed columns exist.
	 if (ds.getAssociationRules()!=null)
		 numberOfRules = ds.getAssociationRules().size();
	 if (ds.getIndices()!=null)
		 lesindices = ds.getIndices();
	 columnNames.add("Premise");
     columnNames.add("Conclusion");
     columnNames.add("Support");
     columnNames.add("Confidence");
	 if (ds.getIndices()!=null)
		 for (int j=0; j<lesindices.size(); j++)
		   { QualityIndice indice = (QualityIndice) lesindices.elementAt(j);
			 columnNames.add(indice.getIndiceName()+"");
		   }	
 	  
 	  for(int i=0; i < numberOfRules ;i++){
 	  	Vector row = new Vector();
 	  	RuleSet rs=(RuleSet) ds.getAssociationRules().elementAt(i);
 	  	Itemset premise=rs.getPremise();
 	  	Itemset conclusion=rs.getConclusion();
 	  	// Casting before dividing keeps the fraction: a rule counted 30 times in 200 transactions
 	  	// gives support 0.15, and with a premise count of 60 its confidence is 30/60 = 0.5.
 	  	double support=(double)rs.getRuleSetCount()/ds.getTransactCount();
 	  	double confidence=(double)rs.getRuleSetCount()/premise.getItemsetCount();
 	    String itemList= new String();
 	    // Items are joined with " & " and the last one is appended after the loop, so items a, b,
 	    // c give "a & b & c"; the itemset needs at least one item or the index used after the loop
 	    // is -1.
 	    for (int j=0;j<premise.getSize()-1 ;j++ )
 	    	itemList+=((Item)premise.getItemList().elementAt(j)).getItemValue()+" & ";  	
 	    	// Despite its indent this line runs once, after the loop.
 	    	itemList+=((Item)premise.getItemList().elementAt(premise.getSize()-1)).getItemValue();
 	    row.add(itemList);   
 	    String itemList2= new String();
 	    for (int j=0;j<conclusion.getSize()-1 ;j++ )
 	    	itemList2+=((Item)conclusion.getItemList().elementAt(j)).getItemValue()+" & ";  	
 	    	itemList2+=((Item)conclusion.getItemList().elementAt(conclusion.getSize()-1)).getItemValue();
 	    row.add(itemList2); 	    	
 	    row.add(new Double(support));
 	    row.add(new Double(confidence));
        if (ds.getIndices()!=null)
		 for (int j=0; j<lesindices.size(); j++)
 	    { QualityIndiceValue indiceval = (QualityIndiceValue) rs.getIndicesVal().elementAt(j); 			        	
 	      row.add(new Double(indiceval.getIndiceValue()));	
		}
 	  rowData.add(row);
 		}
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
	 * row picks a Vector in rowData and col a cell in it; both must be in range or Vector throws.
	 */
	public Object getValueAt(int row, int col) { 
		Vector tmprow = (Vector) rowData.elementAt(row);
		return tmprow.elementAt(col);
 	}		

	public int getColumnIndex(String col) {
	return columnNames.indexOf(col);
	}
	
 	/**
 	 * Out-of-range positions are clamped: -3 becomes 0, and any position past the end appends.
 	 */
 	public void insertRow(Vector values, int row) {
		if (row < 0)
	 		row = 0;
		if (row > rowData.size())
			 row = rowData.size();
		rowData.insertElementAt(values, row);
 	}
 		
 	/**
 	 * Returns false instead of throwing for an index outside 0..size-1; the sort methods test this
 	 * before reinserting the row.
 	 */
 	public boolean deleteRow(int row) {

 		if ((row < 0) || (row >= rowData.size()))
 				return false;
		rowData.remove(row);
		return true;
  	}
  	
  	
  	public Object getRow(int row) {
		return rowData.elementAt(row);
 	}		
	
//	Vector _value est un vecteur de couple (vecteur dont le premier element est la valeur d'un item et le second element sa position) 
	public int sortRowbyItem(Vector _value,int mode) {		
	int nbrow=0;
      for (int i = 0; i < getRowCount(); i++) 
       {
      // Moving row i to index 0 shifts rows 0..i-1 down by one, so i+1 is still the next unvisited
      // row. Moved rows end up in reverse of their old order: if rows 1 and 3 match, row 3 ends
      // first.
      Vector tmprow=(Vector) getRow(i); 
	  String valueP=new String();
	  String valueC=new String();
   	  String value= new String();
      // Counts matched criteria for this row; in mode 1 the row moves when ok first reaches 1, so
      // it moves at most once.
      int ok=0;	  
      for (int j=0; j<_value.size(); j++)       	
		{ Vector cont= new Vector((Vector)_value.elementAt(j));
     	// Position "2" searches both premise and conclusion; any other position is used as a
     	// column index whose cell is cast to String, so only 0 or 1 fit there.
     	String index = (String)cont.elementAt(1);
     		 // position 2 : recherche dans la premisse ou la conclusion
     		 if (Integer.parseInt(index)==2 )
     		 { valueP = (String)tmprow.elementAt(0);
     		   valueC = (String)tmprow.elementAt(1);
     		   if ((valueP.indexOf((String)cont.elementAt(0))!= -1) || (valueC.indexOf((String)cont.elementAt(0))!= -1))
				   { 
				   	 ok++;
				     if(mode==1 && ok==1)
                    { 
                      if (deleteRow(i))
                      { nbrow++;                     
					    insertRow(tmprow ,0);
                      }
                    else System.out.println("eh flop"+value);                    
					}
				     }
				 }
			else
			{	
     		  value = (String)tmprow.elementAt(Integer.parseInt(index));
			  if (value.indexOf((String)cont.elementAt(0)) != -1 )
				 { ok++; 
                  if(mode==1 && ok==1)
					{
                      if (deleteRow(i))
                      { nbrow++;                     
					    insertRow(tmprow ,0);}
                    else System.out.println("eh flop"+value);                    
					}
				   } }
          }
          // With two criteria a row must match both; an empty criteria vector makes 0 equal its
          // size, so mode 0 then moves every row.
          if(mode==0 && ok==_value.size())
           { 
            if (deleteRow(i))
                      { nbrow++;                     
					    insertRow(tmprow ,0);}
            else System.out.println("eh flop"+value);
            }    	
		}
    	return nbrow;
 	}
 	
 	
 	/**
 	 * Each criterion is [column name, min, max] as strings, and a row meets it when min <= value <
 	 * max: with min "0.2" and max "0.5", a value of 0.2 passes and 0.5 fails. Modes and the
 	 * returned count work as in sortRowbyItem.
 	 */
 	public int sortRowbyMeasure(Vector _value,int mode) {	
 	int nbrow=0;	
 	 for (int i = 0; i < getRowCount(); i++) 
     {      
       Vector tmprow=(Vector) getRow(i); 
       Double value = new Double(0);	  
   	  int ok=0;	  
      for (int j=0; j<_value.size(); j++)         	
		{ Vector cont= new Vector((Vector)_value.elementAt(j));
     	// If the name is not a header, value keeps the previous criterion's value, or 0.0 for the
     	// first criterion.
     	int index = getColumnIndex((String)cont.elementAt(0));
     		 if (index!=-1 )
     		 { value = (Double)tmprow.elementAt(index);
     		   System.out.println("\t\t\tvalue"+value);
     		 }
     		 // The bounds are parsed again for each row; text that is not a number throws
     		 // NumberFormatException.
     		 Double seuilmin = new Double((String)cont.elementAt(1));
     		 Double seuilmax = new Double((String)cont.elementAt(2));
				 if ((seuilmin.compareTo(value)<=0) && (seuilmax.compareTo(value)>0))
				 { 
				   	 ok++;
				     if(mode==1 && ok==1)
                    { if (deleteRow(i))
                      { nbrow++;                     
					    insertRow(tmprow ,0);
                      }
                    else System.out.println("eh flop");                   
					}
				     }
				 }
    	 if(mode==0 && ok==_value.size())
             { 
             System.out.println("nb criteres: "+_value.size());    
             if (deleteRow(i))
                 { nbrow++;                     
					  insertRow(tmprow ,0); 
                  }
                else System.out.println("eh flop");                    
			  }



 		}
 
 		return nbrow;
 	}


     /**
      * The class of row 0's cell stands for the whole column: String for the first two and Double
      * for the rest, which JTable uses to pick default renderers and editors.
      */
     public Class getColumnClass(int c) {
         return getValueAt(0, c).getClass();
     }
 
     /**
      * Premise and conclusion are read-only; every other column reports editable.
      */
     public boolean isCellEditable(int row, int col) {
         //Note that the data/cell address is constant,
         //no matter where the cell appears onscreen.
         if (col < 2) { 
             return false;
         } else { 
             return true; 
         }
     }
     
	// reconstruit les colonnes et les lignes a partir du modele
	public void update(AssociationRulesMiningModel ds ) 
	    {
	     // Both vectors are cleared before rebuilding, so columns and rows match the current
	     // model.
	     rowData.removeAllElements();
	     columnNames.removeAllElements();
	    // This rebuild repeats the constructor's steps, so both must keep the same column order.
	    int numberOfRules=0;
	    Vector lesindices = null;
	    if (ds.getAssociationRules()!=null)
		 numberOfRules = ds.getAssociationRules().size();
	    if (ds.getIndices()!=null)
		 lesindices = ds.getIndices();
	    columnNames.add("Premise");
	    columnNames.add("Conclusion");
	    columnNames.add("Support");
	    columnNames.add("Confidence");
	    if (ds.getIndices()!=null)
		 for (int j=0; j<lesindices.size(); j++)
		  { QualityIndice indice = (QualityIndice) lesindices.elementAt(j);
		    columnNames.add(indice.getIndiceName()+"");
		  }
	   System.out.println("RuleTableModel: lesindices.size()"+(lesindices!=null ? lesindices.size() : 0));
 	  for(int i=0; i < numberOfRules ;i++){
 	  	Vector row = new Vector();
 	  	RuleSet rs=(RuleSet) ds.getAssociationRules().elementAt(i);
 	  	Itemset premise=rs.getPremise();
 	  	Itemset conclusion=rs.getConclusion();
 	  	double support=(double)rs.getRuleSetCount()/ds.getTransactCount();
 	  	double confidence=(double)rs.getRuleSetCount()/premise.getItemsetCount();
 	    String itemList= new String();
 	    for (int j=0;j<premise.getSize()-1 ;j++ )
 	    	itemList+=((Item)premise.getItemList().elementAt(j)).getItemValue()+" & ";  	
 	    	itemList+=((Item)premise.getItemList().elementAt(premise.getSize()-1)).getItemValue();
 	    row.add(itemList);   
 	    String itemList2= new String();
 	    for (int j=0;j<conclusion.getSize()-1 ;j++ )
 	    	itemList2+=((Item)conclusion.getItemList().elementAt(j)).getItemValue()+" & ";  	
 	    	itemList2+=((Item)conclusion.getItemList().elementAt(conclusion.getSize()-1)).getItemValue();
 	    row.add(itemList2); 	    	
 	    row.add(new Double(support));
 	    row.add(new Double(confidence));
        if (ds.getIndices()!=null)
		 for (int j=0; j<lesindices.size(); j++)
 	     { QualityIndiceValue indiceval = (QualityIndiceValue) rs.getIndicesVal().elementAt(j);
 	       row.add(new Double(indiceval.getIndiceValue()));
		}
 	  rowData.add(row);
 		}
	    }
 	
 	/**
 	 * row holds model row indices. The chosen row Vectors are copied out before rowData is
 	 * cleared, since clearing first would lose them. A repeated index keeps that row twice, and an
 	 * out-of-range index throws from Vector.get. The headers are rebuilt from ds so they match the
 	 * rows' layout.
 	 */
 	public void filterRow(int[] row, AssociationRulesMiningModel ds ) {
      Vector rowselected = new Vector();
      Vector lesindices = null;
      
      if (ds.getIndices()!=null)
		 lesindices = ds.getIndices();
      for(int i=0;i<row.length;i++)
      {
        rowselected.add(rowData.get(row[i]));
      }  
	  rowData.removeAllElements();
	  columnNames.removeAllElements();
 	  columnNames.add("Premise");
	  columnNames.add("Conclusion");
      columnNames.add("Support");
      columnNames.add("Confidence");
	  if (lesindices!=null)
	   for (int j=0; j<lesindices.size(); j++)
       { QualityIndice indice = (QualityIndice) lesindices.elementAt(j);
         columnNames.add(indice.getIndiceName()+"");
       }
 	 for(int i=0;i<rowselected.size();i++)
      { rowData.add(rowselected.get(i));
      }  
 		}	
  }
