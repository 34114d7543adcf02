/*
 * Base for every scene: it copies the shared engine handles from ResourceManager, sets a solid
 * background, declares the loadResources and create steps subclasses must fill in, and gives no-op
 * defaults for the other lifecycle hooks.
 */
package com.welsarex.summy.scene;

import com.welsarex.summy.GameActivity;
import com.welsarex.summy.resource.ResourceManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public abstract class AbstractScene extends Scene {
	/**
	 * These initializers run before the constructor body, so ResourceManager.init must already
	 * have run or activity, engine, vbom and camera are null.
	 */
	protected ResourceManager res = ResourceManager.getInstance();

	protected GameActivity activity = res.activity;
	protected Engine engine = res.engine;
	protected VertexBufferObjectManager vbom = res.vbom;
	protected Camera camera = res.camera;

	public AbstractScene() {
		this.setBackgroundEnabled(true);
		this.setBackground(new Background(new Color(0.13333334f, 0.22745098f, 0.3254902f)));
	}

	public GameActivity getActivity() {
		return activity;
	}

	public VertexBufferObjectManager getVbom() {
		return vbom;
	}

	/**
	 * Load necessary resources for this scene here
	 */
	public abstract void loadResources();
	
	/**
	 * Create the scene here
	 */
	public abstract void create();
	
	/**
	 * Unload scene resources here
	 */
	public void unloadResources() {};
	
	/**
	 * Destroy scene
	 */
	public void destroy() {};
	
	/* Override back key press */
	public void onBackKeyPressed() {
		// Default back handling closes the activity; scenes override this to navigate instead.
		this.activity.finish();
	};

	/* Override activity's onPause() */
	public void onPause() { };

	/* Override activity's onResume() */
	public void onResume() {};

}
