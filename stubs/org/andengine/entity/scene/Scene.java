// Stand-in for AndEngine: the root entity shown by the engine. Touches (in scene coordinates) go to the registered
// touch areas, last-registered first, hit-tested in scene coordinates whatever their visibility, with local
// coordinates passed on; an area that returns true ends the dispatch, otherwise the scene touch listener gets it.
// With binding enabled, the first area hit by a DOWN (or by a MOVE) keeps getting that pointer's MOVE/UP/CANCEL
// events until the UP, even outside its bounds, whether or not it returned true and even if it was unregistered
// meanwhile; when it returns false the scene touch listener gets the event (other areas do not).
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final Background mBackground = new Background();
	private final ArrayList<IEntity> mTouchAreas = new ArrayList<IEntity>();
	private final HashMap<Integer, IEntity> mTouchAreaBindings = new HashMap<Integer, IEntity>();
	private boolean mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene() { super(0, 0); }

	public Background getBackground() { return this.mBackground; }

	public void registerTouchArea(final IEntity pTouchArea) { this.mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(final IEntity pTouchArea) { return this.mTouchAreas.remove(pTouchArea); }
	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { this.mOnSceneTouchListener = pListener; }
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) { this.mTouchAreaBindingOnActionDownEnabled = pEnabled; if (!pEnabled) { this.mTouchAreaBindings.clear(); } }
	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) { this.mTouchAreaBindingOnActionMoveEnabled = pEnabled; if (!pEnabled) { this.mTouchAreaBindings.clear(); } }

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		final Integer pointer = pSceneTouchEvent.getPointerID();
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		if (action == TouchEvent.ACTION_DOWN) {
			this.mTouchAreaBindings.remove(pointer);
		}
		final IEntity bound = this.mTouchAreaBindings.get(pointer);
		if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
			this.mTouchAreaBindings.remove(pointer);
		}
		if (bound != null) {
			if (this.dispatchToArea(bound, pSceneTouchEvent, x, y)) {
				return true;
			}
		} else {
			final boolean bind = (action == TouchEvent.ACTION_DOWN && this.mTouchAreaBindingOnActionDownEnabled)
					|| (action == TouchEvent.ACTION_MOVE && this.mTouchAreaBindingOnActionMoveEnabled);
			final ArrayList<IEntity> areas = new ArrayList<IEntity>(this.mTouchAreas);
			for (int i = areas.size() - 1; i >= 0; i--) {
				final IEntity area = areas.get(i);
				if (this.mTouchAreas.contains(area) && area.contains(x, y)) {
					if (bind && !this.mTouchAreaBindings.containsKey(pointer)) {
						this.mTouchAreaBindings.put(pointer, area);
					}
					if (this.dispatchToArea(area, pSceneTouchEvent, x, y)) {
						return true;
					}
				}
			}
		}
		final IOnSceneTouchListener listener = this.mOnSceneTouchListener;
		return listener != null && listener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean dispatchToArea(final IEntity pArea, final TouchEvent pEvent, final float pX, final float pY) {
		final float[] local = pArea.convertSceneToLocalCoordinates(pX, pY);
		return pArea.onAreaTouched(pEvent, local[0], local[1]);
	}
}
