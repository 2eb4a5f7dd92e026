// Stand-in for AndEngine: how a Text breaks lines that are wider than its wrap width.
package org.andengine.entity.text;

/**
 * Only NONE and WORDS exist here; AndEngine also has LETTERS and CJK.
 */
public enum AutoWrap { NONE, WORDS }
