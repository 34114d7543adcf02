/* Stand-in for AndEngine. */
package org.andengine.entity.sprite;

import android.view.MotionEvent;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Tile 0 normal, tile 1 pressed, tile 2 disabled, where the region has them. It handles every touch
 * that hits it; disabled, it does nothing else.
 */
public class ButtonSprite extends TiledSprite {
	public interface OnClickListener {
		void onClick(ButtonSprite buttonSprite, float touchAreaLocalX, float touchAreaLocalY);
	}

	private OnClickListener listener;
	private boolean enabled = true, pressed;

	public ButtonSprite(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, new TiledTextureRegion(region.getTexture(), region), vbom);
	}

	public ButtonSprite(float x, float y, ITextureRegion normal, ITextureRegion pressed, VertexBufferObjectManager vbom, OnClickListener listener) {
		super(x, y, new TiledTextureRegion(normal.getTexture(), normal, pressed), vbom);
		this.listener = listener;
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		pressed = false;
		setCurrentTileIndex(!enabled && getTileCount() > 2 ? 2 : 0);
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Only down and up change the button's state here; AndEngine's ButtonSprite also returns to
	 * normal on a cancel or on a move that leaves the button.
	 */
	@Override
	public boolean onAreaTouched(int action, float localX, float localY) {
		if (!enabled) return true;
		if (action == MotionEvent.ACTION_DOWN) {
			pressed = true;
			if (getTileCount() > 1) setCurrentTileIndex(1);
		} else if (action == MotionEvent.ACTION_UP && pressed) {
			pressed = false;
			setCurrentTileIndex(0);
			if (listener != null) listener.onClick(this, localX, localY);
		}
		return true;
	}
}
