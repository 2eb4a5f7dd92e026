package com.brirotra.bracket;

/**
 * One player of a match: the remaining score (x01) or the points (cricket), the cricket marks per
 * number (0 bull, 1..6 for 15..20) and the darts of the current turn. playerType is 0 for a human
 * and 1 for the computer, whose aim is tuned by angleSpread, radiusSpread, defendLead and
 * attackDeficit. Players sort by participant id, online.
 */
public class Player2 implements Comparable<Player2> {

	public String name, participantId;
	public int score, turnStartScore, dartsThrown, playerType, wins, losses, defendLead, attackDeficit;
	public int threshold = 170;
	public float angleSpread, radiusSpread;
	public boolean legWon, bust, doubledIn, onTwoDartRoute, onOneDartRoute, onThreeDartRoute;
	/**
	 * Seven counts, one per cricket number (index 6 is the 20). A new player starts with every
	 * count at zero.
	 */
	public int[] marks = new int[7];
	/**
	 * Always three slots, one per dart of a turn.
	 */
	public Slot[] darts = new Slot[3];

	public Player2(String name, int startScore) {
		this(name, null, startScore);
	}

	public Player2(String name, String participantId, int startScore) {
		this.name = name;
		this.participantId = participantId;
		// Score and turnStartScore start equal, so the first turn counts from the starting score.
		resetScore(startScore);
		resetDarts();
	}

	// A new leg: the starting score again, not yet won, bust or doubled in.
	public void resetScore(int startScore) {
		score = startScore;
		turnStartScore = startScore;
		legWon = false;
		bust = false;
		doubledIn = false;
	}

	public void resetDarts() {
		// Each slot is a new object, so a Slot kept from the last turn keeps its values.
		for (int i = 0; i < darts.length; i++) {
			darts[i] = new Slot();
		}
	}

	@Override
	public int compareTo(Player2 other) {
		// Ordering needs participantId on both players. The name-and-score constructor leaves it
		// null.
		return participantId.compareTo(other.participantId);
	}
}
