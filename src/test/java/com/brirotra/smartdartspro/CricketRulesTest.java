package com.brirotra.smartdartspro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirotra.bracket.Player2;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

/**
 * GameScene's cricket scoring in a 1-leg pass and play game: a single, double or treble adds 1, 2
 * or 3 marks (the bull: 1 or 2), marks past 3 score the number while the opponent has not closed
 * it, a number both have closed scores nothing, and the leg is won with all 21 marks and at least
 * the opponent's points.
 */
public class CricketRulesTest extends MatchTestBase {

	@Test
	public void marksClosingPointsAndWin() {
		startToMenu();
		startGame(PASS_AND_PLAY, "roundTheClockHighlight");
		ok();
		ok();
		Player2 one = match().players[0], two = match().players[1];
		throwAt(20, 1);
		// marks[6] is the 20.
		assertEquals(1, one.marks[6]);
		throwAt(20, 2);
		throwAt(20, 3);
		assertEquals(3, one.marks[6]);
		// S20 and D20 close the 20. T20's three extra marks score 3 x 20 = 60.
		assertEquals(60, one.score);
		assertEquals(3, ((TiledSprite[]) field(game, "leftTileSprites"))[6].getCurrentTileIndex());
		idle(2600);

		throwAt(20, 3);
		// Player two's first T20 closes the 20 for both players.
		assertTrue(match().closed20);
		throwAt(20, 3);
		throwAt(25, 2);
		// Both have closed the 20, so the second T20 scores nothing. The inner bull adds 2 marks.
		assertEquals(0, two.score);
		assertArrayEquals(new int[] {2, 0, 0, 0, 0, 0, 3}, two.marks);
		assertEquals(2, ((TiledSprite[]) field(game, "rightTileSprites"))[0].getCurrentTileIndex());
		idle(2600);

		two.score = 70;
		// Bull 2 and 15..19 closed. With the 20 already at 3, that makes 20 marks.
		System.arraycopy(new int[] {2, 3, 3, 3, 3, 3}, 0, one.marks, 0, 6);
		// The outer bull makes 21 marks, but 60 points is under 70, so there is no win yet.
		throwAt(25, 1);
		assertEquals(21, java.util.Arrays.stream(one.marks).sum());
		assertFalse(one.legWon);
		// The bull's mark past 3 scores 25: 85 against 70 wins.
		throwAt(25, 1);
		assertEquals(85, one.score);
		assertTrue(one.legWon);
		idle(600);
		assertEquals("MATCH OVER: Would you like to play again?", dialog());
		System.out.println("cricket: S20 D20 T20 -> 3 marks, 60 points; the other's T20 closes 20 (0 points), T20 again 0, inner bull 2 marks; 21 marks on 60 against 70 -> no win; bull +25 -> 85, won");
	}
}
