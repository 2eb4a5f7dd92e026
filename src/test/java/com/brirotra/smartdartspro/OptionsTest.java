/*
 * Opens the options scene from the main menu and taps each of the three toggles twice. After each
 * tap it checks the icon's tile frame, the matching activity flag, the stored preference and
 * whether the music plays. Every toggle starts on, so frame 0 means on and frame 1 means off.
 */
package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.brirotra.cpu.ResourceManager;
import com.brirotra.smartdartspro.scene.OptionsScene;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

/**
 * J5: the Settings tile opens the options; each toggle flips its icon frame, the activity's flag
 * and the stored preference, and the music toggle pauses and plays the music.
 */
public class OptionsTest extends AppTest {

	/**
	 * Returns the activity field a preference key mirrors. Any key other than Sound or Music reads
	 * the transparency flag.
	 */
	private boolean flag(String key) {
		switch (key) {
			case "Sound": return activity.soundEnabled;
			case "Music": return activity.musicEnabled;
			default: return activity.transparencyEnabled;
		}
	}

	@Test
	public void eachToggleFlipsItsFrameFlagAndPreference() {
		startToMenu();
		tap(scene(), "tile3Area");
		idle(400);
		Object options = scene();
		assertTrue(options instanceof OptionsScene);
		SharedPreferences prefs = activity.getPreferences(0);
		Music music = ResourceManager.getInstance().backgroundMusic;
		assertTrue(music.isPlaying());

		String[][] toggles = { { "Sound", "soundButton", "soundToggleIcon" },
				{ "Music", "musicButton", "musicToggleIcon" },
				{ "Transparency", "transparencyButton", "transparencyToggleIcon" } };
		for (String[] toggle : toggles) {
			TiledSprite icon = field(options, toggle[2]);
			// The first tap turns the toggle off and the second turns it back on, so each toggle
			// ends as it began before the next one is tested.
			for (boolean on : new boolean[] { false, true }) {
				assertEquals(on ? 0 : 1, icon.getCurrentTileIndex());
				tap(options, toggle[1]);
				assertEquals(on ? 1 : 0, icon.getCurrentTileIndex());
				assertEquals(on, flag(toggle[0]));
				// The default is the opposite of the expected value, so a missing key fails rather
				// than passes.
				assertEquals(on, prefs.getBoolean(toggle[0], !on));
				// Music stops only while the Music toggle is off. For example, with Sound off, on
				// is false but the key is not Music, so music must still play.
				assertEquals(on || !toggle[0].equals("Music"), music.isPlaying());
			}
		}
	}
}
