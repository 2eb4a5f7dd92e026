// Stand-in for AndEngine: an image from the app's assets; its size is read when made (PNG header, else
// BitmapFactory bounds). A missing asset fails here, like on a device, with AssetManager.open's exception as cause.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final String mAssetPath;
	private final int mWidth, mHeight;
	private int mTextureX, mTextureY;

	public AssetBitmapTextureAtlasSource(final AssetManager pAssetManager, final String pAssetPath) {
		this.mAssetPath = pAssetPath;
		try {
			final byte[] header = new byte[24];
			int read = 0;
			final InputStream in = pAssetManager.open(pAssetPath);
			try {
				for (int n; read < header.length && (n = in.read(header, read, header.length - read)) > 0; read += n) { }
			} finally {
				in.close();
			}
			// For PNG files this stub reads the size straight from the header (big-endian width
			// and height at bytes 16 and 20) instead of decoding bounds with BitmapFactory as
			// AndEngine does; other formats fall back to that decode.
			if (read == 24 && (header[0] & 0xFF) == 0x89 && header[1] == 'P' && header[2] == 'N' && header[3] == 'G') {
				this.mWidth = readInt(header, 16);
				this.mHeight = readInt(header, 20);
			} else {
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				final InputStream again = pAssetManager.open(pAssetPath);
				try {
					BitmapFactory.decodeStream(again, null, options);
				} finally {
					again.close();
				}
				this.mWidth = options.outWidth;
				this.mHeight = options.outHeight;
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
		if (this.mWidth <= 0 || this.mHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pAssetPath);
		}
	}

	private static int readInt(final byte[] pBytes, final int pOffset) {
		return (pBytes[pOffset] & 0xFF) << 24 | (pBytes[pOffset + 1] & 0xFF) << 16 | (pBytes[pOffset + 2] & 0xFF) << 8 | (pBytes[pOffset + 3] & 0xFF);
	}

	@Override public int getTextureX() { return this.mTextureX; }
	@Override public int getTextureY() { return this.mTextureY; }
	@Override public void setTextureX(final int pTextureX) { this.mTextureX = pTextureX; }
	@Override public void setTextureY(final int pTextureY) { this.mTextureY = pTextureY; }
	@Override public int getTextureWidth() { return this.mWidth; }
	@Override public int getTextureHeight() { return this.mHeight; }
	@Override public String toString() { return this.mAssetPath + " (" + this.mWidth + "x" + this.mHeight + ")"; }
}
