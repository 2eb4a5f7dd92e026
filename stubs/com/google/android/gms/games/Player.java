// Stand-in for Google Play Games services' Player: the signed-in player on this device.
package com.google.android.gms.games;

public class Player {

	private final String displayName;

	public Player(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
