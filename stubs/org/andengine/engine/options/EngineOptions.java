// Stand-in for AndEngine: what the game asks of the engine (camera, orientation, resolution, audio, wake lock).
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final ScreenOrientation mScreenOrientation;
	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mScreenOrientation = pScreenOrientation;
		this.mResolutionPolicy = pResolutionPolicy;
		this.mCamera = pCamera;
	}

	public ScreenOrientation getScreenOrientation() { return this.mScreenOrientation; }
	public RatioResolutionPolicy getResolutionPolicy() { return this.mResolutionPolicy; }
	public Camera getCamera() { return this.mCamera; }
	public AudioOptions getAudioOptions() { return this.mAudioOptions; }
	public RenderOptions getRenderOptions() { return this.mRenderOptions; }
	public WakeLockOptions getWakeLockOptions() { return this.mWakeLockOptions; }
	public EngineOptions setWakeLockOptions(final WakeLockOptions pWakeLockOptions) { this.mWakeLockOptions = pWakeLockOptions; return this; }

	public static class AudioOptions {
		private boolean mNeedsSound, mNeedsMusic;
		public boolean needsSound() { return this.mNeedsSound; }
		public boolean needsMusic() { return this.mNeedsMusic; }
		public AudioOptions setNeedsSound(final boolean pNeedsSound) { this.mNeedsSound = pNeedsSound; return this; }
		public AudioOptions setNeedsMusic(final boolean pNeedsMusic) { this.mNeedsMusic = pNeedsMusic; return this; }
	}

	public static class RenderOptions {
		private boolean mDithering;
		public boolean isDithering() { return this.mDithering; }
		public RenderOptions setDithering(final boolean pDithering) { this.mDithering = pDithering; return this; }
	}
}
