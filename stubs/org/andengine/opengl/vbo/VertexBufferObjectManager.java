// Stand-in for AndEngine: owner of vertex buffers; nothing is uploaded here, it only counts the buffers made.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
	private int mBufferCount;
	public void onBufferCreated() { this.mBufferCount++; }
	public int getBufferCount() { return this.mBufferCount; }
}
