// Stand-in for AndEngine: texture filtering / alpha options of an atlas (recorded only).
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(false), BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	private final boolean mPreMultiplyAlpha;

	private TextureOptions(final boolean pPreMultiplyAlpha) { this.mPreMultiplyAlpha = pPreMultiplyAlpha; }

	public boolean isPreMultiplyAlpha() { return this.mPreMultiplyAlpha; }
}
