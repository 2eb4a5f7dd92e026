// Stand-in for AndEngine: a typeface at a size; measures text with android.graphics.Paint (nothing is rasterised).
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	private final BitmapTextureAtlas mTexture;
	private final Paint mPaint = new Paint();
	private final float mSize;
	private final int mColor;

	public Font(final FontManager pFontManager, final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mTexture = pTexture;
		this.mSize = pSize;
		this.mColor = pColor;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
	}

	public float getSize() { return this.mSize; }
	public int getColor() { return this.mColor; }
	public Typeface getTypeface() { return this.mPaint.getTypeface(); }

	/** The advance width of the text in pixels, as Paint.measureText gives it. */
	public float measureText(final String pText) { return pText.isEmpty() ? 0 : this.mPaint.measureText(pText); }

	/** Ascent plus descent from the Paint's metrics (1.2 x size when the metrics are unavailable). */
	public float getLineHeight() {
		final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
		final float height = metrics.descent - metrics.ascent;
		return height > 0 ? height : this.mSize * 1.2f;
	}

	public void load() {
		// Only the atlas is loaded here; AndEngine's Font.load also registers the font with its
		// FontManager.
		this.mTexture.load();
	}

	public void unload() {
		this.mTexture.unload();
	}
}
