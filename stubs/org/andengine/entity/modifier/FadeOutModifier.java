// Stand-in for AndEngine: alpha 1 -> 0 over the duration.
package org.andengine.entity.modifier;

public class FadeOutModifier extends AlphaModifier {
	public FadeOutModifier(final float pDuration) { super(pDuration, 1, 0); }
	public FadeOutModifier(final float pDuration, final IEntityModifierListener pListener) { super(pDuration, 1, 0, pListener); }
}
