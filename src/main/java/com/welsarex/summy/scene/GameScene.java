/*
 * Runs the timed sum quiz. Each round picks a target sum, puts two numbers that add up to it on
 * two buttons and a different number on the third, and the player scores by tapping that third
 * button before the progress bar runs out. startGame sets up a round, the click listener scores or
 * ends the game, and the progress bar listener ends the game on timeout. clicked and isOverShown
 * are shared between these paths, and game over waits one second before showing the GameOverScene
 * child built in create.
 */
package com.welsarex.summy.scene;

import android.util.Log;

import com.welsarex.summy.Constant;
import com.welsarex.summy.SceneManager;
import com.welsarex.summy.control.NumberButton;
import com.welsarex.summy.control.ProgressBar;
import com.welsarex.summy.resource.Graph;
import com.welsarex.summy.resource.ResourceManager;
import com.welsarex.summy.util.Util;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

public class GameScene extends AbstractScene {
	// number of choices
	final int MAX_NUM = 3;
	final int MAX_SUM = 99;
	/**
	 * Set to 1.8 for the first question and 1.5 afterwards each time startGame runs, just before
	 * the progress bar starts.
	 */
	public static float MAX_TIME = 1.5f;

	// text score
	Text _txtHScore, _txtScore;

	BitmapFont baseFont;
	Text _txtSum;
	NumberButton[] numbers;
	ProgressBar progBar;
	ITextureRegion scoreContReg;
	ITextureRegion questContReg;
	ITextureRegion numContReg;
	ITextureRegion numSelContReg;

	GameOverScene gameOverScene;

	// running variables
	int _score = 0;
	int _sum = 0;
	int _correct = 0;
	/**
	 * clicked is set once the current question is answered correctly; isOverShown blocks further
	 * rounds once game over has begun.
	 */
	boolean clicked = false;
	boolean isOverShown = false;

	@Override
	public void loadResources() {
		baseFont = new BitmapFont(activity.getTextureManager(), activity.getAssets(), "font/font.fnt");
		baseFont.load();
		scoreContReg = ResourceManager.graphLib.get(Graph.SCORE_CONTAINER_ID);
		questContReg = ResourceManager.graphLib.get(Graph.QUEST_CONTAINER_ID);
		numContReg = ResourceManager.graphLib.get(Graph.NUM_CONTAINER_ID);
		numSelContReg = ResourceManager.graphLib.get(Graph.NUM_SELECT_CONTAINER_ID);

		// The game over panel is loaded together with this scene and built in create.
		gameOverScene = new GameOverScene();
		gameOverScene.loadResources();
		activity.hideAds();
	}

