/*
 * Plays a best-of-three pass-and-play match to its end twice. MatchTestBase's helpers start the
 * game, throw, press OK and finish a leg for a chosen player. Leg counters and dialog text are
 * read from the game scene. The second match is shortened by setting player two's wins and score
 * directly before a leg is finished.
 */
package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirotra.bracket.Player2;
import com.brirotra.cpu.SceneManager.SceneType;

import org.andengine.entity.text.Text;
import org.junit.Test;

/**
 * J9: two players on one device, best of 3 legs of 301: turns alternate, the legs are counted,
 * the next leg's starter alternates, play again clears the legs, and cancel at match over leaves
 * for the main menu.
 */
public class PassAndPlayTest extends MatchTestBase {

	@Test
	public void threeLegMatchThenPlayAgainThenCancel() {
		startToMenu();
		startGame(PASS_AND_PLAY, "bestOfThreeHighlight");
		Player2 one = match().players[0], two = match().players[1];
		ok();
		// The dialog text must match exactly, including its run of spaces.
		assertEquals("GAME ON!: Player 1 to throw first.               Don't forget to 'Double In.'", dialog());
		ok();
		// D20, T20, T20 is 40 + 60 + 60 = 160, leaving 301 - 160 = 141. The idle then hands the
		// turn to player two.
		throwAt(20, 2);
		throwAt(20, 3);
		throwAt(20, 3);
		idle(2600);
		assertSame(two, match().getCurrentPlayer());
		assertEquals(141, one.score);

		// After each won leg the scores reset to 301 and the starting player alternates.
		playLeg(one);
		assertEquals(1, one.wins);
		assertEquals("1", ((Text) field(game, "leftLegsCount")).getText().toString());
		assertTrue(dialog(), dialog().startsWith("GAME ON!: Player 2 to throw first."));
		assertEquals(301, one.score);
		ok();
		playLeg(two);
		assertEquals("1", ((Text) field(game, "rightLegsCount")).getText().toString());
		assertTrue(dialog(), dialog().startsWith("GAME ON!: Player 1 to throw first."));
		ok();
		playLeg(two);
		assertEquals(2, two.wins);
		assertEquals("MATCH OVER: Would you like to play again?", dialog());

		// OK at match over plays again: both win counts drop to 0 and, by the alternation, Player
		// 2 starts.
		ok();
		idle(400);
		assertEquals(0, one.wins);
		assertEquals(0, two.wins);
		assertTrue(dialog(), dialog().startsWith("GAME ON!: Player 2 to throw first."));
		ok();
		throwAt(20, 2);
		throwAt(20, 3);
		throwAt(20, 3);
		assertEquals(141, two.score);
		// With one leg already won and 40 left, finishing this leg ends the match without a full
		// leg of play.
		two.wins = 1;
		two.score = 40;
		idle(2600);
		playLeg(two);
		assertEquals("MATCH OVER: Would you like to play again?", dialog());
		cancel();
		idle(500);
		assertEquals(SceneType.SCENE_MAINMENU, sceneType());
		System.out.println("J9: legs 1-0 (Player 1 started), 1-1 (Player 2 started), 1-2 (Player 1 started): match over; play again -> 0-0, Player 2 starts with 3 darts (301 -> 141); cancel at match over -> " + sceneType());
	}
}
