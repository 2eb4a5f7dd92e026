// Stand-in for AndEngine: a vertex buffer (CPU-side float data only; nothing reaches a GPU).
package org.andengine.opengl.vbo;

public interface IVertexBufferObject {
	VertexBufferObjectManager getVertexBufferObjectManager();
	int getCapacity();
	float[] getBufferData();
	boolean isDirtyOnHardware();
	void setDirtyOnHardware();
}
