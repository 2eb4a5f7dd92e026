// Stand-in for AndEngine: listener and start/finish bookkeeping shared by all modifiers.
package org.andengine.util.modifier;

import java.util.ArrayList;

public abstract class BaseModifier<T> implements IModifier<T> {
	protected boolean mStarted, mFinished;
	/** Bumped by reset(), so an update notices that a listener reset the modifier and stops there. */
	protected int mResetCount;
	private boolean mAutoUnregisterWhenFinished = true;
	private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();

	public BaseModifier() { }
	public BaseModifier(final IModifierListener<T> pModifierListener) { this.addModifierListener(pModifierListener); }

	@Override public boolean isFinished() { return this.mFinished; }
	@Override public boolean isAutoUnregisterWhenFinished() { return this.mAutoUnregisterWhenFinished; }
	@Override public void setAutoUnregisterWhenFinished(final boolean pAuto) { this.mAutoUnregisterWhenFinished = pAuto; }
	@Override public void addModifierListener(final IModifierListener<T> pListener) { if (pListener != null) { this.mModifierListeners.add(pListener); } }
	@Override public boolean removeModifierListener(final IModifierListener<T> pListener) { return this.mModifierListeners.remove(pListener); }

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
		this.mResetCount++;
	}

	/** Called once when the modifier first runs; tells the listeners. Subclasses may override. */
	protected void onModifierStarted(final T pItem) {
		for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
			listener.onModifierStarted(this, pItem);
		}
	}

	/** Called once when the modifier has run its course; tells the listeners. Subclasses may override. */
	protected void onModifierFinished(final T pItem) {
		for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
			listener.onModifierFinished(this, pItem);
		}
	}
}
