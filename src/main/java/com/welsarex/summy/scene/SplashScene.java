/*
 * Shows one centred image, ideal_logo.png, that fades in over 2.5 seconds and then fades out over
 * 1.3 seconds. loadResources fills a camera-sized atlas, and create draws from it.
 */
package com.welsarex.summy.scene;

import com.welsarex.summy.Constant;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

public class SplashScene extends AbstractScene {

	private ITextureRegion comReg;
	private BitmapTextureAtlas comTex;

	@Override
	public void loadResources() {
		// The base path is static and also applies to later createFromAsset calls, such as
		// help.png in the menu.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		comTex = new BitmapTextureAtlas(activity.getTextureManager(), Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT);
		comReg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(comTex, activity.getAssets(), "ideal_logo.png", 0, 0);
		comTex.load();

	}

	@Override
	public void create() {
		
		final Sprite com = new Sprite((Constant.CAMERA_WIDTH - comReg.getWidth()) / 2,
				(Constant.CAMERA_HEIGHT - comReg.getHeight()) / 2, comReg, vbom);
		attachChild(com);
		
		// Starts fully transparent so the image doesn't flash before the fade-in.
		com.setAlpha(0.0f);
		com.registerEntityModifier(new AlphaModifier(2.5f, 0f, 1.0f, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				
				// The fade-out is chained from the fade-in's finish; afterwards the sprite stays
				// attached at alpha 0.
				com.registerEntityModifier(new AlphaModifier(1.3f, 1f, 0f));
			}
			
		}));
		
	}
}
