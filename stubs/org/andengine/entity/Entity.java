// Stand-in for AndEngine: the plain scene-graph node. Position is the centre (AnchorCenter), a child's position is in
// its parent's local space (origin at the parent's bottom-left corner, y up); scale and rotation (degrees, clockwise)
// act about the centre. Updated by the engine tick whether visible or not; nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	private static final Comparator<IEntity> Z_INDEX_ORDER = new Comparator<IEntity>() {
		@Override
		public int compare(final IEntity pA, final IEntity pB) { return Integer.compare(pA.getZIndex(), pB.getZIndex()); }
	};

	protected float mX, mY, mWidth, mHeight, mScaleX = 1, mScaleY = 1, mRotation;
	protected boolean mVisible = true, mDisposed;
	protected int mZIndex;
	protected final Color mColor = new Color(1, 1, 1, 1);
	protected IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() { this(0, 0, 0, 0); }
	public Entity(final float pX, final float pY) { this(pX, pY, 0, 0); }
	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override public float getX() { return this.mX; }
	@Override public float getY() { return this.mY; }
	@Override public void setPosition(final float pX, final float pY) { this.mX = pX; this.mY = pY; }
	@Override public void setPosition(final IEntity pOtherEntity) { this.setPosition(pOtherEntity.getX(), pOtherEntity.getY()); }
	@Override public float getWidth() { return this.mWidth; }
	@Override public float getHeight() { return this.mHeight; }
	public void setSize(final float pWidth, final float pHeight) { this.mWidth = pWidth; this.mHeight = pHeight; this.onUpdateVertices(); }
	@Override public float getScaleX() { return this.mScaleX; }
	@Override public float getScaleY() { return this.mScaleY; }
	@Override public void setScale(final float pScale) { this.mScaleX = pScale; this.mScaleY = pScale; }
	@Override public float getRotation() { return this.mRotation; }
	@Override public void setRotation(final float pRotation) { this.mRotation = pRotation; }
	@Override public boolean isVisible() { return this.mVisible; }
	@Override public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }
	@Override public int getZIndex() { return this.mZIndex; }
	@Override public void setZIndex(final int pZIndex) { this.mZIndex = pZIndex; }

	@Override public Color getColor() { return this.mColor; }
	@Override public float getAlpha() { return this.mColor.getAlpha(); }
	@Override public void setColor(final float pRed, final float pGreen, final float pBlue) { this.mColor.set(pRed, pGreen, pBlue); this.onUpdateColor(); }
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) { this.mColor.set(pRed, pGreen, pBlue, pAlpha); this.onUpdateColor(); }
	@Override public void setColor(final Color pColor) { this.setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha()); }
	@Override public void setAlpha(final float pAlpha) { this.mColor.setAlpha(pAlpha); this.onUpdateColor(); }

	/** Hook for shapes whose vertices depend on their size. */
	protected void onUpdateVertices() { }
	/** Hook for shapes whose buffers hold the colour. */
	protected void onUpdateColor() { }
	/** Would set up GL state before drawing; nothing is drawn in this stand-in, so the engine never calls it. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) { }

	// ---- tree ----

	@Override public IEntity getParent() { return this.mParent; }
	@Override public void setParent(final IEntity pEntity) { this.mParent = pEntity; }

	/** Adds a child on top of the others; a child may have only one parent. */
	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity '" + pEntity.getClass().getName() + "' already has a parent: '" + pEntity.getParent().getClass().getName() + "'");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (this.mChildren.remove(pEntity)) {
			pEntity.setParent(null);
			return true;
		}
		return false;
	}

	@Override public boolean detachSelf() { return this.mParent != null && this.mParent.detachChild(this); }

	@Override public int getChildCount() { return this.mChildren.size(); }
	@Override public IEntity getChildByIndex(final int pIndex) { return this.mChildren.get(pIndex); }
	/** Orders the children by z-index (stable, so equal z-indices keep their order). */
	@Override public void sortChildren(final boolean pImmediate) { Collections.sort(this.mChildren, Z_INDEX_ORDER); }
	/**
	 * The flag of sortChildren(boolean) above is ignored and it always sorts at once, where
	 * AndEngine with false only marks the sort for the next draw.
	 */
	public void sortChildren() { this.sortChildren(true); }

	// ---- update ----

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// A disposed entity is no longer updated here; AndEngine's Entity.onUpdate skips only when
		// ignore-update is set.
		if (!this.mDisposed) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Runs the update handlers, then the entity modifiers, then the children; changes made meanwhile are safe. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Handlers run before modifiers here; AndEngine runs the entity modifiers first, then the
		// update handlers.
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			if (this.mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
					this.mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }
	@Override public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return this.mUpdateHandlers.remove(pUpdateHandler); }
	@Override public void clearUpdateHandlers() { this.mUpdateHandlers.clear(); }
	@Override public void registerEntityModifier(final IEntityModifier pEntityModifier) { this.mEntityModifiers.add(pEntityModifier); }
	@Override public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) { return this.mEntityModifiers.remove(pEntityModifier); }
	@Override public void clearEntityModifiers() { this.mEntityModifiers.clear(); }

	// ---- coordinates and touch ----

	@Override
	public float[] convertSceneToLocalCoordinates(final float pSceneX, final float pSceneY) {
		final float[] p = this.mParent == null ? new float[] { pSceneX, pSceneY } : this.mParent.convertSceneToLocalCoordinates(pSceneX, pSceneY);
		final double r = Math.toRadians(this.mRotation);
		final float cos = (float) Math.cos(r), sin = (float) Math.sin(r), dx = p[0] - this.mX, dy = p[1] - this.mY;
		p[0] = (dx * cos - dy * sin) / this.mScaleX + this.mWidth / 2;
		p[1] = (dx * sin + dy * cos) / this.mScaleY + this.mHeight / 2;
		return p;
	}

	@Override
	public float[] convertLocalToSceneCoordinates(final float pLocalX, final float pLocalY) {
		final double r = Math.toRadians(this.mRotation);
		final float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		final float dx = (pLocalX - this.mWidth / 2) * this.mScaleX, dy = (pLocalY - this.mHeight / 2) * this.mScaleY;
		final float x = this.mX + dx * cos + dy * sin, y = this.mY - dx * sin + dy * cos;
		return this.mParent == null ? new float[] { x, y } : this.mParent.convertLocalToSceneCoordinates(x, y);
	}

	public float[] getSceneCenterCoordinates() { return this.convertLocalToSceneCoordinates(this.mWidth / 2, this.mHeight / 2); }

	/** True when the scene point lies inside this entity's (scaled, rotated) rectangle; visibility plays no part. */
	@Override
	public boolean contains(final float pSceneX, final float pSceneY) {
		final float[] local = this.convertSceneToLocalCoordinates(pSceneX, pSceneY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	/** Called for a touch on a registered touch area, with the touch in the area's local coordinates. */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) { return false; }

	@Override public void dispose() { this.mDisposed = true; }
	@Override public boolean isDisposed() { return this.mDisposed; }
}
