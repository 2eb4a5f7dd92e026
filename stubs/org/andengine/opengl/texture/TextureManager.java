// Stand-in for AndEngine: the texture manager the atlases are made with; nothing is uploaded here.
package org.andengine.opengl.texture;

public class TextureManager {
}
