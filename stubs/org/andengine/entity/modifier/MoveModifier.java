// Stand-in for AndEngine: moves an entity's position (its centre) from one point to another over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DurationEntityModifier {
	private final float mFromX, mFromY, mToX, mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY) { this(pDuration, pFromX, pFromY, pToX, pToY, null, null); }
	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY, final IEaseFunction pEase) { this(pDuration, pFromX, pFromY, pToX, pToY, null, pEase); }
	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY, final IEntityModifierListener pListener) { this(pDuration, pFromX, pFromY, pToX, pToY, pListener, null); }
	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY, final IEntityModifierListener pListener, final IEaseFunction pEase) {
		super(pDuration, pListener, pEase);
		this.mFromX = pFromX;
		this.mFromY = pFromY;
		this.mToX = pToX;
		this.mToY = pToY;
	}

	@Override protected void onSetValue(final IEntity pItem, final float pPercentage) { pItem.setPosition(lerp(this.mFromX, this.mToX, pPercentage), lerp(this.mFromY, this.mToY, pPercentage)); }
}
