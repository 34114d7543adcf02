/*
 * Checks the activity-level flow on a launched GameActivity with simulated time: splash to menu,
 * scene changes through the loading scene, the back key, and pause and resume reaching the current
 * scene. CountingScene records the lifecycle calls SceneManager and the activity make on it.
 */
package com.welsarex.summy.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welsarex.summy.SceneManager;
import com.welsarex.summy.util.Util;

import org.junit.Test;

public class GameActivityTest extends GameTestBase {

	@Test
	public void startShowsSplashThenMenu() {
		assertSame(activity, Util.context);
		assertTrue(scene() instanceof SplashScene);
		// 3.7 s is still short of the splash's 3.8 s timer; 0.2 s more crosses it.
		pass(3.7);
		assertTrue(scene() instanceof SplashScene);
		pass(0.2);
		assertTrue(scene() instanceof MenuScene);
		assertSame(scene(), activity.getEngine().getScene());
	}

	@Test
	public void sceneChangeShowsLoadingThenSceneAndReleasesTheLeftOne() {
		menu();
		SceneManager.getInstance().showScene(CountingScene.class);
		assertTrue(scene() instanceof LoadingScene);
		assertSame(scene(), activity.getEngine().getScene());
		// Back pressed while the loading scene shows must not close the activity.
		back();
		assertFalse(activity.isFinishing());
		// 50 ms is enough for the zero-second timer that builds the new scene.
		pass(0.05);
		CountingScene counting = (CountingScene) scene();
		assertSame(counting, activity.getEngine().getScene());
		SceneManager.getInstance().showScene(MenuScene.class);
		pass(0.05);
		// One unloadResources plus one destroy, each counted once.
		assertEquals(2, counting.released);
	}

	@Test
	public void backLeavesGameForMenuAndMenuCloses() {
		game();
		back();
		pass(0.05);
		assertTrue(scene() instanceof MenuScene);
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Public, static and with an implicit no-argument constructor, so SceneManager can create it
	 * with newInstance.
	 */
	public static class CountingScene extends AbstractScene {
		int paused, resumed, released;

		@Override
		public void loadResources() {
		}

		@Override
		public void create() {
		}

		@Override
		public void unloadResources() {
			released++;
		}

		@Override
		public void destroy() {
			released++;
		}

		@Override
		public void onPause() {
			paused++;
		}

		@Override
		public void onResume() {
			resumed++;
		}
	}

	@Test
	public void pauseAndResumeReachTheScene() {
		menu();
		SceneManager.getInstance().showScene(CountingScene.class);
		pass(0.05);
		CountingScene counting = (CountingScene) scene();
		// Pausing the activity reaches the scene through GameActivity.onPause and SceneManager's
		// current scene.
		controller.pause();
		assertEquals(1, counting.paused);
		controller.resume();
		assertEquals(1, counting.resumed);
	}
}
