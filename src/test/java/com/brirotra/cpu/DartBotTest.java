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
		return landAt(400 + radius * Math.sin(Math.toRadians(angle)), 240 + radius * Math.cos(Math.toRadians(angle)));
	}

	@Test
	public void computeThrowGivesRingAndSegment() {
		Slot treble20 = landAt(400, 240 + 107.5);
		assertEquals("T20", treble20.tag);
		assertEquals(60, treble20.value);
		Slot double16 = landAtPolar(234, 173);
		assertEquals("D16", double16.tag);
		assertEquals(32, double16.value);
		assertEquals(50, landAt(402, 243).value);
		Slot outerBull = landAt(400, 252);
		assertEquals("25", outerBull.tag);
		assertEquals(25, outerBull.value);
		Slot single3 = landAtPolar(180, 140);
		assertEquals(3, single3.value);
		Slot miss = landAt(400, 240 - 200);
		assertEquals(0, miss.value);
	}

	private Player2[] startGame(int mode) {
		GameConfig config = GameConfig.getInstance();
		config.playerName = "Me";
		config.setMode(mode);
		config.createComTournament();
		Player2[] players = config.getTournament().matches[0].players;
		players[1].spread = 0;
		players[1].speed = 0;
		return players;
	}

	private Slot aimed() {
		return landAt(bot.target.posX, bot.target.posY);
	}

	@Test
	public void x01AimsACheckoutRouteOrTheDefaultThrow() {
		Player2 computer = startGame(123)[1];
		computer.level = 170;
		bot.takeTurn(computer);
		assertEquals("T20", aimed().tag);
		assertTrue(computer.visible);

		computer.level = 32;
		computer.streak = 2;
		computer.visible = false;
		computer.locked = false;
		bot.takeTurn(computer);
		assertEquals("D16", aimed().tag);

		computer.level = 400;
		computer.streak = 0;
		computer.visible = false;
		bot.takeTurn(computer);
		assertEquals("T20", aimed().tag);
		assertFalse(computer.visible);
	}

	@Test
	public void x01WithoutADoubleInAimsDouble20() {
		Player2 computer = startGame(113)[1];
		bot.takeTurn(computer);
		assertEquals("D20", aimed().tag);
	}

	@Test
	public void cricketDefendsWhereTheOpponentLeadsAndAttacksOtherwise() {
		Player2[] players = startGame(133);
		Player2 computer = players[1];
		players[0].history[5] = 2;
		computer.units = 0;
		bot.takeTurn(computer);
		assertEquals("T19", aimed().tag);

		computer.units = 10;
		bot.takeTurn(computer);
		assertEquals("T20", aimed().tag);
	}

	// Each route is aimed as the computer aims it, with no scatter: its darts reach the score, the
	// last one thrown on a double (a route may finish before its third dart).
	private void assertRoutesFinish(int score, Slot[][] routes, int count, Player2 computer) {
		for (int row = 0; row < count; row++) {
			int total = 0;
			Slot last = null;
			for (int dart = 0; dart < routes[row].length && total < score; dart++) {
				last = routes[row][dart];
				bot.aimAt(last, computer);
				total += last.value;
			}
			assertEquals("route " + row + " for " + score, score, total);
			assertTrue("route " + row + " for " + score + " ends on " + last.tag, last.done && !last.selected);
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
