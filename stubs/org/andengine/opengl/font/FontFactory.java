// Stand-in for AndEngine: makes fonts from TTF assets (names relative to a global asset base path).
// A missing font asset throws, with AssetManager.open's exception as cause.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.debug.Debug;

public final class FontFactory {
	private static String sAssetBasePath = "";

	private FontFactory() { }

	/** pAssetBasePath must be empty or end with '/'. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (!pAssetBasePath.isEmpty() && !pAssetBasePath.endsWith("/")) {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
		}
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final BitmapTextureAtlas pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			pAssetManager.open(path).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Font asset not found: " + path, e);
		}
		Typeface typeface;
		try {
			typeface = Typeface.createFromAsset(pAssetManager, path);
		} catch (final RuntimeException e) {
			Debug.w("Could not read typeface " + path + " (" + e + "); measuring with the default typeface.");
			// An unreadable typeface falls back to the default here, where AndEngine would let
			// Typeface.createFromAsset's exception through.
			typeface = Typeface.DEFAULT;
		}
		return new Font(pFontManager, pTexture, typeface, pSize, pAntiAlias, pColor);
	}
}
