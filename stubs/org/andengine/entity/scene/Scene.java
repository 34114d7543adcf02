/* Stand-in for AndEngine. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;

public class Scene extends Entity {
	private final List<Entity> touchAreas = new ArrayList<Entity>();
	private Scene childScene;

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		if (childScene != null) childScene.onUpdate(secondsElapsed);
	}

	/** The child scene first, then the touch areas, the last registered first, that hold the point. */
	public boolean onSceneTouchEvent(int action, float x, float y) {
		if (childScene != null && childScene.onSceneTouchEvent(action, x, y)) return true;
		List<Entity> areas = new ArrayList<Entity>(touchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			Entity area = areas.get(i);
			float[] local = area.convertSceneToLocalCoordinates(x, y);
			if (local != null && local[0] >= 0 && local[1] >= 0 && local[0] <= area.getWidth() && local[1] <= area.getHeight()
					&& touchAreas.contains(area) && area.onAreaTouched(action, local[0], local[1])) return true;
		}
		return false;
	}

	/** An area is registered or not: registering it again changes nothing. */
	public void registerTouchArea(Entity area) {
		if (!touchAreas.contains(area)) touchAreas.add(area);
	}

	public void unregisterTouchArea(Entity area) {
		touchAreas.remove(area);
	}

	public void setChildScene(Scene childScene) {
		this.childScene = childScene;
	}

	public void setBackground(Background background) {
	}

	public void setBackgroundEnabled(boolean enabled) {
	}
}
