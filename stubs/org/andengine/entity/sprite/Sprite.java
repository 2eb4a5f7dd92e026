// Stand-in for AndEngine: an entity showing a texture region, sized from the region unless a size is given.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.IVertexBufferObject;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class Sprite extends Entity {
	/** Per vertex: x, y, packed colour, u, v. */
	public static final VertexBufferObjectAttributes VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT = new VertexBufferObjectAttributes(5);

	protected final ITextureRegion mTextureRegion;
	private final IVertexBufferObject mVertexBufferObject;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Gets a null buffer, unlike AndEngine, which builds one from the manager;
		// getVertexBufferObject then returns null.
		this(pX, pY, pWidth, pHeight, pTextureRegion, (IVertexBufferObject) null);
	}

	/** Keeps the buffer, then fills it: onUpdateVertices, onUpdateColor and onUpdateTextureCoordinates run here. */
	protected Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final IVertexBufferObject pVertexBufferObject) {
		super(pX, pY, pWidth, pHeight);
		this.mTextureRegion = pTextureRegion;
		this.mVertexBufferObject = pVertexBufferObject;
		this.onUpdateVertices();
		this.onUpdateColor();
		this.onUpdateTextureCoordinates();
	}

	public IVertexBufferObject getVertexBufferObject() { return this.mVertexBufferObject; }

	protected void onUpdateTextureCoordinates() { }
}
