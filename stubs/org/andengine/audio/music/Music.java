// Stand-in for AndEngine: a piece of music from an asset. No audio is played; the calls only change whether it
// is playing, as a MediaPlayer-backed one would report it.
package org.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying, mReleased;

	public Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public boolean isPlaying() { return this.mPlaying; }
	public void play() { this.assertNotReleased(); this.mPlaying = true; }
	public void pause() { this.assertNotReleased(); this.mPlaying = false; }
	public void resume() { this.assertNotReleased(); this.mPlaying = true; }
	public void stop() { this.assertNotReleased(); this.mPlaying = false; }
	public void seekTo(final int pMilliseconds) { this.assertNotReleased(); }
	public void setLooping(final boolean pLooping) { this.assertNotReleased(); }

	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
	}

	private void assertNotReleased() {
		if (this.mReleased) {
			// AndEngine throws MusicReleasedException here; this stub throws
			// IllegalStateException.
			throw new IllegalStateException("Music " + this.mAssetPath + " was already released.");
		}
	}
}
