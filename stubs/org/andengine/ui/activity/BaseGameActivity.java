// Stand-in for AndEngine: the activity that runs a game. onCreate makes the engine from onCreateEngineOptions()
// and sets the content view; the first onResume runs onCreateResources -> onCreateScene -> onPopulateScene, each
// continued from its callback, then shows the scene on the engine. onResume starts the engine's ticking, onPause
// stops it. runOnUpdateThread queues work for the next engine tick.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import java.io.IOException;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = this.onCreateEngineOptions();
		this.mEngine = this.onCreateEngine(engineOptions);
		if (engineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		this.onSetContentView();
	}

	public Engine onCreateEngine(final EngineOptions pEngineOptions) { return new Engine(pEngineOptions); }

	/** Shows a RenderSurfaceView filling the activity; layout-based activities override this. */
	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		this.setContentView(this.mRenderSurfaceView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mGameCreated) {
			this.mGameCreated = true;
			// Runs on the first onResume here; AndEngine starts it once the GL surface exists.
			this.onCreateGame();
		}
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only stops the engine here; AndEngine also destroys the engine and resources.
		this.mEngine.stop();
	}

	/** Resources, then scene, then populate; IOExceptions from the steps are rethrown unchecked. */
	private void onCreateGame() {
		final OnPopulateSceneCallback populated = new OnPopulateSceneCallback() {
			@Override
			public void onPopulateSceneFinished() { }
		};
		final OnCreateSceneCallback sceneCreated = new OnCreateSceneCallback() {
			@Override
			public void onCreateSceneFinished(final Scene pScene) {
				try {
					BaseGameActivity.this.onPopulateScene(pScene, populated);
				} catch (final IOException e) {
					throw new RuntimeException(e);
				}
				// Set after populating here; AndEngine sets the scene before calling
				// onPopulateScene.
				BaseGameActivity.this.mEngine.setScene(pScene);
			}
		};
		try {
			this.onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					try {
						BaseGameActivity.this.onCreateScene(sceneCreated);
					} catch (final IOException e) {
						throw new RuntimeException(e);
					}
				}
			});
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	public RenderSurfaceView getRenderSurfaceView() { return this.mRenderSurfaceView; }
	public void runOnUpdateThread(final Runnable pRunnable) { this.mEngine.runOnUpdateThread(pRunnable); }
	public TextureManager getTextureManager() { return this.mEngine.getTextureManager(); }
	public FontManager getFontManager() { return this.mEngine.getFontManager(); }
	public MusicManager getMusicManager() { return this.mEngine.getMusicManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mEngine.getVertexBufferObjectManager(); }
}
