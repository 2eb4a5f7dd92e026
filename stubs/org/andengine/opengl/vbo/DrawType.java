// Stand-in for AndEngine: how often a vertex buffer's data is expected to change.
package org.andengine.opengl.vbo;

public enum DrawType { STATIC, DYNAMIC, STREAM }
