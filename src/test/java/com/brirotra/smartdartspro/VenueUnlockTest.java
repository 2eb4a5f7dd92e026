package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brirotra.bracket.Match;
import com.brirotra.cpu.GameConfig;
import com.brirotra.cpu.SceneManager.SceneType;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

/**
 * J14, Bar and Champs: a won 3-leg match of 301 against the computer on easy unlocks the Bar, one
 * on medium the Champs; the setup screen then shows the venue unlocked and offers Play there.
 */
public class VenueUnlockTest extends AppTest {

	// Board points (cursor positions) of D20, T20, T19 and D12: two turns check out 301 after doubling in.
	private static final float[][] FIRST_TURN = {{400, 413}, {400, 347.5f}, {400, 347.5f}};
	/**
	 * First turn: 40 + 60 + 60 leaves 301 - 160 = 141; the second, 60 + 57 + 24 = 141, ends on
	 * D12.
	 */
	private static final float[][] SECOND_TURN = {{400, 347.5f}, {366.8f, 137.8f}, {298.3f, 380}};

	// From the setup screen: single player, 301, the given difficulty, 3 legs, Play; then wins the
	// match, the computer throwing on its own timers, until the match-over menu shows.
	private void winMatch(String difficulty) {
		tap(scene(), "game301Highlight");
		tap(scene(), difficulty);
		tap(scene(), "bestOfThreeHighlight");
		tap(scene(), "singlePlayButton");
		idle(1000);
		assertEquals(SceneType.SCENE_GAME, sceneType());
		// Ends when dialogState is 1. The cap of 300 rounds of 500 ms keeps a stuck match from
		// looping forever, and the win count below then fails instead.
		for (int i = 0; i < 300 && (Integer) field(scene(), "dialogState") != 1; i++) {
			Match match = GameConfig.getInstance().getTournament().matches[0];
			int turnState = field(scene(), "turnState");
			// A shown menu panel is answered with OK before anything else.
			if (((IEntity) field(scene(), "menuPanel")).isVisible()) {
				tap(scene(), "menuOkButton");
			} else if (match.getCurrentPlayer() == match.players[0] && (turnState == 0 || turnState == 1)) {
				// A score still at 301 means no dart has counted yet, so the double-in turn is
				// thrown.
				for (float[] at : match.players[0].score == 301 ? FIRST_TURN : SECOND_TURN) {
					throwAt(at[0], at[1]);
				}
			}
			idle(500);
		}
		// Two leg wins take the best of three.
		assertEquals(2, GameConfig.getInstance().getTournament().matches[0].players[0].wins);
		tap(scene(), "menuCancelButton");
		idle(3500);
		assertEquals(SceneType.SCENE_MAINMENU, sceneType());
	}

	// From the main menu to the single player settings.
	private void toSetup() {
		tap(scene(), "tile0Area");
		idle(1000);
		// When the tile tap leaves the main menu showing, its OK button leads on to the settings.
		if (sceneType() == SceneType.SCENE_MAINMENU) {
			tap(scene(), "okButton");
			idle(1000);
		}
		assertEquals(SceneType.SCENE_GAMECONFIG2, sceneType());
		tap(scene(), "singlePlayerOption");
		idle(1000);
	}

	private void assertVenue(int index, String tile, boolean unlocked) {
		// sessionCount holds the venue index the arrows select.
		assertEquals(index, GameConfig.getInstance().sessionCount);
		assertTrue(((IEntity) field(scene(), tile)).isVisible());
		// Tile 0 is the unlocked look, 1 the locked one.
		assertEquals(unlocked ? 0 : 1, ((TiledSprite) field(scene(), tile)).getCurrentTileIndex());
		assertEquals(unlocked, ((IEntity) field(scene(), "singlePlayButton")).isVisible());
	}

	private boolean stored(String key) {
		return activity.getPreferences(Context.MODE_PRIVATE).getBoolean(key, false);
	}

	@Test
	public void wonMatchesUnlockTheBarOnEasyAndTheChampsOnMedium() {
		startToMenu();
		toSetup();
		winMatch("easyHighlight");
		assertTrue(stored("venueBarUnlocked"));
		assertFalse(stored("venueChampsUnlocked"));

		toSetup();
		tap(scene(), "venueNextArea");
		assertVenue(1, "venueBar", true);
		tap(scene(), "venueNextArea");
		assertVenue(2, "venueChamps", false);
		tap(scene(), "venuePreviousArea");
		assertVenue(1, "venueBar", true);
		winMatch("mediumHighlight");
		assertTrue(stored("venueChampsUnlocked"));

		toSetup();
		assertVenue(1, "venueBar", true);
		tap(scene(), "venueNextArea");
		assertVenue(2, "venueChamps", true);
		tap(scene(), "venueNextArea");
		assertVenue(3, "venueProLeague", false);
	}
}
