package com.welsarex.summy.control;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A number on its container: tile 0 the container, tile 1 the selected one.
 */
public class NumberButton extends ButtonSprite {
	// numbers reach three digits: a sum of 99 can give 100
	private final Text txtNumber;

	public NumberButton(float x, float y, ITextureRegion numReg, ITextureRegion numSelReg, BitmapFont font,
			VertexBufferObjectManager vbom, OnClickListener listener) {
		super(x, y, numReg, numSelReg, vbom, listener);
		txtNumber = new Text(0, 0, font, "0", 3, vbom);
		attachChild(txtNumber);
	}

	public void setNumber(int number) {
		txtNumber.setText("" + number);
		// centred in the container
		txtNumber.setPosition((getWidth() - txtNumber.getWidth()) / 2, (getHeight() - txtNumber.getHeight()) / 2);
	}
}
