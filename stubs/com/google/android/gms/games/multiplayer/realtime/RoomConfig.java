// Stand-in for Google Play Games services' RoomConfig: what to create or join, and who listens.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import com.google.android.gms.games.multiplayer.Multiplayer;

import java.util.ArrayList;
import java.util.List;

/** The get* members are read by the stand-in service (Games.RealTimeMultiplayer). */
public class RoomConfig {

	public static Builder builder(RoomUpdateListener listener) {
		return new Builder(listener);
	}

	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers,
			long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		criteria.putInt(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, minAutoMatchPlayers);
		criteria.putInt(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, maxAutoMatchPlayers);
		criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
		return criteria;
	}

	public static class Builder {
		private final RoomUpdateListener roomListener;
		private RoomStatusUpdateListener statusListener;
		private RealTimeMessageReceivedListener messageListener;
		private String invitationId;
		private final ArrayList<String> playersToInvite = new ArrayList<String>();
		private Bundle autoMatchCriteria;
		private int variant = -1;

		private Builder(RoomUpdateListener listener) {
			this.roomListener = listener;
		}

		public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
			this.statusListener = listener;
			return this;
		}

		public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
			this.messageListener = listener;
			return this;
		}

		public Builder setInvitationIdToAccept(String invitationId) {
			this.invitationId = invitationId;
			return this;
		}

		public Builder addPlayersToInvite(ArrayList<String> playerIds) {
			playersToInvite.addAll(playerIds);
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			this.autoMatchCriteria = criteria;
			return this;
		}

		public Builder setVariant(int variant) {
			this.variant = variant;
			return this;
		}

		public RoomConfig build() {
			return new RoomConfig(this);
		}
	}

	private final Builder b;

	private RoomConfig(Builder builder) {
		// The config reads the builder's fields live, so builder calls made after build() change
		// this config too, while the library's build() copies the values into the config.
		this.b = builder;
	}

	public RoomUpdateListener getRoomUpdateListener() {
		return b.roomListener;
	}

	public RoomStatusUpdateListener getRoomStatusUpdateListener() {
		return b.statusListener;
	}

	public RealTimeMessageReceivedListener getMessageReceivedListener() {
		return b.messageListener;
	}

	public String getInvitationId() {
		return b.invitationId;
	}

	public List<String> getInvitedPlayerIds() {
		return new ArrayList<String>(b.playersToInvite);
	}

	/** How many automatch opponents the room waits for (0 without criteria). */
	public int getMaxAutoMatchPlayers() {
		return b.autoMatchCriteria == null ? 0
				: b.autoMatchCriteria.getInt(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);
	}

	public int getVariant() {
		return b.variant;
	}
}
