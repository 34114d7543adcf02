/* Stand-in for AndEngine. */
package org.andengine.opengl.texture;

/** Nothing is uploaded, so there is nothing to keep. */
public class TextureManager {
}
