package com.brirotra.bracket;

/**
 * One dart: where it lands (posX/posY), its polar form (radius, and angle clockwise from 20), the
 * segment (count), the treble (selected) and double (done) flags, the score, its label and, in
 * cricket, the points it scored.
 */
public class Slot {

	public float posX, posY;
	public double radius, angle;
	public int count, score, points;
	/**
	 * A finishing dart has done set and selected clear: a double, not a treble.
	 */
	public boolean selected, done;
	public String label;
}
