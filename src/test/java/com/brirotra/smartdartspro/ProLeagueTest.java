package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billing.Billing;
import com.brirotra.cpu.GameConfig;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * J14, Pro League: tapping the locked venue asks billing and marks a purchase pending; the
 * activity's resume then reloads the setup screen. Unpaid, the venue stays locked; paid (only by
 * the test's own call), it unlocks and Play appears.
 */
public class ProLeagueTest extends AppTest {

	/**
	 * Kept so the same activity can be paused and resumed.
	 */
	private ActivityController<GameActivity> controller;

	// Taps the Pro League tile, then the player leaves for the store and comes back.
	private void buyAndReturn(boolean paid) {
		tap(scene(), "venueProLeague");
		// The tap sets resumeGameFlag. The purchase is only read back on resume, which clears the
		// flag.
		assertTrue(activity.resumeGameFlag);
		assertEquals(paid, activity.getPreferences(Context.MODE_PRIVATE).getBoolean("venueProLeagueUnlocked", false));
		controller.pause().resume();
		idle(100);
		assertFalse(activity.resumeGameFlag);
		assertUnlocked(paid);
	}

	private void assertUnlocked(boolean unlocked) {
		assertEquals(unlocked ? 0 : 1, ((TiledSprite) field(scene(), "venueProLeague")).getCurrentTileIndex());
		assertEquals(unlocked, ((IEntity) field(scene(), "singlePlayButton")).isVisible());
		assertEquals(unlocked, activity.getPreferences(Context.MODE_PRIVATE).getBoolean("venueProLeagueUnlocked", false));
	}

	@Test
	public void lockedUntilBillingAnswersPaid() {
		// Built here rather than by startToMenu so the controller is kept for pause and resume.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		idle(3500);
		tap(scene(), "tile0Area");
		idle(1000);
		tap(scene(), "okButton");
		idle(1000);
		tap(scene(), "singlePlayerOption");
		idle(1000);
		tap(scene(), "venuePreviousArea");
		assertEquals(3, GameConfig.getInstance().sessionCount);
		assertUnlocked(false);

		buyAndReturn(false);
		// Only this call marks the item paid, so the first round stays locked.
		Billing.setPurchasedForTest("pro_league", true);
		buyAndReturn(true);
	}
}
