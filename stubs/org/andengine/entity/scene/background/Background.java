/* Stand-in for AndEngine. */
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	/**
	 * The colour is dropped; AndEngine's Background keeps it as the clear colour.
	 */
	public Background(Color color) {
	}
}
