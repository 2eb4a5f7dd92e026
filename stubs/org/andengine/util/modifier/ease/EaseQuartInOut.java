// Stand-in for AndEngine: quartic ease-in-out.
package org.andengine.util.modifier.ease;

public class EaseQuartInOut implements IEaseFunction {
	private static final EaseQuartInOut INSTANCE = new EaseQuartInOut();
	public static EaseQuartInOut getInstance() { return INSTANCE; }

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration, u = 1 - t;
		return t < 0.5f ? 8 * t * t * t * t : 1 - 8 * u * u * u * u;
	}
}
