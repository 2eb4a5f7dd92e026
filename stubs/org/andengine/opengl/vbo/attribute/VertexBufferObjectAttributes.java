// Stand-in for AndEngine: the layout of one vertex in a buffer (here just its float count).
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
	private final int mFloatsPerVertex;

	public VertexBufferObjectAttributes(final int pFloatsPerVertex) { this.mFloatsPerVertex = pFloatsPerVertex; }

	public int getFloatsPerVertex() { return this.mFloatsPerVertex; }
}
