// Stand-in for AndEngine: a straight line between two points; its position is the midpoint, its size the spanned box.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Ignores pLineWidth, unlike AndEngine's Line.
		super((pX1 + pX2) / 2, (pY1 + pY2) / 2, Math.abs(pX2 - pX1), Math.abs(pY2 - pY1));
	}
}
