/* Stand-in for AndEngine. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String path, int x, int y) {
		return createFromAsset(atlas, context.getAssets(), path, x, y);
	}

	/** A region of the image's size at x, y; it must fit in the atlas. */
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, AssetManager assets, String path, int x, int y) {
		// Only the image's size is decoded and nothing is added to the atlas, where AndEngine adds
		// the image as a source of the atlas.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = assets.open(assetBasePath + path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset: " + assetBasePath + path, e);
		}
		if (options.outWidth <= 0 || x + options.outWidth > atlas.getWidth() || y + options.outHeight > atlas.getHeight()) {
			throw new IllegalArgumentException("Image " + path + " does not fit the atlas");
		}
		return new TextureRegion(atlas, x, y, options.outWidth, options.outHeight);
	}
}
