// Stand-in for AndEngine: repeats an entity modifier (forever by default), with loop callbacks.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.LoopModifier;

public class LoopEntityModifier extends LoopModifier<IEntity> implements IEntityModifier {
	public LoopEntityModifier(final IEntityModifier pModifier) { super(pModifier); }
	public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount) { super(pModifier, pLoopCount); }

	public interface ILoopEntityModifierListener extends LoopModifier.ILoopModifierListener<IEntity> { }
}
