/*
 * Plays the first-run tutorial end to end while signed in and checks each on-screen step against
 * the scene's own message fields, so the test does not depend on their wording. Timed idles let
 * the scene's own timers advance, and the score shows which throws count: 501 stays after the demo
 * throw, then three trebles of 20 bring it to 321.
 */
package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirotra.bracket.Player2;
import com.brirotra.cpu.SceneManager.SceneType;
import com.brirotra.smartdartspro.scene.GameScene;
import com.google.android.gms.games.Games;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;

/**
 * J11: the tutorial game from the first-run welcome popup (Yes), signed in: the demo, the guided
 * aim (off the green square -> try again), the demo throw and the swipe step, three darts, then
 * the graduate achievement and back to the main menu.
 */
public class TutorialGameTest extends MatchTestBase {

	/**
	 * Current string of the scene's private tutorial text, compared with the message field
	 * expected at each step.
	 */
	private String text() {
		return ((Text) field(game, "tutorialText")).getText().toString();
	}

	@Test
	public void guidedStepsThreeDartsGraduate() {
		startToMenu();
		// Signing in here lets the graduate achievement unlock at the end; the idle gives the
		// posted connection answer time to arrive.
		activity.getGameHelper().beginUserInitiatedSignIn();
		idle(100);
		tap(scene(), "tile0Area");
		tap(scene(), "confirmButton");
		idle(500);
		game = (GameScene) scene();
		assertEquals("TUTORIAL: This tutorial will show you how to aim and throw.", dialog());
		ok();
		idle(14000);
		assertEquals(field(game, "tryTrebleMessage"), text());
		assertTrue(((IEntity) field(game, "targetSquare")).isVisible());
		// Off the green square, so the scene asks to aim again.
		aim(new float[] {380, 330});
		idle(1100);
		assertEquals(field(game, "retryAimMessage"), text());
		aim(new float[] {401, 347});
		assertEquals(field(game, "aimedMessage"), text());
		idle(4000);
		assertEquals(field(game, "swipeThrowMessage"), text());
		idle(9000);
		assertEquals(field(game, "retryThrowMessage"), text());
		Player2 player = match().players[0];
		assertEquals(501, player.score);

		// The swipe scores 60, a treble 20: 501 - 60 = 441.
		swipe(0, 52);
		idle(1000);
		assertEquals(field(game, "firstDartMessage"), text());
		assertEquals(441, player.score);
		throwAt(20, 3);
		assertEquals(field(game, "remainingDartsMessage"), text());
		// Third dart: 441 - 60 - 60 = 321, which ends the tutorial.
		throwAt(20, 3);
		assertEquals(field(game, "tutorialDoneMessage"), text());
		assertEquals(321, player.score);
		idle(4500);
		assertEquals(SceneType.SCENE_MAINMENU, sceneType());
		assertFalse(activity.tutorialMode);
		assertTrue(Games.Achievements.unlockedIds().contains(activity.getString(R.string.achievement_smart_darts_graduate)));
		System.out.println("J11: aim at (380, 330) -> try again; at the square (401, 347) -> demo throw (501 kept) -> swipe step; T20 x3 -> 321; graduate unlocked "
				+ Games.Achievements.unlockedIds() + ", back to " + sceneType());
	}
}
