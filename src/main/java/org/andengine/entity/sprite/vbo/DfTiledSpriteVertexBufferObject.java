/*
 * Fills a vertex array with one quad per tile of a DfAnimatedSprite, each sized to that tile's own
 * width and height. Each quad is laid out as two triangles in its own 30-float block. The buffer
 * is then marked dirty so it is uploaded again. Texture coordinate and colour updates are passed
 * unchanged to the parent class.
 */
package org.andengine.entity.sprite.vbo;

import org.andengine.entity.sprite.DfAnimatedSprite;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

/**
 * Vertex buffer object for animated sprites whose frames have different widths.
 * Each frame is centered horizontally.
 */
public class DfTiledSpriteVertexBufferObject extends HighPerformanceTiledSpriteVertexBufferObject implements IDfTiledSpriteVertexBufferObject {

	public DfTiledSpriteVertexBufferObject(final VertexBufferObjectManager pVertexBufferObjectManager, final int pCapacity, final DrawType pDrawType, final boolean pManaged, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		super(pVertexBufferObjectManager, pCapacity, pDrawType, pManaged, pVertexBufferObjectAttributes);
	}

	@Override
	public void onUpdateTextureCoordinates(final DfAnimatedSprite pDfTiledSprite) {
		super.onUpdateTextureCoordinates(pDfTiledSprite);
	}

	/**
	 * Writes the vertices of every frame, centering each frame on the X axis
	 * within a 252-unit wide area.
	 */
	@Override
	public void onUpdateVertices(final DfAnimatedSprite pDfTiledSprite) {
		final float[] bufferData = this.mBufferData;

		int bufferDataIndex = 0;
		// Reading the tile count from the sprite assumes the buffer was allocated for at least
		// that many tiles, as DfAnimatedSprite does.
		final int tileCount = pDfTiledSprite.getTileCount();
		for (int i = 0; i < tileCount; i++) {

			final float frameWidth = pDfTiledSprite.getTiledTextureRegion().getWidth(i);
			final float frameHeight = pDfTiledSprite.getTiledTextureRegion().getHeight(i);
			// Example: a frame 200 wide gets baseX = (252 - 200) / 2 = 26, so it spans x 26 to
			// 226. A frame wider than 252 gets a negative baseX. Every frame starts at y = 0 and
			// grows upward by its own height.
			float baseX = (252f - frameWidth) / 2f;
			float baseY = 0f;

			// 6 vertices of 5 floats each per frame
			bufferDataIndex = 5 * i * 6;

			// Only X and Y are written here, at offsets 0 and 1 of each 5-float vertex. The first
			// triangle is (x, y), (x, y+h), (x+w, y), and the second is (x+w, y), (x, y+h), (x+w,
			// y+h).
			bufferData[bufferDataIndex + 0 + 0] = baseX;
			bufferData[bufferDataIndex + 0 + 1] = baseY;
			bufferData[bufferDataIndex + 5 + 0] = baseX;
			bufferData[bufferDataIndex + 5 + 1] = baseY + frameHeight;
			bufferData[bufferDataIndex + 10 + 0] = baseX + frameWidth;
			bufferData[bufferDataIndex + 10 + 1] = baseY;
			bufferData[bufferDataIndex + 15 + 0] = baseX + frameWidth;
			bufferData[bufferDataIndex + 15 + 1] = baseY;
			bufferData[bufferDataIndex + 20 + 0] = baseX;
			bufferData[bufferDataIndex + 20 + 1] = baseY + frameHeight;
			bufferData[bufferDataIndex + 25 + 0] = baseX + frameWidth;
			bufferData[bufferDataIndex + 25 + 1] = baseY + frameHeight;
		}
		// Without this flag the new positions would stay in the Java array and never reach the GPU
		// buffer.
		this.setDirtyOnHardware();
	}
	
	@Override
	public void onUpdateColor(DfAnimatedSprite pSprite) {
		super.onUpdateColor(pSprite);
	}
	
}
