/* Stand-in for the AdMob SDK: no ads are fetched; only what the game calls. */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
