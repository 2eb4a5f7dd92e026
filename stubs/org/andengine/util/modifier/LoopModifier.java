// Stand-in for AndEngine: repeats another modifier a number of times (or forever), with loop callbacks.
package org.andengine.util.modifier;

public class LoopModifier<T> extends BaseModifier<T> {
	public static final int LOOP_CONTINUOUS = -1;

	private final IModifier<T> mModifier;
	private final int mLoopCount;
	private int mLoop;
	private boolean mInLoop;
	private float mSecondsElapsed;
	private ILoopModifierListener<T> mLoopModifierListener;

	public LoopModifier(final IModifier<T> pModifier) { this(pModifier, LOOP_CONTINUOUS); }
	public LoopModifier(final IModifier<T> pModifier, final int pLoopCount) { this.mModifier = pModifier; this.mLoopCount = pLoopCount; }

	public void setLoopModifierListener(final ILoopModifierListener<T> pListener) { this.mLoopModifierListener = pListener; }

	/**
	 * A continuous loop, or any negative count, gives a duration of -1 here, whereas AndEngine's
	 * LoopModifier gives Float.POSITIVE_INFINITY for LOOP_CONTINUOUS.
	 */
	@Override public float getDuration() { return this.mLoopCount < 0 ? -1 : this.mModifier.getDuration() * this.mLoopCount; }
	@Override public float getSecondsElapsed() { return this.mSecondsElapsed; }

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.mFinished) {
			return 0;
		}
		final int resets = this.mResetCount;
		float left = pSecondsElapsed;
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		while (!this.mFinished && resets == this.mResetCount) {
			if (!this.mInLoop) {
				this.mInLoop = true;
				if (this.mLoopModifierListener != null) {
					this.mLoopModifierListener.onLoopStarted(this, this.mLoop, this.mLoopCount);
					if (resets != this.mResetCount) {
						break;
					}
				}
			}
			final float used = this.mModifier.onUpdate(left, pItem);
			left -= used;
			this.mSecondsElapsed += used;
			if (resets != this.mResetCount || !this.mModifier.isFinished()) {
				break;
			}
			this.mInLoop = false;
			if (this.mLoopModifierListener != null) {
				this.mLoopModifierListener.onLoopFinished(this, this.mLoop, this.mLoopCount);
				if (resets != this.mResetCount) {
					break;
				}
			}
			this.mLoop++;
			if (this.mLoopCount >= 0 && this.mLoop >= this.mLoopCount) {
				this.mFinished = true;
				this.onModifierFinished(pItem);
				break;
			}
			this.mModifier.reset();
			if (left <= 0 || used <= 0) {
				break; // the next loop starts on the next tick
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoop = 0;
		this.mInLoop = false;
		this.mSecondsElapsed = 0;
		this.mModifier.reset();
	}

	public interface ILoopModifierListener<T> {
		void onLoopStarted(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);
		void onLoopFinished(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);
	}
}
