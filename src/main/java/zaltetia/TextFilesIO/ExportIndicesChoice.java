/*
 * Holds one quality indice and the weight that ExportOptions.compare multiplies with that indice's
 * value when ranking rule sets; both are set only at construction.
 */
package zaltetia.TextFilesIO;

import zaltetia.MiningModel.QualityIndice;

public class ExportIndicesChoice {
	private QualityIndice indice;
	private double orderWeight=1.0D;
	
	public ExportIndicesChoice(QualityIndice indice, double orderWeight) {
		super();
		this.orderWeight = orderWeight;
		this.indice = indice;
	}
	
	public double getOrderWeight() {
		return this.orderWeight;
	}
	public QualityIndice getIndice() {
		return this.indice;
	}
}
