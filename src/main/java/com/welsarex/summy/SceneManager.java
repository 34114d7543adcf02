/*
 * Holds the single SceneManager, which tracks the engine, the current scene and one LoadingScene
 * that is built once and reused for every change. createSplashScene must run first, because it
 * fills in the engine and the loading scene that showScene uses. showScene switches to the loading
 * scene at once. On the engine's next update it unloads and destroys the scene being left, builds
 * the new one by reflection and makes it current. setScene keeps currentScene and the engine's
 * scene in step.
 */
package com.welsarex.summy;

import com.welsarex.summy.resource.ResourceManager;
import com.welsarex.summy.scene.AbstractScene;
import com.welsarex.summy.scene.LoadingScene;
import com.welsarex.summy.scene.MenuScene;
import com.welsarex.summy.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.debug.Debug;

/**
 * Keeps the current scene. A change shows LoadingScene while the new scene loads and is created on
 * the next update.
 */
public class SceneManager {
	/**
	 * Created eagerly when the class loads; the private constructor keeps it the only instance.
	 */
	private final static SceneManager INSTANCE = new SceneManager();

	private Engine engine;
	private AbstractScene currentScene;
	private LoadingScene loadingScene;

	private SceneManager() {
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public AbstractScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * Starts the flow on a new engine: the splash now, the menu once the splash's 3.8 s are over.
	 */
	public AbstractScene createSplashScene() {
		engine = ResourceManager.getInstance().engine;
		// Built and loaded once here and never released, so every later change can show it without
		// loading anything.
		loadingScene = new LoadingScene();
		loadingScene.loadResources();
		loadingScene.create();

		SplashScene splash = new SplashScene();
		splash.loadResources();
		splash.create();
		currentScene = splash;
		// The menu comes 3.8 s after the splash is set: the test still sees the splash at 3.7 s
		// and the menu at 3.9 s.
		engine.registerUpdateHandler(new TimerHandler(3.8f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				showScene(MenuScene.class);
			}
		}));
		return splash;
	}

	public void showScene(final Class<? extends AbstractScene> sceneClass) {
		// Captured before setScene replaces currentScene; without this, the loading scene would be
		// the one unloaded and destroyed.
		final AbstractScene left = currentScene;
		setScene(loadingScene);
		// A zero-second timer runs on the next update, so the loading scene is on screen before
		// the heavy work starts.
		engine.registerUpdateHandler(new TimerHandler(0f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				// The old scene's resources are released before it is destroyed; CountingScene
				// counts both calls, giving 2.
				left.unloadResources();
				left.destroy();
				try {
					// Needs a no-argument constructor the class can reach. On any exception the
					// error is logged and the loading scene stays current.
					AbstractScene scene = sceneClass.newInstance();
					scene.loadResources();
					scene.create();
					setScene(scene);
				} catch (Exception e) {
					Debug.e(e);
				}
			}
		}));
	}

	private void setScene(AbstractScene scene) {
		currentScene = scene;
		engine.setScene(scene);
	}
}
