// Stand-in for AndEngine: something that changes an item over time, updated by the engine tick.
package org.andengine.util.modifier;

public interface IModifier<T> {
	float getDuration();
	float getSecondsElapsed();
	boolean isFinished();
	void reset();
	/** Advances by up to pSecondsElapsed and returns the seconds actually used. */
	float onUpdate(float pSecondsElapsed, T pItem);
	void addModifierListener(IModifierListener<T> pModifierListener);
	boolean removeModifierListener(IModifierListener<T> pModifierListener);
	boolean isAutoUnregisterWhenFinished();
	void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);

	public interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);
		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
