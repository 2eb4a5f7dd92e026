/*
 * Animated sprite whose frames may differ in size. It backs itself with a
 * DfTiledSpriteVertexBufferObject sized for every frame and sends vertex updates to that buffer's
 * per-frame overload.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.sprite.vbo.DfTiledSpriteVertexBufferObject;
import org.andengine.entity.sprite.vbo.IDfTiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DfAnimatedSprite extends AnimatedSprite {

	public DfAnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// The capacity is 5 floats x 6 vertices per tile. For example, 4 tiles give 120 floats,
		// one block of 30 per frame.
		super(pX, pY, pTiledTextureRegion, new DfTiledSpriteVertexBufferObject(pVertexBufferObjectManager, 5 * 6 * pTiledTextureRegion.getTileCount(), DrawType.STATIC, true, Sprite.VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT));
		
		System.out.println("Tile Count: " + pTiledTextureRegion.getTileCount());
	}
	
	@Override
	public IDfTiledSpriteVertexBufferObject getVertexBufferObject() {
		// The constructor always passes a DfTiledSpriteVertexBufferObject, so this cast holds for
		// instances built through it.
		return (IDfTiledSpriteVertexBufferObject) super.getVertexBufferObject();
	}
	
	@Override
	protected void onUpdateVertices() {
		// The Df overload is chosen statically because the receiver's type is
		// IDfTiledSpriteVertexBufferObject. That overload writes every frame's quad, not just the
		// current one.
		this.getVertexBufferObject().onUpdateVertices(this);
	}

}
