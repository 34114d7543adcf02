/* Stand-in for AndEngine. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture texture;
	private final float width, height;

	/**
	 * x and y are dropped; AndEngine keeps them for texture coordinates.
	 */
	public TextureRegion(ITexture texture, float x, float y, float width, float height) {
		this.texture = texture;
		this.width = width;
		this.height = height;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public ITexture getTexture() {
		return texture;
	}
}
