/*
 * Checks DartBot, the computer player, on a board centred at (400, 240) with y up: computeThrow
 * scores a landing point, takeTurn picks a target, and every stored checkout route ends on a
 * double. Matches come from the shared GameConfig singleton, so each test sets its mode before it
 * plays.
 */
package com.brirotra.cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirotra.bracket.Player2;
import com.brirotra.bracket.Slot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DartBotTest {

	private final DartBot bot = DartBot.getInstance();

	private Slot landAt(double x, double y) {
		Slot slot = new Slot();
		slot.posX = (float) x;
		slot.posY = (float) y;
		bot.computeThrow(slot);
		return slot;
	}

	// A landing point given as the angle clockwise from 20 and the radius.
	private Slot landAtPolar(double angle, double radius) {
		// Angle 0 points up at 20 and grows clockwise, so 234 degrees is 13 segments of 18 round,
		// which is the 16.
		return landAt(400 + radius * Math.sin(Math.toRadians(angle)), 240 + radius * Math.cos(Math.toRadians(angle)));
	}

	@Test
	public void computeThrowGivesRingAndSegment() {
		Slot treble20 = landAt(400, 240 + 107.5);
		assertEquals("T20", treble20.label);
		assertEquals(60, treble20.score);
		Slot double16 = landAtPolar(234, 173);
		assertEquals("D16", double16.label);
		assertEquals(32, double16.score);
		// (402, 243) is about 3.6 from the centre, inside the inner bull; (400, 252) is 12 out, in
		// the outer bull.
		assertEquals(50, landAt(402, 243).score);
		Slot outerBull = landAt(400, 252);
		assertEquals("25", outerBull.label);
		assertEquals(25, outerBull.score);
		Slot single3 = landAtPolar(180, 140);
		assertEquals(3, single3.score);
		Slot miss = landAt(400, 240 - 200);
		assertEquals(0, miss.score);
	}

	private Player2[] startGame(int mode) {
		GameConfig config = GameConfig.getInstance();
		config.playerName = "Me";
		config.setMode(mode);
		config.createComTournament();
		Player2[] players = config.getTournament().matches[0].players;
		// Zero spread removes the computer's scatter, so every aim in these tests lands exactly
		// where it is taken.
		players[1].angleSpread = 0;
		players[1].radiusSpread = 0;
		return players;
	}

	private Slot aimed() {
		return landAt(bot.target.posX, bot.target.posY);
	}

	@Test
	public void x01AimsACheckoutRouteOrTheDefaultThrow() {
		// Code 123 is one leg of 501 on hard; from 170 the bot takes a three-dart route that
		// starts on T20.
		Player2 computer = startGame(123)[1];
		computer.score = 170;
		bot.takeTurn(computer);
		assertEquals("T20", aimed().label);
		assertTrue(computer.onThreeDartRoute);

		// With two darts thrown, one is left, and 32 is D16 in one dart; the route flags are
		// cleared so the last route is not carried into this turn.
		computer.score = 32;
		computer.dartsThrown = 2;
		computer.onThreeDartRoute = false;
		computer.onTwoDartRoute = false;
		bot.takeTurn(computer);
		assertEquals("D16", aimed().label);

		computer.score = 400;
		computer.dartsThrown = 0;
		computer.onThreeDartRoute = false;
		bot.takeTurn(computer);
		assertEquals("T20", aimed().label);
		assertFalse(computer.onThreeDartRoute);
	}

	@Test
	public void x01WithoutADoubleInAimsDouble20() {
		// Code 113 is 301, where a player who has not doubled in aims at D20.
		Player2 computer = startGame(113)[1];
		bot.takeTurn(computer);
		assertEquals("D20", aimed().label);
	}

	@Test
	public void cricketDefendsWhereTheOpponentLeadsAndAttacksOtherwise() {
		Player2[] players = startGame(133);
		Player2 computer = players[1];
		// Index 5 holds the marks on 19. With defendLead 0 the bot answers the opponent's two
		// marks there on T19; with 10 it attacks on T20.
		players[0].marks[5] = 2;
		computer.defendLead = 0;
		bot.takeTurn(computer);
		assertEquals("T19", aimed().label);

		computer.defendLead = 10;
		bot.takeTurn(computer);
		assertEquals("T20", aimed().label);
	}

	// Each route is aimed as the computer aims it, with no scatter: its darts reach the score, the
	// last one thrown on a double (a route may finish before its third dart).
	private void assertRoutesFinish(int score, Slot[][] routes, int count, Player2 computer) {
		for (int row = 0; row < count; row++) {
			int total = 0;
			Slot last = null;
			// The loop stops once the score is reached, so a route may leave darts unthrown; a
			// dart with done set and selected clear is a double.
			for (int dart = 0; dart < routes[row].length && total < score; dart++) {
				last = routes[row][dart];
				bot.aimAt(last, computer);
				total += last.score;
			}
			assertEquals("route " + row + " for " + score, score, total);
			assertTrue("route " + row + " for " + score + " ends on " + last.label, last.done && !last.selected);
		}
	}

	@Test
	public void everyCheckoutRouteFinishesOnADouble() {
		Player2 computer = startGame(123)[1];
		for (int score = 2; score <= 170; score++) {
			if (bot.setupThreeDartOuts(score))
				assertRoutesFinish(score, bot.threeDartOuts, bot.threeDartCount, computer);
			if (bot.setupTwoDartOuts(score))
				assertRoutesFinish(score, bot.twoDartOuts, bot.twoDartCount, computer);
			if (bot.setupOneDartOut(score))
				assertRoutesFinish(score, new Slot[][] { bot.oneDartOut }, 1, computer);
		}
	}
}
