// Stand-in for AndEngine: an image placed in a bitmap atlas (its size, and its position once placed).
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureX();
	int getTextureY();
	void setTextureX(int pTextureX);
	void setTextureY(int pTextureY);
	int getTextureWidth();
	int getTextureHeight();
}
