package com.brirotra.smartdartspro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brirotra.bracket.Match;
import com.brirotra.cpu.GameConfig;
import com.brirotra.cpu.SceneManager;
import com.brirotra.scene.BaseScene;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs GameActivity as the device would: time moves with the main Looper and touches go through
 * the render surface view in camera coordinates (800x480, y up). The scene and resource managers
 * are process singletons, so each test class starts the activity once, in one test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected GameActivity activity;

	// Starts the game and waits until the main menu's tiles have landed.
	protected void startToMenu() {
		// setup runs create, start and resume, as a launch would.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle(3500);
	}

	protected static void idle(long millis) {
		// Advances the main looper's clock and runs whatever falls due. Nothing runs between idle
		// calls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected void touch(int action, float x, float y) {
		View view = activity.getRenderSurfaceView();
		long now = SystemClock.uptimeMillis();
		// Camera y grows upward and view y grows downward. For example, camera (400, 480) maps to
		// the middle of the view's top row.
		MotionEvent event = MotionEvent.obtain(now, now, action, x / 800 * view.getWidth(), (1 - y / 480) * view.getHeight(), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	// Taps the middle of an entity, then lets a few frames run.
	protected void tap(IEntity entity) {
		float[] centre = ((Entity) entity).getSceneCenterCoordinates();
		touch(MotionEvent.ACTION_DOWN, centre[0], centre[1]);
		touch(MotionEvent.ACTION_UP, centre[0], centre[1]);
		// Lets the scene handle the touch before the test goes on.
		idle(100);
	}

	protected void tap(Object scene, String entityName) {
		tap((IEntity) field(scene, entityName));
	}

	// A human dart: aims so that the target shows at (x, y) (60 above the finger), then swipes the
	// accuracy bar fast from its foot and releases at its centre, so the dart lands on the target.
	protected void throwAt(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y - 60);
		touch(MotionEvent.ACTION_UP, x, y - 60);
		// The bar's foot in camera coordinates. The release at y 285 is its centre.
		touch(MotionEvent.ACTION_DOWN, 716, 30);
		touch(MotionEvent.ACTION_MOVE, 716, 100);
		touch(MotionEvent.ACTION_UP, 716, 285);
		// Leaves time for the dart's flight and scoring.
		idle(1500);
	}

	protected static Match match() {
		return GameConfig.getInstance().getTournament().matches[0];
	}

	protected static BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected static SceneManager.SceneType sceneType() {
		return SceneManager.getInstance().getSceneType();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		// Walks up the superclasses, since getDeclaredField sees only a class's own fields.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				// Needed to read private fields.
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
