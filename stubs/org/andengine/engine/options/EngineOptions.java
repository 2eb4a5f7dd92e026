// Stand-in for AndEngine: what the game asks of the engine (camera, orientation, resolution, audio, wake lock).
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private WakeLockOptions mWakeLockOptions;

	/**
	 * pFullscreen and pScreenOrientation are dropped, whereas AndEngine keeps them for
	 * isFullscreen and getScreenOrientation.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mResolutionPolicy = pResolutionPolicy;
		this.mCamera = pCamera;
	}

	public RatioResolutionPolicy getResolutionPolicy() { return this.mResolutionPolicy; }
	public Camera getCamera() { return this.mCamera; }
	public AudioOptions getAudioOptions() { return this.mAudioOptions; }
	public RenderOptions getRenderOptions() { return this.mRenderOptions; }
	public WakeLockOptions getWakeLockOptions() { return this.mWakeLockOptions; }
	public EngineOptions setWakeLockOptions(final WakeLockOptions pWakeLockOptions) { this.mWakeLockOptions = pWakeLockOptions; return this; }

	public static class AudioOptions {
		/**
		 * Flags ignored here; AndEngine stores them for needsSound and needsMusic.
		 */
		public AudioOptions setNeedsSound(final boolean pNeedsSound) { return this; }
		public AudioOptions setNeedsMusic(final boolean pNeedsMusic) { return this; }
	}

	public static class RenderOptions {
		public RenderOptions setDithering(final boolean pDithering) { return this; }
	}
}
