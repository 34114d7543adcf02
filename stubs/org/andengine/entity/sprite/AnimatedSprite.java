/* Stand-in for AndEngine. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Steps through its tiles, one each frame duration, while animating. */
public class AnimatedSprite extends TiledSprite {
	private long frameMillis;
	private float elapsed;
	private boolean running;

	public AnimatedSprite(float x, float y, TiledTextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}

	public void animate(long frameMillis) {
		this.frameMillis = frameMillis;
		elapsed = 0;
		running = true;
	}

	public void stopAnimation() {
		running = false;
	}

	public boolean isAnimationRunning() {
		return running;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (running) {
			elapsed += secondsElapsed;
			setCurrentTileIndex((int) (elapsed * 1000 / frameMillis) % getTileCount());
		}
		super.onUpdate(secondsElapsed);
	}
}
