package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
		// Uses up one started-for-result activity. It fails with a NullPointerException if none
		// was started since the last call.
		return shadowOf(activity).getNextStartedActivityForResult().requestCode;
	}

	/**
	 * Builds a throw in its wire form: two big-endian floats, 8 bytes; point(400, 410) gives 8
	 * bytes.
	 */
	protected static byte[] point(float x, float y) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeFloat(x);
		out.writeFloat(y);
		return bytes.toByteArray();
	}

	/**
	 * Reads the last message sent, which must be exactly 8 bytes. An empty list throws.
	 */
	protected static float[] lastPoint(List<byte[]> sent) throws IOException {
		byte[] last = sent.get(sent.size() - 1);
		assertEquals(8, last.length);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(last));
		return new float[] { in.readFloat(), in.readFloat() };
	}

}
