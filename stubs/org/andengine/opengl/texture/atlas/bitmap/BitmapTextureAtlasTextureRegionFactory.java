// Stand-in for AndEngine: makes texture regions from asset images (names relative to a global asset base path)
// and adds the images to an atlas. Sizes come from the image files; a missing file throws.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() { }

	/** pAssetBasePath must be empty or end with '/'. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (!pAssetBasePath.isEmpty() && !pAssetBasePath.endsWith("/")) {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
		}
		sAssetBasePath = pAssetBasePath;
	}


	/** The whole image as one region, at an explicit position in a plain atlas. */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext.getAssets(), sAssetBasePath + pAssetPath);
		pAtlas.addTextureAtlasSource(source, pTextureX, pTextureY);
		return whole(pAtlas, source);
	}

	/** The whole image as one region, placed when the atlas is built. */
	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext.getAssets(), sAssetBasePath + pAssetPath);
		pAtlas.addTextureAtlasSource(source);
		return whole(pAtlas, source);
	}

	/** The image split into pTileColumns x pTileRows equal tiles (row by row); tile width = image width / columns. */
	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext.getAssets(), sAssetBasePath + pAssetPath);
		pAtlas.addTextureAtlasSource(source);
		final int tileWidth = source.getTextureWidth() / pTileColumns, tileHeight = source.getTextureHeight() / pTileRows;
		final ITextureRegion[] tiles = new ITextureRegion[pTileColumns * pTileRows];
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				tiles[row * pTileColumns + column] = new TextureRegion(pAtlas, source, column * tileWidth, row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new TiledTextureRegion(tiles);
	}

	/** One tile per image file in the asset directory (under the base path), in file-name order; tiles keep their own sizes. */
	public static ITiledTextureRegion createTiledFromAssetDirectory(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetDirectory) {
		final String directory = sAssetBasePath + pAssetDirectory;
		final String[] names;
		try {
			names = pAssetManager.list(directory);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed listing asset directory: " + directory, e);
		}
		final ArrayList<ITextureRegion> tiles = new ArrayList<ITextureRegion>();
		if (names != null) {
			Arrays.sort(names);
			for (final String name : names) {
				if (name.toLowerCase(java.util.Locale.ROOT).matches(".*\\.(png|jpe?g|gif|webp|bmp)")) {
					final AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pAssetManager, directory + "/" + name);
					pAtlas.addTextureAtlasSource(source);
					tiles.add(whole(pAtlas, source));
				}
			}
		}
		if (tiles.isEmpty()) {
			throw new IllegalArgumentException("No images in asset directory: " + directory);
		}
		return new TiledTextureRegion(tiles.toArray(new ITextureRegion[tiles.size()]));
	}

	private static TextureRegion whole(final BitmapTextureAtlas pAtlas, final AssetBitmapTextureAtlasSource pSource) {
		return new TextureRegion(pAtlas, pSource, 0, 0, pSource.getTextureWidth(), pSource.getTextureHeight());
	}
}
