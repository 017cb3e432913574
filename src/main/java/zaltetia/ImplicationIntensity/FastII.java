package zaltetia.ImplicationIntensity;

/**
 * Implication intensity of a rule A ==> B, from n transactions, na holding A, nb holding B and
 * nabBar holding A but not B (the counterexamples).
 */
public class FastII {

	/**
	 * Probability that a Poisson variable of mean na*(n-nb)/n exceeds nabBar. The Poisson terms are
	 * computed in log space, so that large counts neither overflow nor underflow; the sum runs over
	 * the smaller tail and stops at the first term below epsilon.
	 */
	public static double ii(long n, long na, long nb, long nabBar, double epsilon) {
		// Casting each count to double before multiplying keeps na*(n-nb) from overflowing a long.
		// Lambda is the expected number of counterexamples: n=100, na=20, nb=60 gives 20*40/100 =
		// 8.
		double lambda = (double) na * (double) (n - nb) / (double) n;
		// Written as !(lambda > 0) so that a NaN lambda also takes this branch.
		if (!(lambda > 0)) {
			// la variable est nulle : elle depasse nabBar seulement si nabBar est negatif
			return (nabBar < 0) ? 1.0 : 0.0;
		}
		double logLambda = Math.log(lambda);
		double sum = 0.0;
		// Poisson terms rise up to about lambda and fall after it. Summing away from lambda
		// therefore meets only falling terms, and the epsilon stop is reached.
		if (nabBar < lambda) {
			// queue inferieure, k = nabBar .. 0 : les termes decroissent avec k
			double logTerm = -lambda + nabBar * logLambda - logFactorial(nabBar);
			for (long k = nabBar; k >= 0; k--) {
				double term = Math.exp(logTerm);
				sum += term;
				if (term < epsilon) break;
				// term(k-1) = term(k) * k / lambda. At k = 0 this adds log(0), but the loop ends
				// before that value is used.
				logTerm += Math.log(k) - logLambda;
			}
			// The sum is P(X <= nabBar). The max keeps rounding from giving a value below 0.
			return Math.max(0.0, 1.0 - sum);
		}
		// queue superieure, k = nabBar+1 .. : les termes decroissent avec k
		long k = nabBar + 1;
		double logTerm = -lambda + k * logLambda - logFactorial(k);
		while (true) {
			double term = Math.exp(logTerm);
			sum += term;
			if (term < epsilon) break;
			k++;
			// term(k) = term(k-1) * lambda / k.
			logTerm += logLambda - Math.log(k);
		}
		return Math.min(1.0, sum);
	}

	/**
	 * Entropic implication intensity: sqrt(ii * i), where i = ((1-h1^2)(1-h2^2))^(1/4) is the
	 * inclusion index, h1 = H(nabBar/na) and h2 = H(nabBar/(n-nb)), each taken as 1 from 1/2 on.
	 */
	public static double ii_inclusion(long n, long na, long nb, long nabBar, double epsilon) {
		double p1 = (double) nabBar / (double) na;
		double p2 = (double) nabBar / (double) (n - nb);
		double h1 = (p1 < 0.5) ? entropy(p1) : 1.0;
		double h2 = (p2 < 0.5) ? entropy(p2) : 1.0;
		double inclusion = Math.pow((1 - h1 * h1) * (1 - h2 * h2), 0.25);
		return Math.sqrt(ii(n, na, nb, nabBar, epsilon) * inclusion);
	}

	/**
	 * H(p) = -p log2(p) - (1-p) log2(1-p), with 0 log2(0) = 0.
	 */
	static double entropy(double p) {
		return -plog2(p) - plog2(1 - p);
	}

	static double plog2(double p) {
		return (p <= 0) ? 0.0 : p * Math.log(p) / Math.log(2);
	}

	/**
	 * log(k!), summed exactly up to 20 and by Stirling's series beyond.
	 */
	static double logFactorial(long k) {
		// Up to 20 the sum is exact and costs at most 19 logs.
		if (k <= 20) {
			double s = 0.0;
			for (long i = 2; i <= k; i++) s += Math.log(i);
			return s;
		}
		double x = (double) k;
		return x * Math.log(x) - x + 0.5 * Math.log(2 * Math.PI * x)
				+ 1 / (12 * x) - 1 / (360 * x * x * x) + 1 / (1260 * x * x * x * x * x);
	}
}
