// Stand-in for AndEngine: makes Music from an asset (names relative to a global asset base path); the asset is
// opened to check it exists, so a missing one throws like on a device (FileNotFoundException from AssetManager.open).
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() { }

	/** pAssetBasePath must be empty or end with '/'. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (!pAssetBasePath.isEmpty() && !pAssetBasePath.endsWith("/")) {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
		}
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		pContext.getAssets().open(path).close();
		// Unlike AndEngine, the music is not added to pMusicManager.
		final Music music = new Music(path);
		return music;
	}
}
