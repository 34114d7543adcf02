/* Stand-in for AndEngine. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Tiles of one texture; it measures as its first tile. */
public class TiledTextureRegion implements ITextureRegion {
	private final ITexture texture;
	private final ITextureRegion[] tiles;

	public TiledTextureRegion(ITexture texture, ITextureRegion... tiles) {
		this.texture = texture;
		this.tiles = tiles;
	}

	public int getTileCount() {
		return tiles.length;
	}

	@Override
	public float getWidth() {
		return tiles[0].getWidth();
	}

	@Override
	public float getHeight() {
		return tiles[0].getHeight();
	}

	@Override
	public ITexture getTexture() {
		return texture;
	}
}
