// Stand-in for AndEngine: random numbers in a range.
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
	private static final Random RANDOM = new Random(System.nanoTime());
	private MathUtils() { }
	/** A float from pMin (inclusive) to pMax (exclusive). */
	public static float random(final float pMin, final float pMax) { return pMin + RANDOM.nextFloat() * (pMax - pMin); }
}
