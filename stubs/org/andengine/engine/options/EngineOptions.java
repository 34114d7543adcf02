/* Stand-in for AndEngine. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera camera;

	/**
	 * Only the camera is kept; AndEngine's version also keeps the other options.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy policy, Camera camera) {
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}
}
