// Stand-in for AndEngine: wrapping (mode and width) and horizontal alignment of a Text.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	private final AutoWrap mAutoWrap;
	private final float mAutoWrapWidth;

	public TextOptions() { this(AutoWrap.NONE, 0, HorizontalAlign.LEFT); }
	public TextOptions(final HorizontalAlign pHorizontalAlign) { this(AutoWrap.NONE, 0, pHorizontalAlign); }
	/**
	 * This stub drops pHorizontalAlign, unlike AndEngine, whose TextOptions keeps it.
	 */
	public TextOptions(final AutoWrap pAutoWrap, final float pAutoWrapWidth, final HorizontalAlign pHorizontalAlign) {
		this.mAutoWrap = pAutoWrap;
		this.mAutoWrapWidth = pAutoWrapWidth;
	}

	public AutoWrap getAutoWrap() { return this.mAutoWrap; }
	public float getAutoWrapWidth() { return this.mAutoWrapWidth; }
}
