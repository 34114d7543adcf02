/* Stand-in for Google Play Games: no sign-in and no server; only what the game calls. */
package com.google.android.gms.games;

import android.app.Activity;

public class PlayGames {
	public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
		return new LeaderboardsClient();
	}
}
