/* Stand-in for AndEngine. */
package org.andengine.engine.options.resolutionpolicy;

/** Kept for the caller; the view here scales touches by camera size / view size. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float width, float height) {
	}
}
