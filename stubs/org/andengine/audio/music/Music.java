// Stand-in for AndEngine: a piece of music from an asset. No audio is played; the calls only change its state
// (playing, position in ms, looping, volume), as a MediaPlayer-backed one would report it.
package org.andengine.audio.music;

public class Music {
	private final MusicManager mMusicManager;
	private final String mAssetPath;
	private boolean mPlaying, mLooping, mReleased;
	private int mPosition;
	private float mVolume = 1;

	public Music(final MusicManager pMusicManager, final String pAssetPath) {
		this.mMusicManager = pMusicManager;
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() { return this.mAssetPath; }
	public boolean isPlaying() { return this.mPlaying; }
	public void play() { this.assertNotReleased(); this.mPlaying = true; }
	public void pause() { this.assertNotReleased(); this.mPlaying = false; }
	public void resume() { this.assertNotReleased(); this.mPlaying = true; }
	public void stop() { this.assertNotReleased(); this.mPlaying = false; this.mPosition = 0; }
	public void seekTo(final int pMilliseconds) { this.assertNotReleased(); this.mPosition = pMilliseconds; }
	public int getPosition() { return this.mPosition; }
	public boolean isLooping() { return this.mLooping; }
	public void setLooping(final boolean pLooping) { this.assertNotReleased(); this.mLooping = pLooping; }
	public float getVolume() { return this.mVolume; }
	public void setVolume(final float pVolume) { this.assertNotReleased(); this.mVolume = pVolume; }
	public boolean isReleased() { return this.mReleased; }

	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
		if (this.mMusicManager != null) {
			this.mMusicManager.remove(this);
		}
	}

	private void assertNotReleased() {
		if (this.mReleased) {
			throw new IllegalStateException("Music " + this.mAssetPath + " was already released.");
		}
	}
}
