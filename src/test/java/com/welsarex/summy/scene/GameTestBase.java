/*
 * Base for the Robolectric scene tests. It launches a fresh GameActivity before each test and lets
 * time pass by idling the main looper. Helpers drive the game as a user would: skip the splash,
 * enter a game with help already seen, tap an entity through the engine's view, and press back.
 * Further helpers read the banner view, the next started intent and private fields by reflection.
 * Tests share the same scene state through SceneManager's singleton.
 */
package com.welsarex.summy.scene;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welsarex.summy.Constant;
import com.welsarex.summy.GameActivity;
import com.welsarex.summy.SceneManager;
import com.welsarex.summy.util.Util;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts GameActivity as the launcher does; taps go to the engine's view, time passes on the main
 * looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	@Before
	public void launch() {
		// setup() runs the activity through create, start and resume, as a launch does.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	protected void pass(double seconds) {
		// Seconds become whole milliseconds, so 0.05 gives 50 ms and a fraction below 1 ms is
		// dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected AbstractScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** Past the splash, into the menu. */
	protected MenuScene menu() {
		// 4 s passes the splash's 3.8 s timer, and the zero-second timer then brings in the menu.
		pass(4);
		return (MenuScene) scene();
	}

	/** From the menu, help already shown, into a game. */
	protected GameScene game() {
		MenuScene menu = menu();
		// Marks help as seen so Start goes straight to a game instead of showing the help overlay.
		Util.setHelpShown();
		tap(menu.btnStart);
		pass(0.05);
		return (GameScene) scene();
	}

	protected void tap(Entity entity) {
		// The entity's centre in camera units, through its parents' positions and scales.
		float[] center = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		// Child 0 of the content view is the engine's view; the banner is child 1.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera units to view pixels, the inverse of the engine's touch mapping. For
		// example, camera x 360 in a view 360 px wide gives 180.
		float x = center[0] * view.getWidth() / Constant.CAMERA_WIDTH;
		float y = center[1] * view.getHeight() / Constant.CAMERA_HEIGHT;
		// A down and an up at the same point make a full press, which a ButtonSprite needs to
		// click.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected View banner() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
	}

	protected Intent nextStarted() {
		// Removes the intent it returns, so each call gives the next started activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		// Walks up the superclasses so fields declared in a parent class are found too. Once
		// Object has no such field, the exception is thrown.
		for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				if (type == Object.class) throw e;
			}
		}
	}
}
