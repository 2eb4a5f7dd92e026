// Stand-in for AndEngine: texture filtering / alpha options of an atlas (nothing is filtered here).
package org.andengine.opengl.texture;

public class TextureOptions {
	/**
	 * Both constants hold no settings here and are interchangeable; in AndEngine the second also
	 * premultiplies alpha.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions(), BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() { }
}
