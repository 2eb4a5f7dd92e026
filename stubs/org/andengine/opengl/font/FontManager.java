// Stand-in for AndEngine: keeps track of the fonts that are loaded.
package org.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mLoadedFonts = new ArrayList<Font>();

	public void onFontLoaded(final Font pFont) { if (!this.mLoadedFonts.contains(pFont)) { this.mLoadedFonts.add(pFont); } }
	public void onFontUnloaded(final Font pFont) { this.mLoadedFonts.remove(pFont); }
	public boolean isLoaded(final Font pFont) { return this.mLoadedFonts.contains(pFont); }
}
