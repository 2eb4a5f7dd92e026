// Stand-in for Google Play Games services' Room: a snapshot of a real-time room as the service hands it out.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.Map;

public class Room {

	private final String roomId;
	private final int variant;
	private final ArrayList<Participant> participants;
	private final Map<String, String> participantIdByPlayerId;

	public Room(String roomId, int variant, ArrayList<Participant> participants,
			Map<String, String> participantIdByPlayerId) {
		this.roomId = roomId;
		this.variant = variant;
		this.participants = participants;
		this.participantIdByPlayerId = participantIdByPlayerId;
	}

	public String getRoomId() {
		return roomId;
	}

	public int getVariant() {
		return variant;
	}

	/** A new list each call, in joining order (the room's creator first). */
	public ArrayList<Participant> getParticipants() {
		return new ArrayList<Participant>(participants);
	}

	public ArrayList<String> getParticipantIds() {
		ArrayList<String> ids = new ArrayList<String>();
		for (Participant p : participants) {
			ids.add(p.getParticipantId());
		}
		return ids;
	}

	/** The participant id of the given player in this room, or null. */
	public String getParticipantId(String playerId) {
		return participantIdByPlayerId.get(playerId);
	}

	@Override
	public String toString() {
		return "Room(" + roomId + ", " + participants.size() + " participants)";
	}
}
