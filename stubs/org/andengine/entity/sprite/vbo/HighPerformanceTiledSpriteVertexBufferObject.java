// Stand-in for AndEngine: a tiled sprite's vertex data kept in a float array (x, y, colour, u, v per vertex,
// two triangles per tile). Nothing is uploaded; "dirty" just records that the data changed.
package org.andengine.entity.sprite.vbo;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class HighPerformanceTiledSpriteVertexBufferObject implements ITiledSpriteVertexBufferObject {
	/** Corner order of the six vertices of a tile: (left|right, bottom|top). */
	private static final int[][] CORNERS = { { 0, 0 }, { 0, 1 }, { 1, 0 }, { 1, 0 }, { 0, 1 }, { 1, 1 } };

	protected final float[] mBufferData;
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	private final int mStride;
	/**
	 * Nothing here ever resets this flag, so it stays true once set. AndEngine clears it when
	 * binding uploads the data.
	 */
	private boolean mDirtyOnHardware = true;

	/**
	 * The draw type and auto-dispose flag are ignored here. In AndEngine, an auto-disposed buffer
	 * is released together with its sprite.
	 */
	public HighPerformanceTiledSpriteVertexBufferObject(final VertexBufferObjectManager pVertexBufferObjectManager, final int pCapacity, final DrawType pDrawType, final boolean pAutoDispose, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
		this.mBufferData = new float[pCapacity];
		this.mStride = pVertexBufferObjectAttributes.getFloatsPerVertex();
	}

	@Override public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }
	@Override public int getCapacity() { return this.mBufferData.length; }
	@Override public float[] getBufferData() { return this.mBufferData; }
	@Override public boolean isDirtyOnHardware() { return this.mDirtyOnHardware; }
	@Override public void setDirtyOnHardware() { this.mDirtyOnHardware = true; }

	/** Writes the packed colour into every vertex of every tile. */
	@Override
	public void onUpdateColor(final TiledSprite pTiledSprite) {
		final float packed = pTiledSprite.getColor().getABGRPackedFloat();
		for (int i = 2; i < this.mBufferData.length; i += this.mStride) {
			this.mBufferData[i] = packed;
		}
		this.setDirtyOnHardware();
	}

	/** Writes each tile as a quad of the sprite's size with its bottom-left corner at the local origin. */
	@Override
	public void onUpdateVertices(final TiledSprite pTiledSprite) {
		for (int tile = 0; tile < pTiledSprite.getTileCount(); tile++) {
			for (int v = 0; v < 6; v++) {
				final int i = (tile * 6 + v) * this.mStride;
				this.mBufferData[i] = CORNERS[v][0] * pTiledSprite.getWidth();
				this.mBufferData[i + 1] = CORNERS[v][1] * pTiledSprite.getHeight();
			}
		}
		this.setDirtyOnHardware();
	}

	/** Writes each tile's texture coordinates (0..1 within its texture; v grows downwards in the image). */
	@Override
	public void onUpdateTextureCoordinates(final TiledSprite pTiledSprite) {
		final ITiledTextureRegion region = pTiledSprite.getTiledTextureRegion();
		for (int tile = 0; tile < region.getTileCount(); tile++) {
			for (int v = 0; v < 6; v++) {
				final int i = (tile * 6 + v) * this.mStride;
				this.mBufferData[i + 3] = CORNERS[v][0] == 0 ? region.getU(tile) : region.getU2(tile);
				this.mBufferData[i + 4] = CORNERS[v][1] == 0 ? region.getV2(tile) : region.getV(tile);
			}
		}
		this.setDirtyOnHardware();
	}
}
