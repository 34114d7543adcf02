/*
 * Checks MenuScene's behaviour after the splash: music and banner, the sound toggle and its stored
 * setting, help shown before the first game only, and the leaderboard and rate buttons. Taps go
 * through GameTestBase, so they hit the buttons at their laid-out positions. Started activities
 * are read back as intents from Robolectric.
 */
package com.welsarex.summy.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.games.LeaderboardsClient;
import com.welsarex.summy.GameActivity;
import com.welsarex.summy.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuSceneTest extends GameTestBase {

	@Test
	public void menuLoopsMusicAndShowsBanner() {
		// The banner stays hidden during the splash, and the menu shows it.
		assertEquals(View.GONE, banner().getVisibility());
		MenuScene menu = menu();
		assertTrue(menu.sndBgm.isPlaying());
		assertTrue(menu.sndBgm.isLooping());
		// The menu plays its music looping at 0.3 volume.
		assertEquals(0.3f, menu.sndBgm.getVolume(), 0);
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void soundButtonMutesAndIsStored() {
		MenuScene menu = menu();
		// Tapping the sound-on button mutes both master volumes, stores the setting and swaps the
		// two buttons.
		tap(menu.btnSoundOn);
		assertFalse(Util.isSoundEnabled());
		assertEquals(0f, activity.getEngine().getMusicManager().getMasterVolume(), 0);
		assertEquals(0f, activity.getEngine().getSoundManager().getMasterVolume(), 0);
		assertTrue(menu.btnSoundOff.isVisible());
		assertFalse(menu.btnSoundOn.isVisible());

		// a later menu starts muted
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		menu = menu();
		assertTrue(menu.btnSoundOff.isVisible());
		assertEquals(0f, activity.getEngine().getMusicManager().getMasterVolume(), 0);
		tap(menu.btnSoundOff);
		assertTrue(Util.isSoundEnabled());
		// Unmuting sets both master volumes back to 1.
		assertEquals(1f, activity.getEngine().getMusicManager().getMasterVolume(), 0);
		assertEquals(1f, activity.getEngine().getSoundManager().getMasterVolume(), 0);
		assertTrue(menu.btnSoundOn.isVisible());
	}

	@Test
	public void firstStartShowsHelpOnce() {
		MenuScene menu = menu();
		tap(menu.btnStart);
		// On the first start, Start shows help and stays on the menu.
		assertTrue(menu.help.isVisible());
		assertTrue(scene() instanceof MenuScene);
		// Tapping the help marks it seen. The game follows after about half a second: 0.45 s is
		// still the menu and 0.55 s is the game.
		tap(menu.help);
		assertTrue(Util.isHelpShown());
		pass(0.45);
		assertTrue(scene() instanceof MenuScene);
		pass(0.1);
		assertTrue(scene() instanceof GameScene);

		// Back from the game, a second Start skips help and opens the game straight away.
		back();
		pass(0.05);
		tap(((MenuScene) scene()).btnStart);
		pass(0.05);
		assertTrue(scene() instanceof GameScene);
	}

	@Test
	public void leaderboardButtonOpensLeaderboard() {
		tap(menu().btnLead);
		assertEquals(LeaderboardsClient.ACTION_SHOW, nextStarted().getAction());
	}

	@Test
	public void rateButtonOpensStorePage() {
		tap(menu().btnRate);
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The store URI carries the package name.
		assertEquals("market://details?id=com.welsarex.summy", intent.getDataString());
	}
}
