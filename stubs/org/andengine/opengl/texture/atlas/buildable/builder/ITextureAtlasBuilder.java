// Stand-in for AndEngine: decides where the images of a buildable atlas go.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public interface ITextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> {
	/**
	 * AndEngine's builder takes sources paired with location callbacks; this stub takes the bare
	 * sources.
	 */
	void build(T pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;
		public TextureAtlasBuilderException(final String pMessage) { super(pMessage); }
	}
}
