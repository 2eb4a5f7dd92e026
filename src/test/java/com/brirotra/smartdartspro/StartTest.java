package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirotra.cpu.ResourceManager;
import com.brirotra.cpu.SceneManager.SceneType;
import com.brirotra.smartdartspro.scene.MainMenuScene;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J1, and the start command: GameActivity shows the splash with its music, then the main menu,
 * whose four tiles drop in one by one.
 */
public class StartTest extends AppTest {

	@Test
	public void splashThenMainMenuWithItsTilesDroppingIn() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals(SceneType.SCENE_SPLASH, sceneType());
		// The splash starts the background music.
		assertTrue(ResourceManager.getInstance().backgroundMusic.isPlaying());

		// The splash gives way to the menu within 1100 ms.
		idle(1100);
		assertEquals(SceneType.SCENE_MAINMENU, sceneType());
		TiledSprite[] tiles = MainMenuScene.menuTiles;
		// 200 ms into the menu, only the first tile has dropped; the last is still hidden.
		idle(200);
		assertTrue(tiles[0].isVisible());
		assertTrue(!tiles[3].isVisible());

		// By 2700 ms all four tiles have landed at y 28.
		idle(2500);
		for (TiledSprite tile : tiles) {
			assertTrue(tile.isVisible());
			assertEquals(28, tile.getY(), 0.01f);
		}
		System.out.println("Scene reached: " + sceneType());
	}
}
