/* Stand-in for AndEngine. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Shows one tile of its region at a time. */
public class TiledSprite extends Sprite {
	private int tileIndex;

	public TiledSprite(float x, float y, TiledTextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}

	public int getTileCount() {
		return ((TiledTextureRegion) getTextureRegion()).getTileCount();
	}

	public void setCurrentTileIndex(int index) {
		tileIndex = index;
	}

	public int getCurrentTileIndex() {
		return tileIndex;
	}
}
