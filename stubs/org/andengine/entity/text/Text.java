/* Stand-in for AndEngine. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A line of text sized by its font; like the engine, it holds at most maxCharacters. */
public class Text extends Entity {
	private final BitmapFont font;
	private final int maxCharacters;
	private CharSequence text;

	public Text(float x, float y, BitmapFont font, CharSequence text, VertexBufferObjectManager vbom) {
		this(x, y, font, text, text.length(), vbom);
	}

	public Text(float x, float y, BitmapFont font, CharSequence text, int maxCharacters, VertexBufferObjectManager vbom) {
		super(x, y, 0, 0);
		this.font = font;
		this.maxCharacters = maxCharacters;
		setText(text);
		setScaleCenter(mWidth / 2, mHeight / 2);
	}

	public void setText(CharSequence text) {
		// The limit throws IllegalArgumentException here, where AndEngine throws its
		// OutOfCharactersException.
		if (text.length() > maxCharacters) throw new IllegalArgumentException("Text '" + text + "' exceeds " + maxCharacters + " characters");
		this.text = text;
		mWidth = font.getTextWidth(text);
		mHeight = font.getLineHeight();
	}

	public CharSequence getText() {
		return text;
	}
}
