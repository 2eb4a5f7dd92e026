// Stand-in for AndEngine: the vertex buffer of a tiled sprite (6 vertices per tile), refreshed by the sprite's hooks.
package org.andengine.entity.sprite.vbo;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.vbo.IVertexBufferObject;

public interface ITiledSpriteVertexBufferObject extends IVertexBufferObject {
	void onUpdateColor(TiledSprite pTiledSprite);
	void onUpdateVertices(TiledSprite pTiledSprite);
	void onUpdateTextureCoordinates(TiledSprite pTiledSprite);
}
