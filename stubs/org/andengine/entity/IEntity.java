// Stand-in for AndEngine: a node of the scene graph (AnchorCenter: position is the centre, origin bottom-left, y up).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public interface IEntity {
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	void setPosition(IEntity pOtherEntity);
	float getWidth();
	float getHeight();
	float getScaleX();
	float getScaleY();
	void setScale(float pScale);
	float getRotation();
	void setRotation(float pRotation);
	boolean isVisible();
	void setVisible(boolean pVisible);
	int getZIndex();
	void setZIndex(int pZIndex);
	Color getColor();
	void setColor(float pRed, float pGreen, float pBlue);
	void setColor(Color pColor);
	float getAlpha();
	void setAlpha(float pAlpha);

	IEntity getParent();
	void setParent(IEntity pEntity);
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	boolean detachSelf();
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	void sortChildren(boolean pImmediate);

	void onUpdate(float pSecondsElapsed);
	void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
	void clearUpdateHandlers();
	void registerEntityModifier(IEntityModifier pEntityModifier);
	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);
	void clearEntityModifiers();

	boolean contains(float pSceneX, float pSceneY);
	float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);
	float[] convertLocalToSceneCoordinates(float pLocalX, float pLocalY);
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	void dispose();
	boolean isDisposed();
}
