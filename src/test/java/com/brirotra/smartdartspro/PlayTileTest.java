package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.brirotra.cpu.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/**
 * J2: the Play tile shows the welcome popup on the first run (No -> game setup, Yes -> the
 * tutorial game), the rate popup on every 7th run (its toggle persists), otherwise game setup.
 */
public class PlayTileTest extends AppTest {

	/**
	 * Returns the menu scene so its popup fields can still be read after the scene changes.
	 */
	private Object pressPlay() {
		Object menu = scene();
		tap(menu, "tile0Area");
		return menu;
	}

	private void backToMenu() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(2000);
		assertEquals(SceneType.SCENE_MAINMENU, sceneType());
	}

	@Test
	public void welcomeRateAndSetup() {
		startToMenu();
		SharedPreferences prefs = activity.getPreferences(0);

		// First run: the welcome popup; No goes to game setup.
		Object menu = pressPlay();
		assertTrue(((Sprite) field(menu, "popupPanel")).isVisible());
		// The first press counts run 1 and clears firstRun.
		assertEquals(1, prefs.getInt("runCount", 0));
		assertFalse(prefs.getBoolean("firstRun", true));
		tap(menu, "okButton");
		idle(300);
		assertEquals(SceneType.SCENE_GAMECONFIG2, sceneType());
		backToMenu();

		// The 7th run: the rate popup; the toggle persists "don't show again"; Yes opens the store.
		activity.runCount = 6;
		menu = pressPlay();
		assertEquals(2, (int) field(menu, "popupMode"));
		assertTrue(((Sprite) field(menu, "popupPanel")).isVisible());
		// Each tap writes dontShowRate at once. Three taps leave it set.
		tap(menu, "rateToggle");
		assertTrue(prefs.getBoolean("dontShowRate", false));
		tap(menu, "rateToggle");
		assertFalse(prefs.getBoolean("dontShowRate", true));
		tap(menu, "rateToggle");
		assertTrue(activity.dontShowRate);
		// Yes on the rate popup opens the web store page, then goes on to game setup.
		tap(menu, "confirmButton");
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.brirotra.smartdartspro", store.getDataString());
		idle(300);
		assertEquals(SceneType.SCENE_GAMECONFIG2, sceneType());
		backToMenu();

		// The 14th run with "don't show again" set: straight to game setup.
		activity.runCount = 13;
		menu = pressPlay();
		assertFalse(((Sprite) field(menu, "popupPanel")).isVisible());
		idle(300);
		assertEquals(SceneType.SCENE_GAMECONFIG2, sceneType());
		assertEquals(14, prefs.getInt("runCount", 0));
		backToMenu();

		// A first run again: Yes starts the tutorial game.
		activity.firstRun = true;
		menu = pressPlay();
		tap(menu, "confirmButton");
		idle(500);
		assertEquals(SceneType.SCENE_GAME, sceneType());
		assertTrue(activity.tutorialMode);
		assertEquals(501, activity.settings.startScore);
	}
}
