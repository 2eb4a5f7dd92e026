package com.brirotra.bracket;

/**
 * One dart: where it lands (posX/posY), its polar form (total is the radius, amount the angle
 * clockwise from 20), the segment (count), the treble (selected) and double (done) flags, the
 * score (value), its label (tag) and, in cricket, the points it scored (kind).
 */
public class Slot {

	public float posX, posY;
	public double total, amount;
	public int count, value, kind;
	public boolean selected, done;
	public String tag;
}
