package com.brirotra.bracket;

/**
 * One player of a match. level is the remaining score (x01) or the points (cricket), history the
 * cricket marks per number (0 bull, 1..6 for 15..20), slots the darts of the current turn. count
 * is 0 for a human and 1 for the computer, whose aim is tuned by spread, speed, units and votes.
 * Players sort by nickname, the participant id online.
 */
public class Player2 implements Comparable<Player2> {

	public String label, nickname;
	public int level, maxLevel, streak, count, wins, losses, units, votes;
	public int threshold = 170;
	public float spread, speed;
	public boolean dirty, paused, enabled, locked, hidden, visible;
	public int[] history = new int[7];
	public Slot[] slots = new Slot[3];

	public Player2(String label, int startScore) {
		this(label, null, startScore);
	}

	public Player2(String label, String nickname, int startScore) {
		this.label = label;
		this.nickname = nickname;
		resetLevel(startScore);
		resetSlots();
	}

	// A new leg: the starting score again, not yet won, bust or doubled in.
	public void resetLevel(int startScore) {
		level = startScore;
		maxLevel = startScore;
		dirty = false;
		paused = false;
		enabled = false;
	}

	public void resetSlots() {
		for (int i = 0; i < slots.length; i++) {
			slots[i] = new Slot();
		}
	}

	@Override
	public int compareTo(Player2 other) {
		return nickname.compareTo(other.nickname);
	}
}
