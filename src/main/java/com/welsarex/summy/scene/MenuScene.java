/*
 * Builds the main menu: loadResources gathers the font, the logo and button regions, the looping
 * background music and, only while the how-to-play flag in Util is unset, the help image. create
 * then lays out the sprites, wires them to one shared click listener and starts the music, so it
 * relies on loadResources having run first. The listener picks an action by each button's tag,
 * which create sets to the same Graph id used to fetch that button's region. The sound-on and
 * sound-off buttons share one spot, and only one of them is visible and registered for touch at a
 * time, kept in step with the stored preference and the engine's master volumes.
 */
package com.welsarex.summy.scene;

import com.welsarex.summy.Constant;
import com.welsarex.summy.SceneManager;
import com.welsarex.summy.resource.Graph;
import com.welsarex.summy.resource.ResourceManager;
import com.welsarex.summy.util.Util;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

public class MenuScene extends AbstractScene {

	BitmapFont baseFont;
	ITextureRegion btnRateReg;
	ITextureRegion btnSoundOnReg;
	ITextureRegion btnSoundOffReg;
	ITextureRegion btnLeadReg;
	ITextureRegion logoReg;
	ITextureRegion btnStartReg;

	ButtonSprite btnLead;
	ButtonSprite btnStart;
	ButtonSprite btnRate;
	ButtonSprite btnSoundOn;
	ButtonSprite btnSoundOff;
	ButtonSprite help;
	ITextureRegion helpReg;
	Rectangle overlay;

	BitmapTextureAtlas helpTex;

	Music sndBgm;

	/**
	 * Asks the activity to show ads as soon as the menu object is built, before any resources are
	 * loaded.
	 */
	public MenuScene() {
		activity.showAds();
	}

	@Override
	public void loadResources() {
		baseFont = new BitmapFont(activity.getTextureManager(),
				activity.getAssets(), "font/font.fnt");
		baseFont.load();

		logoReg = ResourceManager.graphLib.get(Graph.LOGO_ID);
		btnStartReg = ResourceManager.graphLib.get(Graph.BTN_START_ID);

		btnLeadReg = ResourceManager.graphLib
				.get(Graph.BTN_LEAD_ID);
		btnRateReg = ResourceManager.graphLib
				.get(Graph.BTN_RATE_ID);
		btnSoundOnReg = ResourceManager.graphLib
				.get(Graph.BTN_SOUND_ID);
		btnSoundOffReg = ResourceManager.graphLib
				.get(Graph.BTN_NO_SOUND_ID);

		// The base path is static in MusicFactory, so bgm.ogg is read as sfx/bgm.ogg.
		MusicFactory.setAssetBasePath("sfx/");
		try {
			sndBgm = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "bgm.ogg");

			sndBgm.setVolume(0.3f);
			sndBgm.setLooping(true);
		} catch (IOException e) {

			// On a failed load sndBgm stays null; the play call in create sits inside a catch of
			// Exception, so the scene is still built.
			e.printStackTrace();
		}

