package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.brirotra.bracket.Match;
import com.brirotra.cpu.GameConfig;
import com.brirotra.smartdartspro.scene.GameConfigScene;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

/** J12 helpers: the setup screen's online mode, the peer's throw messages, the local throw. */
public abstract class OnlineTest extends AppTest {

	// Main menu Play tile, the first-run welcome popup's No, then the online mode button.
	protected GameConfigScene toOnlineSetup() {
		tap(scene(), "tile0Area");
		tap(scene(), "okButton");
		idle(1500);
		GameConfigScene config = (GameConfigScene) scene();
		tap(config, "onlinePlayerOption");
		idle(1000);
		return config;
	}

	// The request code of the next screen the activity started for a result.
	protected int nextRequest() {
		return shadowOf(activity).getNextStartedActivityForResult().requestCode;
	}

	protected static Match match() {
		return GameConfig.getInstance().getTournament().matches[0];
	}

	protected static byte[] point(float x, float y) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeFloat(x);
		out.writeFloat(y);
		return bytes.toByteArray();
	}

	protected static float[] lastPoint(List<byte[]> sent) throws IOException {
		byte[] last = sent.get(sent.size() - 1);
		assertEquals(8, last.length);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(last));
		return new float[] { in.readFloat(), in.readFloat() };
	}

	// Aims at (x, y) (the target shows 60 above the finger) and swipes the accuracy bar fast from
	// its bottom band to its centre, so the dart lands on the aim point.
	protected void throwAt(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y - 60);
		touch(MotionEvent.ACTION_UP, x, y - 60);
		idle(50);
		touch(MotionEvent.ACTION_DOWN, 716, 40);
		touch(MotionEvent.ACTION_MOVE, 716, 150);
		touch(MotionEvent.ACTION_UP, 716, 285);
		idle(1500);
	}
}
