/* Stand-in for AndEngine. */
package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Runs time over its update handlers and scene, and hands the view's touches to the scene in camera coordinates. */
public class Engine implements View.OnTouchListener {
	private final Camera camera;
	private final VertexBufferObjectManager vbom = new VertexBufferObjectManager();
	private final TextureManager textureManager = new TextureManager();
	private final MusicManager musicManager = new MusicManager();
	private final SoundManager soundManager = new SoundManager();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private Scene scene;

	public Engine(EngineOptions options) {
		camera = options.getCamera();
	}

	/**
	 * Runs only when called, with seconds as a float; AndEngine's Engine drives itself from its
	 * own update thread.
	 */
	public void onUpdate(float secondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			if (updateHandlers.contains(handler)) handler.onUpdate(secondsElapsed);
		}
		if (scene != null) scene.onUpdate(secondsElapsed);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (scene == null || view.getWidth() == 0 || view.getHeight() == 0) return false;
		// Maps touches by view size alone; the camera's x and y offset plays no part here.
		float x = event.getX() * camera.getWidth() / view.getWidth();
		float y = event.getY() * camera.getHeight() / view.getHeight();
		scene.onSceneTouchEvent(event.getActionMasked(), x, y);
		return true;
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		updateHandlers.add(handler);
	}

	public void unregisterUpdateHandler(IUpdateHandler handler) {
		updateHandlers.remove(handler);
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public Scene getScene() {
		return scene;
	}

	public Camera getCamera() {
		return camera;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vbom;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}
}
