// Stand-in for Google Play Games services' activity result codes: what the games screens return.
package com.google.android.gms.games;

public final class GamesActivityResultCodes {

	/**
	 * The waiting room's result when the player chose to leave the room. Any value other than
	 * Activity.RESULT_OK (-1), RESULT_CANCELED (0) and 10001 (which the game reads as "reconnect
	 * required") would do.
	 */
	public static final int RESULT_LEFT_ROOM = 10005;

	private GamesActivityResultCodes() {
	}
}
