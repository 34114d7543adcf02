/* Stand-in for AndEngine. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas implements ITexture {
	private final int width, height;

	public BitmapTextureAtlas(TextureManager textureManager, int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	/**
	 * Loads nothing; AndEngine uploads the atlas through its TextureManager.
	 */
	@Override
	public void load() {
	}
}
