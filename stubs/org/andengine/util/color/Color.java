/* Stand-in for AndEngine. */
package org.andengine.util.color;

/** Nothing is drawn, so a colour keeps nothing. */
public class Color {
	public static final Color BLACK = new Color(0, 0, 0);

	public Color(float red, float green, float blue) {
	}
}
