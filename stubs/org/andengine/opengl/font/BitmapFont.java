/* Stand-in for AndEngine. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

/** Reads the font file from the assets; text measures by a plain rule: a fixed advance per character. */
public class BitmapFont {
	private static final float LINE_HEIGHT = 64, ADVANCE = 36;

	public BitmapFont(TextureManager textureManager, AssetManager assets, String path) {
		try (InputStream in = assets.open(path)) {
			if (in.read() < 0) throw new IllegalArgumentException("Empty font: " + path);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing font: " + path, e);
		}
	}

	public void load() {
	}

	public float getTextWidth(CharSequence text) {
		return text.length() * ADVANCE;
	}

	public float getLineHeight() {
		return LINE_HEIGHT;
	}
}
