/*
 * Walks the setup scene reached from the main menu's first tile. Each player option is stored as
 * playerSetting, and each highlight tap stores its choice in the activity's preferences. The venue
 * arrows cycle through four venues, and Play shows only on an open venue. A later visit reads the
 * stored choices back, and Play hands them to GameConfig before GameScene opens.
 */
package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.brirotra.cpu.GameConfig;
import com.brirotra.cpu.SceneManager.SceneType;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/**
 * J7: game setup offers single player, pass and play and online; game type, difficulty, legs and
 * venue persist and come back on the next visit; a locked venue hides Play; Play opens GameScene
 * with the chosen settings.
 */
public class GameSetupTest extends AppTest {

	private SharedPreferences prefs;

	private Object enterSetup(String mode) {
		tap(scene(), "tile0Area");
		idle(300);
		assertEquals(SceneType.SCENE_GAMECONFIG2, sceneType());
		Object setup = scene();
		tap(setup, mode);
		idle(600);
		// playerSetting is 0 for single player, 1 for pass and play and 2 for online.
		assertEquals(mode.startsWith("single") ? 0 : mode.startsWith("local") ? 1 : 2, prefs.getInt("playerSetting", -1));
		return setup;
	}

	private void backToMenu() {
		// The back key leaves setup, and the 2000 ms idle gives the menu time to return before the
		// next tap.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(2000);
	}

	private static boolean visible(Object setup, String name) {
		return ((IEntity) field(setup, name)).isVisible();
	}

	@Test
	public void modesSettingsVenuesAndPlay() {
		startToMenu();
		activity.firstRun = false;
		prefs = activity.getPreferences(0);
		GameConfig config = GameConfig.getInstance();

		// Online, signed out: only the sign-in prompt and button.
		Object setup = enterSetup("onlinePlayerOption");
		assertTrue(visible(setup, "signInPrompt") && visible(setup, "signInButton"));
		assertFalse(visible(setup, "quickMatchButton"));
		backToMenu();

		// Pass and play: cricket, easy, best of five; every venue but the home one is locked.
		setup = enterSetup("localPlayerOption");
		// Each row names a highlight, its preference key and the stored value; the last row of
		// each group (cricket, easy, five legs) is the one that stays chosen.
		String[][] choices = { { "game501Highlight", "gameType", "501" }, { "game301Highlight", "gameType", "301" },
				{ "roundTheClockHighlight", "gameType", "1" }, { "hardHighlight", "difficultyLevel", "2" },
				{ "mediumHighlight", "difficultyLevel", "1" }, { "easyHighlight", "difficultyLevel", "0" },
				{ "bestOfThreeHighlight", "noOfLegs", "3" }, { "oneLegHighlight", "noOfLegs", "1" },
				{ "bestOfFiveHighlight", "noOfLegs", "5" } };
		for (String[] choice : choices) {
			tap(setup, choice[0]);
			assertTrue(visible(setup, choice[0]));
			assertEquals(Integer.parseInt(choice[2]), prefs.getInt(choice[1], -1));
		}
		// Choosing one option in a group hides the other options of that group.
		assertFalse(visible(setup, "game301Highlight") || visible(setup, "mediumHighlight") || visible(setup, "oneLegHighlight"));
		// Setup stores the choices but leaves startScore at 0 until Play is tapped.
		assertEquals(0, config.startScore);
		String[] venues = { "venueDefault", "venueBar", "venueChamps", "venueProLeague" };
		for (String arrow : new String[] { "venueNextArea", "venuePreviousArea" }) {
			for (int step = 1; step <= 4; step++) {
				tap(setup, arrow);
				// Next visits 1, 2, 3, 0 and Previous visits 3, 2, 1, 0, so both wrap round; only
				// venue 0 shows Play, and a locked venue shows frame 1.
				int venue = arrow.equals("venueNextArea") ? step % 4 : (4 - step) % 4;
				assertEquals(venue, prefs.getInt("venueIndex", -1));
				assertTrue(visible(setup, venues[venue]));
				assertEquals(venue == 0, visible(setup, "localPlayButton"));
				if (venue > 0) {
					assertEquals(1, ((TiledSprite) field(setup, venues[venue])).getCurrentTileIndex());
				}
			}
		}
		backToMenu();

		// Single player: the stored choices come back; with the Bar unlocked, Play opens the game.
		prefs.edit().putBoolean("venueBarUnlocked", true).commit();
		// The Bar flag is committed before setup is entered, so stepping to venue 1 then shows
		// Play.
		setup = enterSetup("singlePlayerOption");
		// Cricket, easy and five legs come back from the preferences the last visit stored.
		assertTrue(visible(setup, "roundTheClockHighlight") && visible(setup, "easyHighlight")
				&& visible(setup, "bestOfFiveHighlight"));
		tap(setup, "game501Highlight");
		tap(setup, "hardHighlight");
		tap(setup, "bestOfThreeHighlight");
		tap(setup, "venueNextArea");
		assertTrue(visible(setup, "singlePlayButton"));
		tap(setup, "singlePlayButton");
		idle(300);
		assertEquals(SceneType.SCENE_GAME, sceneType());
		// Single player, 501 on hard over three legs gives one session, a 501 start score and the
		// hard computer's 12.5 angle spread.
		assertTrue(activity.playAgainstComputer);
		assertEquals(3, config.legCount);
		assertEquals(501, config.gameMode);
		assertEquals(501, config.startScore);
		assertEquals(2, config.difficulty);
		assertEquals(1, config.sessionCount);
		assertEquals("3 legs of 501 on hard!", config.getDescription());
		assertEquals("You are playing 3 legs of 501 on hard!", ((Text) field(scene(), "statusMessageText")).getText().toString());
		assertEquals(12.5f, config.getTournament().matches[0].players[1].angleSpread, 0);
	}
}
