package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.brirotra.bracket.Player2;

import org.andengine.entity.text.Text;
import org.junit.Test;

/**
 * GameScene's x01 scoring, thrown by two players in a 1-leg 301 pass and play game: 301 counts
 * only from the first double; a bust (below 0, exactly 1, or 0 without a double) puts the score
 * back where the turn started; 0 on a double wins. A score set for the other player during a turn
 * is where that player's next turn starts.
 */
public class X01RulesTest extends MatchTestBase {

	// Throws a turn's darts and checks the score it leaves, whether it bust, and that play passes on.
	private void turn(int level, boolean bust, int... darts) {
		Player2 player = match().getCurrentPlayer();
		for (int i = 0; i < darts.length; i += 2) {
			throwAt(darts[i], darts[i + 1]);
		}
		assertEquals(level, player.score);
		assertEquals(bust, player.bust);
		assertEquals(bust, ((Text) field(game, "bustText")).isVisible());
		idle(2600);
		assertNotSame(player, match().getCurrentPlayer());
	}

	@Test
	public void doubleInBustsAndCheckout() {
		startToMenu();
		startGame(PASS_AND_PLAY);
		ok();
		ok();
		Player2 one = match().players[0], two = match().players[1];
		// Set during player one's turn, so two's next turn starts from 50, already doubled in.
		two.score = 50;
		two.doubledIn = true;
		// S20 before the double counts nothing: 301 - 40 - 20 = 241.
		turn(241, false, 20, 1, 20, 2, 20, 1);
		one.score = 41;
		// 50 - 20 - 60 is below 0: bust after two darts.
		turn(50, true, 20, 1, 20, 3);
		turn(41, true, 20, 1, 20, 1);
		// 50 - 10 - 20 - 20 = 0 without a double: bust.
		turn(50, true, 10, 1, 10, 2, 20, 1);
		throwAt(1, 1);
		// 41 - 1 - 40 = 0 on a double: the leg is won.
		throwAt(20, 2);
		assertEquals(0, one.score);
		assertTrue(one.legWon);
		idle(600);
		assertEquals("MATCH OVER: Would you like to play again?", dialog());
		System.out.println("x01 rules: S20 (before the double) D20 S20 -> 241; from 50: S20 T20 -> bust, 50; from 41: S20 S20 (1) -> bust, 41; from 50: S10 D10 S20 (0, no double) -> bust, 50; from 41: S1 D20 -> 0, leg and match won");
	}
}
