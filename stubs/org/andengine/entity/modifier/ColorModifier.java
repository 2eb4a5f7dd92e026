// Stand-in for AndEngine: changes an entity's red/green/blue between two colours (copied when made) over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;

public class ColorModifier extends DurationEntityModifier {
	private final Color mFrom, mTo;

	public ColorModifier(final float pDuration, final Color pFromColor, final Color pToColor) { this(pDuration, pFromColor, pToColor, null); }
	public ColorModifier(final float pDuration, final Color pFromColor, final Color pToColor, final IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
		this.mFrom = new Color(pFromColor);
		this.mTo = new Color(pToColor);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float p) {
		pItem.setColor(lerp(this.mFrom.getRed(), this.mTo.getRed(), p), lerp(this.mFrom.getGreen(), this.mTo.getGreen(), p), lerp(this.mFrom.getBlue(), this.mTo.getBlue(), p));
	}
}
