/*
 * Builds the dart-throw sprite from the game scene's 40 tiles and checks, frame by frame, that its
 * vertex buffer places each quad centred across a 252-wide area with its height unchanged.
 */
package org.andengine.entity.sprite;

import static org.junit.Assert.assertEquals;

import com.brirotra.cpu.ResourceManager;
import com.brirotra.smartdartspro.GameActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dart's frames differ in width; the sprite's buffer centres each one in the 252-wide area.
 */
@RunWith(RobolectricTestRunner.class)
public class DfAnimatedSpriteTest {

	@Test
	public void eachDartFrameIsCentredIn252() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		ResourceManager resources = ResourceManager.getInstance();
		resources.loadMainGameScene();
		ITiledTextureRegion frames = resources.dartThrowTiles;
		DfAnimatedSprite dart = new DfAnimatedSprite(400, 240, frames, activity.getVertexBufferObjectManager());

		float[] vertices = dart.getVertexBufferObject().getBufferData();
		assertEquals(40, frames.getTileCount());
		// Each frame fills 30 floats: offset 0 holds its left x, 25 its right x and 26 a y equal
		// to the frame's height, so a 200-wide frame must span 26 to 226.
		for (int i = 0; i < frames.getTileCount(); i++) {
			float width = frames.getWidth(i);
			assertEquals((252 - width) / 2, vertices[30 * i], 0f);
			assertEquals((252 + width) / 2, vertices[30 * i + 25], 0f);
			assertEquals(frames.getHeight(i), vertices[30 * i + 26], 0f);
		}
	}
}
