/* Stand-in for AndEngine. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

public class TexturePackParseException extends Exception {
	public TexturePackParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
