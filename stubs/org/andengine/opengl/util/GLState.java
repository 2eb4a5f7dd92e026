// Stand-in for AndEngine: GL state passed to preDraw; nothing is drawn here, so its calls do nothing.
package org.andengine.opengl.util;

public class GLState {
	/**
	 * Empty here; AndEngine enables GL dithering.
	 */
	public void enableDither() { }
}
