// Stand-in for Google Play Games services' status codes: what a room callback reports.
package com.google.android.gms.games;

public final class GamesStatusCodes {

	/** Success. The stand-in service reports failures with any other value (it uses 1). */
	public static final int STATUS_OK = 0;

	private GamesStatusCodes() {
	}
}
