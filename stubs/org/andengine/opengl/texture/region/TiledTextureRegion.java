// Stand-in for AndEngine: a list of tile regions (equal tiles of one image, or one image per tile).
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITextureRegion[] mTiles;

	public TiledTextureRegion(final ITextureRegion... pTiles) { this.mTiles = pTiles; }

	@Override public int getTileCount() { return this.mTiles.length; }
	@Override public float getWidth(final int pTileIndex) { return this.mTiles[pTileIndex].getWidth(); }
	@Override public float getHeight(final int pTileIndex) { return this.mTiles[pTileIndex].getHeight(); }
	@Override public float getU(final int pTileIndex) { return this.mTiles[pTileIndex].getU(); }
	@Override public float getV(final int pTileIndex) { return this.mTiles[pTileIndex].getV(); }
	@Override public float getU2(final int pTileIndex) { return this.mTiles[pTileIndex].getU2(); }
	@Override public float getV2(final int pTileIndex) { return this.mTiles[pTileIndex].getV2(); }
	/**
	 * AndEngine's TiledTextureRegion answers these for its settable current tile; this stub has no
	 * current tile.
	 */
	@Override public float getWidth() { return this.getWidth(0); }
	@Override public float getHeight() { return this.getHeight(0); }
	@Override public float getU() { return this.getU(0); }
	@Override public float getV() { return this.getV(0); }
	@Override public float getU2() { return this.getU2(0); }
	@Override public float getV2() { return this.getV2(0); }
}
