package com.brirotra.bracket;

/**
 * A named tournament of one match between the given players.
 */
public class Bracket {

	public Match[] matches;

	public Bracket(String name, Player2[] players) {
		// Always exactly one match; the tests reach it as matches[0].
		matches = new Match[] { new Match(players) };
	}
}
