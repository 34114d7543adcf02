/* Stand-in for Google Play Games: keeps the best score submitted to each leaderboard; no server. */
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
	public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARD";

	private final Map<String, Long> best = new HashMap<String, Long>();

	public void submitScore(String leaderboardId, long score) {
		Long old = best.get(leaderboardId);
		if (old == null || score > old) best.put(leaderboardId, score);
	}

	/** The leaderboard's screen, carrying its id and the best score submitted here (-1 for none). */
	public Intent getLeaderboardIntent(String leaderboardId) {
		Long score = best.get(leaderboardId);
		return new Intent(ACTION_SHOW).putExtra("leaderboard_id", leaderboardId).putExtra("score", score == null ? -1 : score);
	}
}
