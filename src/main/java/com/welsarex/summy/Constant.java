package com.welsarex.summy;

/**
 * Portrait camera size that the scenes lay out in, and the ids of the ad and leaderboard services
 * (placeholders).
 */
public class Constant {
	public static final int CAMERA_WIDTH = 720;
	public static final int CAMERA_HEIGHT = 1280;

	public static final String BANNER_AD_UNIT_ID = "banner-ad-unit-placeholder";
	public static final String INTERSTITIAL_AD_UNIT_ID = "interstitial-ad-unit-placeholder";
	public static final String LEADERBOARD_ID = "leaderboard-placeholder";
}
