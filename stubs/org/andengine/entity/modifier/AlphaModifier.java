// Stand-in for AndEngine: changes an entity's alpha from one value to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends DurationEntityModifier {
	private final float mFromAlpha, mToAlpha;

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) { this(pDuration, pFromAlpha, pToAlpha, null, null); }
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha, final IEaseFunction pEase) { this(pDuration, pFromAlpha, pToAlpha, null, pEase); }
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha, final IEntityModifierListener pListener) { this(pDuration, pFromAlpha, pToAlpha, pListener, null); }
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha, final IEntityModifierListener pListener, final IEaseFunction pEase) {
		super(pDuration, pListener, pEase);
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	@Override protected void onSetValue(final IEntity pItem, final float pPercentage) { pItem.setAlpha(lerp(this.mFromAlpha, this.mToAlpha, pPercentage)); }
}
