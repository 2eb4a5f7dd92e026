// Stand-in for AndEngine: the game loop. Ticks on the main Looper about 60 times a second (Handler.postDelayed),
// measuring elapsed time with SystemClock.uptimeMillis, so Robolectric's Looper idleFor(...) drives it.
// Nothing is rendered; a tick runs queued update-thread work, the engine's update handlers, then the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	/**
	 * Fixed 16 ms steps on the main Looper; AndEngine's plain Engine updates once per loop of its
	 * own update thread.
	 */
	public static final long TICK_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	/** uptimeMillis of the last tick; 0 means none, so the next tick counts no time. */
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.mRunning) {
				return;
			}
			Engine.this.mHandler.postDelayed(this, TICK_MILLIS);
			final long now = SystemClock.uptimeMillis();
			final long last = Engine.this.mLastTick;
			Engine.this.mLastTick = now;
			// Milliseconds here, from uptimeMillis, so setLastRealTimeMeasurement wants such a
			// value; AndEngine measures in System.nanoTime nanoseconds.
			Engine.this.onUpdate(last == 0 ? 0 : (now - last) / 1000f);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
	}

	/** Starts ticking (called on resume); does nothing when already running. */
	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLIS);
		}
	}

	/** Stops ticking (called on pause). */
	public synchronized void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/** Sets the time the next tick measures from; 0 makes the next tick count no time (no big jump after a pause). */
	public void setLastRealTimeMeasurement(final long pLastRealTimeMeasurement) { this.mLastTick = pLastRealTimeMeasurement; }

	/** One tick: queued update-thread work, engine update handlers, then the scene. */
	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	/** Queues work for the start of the next tick. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	/** Hands a touch (already in scene coordinates) to the current scene. */
	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene scene = this.mScene;
		return scene != null && scene.onSceneTouchEvent(pSceneTouchEvent);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { this.mUpdateHandlers.clear(); }

	public void setScene(final Scene pScene) { this.mScene = pScene; }
	public Camera getCamera() { return this.mCamera; }
	public EngineOptions getEngineOptions() { return this.mEngineOptions; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }
	public TextureManager getTextureManager() { return this.mTextureManager; }
	public FontManager getFontManager() { return this.mFontManager; }
	public MusicManager getMusicManager() { return this.mMusicManager; }
}
