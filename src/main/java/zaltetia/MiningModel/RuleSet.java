package zaltetia.MiningModel;

import java.util.Vector;

/**
 * An association rule premise ==> conclusion, with the number of transactions that hold both
 * (ruleSetCount) and the values of its quality indices.
 */
public class RuleSet {
	protected Itemset premise;
	protected Itemset conclusion;
	protected int ruleSetCount;
	/**
	 * Number of items of the rule.
	 */
	protected int size;
	/**
	 * QualityIndiceValue elements, in the order of the model's indices; empty for a new rule.
	 */
	protected Vector indicesVal = new Vector();

	/**
	 * size is stored as given and is not derived from premise and conclusion.
	 */
	public RuleSet(Itemset newPremise, Itemset newConclusion, int newRuleSetCount, int newSize) {
		premise = newPremise;
		conclusion = newConclusion;
		ruleSetCount = newRuleSetCount;
		size = newSize;
	}

	public Itemset getPremise() {
		return premise;
	}

	public Itemset getConclusion() {
		return conclusion;
	}

	public int getRuleSetCount() {
		return ruleSetCount;
	}

	public int getSize() {
		return size;
	}

	public Vector getIndicesVal() {
		return indicesVal;
	}

	/**
	 * The vector is kept, not copied, so later changes by the caller show here.
	 */
	public void setIndicesVal(Vector newIndicesVal) {
		indicesVal = newIndicesVal;
	}

	/**
	 * Prints prémisse, conclusion, na, nb, nab.
	 */
	public void print() {
		// Premise and conclusion must not be null. na and nb are their itemset counts.
		System.out.println(premise.getItemsetId() + ", " + conclusion.getItemsetId() + ", "
				+ premise.getItemsetCount() + ", " + conclusion.getItemsetCount() + ", " + ruleSetCount);
	}
}
