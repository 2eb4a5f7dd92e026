// Stand-in for Google Play Games services' multiplayer extras: keys of the select-opponents and inbox results and of the connection hint.
package com.google.android.gms.games.multiplayer;

public interface Multiplayer {

	/** An Invitation (Parcelable): the inbox result and a connection hint carry it. */
	String EXTRA_INVITATION = "invitation";

	/** Ints in the select-opponents result; also the keys of RoomConfig.createAutoMatchCriteria. */
	String EXTRA_MIN_AUTOMATCH_PLAYERS = "min_automatch_players";
	String EXTRA_MAX_AUTOMATCH_PLAYERS = "max_automatch_players";
}
