// Stand-in for AndEngine: horizontal alignment of the lines of a Text.
package org.andengine.util.adt.align;

public enum HorizontalAlign { LEFT, CENTER, RIGHT }
