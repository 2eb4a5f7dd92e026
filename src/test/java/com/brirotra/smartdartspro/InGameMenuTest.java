package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.brirotra.bracket.Player2;
import com.brirotra.cpu.SceneManager.SceneType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * J13: the welcome dialog names the game chosen in setup; pausing the activity during a match
 * opens the quit dialog, which blocks aiming and stops the computer after its dart in flight;
 * cancel gives the turn back (the human's, or the computer's with a new throw timer), OK leaves
 * for the main menu.
 */
public class InGameMenuTest extends MatchTestBase {

	private ActivityController<GameActivity> controller;

	private void pauseAndResume() {
		// Pausing during the match opens the quit dialog. Resuming keeps it open.
		controller.pause();
		controller.resume();
		idle(100);
		assertEquals("QUIT MATCH?: Are you sure you want to quit the match?", dialog());
		// turnState is 8 while the quit dialog blocks play.
		assertEquals(8, (int) field(game, "turnState"));
	}

	@Test
	public void welcomeAndQuitDialogs() {
		// Built through a controller, unlike startToMenu, so the test can pause and resume.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		idle(3500);
		startGame(SINGLE_PLAYER, "game501Highlight");
		assertEquals("WELCOME: You are playing 1 leg of 501 on normal difficulty.", dialog());
		ok();
		assertEquals("GAME ON!: Player 1 to throw first.", dialog());
		ok();
		Player2 human = match().players[0], computer = match().players[1];
		throwAt(20, 3);

		pauseAndResume();
		throwAt(20, 3);
		// 441 is 501 less one T20. The throw under the dialog counted nothing.
		assertEquals(441, human.score);
		cancel();
		assertFalse(dialogShown());
		// 0: the human's turn again.
		assertEquals(0, (int) field(game, "turnState"));
		throwAt(20, 3);
		throwAt(20, 3);
		assertEquals(321, human.score);
		// Three darts end the turn, and play passes to the computer.
		idle(2600);

		assertSame(computer, match().getCurrentPlayer());
		pauseAndResume();
		idle(3000);
		// Its dart in flight lands. No more are thrown while the dialog is open.
		assertEquals(1, computer.dartsThrown);
		idle(3000);
		assertEquals(1, computer.dartsThrown);
		cancel();
		// -1: the computer's turn again, with a new throw timer.
		assertEquals(-1, (int) field(game, "turnState"));
		idle(3000);
		assertEquals(2, computer.dartsThrown);

		pauseAndResume();
		ok();
		idle(500);
		assertEquals(SceneType.SCENE_MAINMENU, sceneType());
		System.out.println("J13: welcome for 1 leg of 501 on normal; pause+resume -> quit dialog, a throw under it ignored (441 kept), cancel -> human throws on (321); on the computer's turn its dart in flight lands and it stops under the dialog, cancel -> it throws again; OK -> " + sceneType());
	}
}
