/*
 * Checks that GameConfig's mode code, legs times 100 plus game times 10 plus level, decodes and
 * encodes alike, and that the computer tournament tunes the second player by difficulty.
 */
package com.brirotra.cpu;

import static org.junit.Assert.assertEquals;

import com.brirotra.bracket.Player2;

import org.junit.Test;

public class GameConfigTest {

	private final GameConfig config = GameConfig.getInstance();

	@Test
	public void setModeAndGetSelectedIdAgreeOnEveryCode() {
		for (int legs : new int[] { 1, 3, 5 }) {
			for (int game = 1; game <= 3; game++) {
				for (int level = 1; level <= 3; level++) {
					// For example, code 532 is five legs of game 3, which is cricket with gameMode
					// 1, at level 2, which is difficulty 1.
					int code = legs * 100 + game * 10 + level;
					config.setMode(code);
					assertEquals(legs, config.legCount);
					assertEquals(new int[] { 301, 501, 1 }[game - 1], config.gameMode);
					assertEquals(level - 1, config.difficulty);
					assertEquals(code, config.getSelectedId());
				}
			}
		}
	}

	@Test
	public void comTournamentTunesTheComputerByDifficulty() {
		config.playerName = "Me";
		config.setMode(111);
		config.createComTournament();
		Player2[] players = config.getTournament().matches[0].players;
		assertEquals(0, players[0].playerType);
		assertEquals(1, players[1].playerType);
		// Easy (111) gives an angle spread of 20 and a defendLead of 20; hard (113) narrows the
		// spread to 12.5 and raises defendLead to 80.
		assertEquals(20.0f, players[1].angleSpread, 0f);
		assertEquals(20, players[1].defendLead);
		config.setMode(113);
		config.createComTournament();
		players = config.getTournament().matches[0].players;
		assertEquals(12.5f, players[1].angleSpread, 0f);
		assertEquals(9.0f, players[1].radiusSpread, 0f);
		assertEquals(80, players[1].defendLead);
		assertEquals(301, players[0].score);
	}
}
