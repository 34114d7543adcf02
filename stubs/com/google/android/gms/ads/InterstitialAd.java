/* Stand-in for the AdMob SDK: an interstitial that opens a plain ad screen intent; no ads are fetched. */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
	public static final String ACTION_SHOW = "com.google.android.gms.ads.SHOW_INTERSTITIAL";

	private final Context context;
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad once; it must be loaded again for the next. */
	public void show() {
		if (!loaded) return;
		loaded = false;
		context.startActivity(new Intent(ACTION_SHOW).putExtra("ad_unit_id", adUnitId));
	}
}
