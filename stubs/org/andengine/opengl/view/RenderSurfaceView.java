// Stand-in for AndEngine: the view the game shows in. A plain android View (nothing is rendered) that sizes itself by
// the engine's RatioResolutionPolicy and turns MotionEvents into scene-coordinate TouchEvents for the engine:
// scene x = camera x + touch x / view width * camera width, scene y = camera y + (1 - touch y / view height) *
// camera height (y up). While the view has no size yet (width or height 0, e.g. not laid out under Robolectric),
// that axis is taken to be as big as the camera, i.e. the MotionEvent's pixel is used as a camera unit directly.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) { super(pContext); }
	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) { super(pContext, pAttrs); }

	/** Connects the view to the engine whose scene gets the touches. */
	public void setRenderer(final Engine pEngine) { this.mEngine = pEngine; }

	/**
	 * Ignored here; on a GLSurfaceView it keeps the EGL context while paused.
	 */
	public void setPreserveEGLContextOnPause(final boolean pPreserve) { }

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		if (this.mEngine == null || this.mEngine.getEngineOptions().getResolutionPolicy() == null) {
			super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
			return;
		}
		final int[] size = this.mEngine.getEngineOptions().getResolutionPolicy().measure(pWidthMeasureSpec, pHeightMeasureSpec);
		this.setMeasuredDimension(size[0], size[1]);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if (this.mEngine == null) {
			return false;
		}
		final int masked = pEvent.getActionMasked();
		final int action = masked == MotionEvent.ACTION_POINTER_DOWN ? TouchEvent.ACTION_DOWN : masked == MotionEvent.ACTION_POINTER_UP ? TouchEvent.ACTION_UP : masked;
		final Camera camera = this.mEngine.getCamera();
		final float viewWidth = this.getWidth() > 0 ? this.getWidth() : camera.getWidth();
		final float viewHeight = this.getHeight() > 0 ? this.getHeight() : camera.getHeight();
		final int first = action == TouchEvent.ACTION_MOVE ? 0 : pEvent.getActionIndex();
		final int last = action == TouchEvent.ACTION_MOVE ? pEvent.getPointerCount() - 1 : first;
		for (int i = first; i <= last; i++) {
			final float x = camera.getXMin() + pEvent.getX(i) / viewWidth * camera.getWidth();
			final float y = camera.getYMin() + (1 - pEvent.getY(i) / viewHeight) * camera.getHeight();
			this.mEngine.onTouchEvent(new TouchEvent(x, y, action, pEvent.getPointerId(i)));
		}
		return true;
	}
}
