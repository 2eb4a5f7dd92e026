// Stand-in for AndEngine: a region at an offset inside an image placed in an atlas.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final IBitmapTextureAtlasSource mSource;
	private final int mOffsetX, mOffsetY, mWidth, mHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final IBitmapTextureAtlasSource pSource, final int pOffsetX, final int pOffsetY, final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mSource = pSource;
		this.mOffsetX = pOffsetX;
		this.mOffsetY = pOffsetY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getTextureX() { return this.mSource.getTextureX() + this.mOffsetX; }
	public int getTextureY() { return this.mSource.getTextureY() + this.mOffsetY; }
	@Override public float getWidth() { return this.mWidth; }
	@Override public float getHeight() { return this.mHeight; }
	@Override public float getU() { return this.getTextureX() / (float) this.mTexture.getWidth(); }
	@Override public float getV() { return this.getTextureY() / (float) this.mTexture.getHeight(); }
	@Override public float getU2() { return (this.getTextureX() + this.mWidth) / (float) this.mTexture.getWidth(); }
	@Override public float getV2() { return (this.getTextureY() + this.mHeight) / (float) this.mTexture.getHeight(); }
}
