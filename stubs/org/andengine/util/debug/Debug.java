// Stand-in for AndEngine: logging helpers over android.util.Log (tag "AndEngine").
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
	private static final String TAG = "AndEngine";
	private Debug() { }
	public static void w(final String pMessage) { Log.w(TAG, pMessage); }
	public static void e(final Throwable pThrowable) { Log.e(TAG, String.valueOf(pThrowable), pThrowable); }
}
