// Stand-in for AdMob's AdView: a real, empty View for the banner slot; it fetches nothing (no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Inflated from the layout. A test reads isLoadedForTest() and isPausedForTest(). */
public class AdView extends View {

	private boolean loaded;
	private boolean paused;
	private boolean destroyed;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Marks the banner loaded: there is no ad server, so the slot simply stays empty. */
	public void loadAd(AdRequest request) {
		if (request == null) {
			throw new NullPointerException("AdRequest");
		}
		loaded = !destroyed;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
		destroyed = true;
		loaded = false;
	}

	/** Test hook: a request was loaded and the view not destroyed since. */
	public boolean isLoadedForTest() {
		return loaded;
	}

	/** Test hook: paused (activity paused) and not resumed since. */
	public boolean isPausedForTest() {
		return paused;
	}
}
