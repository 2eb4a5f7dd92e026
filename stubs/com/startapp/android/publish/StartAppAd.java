// Stand-in for StartApp's StartAppAd: a local interstitial that counts its showings (no network).
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Decided for the stand-in: after init, every showAd displays a (blank, local) interstitial: the
 * listener's adDisplayed is posted on the main Looper and the showing is counted
 * (getShownCountForTest). Before init nothing is shown and showAd answers false. Nothing calls
 * adClicked or adHidden, as nobody taps or closes it.
 */
public class StartAppAd extends Ad {

	private static boolean initialized;
	private static int shownCount;

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
		initialized = true;
	}

	public boolean showAd(final AdDisplayListener listener) {
		if (!initialized) {
			return false;
		}
		shownCount++;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.adDisplayed(StartAppAd.this);
				}
			});
		}
		return true;
	}

	/** Prepares the next interstitial: local, so always ready. */
	public void loadAd() {
	}

	public void onResume() {
	}

	/** Test hook: how many interstitials were displayed since the last reset. */
	public static int getShownCountForTest() {
		return shownCount;
	}
}
