package com.welsarex.summy.control;

import com.welsarex.summy.scene.GameScene;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A bar that empties from the right over GameScene.MAX_TIME, then tells its listener.
 */
public class ProgressBar extends Rectangle {
	private IEntityModifier.IEntityModifierListener listener;

	public ProgressBar(float x, float y, float width, float height, VertexBufferObjectManager vbom) {
		super(x, y, width, height, vbom);
		setScaleCenter(0, 0);
	}

	public void setListener(IEntityModifier.IEntityModifierListener listener) {
		this.listener = listener;
	}

	public void run() {
		clearEntityModifiers();
		registerEntityModifier(new ScaleModifier(GameScene.MAX_TIME, 1, 0, 1, 1, listener));
	}

	/* Halts the bar; the listener is not called. */
	public void stop() {
		clearEntityModifiers();
	}
}
