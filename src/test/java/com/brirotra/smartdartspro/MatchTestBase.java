package com.brirotra.smartdartspro;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;

import com.brirotra.bracket.Player2;
import com.brirotra.cpu.GameConfig;
import com.brirotra.smartdartspro.scene.GameScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;

/**
 * Matches as a player plays them: from the main menu through game setup into GameScene, aiming
 * with a touch (the target shows 60 above the finger) and throwing with a fast upward swipe on
 * the accuracy bar released at its centre (local 52, 285), so the dart lands on the target.
 */
public abstract class MatchTestBase extends AppTest {

	/**
	 * Camera y of the single player and pass and play options on the setup screen.
	 */
	static final float SINGLE_PLAYER = 330, PASS_AND_PLAY = 220;
	// Board numbers clockwise from the top, 18 degrees apart; rings: 0 miss, 1 single, 2 double, 3 treble.
	private static final int[] NUMBERS = {20, 1, 18, 4, 13, 6, 10, 15, 2, 17, 3, 19, 7, 16, 8, 11, 14, 9, 12, 5};
	/**
	 * Ring radii: 250 off the board, 60 single, 173 double, 107.5 treble.
	 */
	private static final double[] RADII = {250, 60, 173, 107.5};

	protected GameScene game;

	// Main menu Play tile (the first-run popup answered No) -> setup -> the player option, the
	// named choices, Play -> GameScene with its welcome dialog.
	protected void startGame(float option, String... choices) {
		tap(scene(), "tile0Area");
		// The popup shows on the first run only.
		if (((IEntity) field(scene(), "popupPanel")).isVisible()) {
			tap(scene(), "okButton");
		}
		idle(500);
		Object setup = scene();
		// The options are tapped at their position, not as named entities.
		touch(ACTION_DOWN, 300, option);
		touch(ACTION_UP, 300, option);
		idle(1000);
		for (String choice : choices) {
			tap(setup, choice);
		}
		tap(setup, option == SINGLE_PLAYER ? "singlePlayButton" : "localPlayButton");
		idle(1000);
		game = (GameScene) scene();
	}

	protected void ok() {
		tap(game, "menuOkButton");
		idle(200);
	}

	protected void cancel() {
		tap(game, "menuCancelButton");
		idle(200);
	}

	protected String dialog() {
		return ((Text) field(game, "statusTitleText")).getText() + ": " + ((Text) field(game, "statusMessageText")).getText();
	}

	protected boolean dialogShown() {
		return ((IEntity) field(game, "menuPanel")).isVisible();
	}

	protected static float[] at(int number, int ring) {
		int i = 0;
		// Number 25 skips the search, and i stays 0.
		while (number != 25 && NUMBERS[i] != number) {
			i++;
		}
		// For the bull, ring 1 is radius 14 (outer bull) and ring 2 is radius 4 (inner bull).
		double radius = number == 25 ? 14 - 10 * (ring - 1) : RADII[ring];
		// 18 degrees per segment, clockwise from the 20 at the top.
		return new float[] {(float) (400 + radius * Math.sin(Math.toRadians(18 * i))), (float) (240 + radius * Math.cos(Math.toRadians(18 * i)))};
	}

	protected void aim(float[] target) {
		// 60 below the point, so the target shows on it.
		touch(ACTION_DOWN, target[0], target[1] - 60);
		touch(ACTION_UP, target[0], target[1] - 60);
	}

	// Swipes up the accuracy bar from its foot and releases at local (releaseX, 285). GameScene
	// times the swipe with System.currentTimeMillis (the wall clock here), so a slow swipe sleeps.
	protected void swipe(long millis, float releaseX) {
		touch(ACTION_DOWN, 716, 30);
		touch(ACTION_MOVE, 716, 100);
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// 664 + 52 = 716, the bar's centre line for a release at 52.
		touch(ACTION_MOVE, 664 + releaseX, 285);
		touch(ACTION_UP, 664 + releaseX, 285);
	}

	protected void throwAt(int number, int ring) {
		float[] target = at(number, ring);
		throwAt(target[0], target[1]);
	}

	// Plays until a dialog shows: the winner's darts check out, the others' miss the board.
	protected void playLeg(Player2 winner) {
		// 2000 rounds cap a leg in which no dialog ever shows.
		for (int i = 0; i < 2000 && !dialogShown(); i++) {
			Player2 player = match().getCurrentPlayer();
			int state = field(game, "turnState");
			// Acts only on a human's aiming turn with darts left and no dart in flight.
			if (player.playerType == 0 && (state == 0 || state == 1) && player.dartsThrown < 3 && !((AnimatedSprite) field(game, "dartSprite")).isAnimationRunning()) {
				int level = player.score;
				if (player != winner) {
					// Ring 0 misses the board.
					throwAt(20, 0);
				} else if (GameConfig.getInstance().gameMode == 301 && !player.doubledIn) {
					// 301 needs a double first: D20.
					throwAt(20, 2);
				} else if (level > 61) {
					// Above 61, a T20.
					throwAt(20, 3);
				} else if (level > 40) {
					// 41..61: a single that leaves 40, the 20 at most. For example, 57 takes S17,
					// and 61 takes S20 and then S1.
					throwAt(Math.min(level - 40, 20), 1);
				} else {
					// An odd score takes S1 to make it even. An even score goes at double half, so
					// 32 goes at D16.
					throwAt(level % 2 == 1 ? 1 : level / 2, level % 2 == 1 ? 1 : 2);
				}
			} else {
				idle(250);
			}
		}
	}
}
