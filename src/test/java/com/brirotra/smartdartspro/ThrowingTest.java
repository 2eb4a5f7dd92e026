package com.brirotra.smartdartspro;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirotra.bracket.Player2;
import com.brirotra.bracket.Slot;
import com.brirotra.cpu.DartBot;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/**
 * J10: a human throw in a single-player 301 game on normal (release error x1.2): the target
 * shows 60 above the finger, release brings the accuracy bar, a slow swipe does not throw, a
 * fast one does; the dart flies through its frames and lands, and scores as DartBot.computeThrow
 * reads the landing point.
 */
public class ThrowingTest extends MatchTestBase {

	@Test
	public void aimSwipeFlyLandAndScore() {
		startToMenu();
		startGame(SINGLE_PLAYER);
		ok();
		ok();
		Sprite cursor = field(game, "targetCursor");
		AnimatedSprite dart = field(game, "dartSprite");
		touch(ACTION_DOWN, 300, 300);
		assertTrue(cursor.isVisible());
		// The target sits 60 from the finger in y: 300 -> 360, 353 -> 413.
		assertEquals(360, cursor.getY(), 0.01f);
		touch(ACTION_MOVE, 400, 353);
		assertEquals(400, cursor.getX(), 0.01f);
		assertEquals(413, cursor.getY(), 0.01f);
		touch(ACTION_UP, 400, 353);
		assertTrue(((Sprite) field(game, "accuracyBar")).isVisible());

		// A 400 ms swipe is too slow. No dart flies and turn state 3 stays, so another swipe can
		// be made.
		swipe(400, 52);
		idle(100);
		assertFalse(dart.isAnimationRunning());
		assertEquals(3, (int) field(game, "turnState"));

		swipe(0, 62);
		assertTrue(dart.isAnimationRunning());
		assertFalse(cursor.isVisible());
		idle(400);
		int frame = dart.getCurrentTileIndex();
		// 400 ms in, the dart is mid-flight, between frames 10 and 39.
		assertTrue("frame " + frame, frame > 10 && frame < 39);
		idle(600);
		assertFalse(dart.isAnimationRunning());
		Player2 player = match().players[0];
		Slot landed = new Slot();
		// Released 10 right with error x1.2: 10 * 1.2 = 12, so 400 + 12 = 412.
		landed.posX = 412;
		landed.posY = 413;
		// computeThrow sets the slot's label and score from the point, matching how the game
		// scored the dart.
		DartBot.getInstance().computeThrow(landed);
		assertEquals(landed.posX, player.darts[0].posX, 0.01f);
		assertEquals(landed.posY, player.darts[0].posY, 0.01f);
		assertEquals("D20", landed.label);
		assertEquals(landed.label, ((Text[]) field(game, "leftHistoryTexts"))[0].getText());
		// D20: 301 - 40 = 261.
		assertEquals(301 - landed.score, player.score);
		assertTrue(((Sprite[]) field(game, "aimTargets"))[0].isVisible());
		assertFalse(((Sprite) field(game, "accuracyBar")).isVisible());
		System.out.println("J10: aimed at finger (400, 353) -> target (400, 413); slow swipe 400 ms: no throw; fast swipe released 10 right -> landed (412, 413) = "
				+ landed.label + ", 301 -> " + player.score);
	}
}
