// Stand-in for AndEngine: sizes the render view to the largest rectangle of the given ratio that fits (letterboxing).
package org.andengine.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) { this.mRatio = pWidthRatio / pHeightRatio; }

	/** Returns {width, height} for the view given its measure specs. */
	public int[] measure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final int width = MeasureSpec.getSize(pWidthMeasureSpec), height = MeasureSpec.getSize(pHeightMeasureSpec);
		if (height == 0 || width / (float) height < this.mRatio) {
			return new int[] { width, Math.round(width / this.mRatio) };
		}
		return new int[] { Math.round(height * this.mRatio), height };
	}
}
