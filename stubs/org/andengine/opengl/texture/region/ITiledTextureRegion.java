// Stand-in for AndEngine: a region made of tiles (frames); the plain getters answer for tile 0.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
	float getWidth(int pTileIndex);
	float getHeight(int pTileIndex);
	float getU(int pTileIndex);
	float getV(int pTileIndex);
	float getU2(int pTileIndex);
	float getV2(int pTileIndex);
}
