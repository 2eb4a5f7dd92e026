// Stand-in for AndEngine: a modifier that changes nothing and just takes its duration (for timing and listeners).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) { this(pDuration, null); }
	public DelayModifier(final float pDuration, final IEntityModifierListener pListener) { super(pDuration, pListener, null); }

	@Override protected void onSetValue(final IEntity pItem, final float pPercentage) { }
}
