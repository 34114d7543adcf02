/* Stand-in for AndEngine. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/** A node of the entity tree: position in its parent, size, scale about a center, and what runs on it. */
public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float scaleX = 1, scaleY = 1, scaleCenterX, scaleCenterY;
	private boolean visible = true;
	private int tag;
	private Entity parent;
	private final List<Entity> children = new ArrayList<Entity>();
	private final List<IEntityModifier> modifiers = new ArrayList<IEntityModifier>();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	/** A shape of this size; it scales about its middle. */
	public Entity(float x, float y, float width, float height) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		setScaleCenter(width / 2, height / 2);
	}

	/** Modifiers, then update handlers, then children, hidden ones too; walks over copies. */
	public void onUpdate(float secondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(modifiers)) {
			if (!modifiers.contains(modifier)) continue;
			modifier.onUpdate(secondsElapsed, this);
			if (modifier.isFinished()) modifiers.remove(modifier);
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			if (updateHandlers.contains(handler)) handler.onUpdate(secondsElapsed);
		}
		for (Entity child : new ArrayList<Entity>(children)) {
			if (child.parent == this) child.onUpdate(secondsElapsed);
		}
	}

	public void attachChild(Entity child) {
		child.detachSelf();
		child.parent = this;
		children.add(child);
	}

	public boolean detachSelf() {
		if (parent == null) return false;
		parent.children.remove(this);
		parent = null;
		return true;
	}

	/** Scene coordinates into this entity's own, through the parents' positions and scales; null at scale 0. */
	public float[] convertSceneToLocalCoordinates(float x, float y) {
		if (parent != null) {
			float[] inParent = parent.convertSceneToLocalCoordinates(x, y);
			if (inParent == null) return null;
			x = inParent[0];
			y = inParent[1];
		}
		if (scaleX == 0 || scaleY == 0) return null;
		return new float[] { scaleCenterX + (x - mX - scaleCenterX) / scaleX, scaleCenterY + (y - mY - scaleCenterY) / scaleY };
	}

	public float[] convertLocalToSceneCoordinates(float x, float y) {
		float[] inParent = { mX + scaleCenterX + (x - scaleCenterX) * scaleX, mY + scaleCenterY + (y - scaleCenterY) * scaleY };
		return parent == null ? inParent : parent.convertLocalToSceneCoordinates(inParent[0], inParent[1]);
	}

	/** A touch area handles a touch given in its local coordinates; a plain entity handles none. */
	public boolean onAreaTouched(int action, float localX, float localY) {
		return false;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public void setX(float x) {
		mX = x;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getWidthScaled() {
		return mWidth * scaleX;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setScaleCenter(float x, float y) {
		scaleCenterX = x;
		scaleCenterY = y;
	}

	@Override
	public void setAlpha(float alpha) {
	}

	public void setColor(Color color) {
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	/** Starts on the next update. */
	public void registerEntityModifier(IEntityModifier modifier) {
		modifiers.add(modifier);
	}

	/** Drops them all, unheard. */
	public void clearEntityModifiers() {
		modifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		updateHandlers.add(handler);
	}
}
