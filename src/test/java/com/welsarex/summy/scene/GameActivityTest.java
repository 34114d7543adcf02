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
		pass(3.7);
		assertTrue(scene() instanceof SplashScene);
		pass(0.2);
		assertTrue(scene() instanceof MenuScene);
		assertSame(scene(), activity.getEngine().getScene());
	}

	@Test
	public void sceneChangeShowsLoadingWhereBackDoesNothing() {
		MenuScene menu = menu();
		Util.setHelpShown();
		tap(menu.btnStart);
		assertTrue(scene() instanceof LoadingScene);
		assertSame(scene(), activity.getEngine().getScene());
		back();
		assertFalse(activity.isFinishing());
		pass(0.05);
		assertTrue(scene() instanceof GameScene);
		assertSame(scene(), activity.getEngine().getScene());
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

	public static class CountingScene extends AbstractScene {
		static int paused, resumed;

		@Override
		public void loadResources() {
		}

		@Override
		public void create() {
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
		CountingScene.paused = CountingScene.resumed = 0;
		controller.pause();
		assertEquals(1, CountingScene.paused);
		controller.resume();
		assertEquals(1, CountingScene.resumed);
	}
}
