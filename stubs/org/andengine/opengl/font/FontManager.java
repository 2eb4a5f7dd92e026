// Stand-in for AndEngine: the font manager fonts are made with; nothing is rasterised here.
package org.andengine.opengl.font;

public class FontManager {
}
