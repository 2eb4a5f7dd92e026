// Stand-in for AndEngine: a texture page of fixed size holding images at given positions (each must fit inside).
// load()/unload() do nothing: nothing reaches a GPU.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {
	private final int mWidth, mHeight;
	protected final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() { return this.mWidth; }
	public int getHeight() { return this.mHeight; }

	/** Places an image at (x, y); throws if it does not fit in the page. */
	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) {
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + pSource.getTextureWidth() > this.mWidth || pTextureY + pSource.getTextureHeight() > this.mHeight) {
			throw new IllegalArgumentException("Supplied source " + pSource + " at (" + pTextureX + ", " + pTextureY + ") does not fit into the " + this.mWidth + "x" + this.mHeight + " atlas");
		}
		pSource.setTextureX(pTextureX);
		pSource.setTextureY(pTextureY);
		this.mTextureAtlasSources.add(pSource);
	}

	public void load() {
	}

	public void unload() {
	}
}