		// The help atlas is created only while help has not been shown; the start handler reads
		// helpReg under the same check.
		if (!Util.isHelpShown()) {
			// Atlas of 496 by 716; help.png is placed at its origin, so the image has to fit
			// inside that size.
			helpTex = new BitmapTextureAtlas(activity.getTextureManager(), 496,
					716);
			helpReg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					helpTex, activity, "help.png", 0, 0);
			helpTex.load();
		}

	}

	@Override
	public void create() {

		Sprite logo = new Sprite(
				(Constant.CAMERA_WIDTH - logoReg.getWidth()) / 2, 280,
				logoReg, vbom);

		attachChild(logo);

		// Menu Buttons

		btnLead = new ButtonSprite(Constant.CAMERA_WIDTH / 2
				- btnLeadReg.getWidth() - 15, 753, btnLeadReg, vbom);

		// The row grows outward from btnLead, whose right edge sits 15 units left of centre: start
		// goes one lead-width plus 30 to its left, rate the same distance to its right, and the
		// sound buttons 30 past rate's right edge. With a 720-wide camera and a 100-wide lead,
		// lead is at 245, start at 115 and rate at 375.
		btnStart = new ButtonSprite(btnLead.getX() - btnLead.getWidth() - 30,
				753, btnStartReg, vbom);

		btnRate = new ButtonSprite(btnLead.getX() + btnLead.getWidth() + 30,
				753, btnRateReg, vbom);

		btnSoundOn = new ButtonSprite(btnRate.getX() + btnRate.getWidth() + 30,
				753, btnSoundOnReg, vbom);

		// Same position as btnSoundOn; the two overlap, and visibility decides which one shows.
		btnSoundOff = new ButtonSprite(
				btnRate.getX() + btnRate.getWidth() + 30, 753, btnSoundOffReg,
				vbom);

		// Tags reuse the Graph ids so onMenuClickListener can switch on them.
		btnStart.setTag(Graph.BTN_START_ID);
		btnRate.setTag(Graph.BTN_RATE_ID);
		btnLead.setTag(Graph.BTN_LEAD_ID);
		btnSoundOn.setTag(Graph.BTN_SOUND_ID);
		btnSoundOff.setTag(Graph.BTN_NO_SOUND_ID);

		attachChild(btnStart);
		attachChild(btnLead);
		attachChild(btnRate);
		attachChild(btnSoundOn);
		attachChild(btnSoundOff);

		// Only one sound button is registered, chosen below from the stored preference.
		registerTouchArea(btnStart);
		registerTouchArea(btnLead);
		registerTouchArea(btnRate);

		// Master volumes of 1 or 0 mute or restore all music and sound effects, sndBgm included on
		// top of its own 0.3 volume.
		if (Util.isSoundEnabled()) {
			registerTouchArea(btnSoundOn);
			btnSoundOff.setVisible(false);

			engine.getMusicManager().setMasterVolume(1f);
			engine.getSoundManager().setMasterVolume(1f);

		} else {
			registerTouchArea(btnSoundOff);
			btnSoundOn.setVisible(false);

			engine.getMusicManager().setMasterVolume(0f);
			engine.getSoundManager().setMasterVolume(0f);
		}

		btnStart.setOnClickListener(onMenuClickListener);
		btnLead.setOnClickListener(onMenuClickListener);
		btnRate.setOnClickListener(onMenuClickListener);
		btnSoundOn.setOnClickListener(onMenuClickListener);
		btnSoundOff.setOnClickListener(onMenuClickListener);

		Text help = new Text(0.0f, logo.getY() + logo.getHeight() - 30,
				baseFont, "Pop The Odd Number Out Of The Sum", vbom);
		// Scaled so the tagline is as wide as the logo.
		help.setScale(logo.getWidth() / help.getWidth());
		help.setX((Constant.CAMERA_WIDTH - help.getWidth()) / 2);
		attachChild(help);
		// Fades out over one second and back in over one second, repeating for as long as the text
		// is attached.
		help.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f),
						new AlphaModifier(1.0f, 0.0f, 1.0f))));

		Text copyright = new Text(0.0f, 1000, baseFont,
				"\u00A9 2015 GAMESTUDIO.EXAMPLE", vbom);
		copyright.setScale(0.25f);
		copyright.setX((Constant.CAMERA_WIDTH - copyright.getWidth()) / 2);
		attachChild(copyright);

		try {
			// Looping was switched on in loadResources, so the music keeps playing while the menu
			// is up.
			sndBgm.play();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Every menu button shares this listener; getTag selects the action.
	 */
	ButtonSprite.OnClickListener onMenuClickListener = new ButtonSprite.OnClickListener() {

		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {

			switch (pButtonSprite.getTag()) {
			case Graph.BTN_START_ID:
				// On the first start, a 70% opaque full-screen rectangle and the centred help
				// image appear instead of the game. Tapping the image stores the flag, so later
				// starts go straight to GameScene.
				if (!Util.isHelpShown()) {
					// Show how to play
					overlay = new Rectangle(0.0f, 0.0f, Constant.CAMERA_WIDTH,
							Constant.CAMERA_HEIGHT, vbom);
					overlay.setAlpha(0.7f);

					help = new ButtonSprite(
							(Constant.CAMERA_WIDTH - helpReg.getWidth()) / 2,
							(Constant.CAMERA_HEIGHT - helpReg.getHeight()) / 2,
							helpReg, vbom);

					attachChild(overlay);
					attachChild(help);

					registerTouchArea(help);

					help.setOnClickListener(new ButtonSprite.OnClickListener() {

						@Override
						public void onClick(ButtonSprite pButtonSprite,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							Util.setHelpShown();

							// The scene switch waits 0.5 seconds, run as a modifier on the scene
							// itself, while the overlay and help image are removed at once.
							MenuScene.this.registerEntityModifier(
								new DelayModifier(
										0.5f,
										new IEntityModifier.IEntityModifierListener(){

											@Override
											public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
												
											}

											@Override
											public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
												SceneManager.getInstance().showScene(GameScene.class);		
											}
									
								})
							);

							overlay.detachSelf();

							unregisterTouchArea(help);

							// The help image also loses its listener and touch area, so a second
							// tap can't schedule another switch.
							help.setOnClickListener(null);
							help.setVisible(false);
							help.detachSelf();

						}

					});

				} else {
					SceneManager.getInstance().showScene(GameScene.class);
				}

				break;

			case Graph.BTN_LEAD_ID:
				activity.showLeaderboard();
				break;

			case Graph.BTN_RATE_ID:
				activity.showRater();
				break;

			// The off button carries BTN_NO_SOUND_ID, so tapping it turns sound back on; the next
			// case mirrors this.
			case Graph.BTN_NO_SOUND_ID:

				// The preference is saved first so the next create shows the matching button.
				Util.setSoundEnable(true);

				unregisterTouchArea(btnSoundOff);
				registerTouchArea(btnSoundOn);

				btnSoundOn.setVisible(true);
				btnSoundOff.setVisible(false);

				engine.getMusicManager().setMasterVolume(1f);
				engine.getSoundManager().setMasterVolume(1f);
				break;

			case Graph.BTN_SOUND_ID:

				Util.setSoundEnable(false);

				unregisterTouchArea(btnSoundOn);
				registerTouchArea(btnSoundOff);

				btnSoundOn.setVisible(false);
				btnSoundOff.setVisible(true);

				engine.getMusicManager().setMasterVolume(0f);
				engine.getSoundManager().setMasterVolume(0f);
				break;

			}
		}
	};

	@Override
	public void onBackKeyPressed() {
		super.onBackKeyPressed();
	}
}
