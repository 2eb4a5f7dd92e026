// Stand-in for AndEngine: a rectangle of an atlas (pixel size, and texture coordinates once the atlas is built).
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
	float getU();
	float getV();
	float getU2();
	float getV2();
}
