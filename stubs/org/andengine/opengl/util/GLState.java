// Stand-in for AndEngine: GL state passed to preDraw; nothing is drawn here, so it only records the flags asked for.
package org.andengine.opengl.util;

public class GLState {
	private boolean mDither;
	public boolean enableDither() { final boolean changed = !this.mDither; this.mDither = true; return changed; }
	public boolean isDitherEnabled() { return this.mDither; }
}
