/* Stand-in for AndEngine. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final ITextureRegion region;

	public Sprite(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom) {
		this(x, y, region.getWidth(), region.getHeight(), region, vbom);
	}

	/**
	 * The vertex buffer manager is ignored; AndEngine uses it for the sprite's vertex buffer.
	 */
	public Sprite(float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, width, height);
		this.region = region;
	}

	public ITextureRegion getTextureRegion() {
		return region;
	}
}
