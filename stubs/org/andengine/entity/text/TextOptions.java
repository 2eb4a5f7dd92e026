// Stand-in for AndEngine: wrapping (mode and width) and horizontal alignment of a Text.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	private final AutoWrap mAutoWrap;
	private final float mAutoWrapWidth;
	private final HorizontalAlign mHorizontalAlign;

	public TextOptions() { this(AutoWrap.NONE, 0, HorizontalAlign.LEFT); }
	public TextOptions(final HorizontalAlign pHorizontalAlign) { this(AutoWrap.NONE, 0, pHorizontalAlign); }
	public TextOptions(final AutoWrap pAutoWrap, final float pAutoWrapWidth, final HorizontalAlign pHorizontalAlign) {
		this.mAutoWrap = pAutoWrap;
		this.mAutoWrapWidth = pAutoWrapWidth;
		this.mHorizontalAlign = pHorizontalAlign;
	}

	public AutoWrap getAutoWrap() { return this.mAutoWrap; }
	public float getAutoWrapWidth() { return this.mAutoWrapWidth; }
	public HorizontalAlign getHorizontalAlign() { return this.mHorizontalAlign; }
}