	@Override
	public void create() {
		// high score
		Sprite scoreHCont = new Sprite(Constant.CAMERA_WIDTH / 2 - scoreContReg.getWidth() - 20, 24,
				scoreContReg.getWidth(), scoreContReg.getHeight(), scoreContReg, vbom);
		Sprite scoreCont = new Sprite(Constant.CAMERA_WIDTH / 2 + 20, 24, scoreContReg.getWidth(), scoreContReg.getHeight(),
				scoreContReg, vbom);
		this.attachChild(scoreHCont);
		this.attachChild(scoreCont);
		
		Text txtHScore = new Text(10, 0, baseFont, "High", vbom);
		txtHScore.setScaleCenter(0, 0);
		txtHScore.setScale(.3f);
		Text txtScore = new Text(10, 0, baseFont, "Score", vbom);
		txtScore.setScaleCenter(0, 0);
		txtScore.setScale(.3f);
		scoreHCont.attachChild(txtHScore);
		scoreCont.attachChild(txtScore);
		
		_txtHScore = new Text(0, 0, baseFont, "0", 10, this.vbom);
		_txtScore = new Text(0, 0, baseFont, "0", 10, this.vbom);
		_txtHScore.setScaleCenter(0, 0);
		_txtHScore.setScale(.8f);
		_txtScore.setScaleCenter(0, 0);
		_txtScore.setScale(.8f);
		scoreHCont.attachChild(_txtHScore);
		scoreCont.attachChild(_txtScore);
		
		setHScore(); 
		setScore();

		// set caption sum
		Text txtTotal = new Text(0, 155, baseFont, "Sum", vbom);
		txtTotal.setScaleCenter(0, 0);
		txtTotal.setScale(.7f);
		txtTotal.setX((Constant.CAMERA_WIDTH - txtTotal.getWidthScaled()) / 2f);
		attachChild(txtTotal);

		// add question container
		Sprite questCont = new Sprite((Constant.CAMERA_WIDTH - questContReg.getWidth()) / 2f, 245, questContReg, vbom);
		// Scaled from its top edge, so the container grows downward and sideways while its top
		// stays at y 245.
		questCont.setScaleCenter(questCont.getWidth() / 2f, 0);
		questCont.setScale(1.5f);
		this.attachChild(questCont);
		_txtSum = new Text(0, -30, baseFont, "0", 2, vbom);
		_txtSum.setScale(1.2f);
		questCont.attachChild(_txtSum);
		setSum();

		// add numbers
		numbers = new NumberButton[MAX_NUM];
		int top = 600;
		for (int i = 0; i < MAX_NUM; i++) {
			numbers[i] = new NumberButton(0, top, numContReg, numSelContReg, baseFont, vbom, onNumberSelectedListener);
			numbers[i].setScaleCenter(numContReg.getWidth() / 2f, numContReg.getHeight() / 2f);
			numbers[i].setScale(1.5f);
			numbers[i].setTag(i);
			this.attachChild(numbers[i]);
			this.registerTouchArea(numbers[i]);
		}
		// The first button is centered at y 600; the other two sit one button height plus 90
		// lower, 70 px to the left and right of the screen center.
		numbers[0].setPosition((Constant.CAMERA_WIDTH - numContReg.getWidth()) / 2f, top);
		numbers[1].setPosition(Constant.CAMERA_WIDTH / 2 - numContReg.getWidth() - 70, top + numContReg.getHeight() + 90);
		numbers[2].setPosition(Constant.CAMERA_WIDTH / 2 + 70, top + numContReg.getHeight() + 90);

		// show progress bar
		progBar = new ProgressBar(0, 520, Constant.CAMERA_WIDTH, 10, vbom);
		this.attachChild(progBar);
		progBar.setListener(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Ends the game only if no correct answer has set clicked since the round began;
				// the buttons are unregistered first so late taps are ignored.
				if (!clicked) {
					isOverShown = true;

					// disable all buttons
					for (NumberButton btn : numbers) {
						unregisterTouchArea(btn);
					}

					gameOver();
				}
			}
		});
		
		// game over screen
		gameOverScene.create();
		// Attached as a child scene so it draws over the game, and kept hidden until gameOver.
		this.setChildScene(gameOverScene);
		gameOverScene.setVisible(false);

		startGame();
	}

	private void setSum() {
		_txtSum.setText("" + _sum);
		_txtSum.setPosition((questContReg.getWidth() - this._txtSum.getWidth()) / 2,
				(questContReg.getHeight() - this._txtSum.getHeight()) / 2 - 18);
	}
	
	private void setHScore() {
		int highScore = Util.getHighScore();
		_txtHScore.setText("" + highScore);
		// Right-aligns the value 20 px inside the container using its scaled width.
		_txtHScore.setX(scoreContReg.getWidth() - _txtHScore.getWidthScaled() - 20);
	}
	
	private void setScore() {
		_txtScore.setText("" + _score);
		_txtScore.setX(scoreContReg.getWidth() - _txtScore.getWidthScaled() - 20);
	}

	private void gameOver() {
		// playTime counts finished games across rounds; showAds runs at once, the panel one second
		// later.
		activity.playTime++;
		activity.showAds();
		
		// wait 1s
		this.clearEntityModifiers();
		this.registerEntityModifier(new DelayModifier(1.0f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Every tenth game resets the counter and shows an interstitial with a one in two
				// chance.
				if (activity.playTime == 10) {
					activity.playTime = 0;
					Random rnd = new Random();
					if (rnd.nextBoolean()) {
						activity.showInterstitial(false);
					}
				}
				
				gameOverScene.setVisible(true);
				gameOverScene.show(_score, GameScene.this);
				// Refreshed after show() has saved a new record.
				setHScore();
			}
		}));
	}

	private ButtonSprite.OnClickListener onNumberSelectedListener = new ButtonSprite.OnClickListener() {
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// stop progress bar
			progBar.stop();

			// disable all buttons
			for (NumberButton btn : numbers) {
				// Every button is disabled and unregistered at once so only the first tap of a
				// round counts.
				btn.setEnabled(false);
				unregisterTouchArea(btn);
			}

			// change to click tile
			pButtonSprite.setCurrentTileIndex(1);

			Log.d("ONCLICK", "_correct = " + _correct + "; click = " + pButtonSprite.getTag());
			// increase score if correct
			if (pButtonSprite.getTag() == _correct) {
				// Marks the round answered; unless a timeout has already started game over, a new
				// round follows.
				clicked = true;
				_score++;
				setScore();

				// next question
				if (!isOverShown)
					startGame();
			} else {
				isOverShown = true;
				gameOver();
			}
		}
	};

	private void startGame() {
		Random rnd = new Random();

		// Sums grow with the score: the bound is 10 for scores 0 to 9 and 20 for 10 to 19, and
		// score 95 gives 100, cut to 99, so sums never exceed 99.
		int max_rnd = ((_score / 10) + 1) * 10;
		if (max_rnd > 99) {
			max_rnd = 99;
		}

		_sum = rnd.nextInt(max_rnd) + 1;
		// Index of the button that gets the odd number; the other two get the pair.
		_correct = rnd.nextInt(MAX_NUM);
		// create random numbers
		int[] nums = new int[MAX_NUM - 1];
		// nums[0] is 0 to sum-1 and nums[1] is the rest, so the pair always adds up to the sum;
		// for example sum 7 with nums[0] 3 gives 4.
		nums[0] = rnd.nextInt(_sum);
		nums[1] = _sum - nums[0];
		// The extra number starts from one pair member and moves by 0 or 1 per step, never below 1,
		// until it is positive and differs from both. Example: for the pair 3 and 4, starting at 4
		// it can settle on 5.
		int num_index = rnd.nextInt(MAX_NUM - 1);
		int num = nums[num_index];
		do {
			int minus_rnd = rnd.nextInt(MAX_NUM - 1);
			if (minus_rnd == 0)
				num += rnd.nextInt(2);
			else
				num = Math.max(1, num - rnd.nextInt(2));
		} while (num <= 0 || num == nums[0] || num == nums[1]);

		// set sum
		setSum();

		// set number
		int j = 0;
		// j walks the pair in order over the two indexes other than _correct.
		for (int i = 0; i < MAX_NUM; i++) {
			if (i != _correct) {
				numbers[i].setNumber(nums[j++]);
			} else {
				numbers[i].setNumber(num);
			}
		}

		// enable all buttons
		for (NumberButton btn : numbers) {
			// Resets the tile from the previous selection and re-registers the buttons removed by
			// the last tap.
			btn.setCurrentTileIndex(0);
			btn.setEnabled(true);
			this.registerTouchArea(btn);
		}
		// set max time per question
		if (_score == 0)
			MAX_TIME = 1.8f;
		else
			MAX_TIME = 1.5f;

		clicked = false;
		progBar.run();
	}

	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().showScene(MenuScene.class);
	}

	public GameScene() {
		super();
		isOverShown = false;
	}
}
