// Stand-in for Google Play Games services' Participant: one player in a real-time room.
package com.google.android.gms.games.multiplayer;

/** A snapshot: the status is the one the room had when the service handed the room out. */
public class Participant {

	public static final int STATUS_INVITED = 1;
	public static final int STATUS_JOINED = 2;
	public static final int STATUS_LEFT = 4;

	private final String participantId;
	private final String displayName;
	private final int status;

	public Participant(String participantId, String displayName, int status) {
		this.participantId = participantId;
		this.displayName = displayName;
		this.status = status;
	}

	public String getParticipantId() {
		return participantId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getStatus() {
		return status;
	}
}
