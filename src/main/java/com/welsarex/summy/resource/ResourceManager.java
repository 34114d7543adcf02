/*
 * Holds one shared set of engine handles and the packed graphics library for the whole game. init
 * takes the engine, camera and vertex buffer manager from the activity and loads the texture pack.
 * It has to run before any scene is constructed, because scenes copy these fields when they are
 * created.
 */
package com.welsarex.summy.resource;

import com.welsarex.summy.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager {
	private final static ResourceManager INSTANCE = new ResourceManager();
	public static TexturePackTextureRegionLibrary graphLib;
	private TexturePack graphPack;

	public Engine engine;
	public VertexBufferObjectManager vbom;
	public Camera camera;
	public GameActivity activity;

	private ResourceManager() {
	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	public void init(GameActivity activity) {
		this.activity = activity;

		engine = activity.getEngine();
		camera = engine.getCamera();
		vbom = engine.getVertexBufferObjectManager();
		try {
			// Parses graph.xml with gfx/ as the asset base path. On a parse error only a log entry
			// is written, and graphLib keeps whatever value it had before.
			graphPack = new TexturePackLoader(activity.getTextureManager(), "gfx/").loadFromAsset(activity.getAssets(), "graph.xml");
			graphPack.loadTexture();
			graphLib = graphPack.getTexturePackTextureRegionLibrary();
		} catch (final TexturePackParseException e) {
			Debug.e(e);
		}
	}

}
