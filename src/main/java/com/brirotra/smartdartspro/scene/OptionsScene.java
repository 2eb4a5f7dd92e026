/*
 * Builds an options screen with three toggle rows: sound, music and transparency. Each row is an
 * untextured Entity touch area holding a two-tile toggle icon and a label. A tap flips the
 * matching flag on the activity, shows tile 1 for on or tile 0 for off, and commits the new value
 * to SharedPreferences under "Sound", "Music" or "Transparency". init restores the stored values,
 * which default to true when absent, then fades out a black cover over the whole scene. The back
 * key returns to the main menu.
 */
package com.brirotra.smartdartspro.scene;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

import com.brirotra.cpu.SceneManager;
import com.brirotra.cpu.SceneManager.SceneType;
import com.brirotra.scene.BaseScene;

public class OptionsScene extends BaseScene {

	Sprite titleSprite;
	Sprite backgroundSprite;
	Sprite soundLabel, musicLabel,transparencyLabel;
	TiledSprite soundToggleIcon,musicToggleIcon,transparencyToggleIcon;
	Entity musicButton, soundButton,transparencyButton;
	private SharedPreferences preferences;
   
	@Override
	public void init() {
		
		// Centred at 400,240, the background spans an 800x480 screen. Dithering is switched on
		// just before it is drawn.
		backgroundSprite = new Sprite(400, 240, resourcesManager.settingsBg,
				bufferManager) {
			@Override
			protected void preDraw(final GLState pGLState,
					final Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		
		attachChild(backgroundSprite);
		
		titleSprite = new Sprite(210, 440, resourcesManager.settingsRedBar, bufferManager);
		attachChild(titleSprite);

		// The row is a 420x100 area centred at 210,335. The child sprites are placed relative to
		// it, and rows are spaced 110 units apart (335, 225, 115).
		soundButton = new Entity(210, 335, 420, 100) {

			@Override
			public boolean onAreaTouched(final TouchEvent sceneTouchEvent,
					float arg1, float arg2) {

				// The handler acts only on ACTION_DOWN, so one tap toggles once. It returns true
				// for every action, so move and up events are consumed too.
				if (sceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (activity.soundEnabled) {
						soundToggleIcon.setCurrentTileIndex(0);
						activity.soundEnabled = false;
					} else {
						soundToggleIcon.setCurrentTileIndex(1);
						activity.soundEnabled = true;
					}
					// Committing on each tap writes the flag at once, so the next init reads the
					// value the user last chose.
					preferences.edit().putBoolean("Sound", activity.soundEnabled).commit();
				}
				return true;
			}
		};
		
		

		transparencyButton = new Entity(210, 115, 420, 100) {

			@Override
			public boolean onAreaTouched(final TouchEvent sceneTouchEvent,
					float arg1, float arg2) {

				if (sceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (activity.transparencyEnabled) {
						transparencyToggleIcon.setCurrentTileIndex(0);
						activity.transparencyEnabled = false;
					} else {
						transparencyToggleIcon.setCurrentTileIndex(1);
						activity.transparencyEnabled = true;
					}
					preferences.edit().putBoolean("Transparency", activity.transparencyEnabled).commit();
				}
				return true;
			}
		};
		
		musicButton = new Entity(210, 225, 420, 100) {

			@Override
			public boolean onAreaTouched(final TouchEvent sceneTouchEvent,
					float arg1, float arg2) {

				if (sceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (activity.musicEnabled) {
						musicToggleIcon.setCurrentTileIndex(0);
						resourcesManager.backgroundMusic.pause();
						resourcesManager.backgroundMusic.seekTo(0);
						activity.musicEnabled = false;
					} else {
						musicToggleIcon.setCurrentTileIndex(1);
						resourcesManager.backgroundMusic.play();
						activity.musicEnabled = true;
					}
					preferences.edit().putBoolean("Music", activity.musicEnabled).commit();
				}
				return true;
			}
		};
		
		soundToggleIcon = new TiledSprite(85, 46, resourcesManager.blankButtonTiles, bufferManager);
		soundToggleIcon.setCurrentTileIndex(0);
		soundLabel = new Sprite(220, 56, resourcesManager.soundText, bufferManager);
		
		soundButton.attachChild(soundToggleIcon);
		soundButton.attachChild(soundLabel);
		attachChild(soundButton);
		
		
		
		transparencyToggleIcon = new TiledSprite(85, 46, resourcesManager.blankButtonTiles, bufferManager);
		transparencyToggleIcon.setCurrentTileIndex(0);
		transparencyLabel = new Sprite(232, 56, resourcesManager.transparencyText, bufferManager);
		
		transparencyButton.attachChild(transparencyToggleIcon);
		transparencyButton.attachChild(transparencyLabel);
		attachChild(transparencyButton);
		
		
		
		musicToggleIcon = new TiledSprite(85, 46, resourcesManager.blankButtonTiles, bufferManager);
		musicToggleIcon.setCurrentTileIndex(0);
		musicLabel = new Sprite(215, 58, resourcesManager.musicText, bufferManager);
		
		musicButton.attachChild(musicToggleIcon);
		musicButton.attachChild(musicLabel);
		attachChild(musicButton);
		
		// The touch handlers write through this field, so it must be assigned before the rows
		// become touchable.
		preferences = activity.getPreferences(Context.MODE_PRIVATE);
		activity.soundEnabled = preferences.getBoolean("Sound", true);
		activity.musicEnabled = preferences.getBoolean("Music", true);
		activity.transparencyEnabled = preferences.getBoolean("Transparency", true);
		// Example: a stored "Music" of false leaves musicToggleIcon on tile 0. A missing key reads
		// as true and selects tile 1.
		if(activity.soundEnabled)
			soundToggleIcon.setCurrentTileIndex(1);
		if(activity.musicEnabled)
			musicToggleIcon.setCurrentTileIndex(1);
		if(activity.transparencyEnabled)
			transparencyToggleIcon.setCurrentTileIndex(1);
		// Registration comes last because the handlers dereference the icons and preferences
		// assigned above. An earlier tap could otherwise hit null fields.
		registerTouchArea(soundButton);
		registerTouchArea(musicButton);
		registerTouchArea(transparencyButton);
		
		// A black 800x480 rectangle is attached after every other child, so it draws on top. It
		// fades to transparent over 0.3 seconds, revealing the screen beneath.
		Rectangle r = new Rectangle(400, 240, 800, 480, bufferManager);
		r.setColor(0, 0, 0);
		attachChild(r);
		r.registerEntityModifier(new FadeOutModifier(0.3f));
		
	}

	@Override
	public void onRealTimeMessage(RealTimeMessage m) {
		
	}

	@Override
	public void onPeerLeft(Room arg0, List<String> arg1) {
		
	}

	@Override
	public void onPeersDisconnected(Room arg0, List<String> arg1) {
		
	}

	@Override
	public void onDisconnectedFromRoom(Room arg0) {
		
	}

	@Override
	public void onActivityPause() {
		
	}

	@Override
	public void onBackKeyPressed() {
		// The back key goes back to the main menu.
		try {
			// loadMainMenuScene may throw InterruptedException. It is caught here, so the back key
			// handler itself never throws it.
			SceneManager.getInstance().loadMainMenuScene();
		} catch (InterruptedException e) {
			
			e.printStackTrace();
		}
	}

	@Override
	public void disposeScene() {

	}

	@Override
	public SceneType getSceneType() {

		return null;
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
