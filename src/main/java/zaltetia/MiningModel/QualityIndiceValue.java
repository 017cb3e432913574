package zaltetia.MiningModel;

/**
 * The value of one quality index for one rule.
 */
public class QualityIndiceValue {
	protected QualityIndice indice;
	protected double indiceValue;

	/**
	 * The value is stored as computed, so NaN and infinities are kept.
	 */
	public QualityIndiceValue(QualityIndice newIndice, double newIndiceValue) {
		indice = newIndice;
		indiceValue = newIndiceValue;
	}

	public QualityIndice getIndice() {
		return indice;
	}

	public double getIndiceValue() {
		return indiceValue;
	}
}
