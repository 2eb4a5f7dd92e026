/*
 * Starts a hard single-player game and checks the computer player's name and spread values. It
 * plays one human turn, waits for the computer to throw on its own timer, then finishes the leg
 * through playLeg and accepts either side as the winner.
 */
package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirotra.bracket.Player2;

import org.junit.Test;

/**
 * J8: a 1-leg 301 game on hard against the computer, tuned for hard, which throws its darts on
 * its own timer; played to its end, whoever wins.
 */
public class SinglePlayerTest extends MatchTestBase {

	@Test
	public void oneLegAgainstTheComputerToTheEnd() {
		startToMenu();
		startGame(SINGLE_PLAYER, "hardHighlight");
		Player2 human = match().players[0], computer = match().players[1];
		assertEquals("Android", computer.name);
		// The spreads are compared with zero tolerance, so the floats must match exactly.
		assertEquals(12.5f, computer.angleSpread, 0);
		assertEquals(9f, computer.radiusSpread, 0);
		ok();
		ok();
		throwAt(20, 2);
		throwAt(20, 3);
		throwAt(20, 3);
		assertEquals(141, human.score);
		idle(2600);
		assertSame(computer, match().getCurrentPlayer());
		// Three seconds of idle must bring at least one computer dart. Only "at least one" is
		// checked, since the computer's timer decides how many are thrown.
		idle(3000);
		assertTrue(computer.dartsThrown >= 1);

		playLeg(human);
		// Exactly one leg is won in total. Whichever side holds that win is the winner, and its
		// score must be 0.
		Player2 winner = human.wins == 1 ? human : computer;
		assertEquals(0, winner.score);
		assertEquals(1, human.wins + computer.wins);
		assertEquals("MATCH OVER: Would you like to play again?", dialog());
		System.out.println("J8: hard computer (angle spread 12.5, radius spread 9); human D20 T20 T20 -> 141; computer threw on its timer; "
				+ winner.name + " won the leg, human " + human.score + ", computer " + computer.score);
	}
}
