/*
 * Runs the game inside AndEngine on a fixed 720×1280 portrait camera and links the scenes to
 * Android services. Android's lifecycle and back key are forwarded to whichever scene SceneManager
 * holds as current. Setup happens in a set order: the banner, interstitial and leaderboard client
 * in onCreate, then Util and ResourceManager in onCreateResources, then the splash scene. Scenes
 * call showAds, hideAds, showInterstitial, submitScore, showLeaderboard and showRater to reach the
 * banner, the interstitial, the leaderboard and the store. All of these except submitScore post
 * their view or activity work to the UI thread.
 */
package com.welsarex.summy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.welsarex.summy.resource.ResourceManager;
import com.welsarex.summy.util.Util;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The program's start. Scenes call the ad and leaderboard methods from the engine's update thread,
 * so view changes go through runOnUiThread.
 */
public class GameActivity extends SimpleBaseGameActivity {
	/**
	 * Request code the leaderboard screen is started with.
	 */
	private static final int RC_LEADERBOARD = 9004;

	/**
	 * Game overs since the last interstitial; GameScene counts and resets it.
	 */
	public int playTime = 0;

	private AdView adView;
	private InterstitialAd interstitial;
	private LeaderboardsClient leaderboards;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Every scene lays out in these 720×1280 camera units, and GameTestBase.tap scales touches
		// by the same numbers.
		Camera camera = new Camera(0, 0, Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT);
		// The ratio policy keeps the view at 720:1280.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT), camera);
	}

	@Override
	protected void onCreateResources() {
		// The start-flow test asserts that Util's context is this activity.
		Util.context = this;
		ResourceManager.getInstance().init(this);
	}

	@Override
	protected Scene onCreateScene() {
		// AndEngine calls this after onCreateResources, so ResourceManager has been initialised by
		// the time createSplashScene reads its engine.
		return SceneManager.getInstance().createSplashScene();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// banner laid over the bottom of the game, hidden until a scene shows it
		adView = new AdView(this);
		adView.setAdUnitId(Constant.BANNER_AD_UNIT_ID);
		// GONE takes no space. The banner stays hidden until a scene calls showAds, as the menu
		// does.
		adView.setVisibility(View.GONE);
		// The banner is added after the engine's view, so it is the content view's second child
		// (index 1), and GameTestBase.banner relies on that index.
		addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest.Builder().build());

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(Constant.INTERSTITIAL_AD_UNIT_ID);
		interstitial.loadAd(new AdRequest.Builder().build());

		leaderboards = PlayGames.getLeaderboardsClient(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here, and the current scene decides what it does: the menu
		// finishes the activity, while a game goes back to the menu.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SceneManager.getInstance().getCurrentScene().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SceneManager.getInstance().getCurrentScene().onResume();
	}

	public void showAds() {
		setAdVisibility(View.VISIBLE);
	}

	public void hideAds() {
		setAdVisibility(View.GONE);
	}

	private void setAdVisibility(final int visibility) {
		// Scenes call this from the engine's update thread, and views may only be changed on the
		// UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(visibility);
			}
		});
	}

	/**
	 * Shows the loaded interstitial and loads the next. The flag is kept as the scenes call it.
	 */
	public void showInterstitial(boolean flag) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// An ad that is not ready yet is skipped rather than waited for.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
				// A new load is requested whether or not one was shown, so the next call has an ad
				// ready.
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	public void submitScore(int score) {
		// Called straight from the caller's thread, without runOnUiThread.
		leaderboards.submitScore(Constant.LEADERBOARD_ID, score);
	}

	public void showLeaderboard() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startActivityForResult(leaderboards.getLeaderboardIntent(Constant.LEADERBOARD_ID), RC_LEADERBOARD);
			}
		});
	}

	/**
	 * Opens the game's store page.
	 */
	public void showRater() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
			}
		});
	}
}
