// Stand-in for AndEngine: a sprite showing one tile (frame) of a tiled region at a time; its vertex buffer holds every tile.
package org.andengine.entity.sprite;

import org.andengine.entity.sprite.vbo.HighPerformanceTiledSpriteVertexBufferObject;
import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
	private int mCurrentTileIndex;

	public TiledSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion, new HighPerformanceTiledSpriteVertexBufferObject(pVertexBufferObjectManager,
				VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT.getFloatsPerVertex() * 6 * pTiledTextureRegion.getTileCount(), DrawType.STATIC, true, VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT));
	}

	public TiledSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final ITiledSpriteVertexBufferObject pVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion, pVertexBufferObject);
	}

	@Override public ITiledSpriteVertexBufferObject getVertexBufferObject() { return (ITiledSpriteVertexBufferObject) super.getVertexBufferObject(); }
	public ITiledTextureRegion getTiledTextureRegion() { return (ITiledTextureRegion) this.mTextureRegion; }
	public int getTileCount() { return this.getTiledTextureRegion().getTileCount(); }
	public int getCurrentTileIndex() { return this.mCurrentTileIndex; }
	public void setCurrentTileIndex(final int pCurrentTileIndex) { this.mCurrentTileIndex = pCurrentTileIndex; }

	@Override protected void onUpdateVertices() { this.getVertexBufferObject().onUpdateVertices(this); }
	@Override protected void onUpdateColor() { this.getVertexBufferObject().onUpdateColor(this); }
	@Override protected void onUpdateTextureCoordinates() { this.getVertexBufferObject().onUpdateTextureCoordinates(this); }
}
