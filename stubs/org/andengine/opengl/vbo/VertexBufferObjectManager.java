// Stand-in for AndEngine: owner of vertex buffers; nothing is uploaded here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
