// Stand-in for AndEngine: alpha 0 -> 1 over the duration.
package org.andengine.entity.modifier;

public class FadeInModifier extends AlphaModifier {
	public FadeInModifier(final float pDuration) { super(pDuration, 0, 1); }
	public FadeInModifier(final float pDuration, final IEntityModifierListener pListener) { super(pDuration, 0, 1, pListener); }
}
