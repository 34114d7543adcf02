/* Stand-in for AndEngine. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	/** Throws IOException when the asset is missing. */
	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String path) throws IOException {
		context.getAssets().open(assetBasePath + path).close();
		return new Music();
	}
}
