/*
 * Static helpers that read and write saved settings (high score, help shown, sound on or off) in
 * one SharedPreferences file named SUMMY.
 */
package com.welsarex.summy.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Util {

	/**
	 * Must be set before any other method runs, since every access goes through it.
	 */
	public static Context context = null;
	private final static String PREF_KEY = "SUMMY";
	private final static String SCORE_KEY = "SCORE";
	private final static String SOUND_ENABLE_KEY = "SOUND";
	private final static String HELP_KEY = "HELP";

	private static SharedPreferences getSharePreference() {
		// Mode 0 is Context.MODE_PRIVATE.
		return context.getSharedPreferences(PREF_KEY, 0);
	}

	public static void setHighScore(int score) {
		SharedPreferences pref = getSharePreference();
		// commit writes synchronously; the score is stored as given, with no comparison against
		// the old value.
		pref.edit().putInt(SCORE_KEY, score).commit();
	}

	public static int getHighScore() {
		return getSharePreference().getInt(SCORE_KEY, 0);
	}
	
	public static boolean isHelpShown(){
		return getSharePreference().getBoolean(HELP_KEY, false);
	}
	
	public static void setHelpShown(){
		SharedPreferences pref = getSharePreference();
		pref.edit().putBoolean(HELP_KEY, true).commit();
	}

	public static boolean isSoundEnabled() {
		// Defaults to true, so sound is on until the player turns it off.
		return getSharePreference().getBoolean(SOUND_ENABLE_KEY, true);
	}

	public static void setSoundEnable(boolean flg) {
		SharedPreferences pref = getSharePreference();
		pref.edit().putBoolean(SOUND_ENABLE_KEY, flg).commit();
	}

}
