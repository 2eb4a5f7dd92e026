package com.brirotra.bracket;

/**
 * Two players, whose turn it is, who started the leg (the other player) and the cricket numbers
 * that are closed.
 */
public class Match {

	public Player2[] players;
	public boolean closed15, closed16, closed17, closed18, closed19, closed20, closedBull;
	private Player2 currentPlayer, otherPlayer;

	/**
	 * The players array is kept, not copied. It must hold at least one player, since players[0] is
	 * read at once.
	 */
	public Match(Player2[] players) {
		this.players = players;
		// A new match starts with players[0] to throw.
		currentPlayer = players[0];
		otherPlayer = players[0];
	}

	public Player2 getCurrentPlayer() {
		return currentPlayer;
	}

	public void setCurrentPlayer(Player2 player) {
		currentPlayer = player;
	}

	public Player2 getOtherPlayer() {
		return otherPlayer;
	}

	public void setOtherPlayer(Player2 player) {
		otherPlayer = player;
	}
}
