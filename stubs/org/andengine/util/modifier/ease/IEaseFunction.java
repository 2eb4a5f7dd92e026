// Stand-in for AndEngine: maps elapsed time of a modifier to its progress (0..1, may overshoot).
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
