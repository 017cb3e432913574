/*
 * Ranks rule sets for export by a weighted score built from a static list of ExportIndicesChoice
 * entries. setIndices must be called before sorting, since compare reads that list, and the list
 * is shared by every ExportOptions instance.
 */
package zaltetia.TextFilesIO;

import zaltetia.MiningModel.QualityIndiceValue;
import zaltetia.MiningModel.RuleSet;

import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

public class ExportOptions implements Comparator {
	/**
	 * Static, so replacing it through setIndices changes the order given by every comparator at
	 * once.
	 */
	static Vector indices=new Vector();
	
	public static void setIndices(Vector indices){
		ExportOptions.indices=indices;
	}

	// Orders rule sets by the weighted sum of their selected quality indices
	public int compare(Object o1, Object o2){
		RuleSet rs1,rs2;
		rs1=(RuleSet) o1;
		rs2=(RuleSet) o2;
		Hashtable h1=new Hashtable();
		Hashtable h2=new Hashtable();
		for(int i=0;i<rs1.getIndicesVal().size();i++){
			QualityIndiceValue iv=(QualityIndiceValue) rs1.getIndicesVal().elementAt(i);
			h1.put(iv.getIndice(),new Double(iv.getIndiceValue()));
		}
		for(int i=0;i<rs2.getIndicesVal().size();i++){
			QualityIndiceValue iv=(QualityIndiceValue) rs2.getIndicesVal().elementAt(i);
			h2.put(iv.getIndice(),new Double(iv.getIndiceValue()));
		}
		double note1=0.0D;
		double note2=0.0D;
		// Only indices in the shared list count toward the score; other values of the rule sets
		// are ignored.
		for(int i=0;i<indices.size();i++){
			ExportIndicesChoice ic=(ExportIndicesChoice) indices.elementAt(i);
			// For example, weights 1.0 and 2.0 with values 0.5 and 0.25 give 0.5*1.0 + 0.25*2.0 =
			// 1.0.
			note1=note1+((Double)h1.get(ic.getIndice())).doubleValue()*ic.getOrderWeight();
			note2=note2+((Double)h2.get(ic.getIndice())).doubleValue()*ic.getOrderWeight();
		}
		// A lower score sorts first, because this is plain ascending order.
		return new Double(note1).compareTo(new Double(note2));
	}
	
	public boolean equals(Object o){
		return false;
	}
	
}
