// Stand-in for AndEngine: runs entity modifiers one after the other (each with its own listeners).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mIndex;
	private float mSecondsElapsed;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) { this(null, pModifiers); }
	/**
	 * An empty modifier list is accepted here and finishes on the first update; AndEngine's
	 * SequenceModifier throws IllegalArgumentException for it.
	 */
	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers) {
		super(pListener);
		this.mModifiers = pModifiers;
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for (final IEntityModifier modifier : this.mModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override public float getSecondsElapsed() { return this.mSecondsElapsed; }

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		final int resets = this.mResetCount;
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		float left = pSecondsElapsed;
		while (!this.mFinished && resets == this.mResetCount) {
			if (this.mIndex >= this.mModifiers.length) {
				this.mFinished = true;
				this.onModifierFinished(pItem);
				break;
			}
			final IEntityModifier current = this.mModifiers[this.mIndex];
			final float used = current.onUpdate(left, pItem);
			left -= used;
			this.mSecondsElapsed += used;
			if (resets != this.mResetCount || !current.isFinished()) {
				break;
			}
			this.mIndex++;
			if (this.mIndex < this.mModifiers.length && left <= 0) {
				break; // the next one starts on the next tick
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		this.mIndex = 0;
		this.mSecondsElapsed = 0;
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
