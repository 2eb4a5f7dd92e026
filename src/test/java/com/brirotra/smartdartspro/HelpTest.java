/*
 * Steps through TutorialScene from the main menu's second tile twice, once for each answer to the
 * closing prompt, so the second pass also checks that the pages start again from the first.
 */
package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirotra.cpu.SceneManager;
import com.brirotra.cpu.SceneManager.SceneType;
import com.brirotra.smartdartspro.scene.TutorialScene;

import org.andengine.entity.IEntity;
import org.junit.Test;

/**
 * J3: the Help tile opens three pages stepped with Next, then a prompt whose left choice goes
 * back to the menu and whose right choice starts the tutorial game.
 */
public class HelpTest extends AppTest {

	private Object pagesThenPrompt() {
		tap(scene(), "tile1Area");
		idle(400);
		Object help = scene();
		assertTrue(help instanceof TutorialScene);
		String[] pages = { "firstPanel", "secondPanel", "thirdPanel" };
		// Each page shows alone with the prompt hidden; the third Next hides the Next button and
		// shows the prompt.
		for (int page = 0; page < 3; page++) {
			for (int other = 0; other < 3; other++) {
				assertEquals(page == other, ((IEntity) field(help, pages[other])).isVisible());
			}
			assertFalse(((IEntity) field(help, "helpDialog")).isVisible());
			tap(help, "advanceButton");
			idle(400);
		}
		assertTrue(((IEntity) field(help, "helpDialog")).isVisible());
		assertFalse(((IEntity) field(help, "advanceButton")).isVisible());
		return help;
	}

	@Test
	public void threePagesThenThePromptsTwoChoices() {
		startToMenu();
		tap(pagesThenPrompt(), "noButton");
		idle(2000);
		assertEquals(SceneType.SCENE_MAINMENU, sceneType());
		// Leaving by No drops SceneManager's help scene.
		assertNull(field(SceneManager.getInstance(), "helpScene"));

		tap(pagesThenPrompt(), "yesButton");
		idle(500);
		assertEquals(SceneType.SCENE_GAME, sceneType());
		// Yes starts the tutorial game in GameScene with a start score of 501.
		assertTrue(activity.tutorialMode);
		assertEquals(501, activity.settings.startScore);
	}
}
