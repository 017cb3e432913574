package zaltetia.ImplicationIntensity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FastIITest {

	@Test
	public void holdsForLargeCountsOnBothTails() {
		// lambda = 3000 x 4000 / 10000 = 1200; the reference sums were made term by term with
		// lgamma. e^-1200 underflows, so a sum of plain Poisson terms gives 1 or NaN here.
		assertEquals(0.9981845614680379, FastII.ii(10000, 3000, 6000, 1100, 1E-32), 1e-9);
		// 1100 lies below lambda and 1300 above it, which puts the intensity near 1 and near 0.
		// The delta of 1e-9 is absolute.
		assertEquals(0.0020733084753399834, FastII.ii(10000, 3000, 6000, 1300, 1E-32), 1e-9);
	}

	@Test
	public void inclusionIsZeroFromHalfTheCounterexamples() {
		// nabBar / na = 5 / 10: h1 = 1, so the inclusion index and the entropic intensity are 0
		assertEquals(0.0, FastII.ii_inclusion(20, 10, 8, 5, 1E-32), 0);
		// no counterexample: h1 = h2 = 0, the inclusion index is 1
		assertEquals(Math.sqrt(FastII.ii(20, 4, 10, 0, 1E-32)), FastII.ii_inclusion(20, 4, 10, 0, 1E-32), 1e-15);
	}
}
