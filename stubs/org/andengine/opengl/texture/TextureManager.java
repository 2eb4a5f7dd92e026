// Stand-in for AndEngine: keeps track of the textures that are loaded.
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<Object> mLoadedTextures = new ArrayList<Object>();

	public void onTextureLoaded(final Object pTexture) { if (!this.mLoadedTextures.contains(pTexture)) { this.mLoadedTextures.add(pTexture); } }
	public void onTextureUnloaded(final Object pTexture) { this.mLoadedTextures.remove(pTexture); }
	public boolean isLoaded(final Object pTexture) { return this.mLoadedTextures.contains(pTexture); }
}
