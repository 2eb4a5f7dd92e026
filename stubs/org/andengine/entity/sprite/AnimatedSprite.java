// Stand-in for AndEngine: a tiled sprite that steps through its tiles on the engine tick (animate), reporting
// started / every frame change / loop finished / finished to its listener. Each frame shows for the given
// milliseconds; loop count 0 plays the frames once, LOOP_CONTINUOUS (-1) forever, n plays n+1 times.
// The last frame stays shown when the animation finishes.
package org.andengine.entity.sprite;

import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUS = -1;

	private boolean mAnimationRunning, mAnimationStartedReported;
	private long mFrameDurationMillis;
	private float mFrameMillisElapsed;
	private int mFrame, mInitialLoopCount, mRemainingLoopCount, mAnimationGeneration;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final ITiledSpriteVertexBufferObject pVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObject);
	}

	public boolean isAnimationRunning() { return this.mAnimationRunning; }

	public void animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pAnimationListener) {
		this.mFrameDurationMillis = Math.max(1, pFrameDurationEach);
		this.mInitialLoopCount = pLoopCount;
		this.mRemainingLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mFrame = 0;
		this.mFrameMillisElapsed = 0;
		this.mAnimationStartedReported = false;
		this.mAnimationRunning = true;
		this.mAnimationGeneration++;
		this.setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.advanceAnimation(pSecondsElapsed * 1000);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/** Steps one frame at a time, so the listener hears of every frame even after a long tick. */
	private void advanceAnimation(final float pMillis) {
		final int generation = this.mAnimationGeneration;
		final IAnimationListener listener = this.mAnimationListener;
		if (!this.mAnimationStartedReported) {
			this.mAnimationStartedReported = true;
			if (listener != null) {
				listener.onAnimationStarted(this, this.mInitialLoopCount);
			}
		}
		this.mFrameMillisElapsed += pMillis;
		final int lastFrame = this.getTileCount() - 1;
		while (generation == this.mAnimationGeneration && this.mFrameMillisElapsed >= this.mFrameDurationMillis) {
			this.mFrameMillisElapsed -= this.mFrameDurationMillis;
			final int oldFrame = this.mFrame;
			if (oldFrame < lastFrame) {
				this.changeFrame(listener, oldFrame, oldFrame + 1);
				continue;
			}
			if (listener != null) {
				listener.onAnimationLoopFinished(this, this.mRemainingLoopCount, this.mInitialLoopCount);
			}
			if (generation != this.mAnimationGeneration) {
				return;
			}
			if (this.mRemainingLoopCount == 0) {
				this.mAnimationRunning = false;
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
				return;
			}
			if (this.mRemainingLoopCount > 0) {
				this.mRemainingLoopCount--;
			}
			this.changeFrame(listener, oldFrame, 0);
		}
	}

	private void changeFrame(final IAnimationListener pListener, final int pOldFrame, final int pNewFrame) {
		this.mFrame = pNewFrame;
		this.setCurrentTileIndex(pNewFrame);
		if (pListener != null) {
			pListener.onAnimationFrameChanged(this, pOldFrame, pNewFrame);
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);
		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);
		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);
		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
