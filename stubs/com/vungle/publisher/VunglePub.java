// Stand-in for Vungle's VunglePub: video ads; without a network none is playable unless a test says so.
package com.vungle.publisher;

import android.content.Context;

/**
 * Decided for the stand-in: isAdPlayable() answers false (no video can be fetched here) unless a
 * test called setAdPlayableForTest(true) (and init ran); playAd() then counts a played video
 * (getPlayedCountForTest) and does nothing otherwise.
 */
public class VunglePub {

	private static final VunglePub instance = new VunglePub();

	private boolean initialized;
	private boolean playable;
	private int playedCount;

	private VunglePub() {
	}

	public static VunglePub getInstance() {
		return instance;
	}

	public boolean init(Context context, String appId) {
		initialized = true;
		return true;
	}

	public boolean isAdPlayable() {
		return initialized && playable;
	}

	public void playAd() {
		if (isAdPlayable()) {
			playedCount++;
		}
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/** Test hook: whether a video is ready to play. */
	public void setAdPlayableForTest(boolean playable) {
		this.playable = playable;
	}

	/** Test hook: how many videos were played. */
	public int getPlayedCountForTest() {
		return playedCount;
	}
}
