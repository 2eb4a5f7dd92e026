// Stand-in for AndEngine: base of the entity modifiers that run for a fixed duration, optionally eased.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	protected final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		super(pListener);
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	@Override public float getDuration() { return this.mDuration; }
	@Override public float getSecondsElapsed() { return this.mSecondsElapsed; }

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onSetValue(pItem, 0);
			final int resets = this.mResetCount;
			this.onModifierStarted(pItem);
			// Here a start listener that resets or finishes the modifier ends the tick with 0
			// seconds used; AndEngine's BaseDurationModifier has no such check and applies the
			// tick.
			if (resets != this.mResetCount || this.mFinished) {
				return 0;
			}
		}
		final float used = Math.max(0, Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed));
		this.mSecondsElapsed += used;
		final boolean done = this.mSecondsElapsed >= this.mDuration;
		final float percent = done ? 1 : this.mEaseFunction == null ? this.mSecondsElapsed / this.mDuration : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		this.onSetValue(pItem, percent);
		if (done) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}

	/** Applies the state at the given progress (0 at the start, 1 at the end). */
	protected abstract void onSetValue(IEntity pItem, float pPercentage);

	protected static float lerp(final float pFrom, final float pTo, final float pPercentage) { return pFrom + (pTo - pFrom) * pPercentage; }
}
