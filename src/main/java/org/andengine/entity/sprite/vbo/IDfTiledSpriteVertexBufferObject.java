package org.andengine.entity.sprite.vbo;

import org.andengine.entity.sprite.DfAnimatedSprite;

/**
 * Tiled sprite vertex buffer object for animated sprites whose frames have different widths.
 */
public interface IDfTiledSpriteVertexBufferObject extends ITiledSpriteVertexBufferObject {

	/**
	 * Per-sprite update hooks that take the variable-width animated sprite, so implementations can
	 * read each frame's own size.
	 */
	public void onUpdateTextureCoordinates(final DfAnimatedSprite pTiledSprite);
	
	public void onUpdateVertices(final DfAnimatedSprite pTiledSprite);
	
	public void onUpdateColor(final DfAnimatedSprite pTiledSprite);
}
