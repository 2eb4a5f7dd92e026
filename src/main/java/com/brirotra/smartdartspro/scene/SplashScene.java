/*
 * Shows a splash screen on a white background, with a logo centred at 400,240 and a footer at
 * 400,80. It starts the shared background music if the user has it enabled and it is not already
 * playing. Disposal detaches and releases both sprites and then the scene.
 */
package com.brirotra.smartdartspro.scene;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

import com.brirotra.cpu.SceneManager.SceneType;
import com.brirotra.scene.BaseScene;

public class SplashScene extends BaseScene {

	private Sprite logoSprite;
	private Sprite footerSprite;
	@Override
	public void init() {
		
		// White is given as RGB 1,1,1, with components ranging from 0 to 1.
		getBackground().setColor(1, 1, 1);

		// Dithering is enabled just before the logo is drawn.
		logoSprite = new Sprite(0, 0, resourcesManager.sagLogo, bufferManager) {
			@Override
			protected void preDraw(final GLState pGLState,
					final Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		
		footerSprite = new Sprite(0, 0, resourcesManager.copyrightLogo,bufferManager);
		
		// The sprites are built at 0,0 and then moved. The logo sits at the centre of the 800x480
		// area and the footer 80 units above the bottom edge.
		logoSprite.setPosition(400, 240);
		footerSprite.setPosition(400, 80);
		
		attachChild(logoSprite);
		attachChild(footerSprite);
		
		// The isPlaying check stops the track from being restarted when it is already running. The
		// musicEnabled check honours the user's sound setting.
		if(!resourcesManager.backgroundMusic.isPlaying() && activity.musicEnabled)
			resourcesManager.backgroundMusic.play();
	}

	@Override
	public void onBackKeyPressed() {
		
		
	}

	@Override
	public SceneType getSceneType() {
		// SCENE_SPLASH identifies this scene to SceneManager's SceneType.
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// Disposing tears the scene down: the logo and footer are detached and disposed, then the
		// scene itself, so it cannot be shown again afterwards.
		logoSprite.detachSelf();
		logoSprite.dispose();
		footerSprite.detachSelf();
		footerSprite.dispose();
		detachSelf();
		dispose();
		
	}

	@Override
	public void onRealTimeMessage(RealTimeMessage arg0) {
		
		
	}

	@Override
	public void onPeerLeft(Room arg0, List<String> arg1) {
		
		
	}

	@Override
	public void onPeersDisconnected(Room arg0, List<String> arg1) {
		
		
	}

	@Override
	public void onDisconnectedFromRoom(Room r) {
		
		
	}

	@Override
	public void onActivityPause() {
		
		
	}

	@Override
	public void onLeftRoom(int arg0, String arg1) {
		
		
	}

	@Override
	public void onSignInSucceeded() {
		
		
	}

	@Override
	public void onLoad() {
		
		
	}

	@Override
	public void onSignInFailed() {
		
		
	}
}
