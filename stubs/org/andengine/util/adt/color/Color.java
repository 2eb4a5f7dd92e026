// Stand-in for AndEngine: an RGBA colour with components 0..1.
package org.andengine.util.adt.color;

public class Color {
	public static final Color BLACK = new Color(0, 0, 0);
	private float mRed, mGreen, mBlue, mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue) { this(pRed, pGreen, pBlue, 1); }
	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) { this.set(pRed, pGreen, pBlue, pAlpha); }
	public Color(final Color pColor) { this(pColor.mRed, pColor.mGreen, pColor.mBlue, pColor.mAlpha); }

	public float getRed() { return this.mRed; }
	public float getGreen() { return this.mGreen; }
	public float getBlue() { return this.mBlue; }
	public float getAlpha() { return this.mAlpha; }
	public void set(final float pRed, final float pGreen, final float pBlue) { this.mRed = pRed; this.mGreen = pGreen; this.mBlue = pBlue; }
	public void set(final float pRed, final float pGreen, final float pBlue, final float pAlpha) { this.set(pRed, pGreen, pBlue); this.mAlpha = pAlpha; }
	public void setAlpha(final float pAlpha) { this.mAlpha = pAlpha; }

	/** The colour packed as ABGR into one float, the way a vertex buffer holds it. */
	public float getABGRPackedFloat() {
		final int abgr = ((int) (255 * this.mAlpha) << 24) | ((int) (255 * this.mBlue) << 16) | ((int) (255 * this.mGreen) << 8) | (int) (255 * this.mRed);
		return Float.intBitsToFloat(abgr & 0xFEFFFFFF);
	}
}
