/* Stand-in for AndEngine. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.util.SparseArray;

import org.andengine.opengl.texture.region.ITextureRegion;

public class TexturePackTextureRegionLibrary {
	private final SparseArray<ITextureRegion> regions = new SparseArray<ITextureRegion>();

	void put(int id, ITextureRegion region) {
		regions.put(id, region);
	}

	public ITextureRegion get(int id) {
		return regions.get(id);
	}
}
