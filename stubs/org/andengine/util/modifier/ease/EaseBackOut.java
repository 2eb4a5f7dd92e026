// Stand-in for AndEngine: "back out" easing (overshoots the end a little, then settles).
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
	private static final EaseBackOut INSTANCE = new EaseBackOut();
	public static EaseBackOut getInstance() { return INSTANCE; }

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration - 1, s = 1.70158f;
		return t * t * ((s + 1) * t + s) + 1;
	}
}
