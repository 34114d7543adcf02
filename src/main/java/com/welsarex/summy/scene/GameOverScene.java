/*
 * Draws the end-of-round panel that GameScene attaches as its child scene: a dimming layer, the
 * score and best score, a blinking NEW badge, and start, home and leaderboard buttons.
 * loadResources must run before create, which builds everything at scale zero with the buttons
 * disabled. show fills in the numbers, stores and submits a new record, then pops the panel in and
 * enables the buttons only once the animation ends. hide shrinks the panel back and disables the
 * buttons again, and one click listener routes all three buttons by tag.
 */
package com.welsarex.summy.scene;

import com.welsarex.summy.Constant;
import com.welsarex.summy.SceneManager;
import com.welsarex.summy.resource.Graph;
import com.welsarex.summy.resource.ResourceManager;
import com.welsarex.summy.util.Util;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class GameOverScene extends AbstractScene {
	private BitmapFont font;
	private ITextureRegion containerReg;
	private ITextureRegion btnStartReg;
	private ITextureRegion btnLeadReg;
	private ITextureRegion btnHomeReg;

	private Sprite container;
	private AnimatedSprite sprNew;
	private Text txtScore;
	private Text txtHigh;
	private ButtonSprite btnStart;
	private ButtonSprite btnLead;
	private ButtonSprite btnHome;

	public GameOverScene() {
		super();
		// The dimming rectangle covers the screen instead, so the base background is turned off to
		// let the game scene show through.
		this.setBackgroundEnabled(false);
	}

	@Override
	public void loadResources() {
		font = new BitmapFont(activity.getTextureManager(), activity.getAssets(), "font/font.fnt");
		font.load();
		containerReg = ResourceManager.graphLib.get(Graph.GAME_OVER_ID);
		btnStartReg = ResourceManager.graphLib.get(Graph.BTN_START_ID);
		btnLeadReg = ResourceManager.graphLib.get(Graph.BTN_LEAD_ID);
		btnHomeReg = ResourceManager.graphLib.get(Graph.BTN_HOME_ID);
	}

	@Override
	public void create() {
		final Rectangle bg = new Rectangle(0, 0, Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT, this.vbom);
		bg.setColor(Color.BLACK);
		bg.setAlpha(.8f);
		this.attachChild(bg);

		container = new Sprite((Constant.CAMERA_WIDTH - containerReg.getWidth()) / 2,
				(Constant.CAMERA_HEIGHT - containerReg.getHeight()) / 2, containerReg, this.vbom);
		// Scaling around the panel's center makes the pop-in grow from the middle.
		container.setScaleCenter(containerReg.getWidth() / 2, containerReg.getHeight() / 2);
		this.attachChild(container);
		
		// Each text has room for three characters; positions are local to the panel.
		txtScore = new Text(containerReg.getWidth() / 2 + 5, 81, font, "0", 3, vbom);
		txtHigh = new Text(containerReg.getWidth() / 2 + 5, 133, font, "0", 3, vbom);
		txtScore.setScale(.5f);
		txtHigh.setScale(.5f);
		container.attachChild(txtScore);
		container.attachChild(txtHigh);
		
		// Two frames from the pack form the badge animation; it stays hidden until show finds a
		// new record.
		sprNew = new AnimatedSprite(containerReg.getWidth() / 2 + 90, 145,
				new TiledTextureRegion(containerReg.getTexture(), new ITextureRegion[] { ResourceManager.graphLib.get(Graph.NEW_1_ID), ResourceManager.graphLib.get(Graph.NEW_2_ID) }), this.vbom);
		container.attachChild(sprNew);
		sprNew.setVisible(false);

		// Start is centered in the panel at y 245; home and lead sit one button width plus 30 to
		// its left and right.
		btnStart = new ButtonSprite((containerReg.getWidth() - btnStartReg.getWidth()) / 2, 245, btnStartReg, this.vbom);
		btnHome = new ButtonSprite(btnStart.getX() - btnStart.getWidth() - 30, 245, btnHomeReg, this.vbom);
		btnLead = new ButtonSprite(btnStart.getX() + btnStart.getWidth() + 30, 245, btnLeadReg, this.vbom);
		container.attachChild(btnHome);
		container.attachChild(btnStart);
		container.attachChild(btnLead);
		
		// Tags let the shared onClickListener tell the buttons apart.
		btnStart.setTag(Graph.BTN_START_ID);
		btnLead.setTag(Graph.BTN_LEAD_ID);
		btnHome.setTag(Graph.BTN_HOME_ID);
		
		this.registerTouchArea(btnHome);
		this.registerTouchArea(btnStart);
		this.registerTouchArea(btnLead);
		btnStart.setOnClickListener(onClickListener);
		btnLead.setOnClickListener(onClickListener);
		btnHome.setOnClickListener(onClickListener);
		// Disabled until the animation in show completes, so taps on the still-invisible panel do
		// nothing.
		btnStart.setEnabled(false);
		btnLead.setEnabled(false);
		btnHome.setEnabled(false);
		
		container.setScale(0);
	}

	/**
	 * Example: score 12 with a stored best of 9 turns on the badge, saves 12, and submits and
	 * shows 12; score 5 with a best of 9 submits and shows 9.
	 */
	public void show(int score, GameScene scene) {
		this.setVisible(true);
		
		txtScore.setText("" + score);
		int highScore = Util.getHighScore();
		if (score > highScore) {
			sprNew.setVisible(true);
			sprNew.animate(200);
			
			Util.setHighScore(score);
			highScore = score;
		}
		
		scene.getActivity().submitScore(highScore);

		txtHigh.setText("" + highScore);
		// Placed after the new text is set so the badge follows the best score's current width.
		sprNew.setX(txtHigh.getX() + txtHigh.getWidth() + 10);
		
		container.setScale(0);
		// Drops any unfinished pop-in from an earlier show before starting a new one.
		container.clearEntityModifiers();
		// Grows from 0 to 1.15 in 0.3 s, then settles to 1 in 0.05 s; only after the second step
		// are the buttons enabled.
		container.registerEntityModifier(new ScaleModifier(0.3f, 0, 1.15f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {				
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				container.registerEntityModifier(new ScaleModifier(0.05f, 1.15f, 1f,
						new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {				
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						btnStart.setEnabled(true);
						btnLead.setEnabled(true);
						btnHome.setEnabled(true);
					}
				}));
			}

		}));
	}

	public void hide() {
		// Resetting scale to zero makes the next show start its pop-in from nothing.
		container.setScale(0);
		this.setVisible(false);
		btnStart.setEnabled(false);
		btnLead.setEnabled(false);
		btnHome.setEnabled(false);
		
		sprNew.stopAnimation();
	}

	private ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			switch (pButtonSprite.getTag()) {
				case Graph.BTN_START_ID:
					SceneManager.getInstance().showScene(GameScene.class);
					break;
				case Graph.BTN_LEAD_ID:
					activity.showLeaderboard();
					break;
				case Graph.BTN_HOME_ID:
					SceneManager.getInstance().showScene(MenuScene.class);
					break;
			}
		}
	};
	
	@Override
	public void onBackKeyPressed() {
		// Hides the panel and disables its buttons before switching to the menu.
		hide();
		SceneManager.getInstance().showScene(MenuScene.class);
	};
}
