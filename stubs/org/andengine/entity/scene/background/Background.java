// Stand-in for AndEngine: the colour a scene is cleared to (kept, never drawn).
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {
	private final Color mColor = new Color(0, 0, 0);

	public Color getColor() { return this.mColor; }
	public void setColor(final float pRed, final float pGreen, final float pBlue) { this.mColor.set(pRed, pGreen, pBlue); }
	public void setColor(final Color pColor) { this.mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha()); }
}
