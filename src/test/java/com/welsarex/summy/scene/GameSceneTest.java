/*
 * Plays GameScene through real taps and simulated time and checks its package-visible state
 * (_correct, _sum, _score, numbers, MAX_NUM, gameOverScene, isOverShown). Private state such as
 * the displayed texts is read through GameTestBase.field. The tests cover scoring, the rules each
 * question keeps as the score grows, and the timer bar's deadline dropping after the first answer.
 * They also cover game over with the banner, the play counter, the stored high score, the
 * leaderboard, the overlay's buttons, and taps that must be ignored.
 */
package com.welsarex.summy.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.games.LeaderboardsClient;
import com.welsarex.summy.control.NumberButton;
import com.welsarex.summy.util.Util;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class GameSceneTest extends GameTestBase {

	private static int number(NumberButton button) throws Exception {
		// Reads the number a button shows from the text of its private txtNumber.
		return Integer.parseInt(GameTestBase.<Text>field(button, "txtNumber").getText().toString());
	}

	private static int wrong(GameScene game) {
		// Takes the index after the correct one, wrapping around. It always differs from _correct
		// because there is more than one number; with three numbers, a correct index of 2 gives 0.
		return (game._correct + 1) % game.MAX_NUM;
	}

	/** Loses with the given score; returns the overlay once it has popped in. */
	private GameOverScene lose(GameScene game, int score) {
		// score correct taps, then one wrong tap to end the game.
		for (int i = 0; i < score; i++) tap(game.numbers[game._correct]);
		tap(game.numbers[wrong(game)]);
		// 1.5 s covers the overlay's pop-in, which becomes visible at about 1 s.
		pass(1.5);
		return game.gameOverScene;
	}

	@Test
	public void correctTapScoresAndAsksNext() {
		GameScene game = game();
		assertEquals(View.GONE, banner().getVisibility());
		// MAX_TIME is a static the game changes: 1.8 s for the first question and 1.5 s after a
		// correct answer.
		assertEquals(1.8f, GameScene.MAX_TIME, 0);
		tap(game.numbers[game._correct]);
		assertEquals(1, game._score);
		assertFalse(game.isOverShown);
		assertEquals(1.5f, GameScene.MAX_TIME, 0);
	}

	@Test
	public void questionsKeepTheirRulesAsSumsGrow() throws Exception {
		GameScene game = game();
		int largest = 0;
		for (int score = 0; score < 100; score++) {
			assertEquals(score, game._score);
			// The sum's upper bound rises by 10 every 10 points and is capped at 99. A score of
			// 0–9 allows up to 10, a score of 25 up to 30, and a score of 95 up to 99.
			assertTrue(game._sum >= 1 && game._sum <= Math.min(99, (score / 10 + 1) * 10));
			largest = Math.max(largest, game._sum);
			int odd = number(game.numbers[game._correct]);
			int[] pair = new int[2];
			// The two numbers that are not the correct one are the pair that adds up to _sum; the
			// correct one is the odd one out, positive and unequal to both.
			for (int i = 0, j = 0; i < game.MAX_NUM; i++) {
				if (i != game._correct) pair[j++] = number(game.numbers[i]);
			}
			assertEquals(game._sum, pair[0] + pair[1]);
			assertTrue(odd > 0 && odd != pair[0] && odd != pair[1]);
			tap(game.numbers[game._correct]);
		}
		// Shows that the bound really grew over 100 answers.
		assertTrue(largest > 50);
	}

	@Test
	public void barRunningOutEndsGameSoonerAfterFirstQuestion() {
		GameScene game = game();
		// 1.7 s is below the 1.8 s deadline, and 1.85 s is past it.
		pass(1.7);
		assertFalse(game.isOverShown);
		pass(0.15);
		assertTrue(game.isOverShown);

		back();
		pass(0.05);
		game = game();
		// The correct tap restarts the bar at 1.5 s, so 1.4 s is safe and 1.55 s ends the game.
		tap(game.numbers[game._correct]);
		pass(1.4);
		assertFalse(game.isOverShown);
		pass(0.15);
		assertTrue(game.isOverShown);
	}

	@Test
	public void wrongTapShowsScoreAndStoresNewHighScore() throws Exception {
		GameScene game = game();
		tap(game.numbers[game._correct]);
		tap(game.numbers[game._correct]);
		tap(game.numbers[wrong(game)]);
		// Game over shows the banner and counts one play.
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertEquals(1, activity.playTime);
		// The overlay appears between 0.95 s and 1.05 s after the wrong tap.
		pass(0.95);
		assertFalse(game.gameOverScene.isVisible());
		pass(0.1);
		assertTrue(game.gameOverScene.isVisible());
		assertEquals("2", GameTestBase.<Text>field(game.gameOverScene, "txtScore").getText());
		assertEquals(2, Util.getHighScore());
		assertEquals("2", GameTestBase.<Text>field(game, "_txtHScore").getText());
		assertTrue(GameTestBase.<AnimatedSprite>field(game.gameOverScene, "sprNew").isAnimationRunning());
		activity.showLeaderboard();
		// The leaderboard stub's intent carries the best score submitted, so 2 reached the
		// leaderboard.
		assertEquals(2, nextStarted().getLongExtra("score", 0));
	}

	@Test
	public void lowerScoreKeepsHighScoreAndTenthGameOverResetsCount() throws Exception {
		Util.setHighScore(5);
		// At 9, this game over is the tenth, and the count goes back to 0.
		activity.playTime = 9;
		GameOverScene over = lose(game(), 2);
		assertEquals(0, activity.playTime);
		assertEquals(5, Util.getHighScore());
		assertEquals("5", GameTestBase.<Text>field(over, "txtHigh").getText());
		assertFalse(GameTestBase.<AnimatedSprite>field(over, "sprNew").isVisible());
		activity.showLeaderboard();
		// The stub keeps the best score submitted. 5 rather than 2 means the stored high score of
		// 5 was submitted, not this game's score.
		assertEquals(5, nextStarted().getLongExtra("score", 0));
	}

	@Test
	public void overlayButtonsPlayAgainGoHomeAndOpenLeaderboard() throws Exception {
		GameOverScene over = lose(game(), 1);
		tap(GameTestBase.<ButtonSprite>field(over, "btnLead"));
		assertEquals(LeaderboardsClient.ACTION_SHOW, nextStarted().getAction());
		tap(GameTestBase.<ButtonSprite>field(over, "btnStart"));
		pass(0.05);
		GameScene game = (GameScene) scene();
		assertEquals(0, game._score);
		assertFalse(game.isOverShown);

		// A score of 0: the wrong number is tapped at once.
		over = lose(game, 0);
		tap(GameTestBase.<ButtonSprite>field(over, "btnHome"));
		pass(0.05);
		assertTrue(scene() instanceof MenuScene);
	}

	@Test
	public void unregisteredOrDisabledButtonsIgnoreTaps() throws Exception {
		GameScene game = game();
		// 1.9 s is past the 1.8 s deadline, so the bar has run out.
		pass(1.9);
		// the bar ran out: the numbers are unregistered, though still enabled
		tap(game.numbers[game._correct]);
		assertEquals(0, game._score);
		// The ignored tap did not end the game a second time.
		assertEquals(1, activity.playTime);
		pass(1.1);
		// the overlay is popping in, its buttons still disabled
		tap(GameTestBase.<ButtonSprite>field(game.gameOverScene, "btnHome"));
		pass(0.05);
		// The Home tap during the pop-in left the scene unchanged.
		assertTrue(scene() == game);
	}
}
