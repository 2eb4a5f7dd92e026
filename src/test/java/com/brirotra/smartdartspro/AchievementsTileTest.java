/*
 * Drives the main menu's third tile through sign-in. The popup stays until OK or the sign-in
 * button is tapped. Once GameHelper reports a connection, the tile launches the games service
 * achievements screen and resets its frame when the result returns.
 */
package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brirotra.smartdartspro.scene.MainMenuScene;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * J4: signed out, the Achievements tile shows the sign-in popup (OK closes it, the sign-in button
 * signs in); signed in, it opens the achievements screen under request 10003.
 */
public class AchievementsTileTest extends AppTest {

	@Test
	public void signInPopupThenAchievementsScreen() {
		startToMenu();
		Object menu = scene();
		IEntity popup = field(menu, "popupPanel");
		assertFalse(activity.getGameHelper().isSignedIn());

		tap(menu, "tile2Area");
		assertTrue(popup.isVisible());
		assertTrue(((IEntity) field(menu, "signInButton")).isVisible());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		tap(menu, "okButton");
		assertFalse(popup.isVisible());
		// The tile keeps frame 0 through both closings of the popup; only the opened screen turns
		// it to frame 1.
		assertEquals(0, MainMenuScene.menuTiles[2].getCurrentTileIndex());

		tap(menu, "tile2Area");
		assertTrue(popup.isVisible());
		tap(menu, "signInButton");
		// GameHelper's connection result arrives through the main Looper, so the sign-in completes
		// only once time is idled.
		idle(500);
		assertTrue(activity.getGameHelper().isSignedIn());
		assertFalse(popup.isVisible());
		assertEquals(0, MainMenuScene.menuTiles[2].getCurrentTileIndex());

		tap(menu, "tile2Area");
		assertFalse(popup.isVisible());
		IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		assertNotNull(screen);
		assertEquals(10003, screen.requestCode);
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", screen.intent.getAction());
		assertEquals(1, MainMenuScene.menuTiles[2].getCurrentTileIndex());
		// Delivering the screen's result to the activity returns the tile to frame 0.
		shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, null);
		assertEquals(0, MainMenuScene.menuTiles[2].getCurrentTileIndex());
	}
}
