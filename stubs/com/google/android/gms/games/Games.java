// Stand-in for Google Play Games services: players, achievements, invitations and a real-time multiplayer service, all held in memory on this device (no network).
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The signed-in player is "local-player" ("Local Player"). Calls through a client that is not
 * connected do nothing (logged): no message is sent, a create/join/leave reports a failed status
 * (1); an unlock throws IllegalStateException, as the service's client does. Service callbacks
 * are posted on the main Looper, as a service answers later; a test runs them by idling the
 * Looper.
 *
 * The other device is played by the test through the members marked "Test hook". Participant
 * ids are "participant-1", "participant-2"... in joining order: the room's creator is
 * participant-1 (so when this device creates the room, the peer has the larger id).
 */
public final class Games {

	/** The select-opponents result: an ArrayList<String> of the chosen player ids. */
	public static final String EXTRA_PLAYER_IDS = "player_ids";

	private static final String TAG = "GamesStandIn";
	private static final String LOCAL_PLAYER_ID = "local-player";
	private static final String LOCAL_PLAYER_NAME = "Local Player";
	private static final int STATUS_FAILED = 1;

	private static final Set<String> unlocked = new LinkedHashSet<String>();
	private static final Map<String, RoomState> rooms = new HashMap<String, RoomState>();
	private static final Map<String, RoomState> invitedRooms = new HashMap<String, RoomState>();
	private static final Map<String, List<byte[]>> sent = new HashMap<String, List<byte[]>>();
	private static RoomState current;
	private static Invitation hintInvitation;
	private static OnInvitationReceivedListener invitationListener;
	private static GoogleApiClient invitationClient;
	private static int roomCount, invitationCount, peerCount, tokenCount;

	private Games() {
	}

	/**
	 * Called by GoogleApiClient when it connects: a Bundle holding the invitation that waits for
	 * the player (Multiplayer.EXTRA_INVITATION), or null. Each invitation is handed out once.
	 */
	public static Bundle takeConnectionHint() {
		if (hintInvitation == null) {
			return null;
		}
		Bundle hint = new Bundle();
		hint.putParcelable(Multiplayer.EXTRA_INVITATION, hintInvitation);
		hintInvitation = null;
		return hint;
	}

	private static boolean usable(GoogleApiClient client, String call) {
		if (client != null && client.isConnected()) {
			return true;
		}
		Log.w(TAG, call + ": the client is not connected");
		return false;
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static final class Players {
		private Players() {
		}

		/** The signed-in player, or null when the client is not connected. */
		public static Player getCurrentPlayer(GoogleApiClient client) {
			// Null here for an unconnected client; Play Games throws IllegalStateException
			// instead.
			return usable(client, "getCurrentPlayer") ? new Player(LOCAL_PLAYER_NAME) : null;
		}

		public static String getCurrentPlayerId(GoogleApiClient client) {
			return usable(client, "getCurrentPlayerId") ? LOCAL_PLAYER_ID : null;
		}
	}

	public static final class Achievements {
		private Achievements() {
		}

		public static void unlock(GoogleApiClient client, String id) {
			if (!usable(client, "unlock " + id)) {
				throw new IllegalStateException("GoogleApiClient is not connected yet.");
			}
			unlocked.add(id);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			// No connection is needed here; Play Games requires a connected client and throws
			// IllegalStateException otherwise.
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		}

		/** Test hook: the achievement ids unlocked so far, in order. */
		public static Set<String> unlockedIds() {
			return Collections.unmodifiableSet(new LinkedHashSet<String>(unlocked));
		}
	}

	public static final class Invitations {
		private Invitations() {
		}

		/** The inbox screen; its result carries the chosen Invitation as Multiplayer.EXTRA_INVITATION. */
		public static Intent getInvitationInboxIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_INVITATIONS");
		}

		public static void registerInvitationListener(GoogleApiClient client,
				OnInvitationReceivedListener listener) {
			// An unconnected client is logged and ignored here; Play Games throws
			// IllegalStateException.
			if (usable(client, "registerInvitationListener")) {
				invitationClient = client;
				invitationListener = listener;
			}
		}

		/**
		 * Test hook, played as the other device: a peer called inviterName creates a room with
		 * this variant and invites the player. A registered listener whose client is connected is
		 * told at once (posted); otherwise the invitation comes with the next connection hint,
		 * so GameHelper.getInvitationId() answers it after sign-in. Either way it can be accepted
		 * (RoomConfig.setInvitationIdToAccept, or the inbox result built from the returned object).
		 */
		public static Invitation receiveInvitation(String inviterName, int variant) {
			RoomState room = new RoomState("room-" + (++roomCount), variant);
			Member inviter = room.add("peer-player-" + (++peerCount), inviterName, Participant.STATUS_JOINED);
			room.add(LOCAL_PLAYER_ID, LOCAL_PLAYER_NAME, Participant.STATUS_INVITED);
			rooms.put(room.roomId, room);
			final Invitation invitation = new Invitation("invitation-" + (++invitationCount),
					inviter.snapshot(), variant);
			invitedRooms.put(invitation.getInvitationId(), room);
			final OnInvitationReceivedListener listener = invitationListener;
			if (listener != null && invitationClient != null && invitationClient.isConnected()) {
				post(new Runnable() {
					@Override
					public void run() {
						listener.onInvitationReceived(invitation);
					}
				});
			} else {
				hintInvitation = invitation;
			}
			return invitation;
		}
	}

	public static final class RealTimeMultiplayer {
		private RealTimeMultiplayer() {
		}

		public interface ReliableMessageSentCallback {
			void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
		}

		/** The select-opponents screen; its result carries EXTRA_PLAYER_IDS and the Multiplayer automatch extras. */
		public static Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
			return new Intent("com.google.android.gms.games.SELECT_OPPONENTS")
					.putExtra("min_players", minPlayers).putExtra("max_players", maxPlayers);
		}

		/** The waiting-room screen; it returns Activity.RESULT_OK, RESULT_CANCELED or GamesActivityResultCodes.RESULT_LEFT_ROOM. */
		public static Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
			return new Intent("com.google.android.gms.games.SHOW_WAITING_ROOM")
					.putExtra("room_id", room.getRoomId())
					.putExtra("min_participants_to_start", minParticipantsToStart);
		}

		/**
		 * Creates a room with the player in it, the invited players as invited participants and
		 * room for the automatch criteria's maximum. Reports onRoomCreated, then
		 * onPeerInvitedToRoom / onRoomAutoMatching; the rest follows as peers join (peerJoins).
		 */
		public static void create(GoogleApiClient client, RoomConfig config) {
			final RoomUpdateListener listener = config.getRoomUpdateListener();
			// Here an unconnected client gets a posted failed status, as it does in join and
			// leave; Play Games throws IllegalStateException instead.
			if (!usable(client, "create")) {
				post(new Runnable() {
					@Override
					public void run() {
						listener.onRoomCreated(STATUS_FAILED, null);
					}
				});
				return;
			}
			final RoomState room = new RoomState("room-" + (++roomCount), config.getVariant());
			room.listen(config);
			room.add(LOCAL_PLAYER_ID, LOCAL_PLAYER_NAME, Participant.STATUS_JOINED);
			final List<String> invited = new ArrayList<String>();
			for (String playerId : config.getInvitedPlayerIds()) {
				invited.add(room.add(playerId, playerId, Participant.STATUS_INVITED).participantId);
			}
			room.openSlots = config.getMaxAutoMatchPlayers();
			rooms.put(room.roomId, room);
			current = room;
			final Room snapshot = room.snapshot();
			post(new Runnable() {
				@Override
				public void run() {
					listener.onRoomCreated(GamesStatusCodes.STATUS_OK, snapshot);
					RoomStatusUpdateListener status = room.statusListener;
					if (status != null && !invited.isEmpty()) {
						status.onPeerInvitedToRoom(snapshot, invited);
					}
					if (status != null && room.openSlots > 0) {
						status.onRoomAutoMatching(snapshot);
					}
				}
			});
		}

		/**
		 * Accepts an invitation (RoomConfig.setInvitationIdToAccept): the player joins the
		 * inviter's room. Reports onJoinedRoom, onConnectedToRoom, onPeersConnected and
		 * onRoomConnected; an unknown or used invitation reports onJoinedRoom with status 1.
		 */
		public static void join(GoogleApiClient client, RoomConfig config) {
			final RoomUpdateListener listener = config.getRoomUpdateListener();
			final RoomState room = usable(client, "join") ? invitedRooms.remove(config.getInvitationId()) : null;
			if (room == null) {
				post(new Runnable() {
					@Override
					public void run() {
						listener.onJoinedRoom(STATUS_FAILED, null);
					}
				});
				return;
			}
			if (hintInvitation != null && hintInvitation.getInvitationId().equals(config.getInvitationId())) {
				hintInvitation = null;
			}
			room.listen(config);
			room.member(LOCAL_PLAYER_ID).status = Participant.STATUS_JOINED;
			current = room;
			final Room snapshot = room.snapshot();
			final List<String> peers = room.joinedPeers();
			room.connected = true;
			room.roomConnected = true;
			post(new Runnable() {
				@Override
				public void run() {
					listener.onJoinedRoom(GamesStatusCodes.STATUS_OK, snapshot);
					RoomStatusUpdateListener status = room.statusListener;
					if (status != null) {
						status.onConnectedToRoom(snapshot);
						for (String peer : peers) {
							status.onP2PConnected(peer);
						}
						status.onPeersConnected(snapshot, peers);
					}
					listener.onRoomConnected(GamesStatusCodes.STATUS_OK, snapshot);
				}
			});
		}

		/** The player leaves the room; onLeftRoom follows (status 1 for a room the player is not in). */
		public static void leave(GoogleApiClient client, final RoomUpdateListener listener, final String roomId) {
			RoomState room = roomId == null ? null : rooms.get(roomId);
			Member me = room == null ? null : room.member(LOCAL_PLAYER_ID);
			final int status;
			if (usable(client, "leave") && me != null && me.status == Participant.STATUS_JOINED) {
				me.status = Participant.STATUS_LEFT;
				if (current == room) {
					current = null;
				}
				status = GamesStatusCodes.STATUS_OK;
			} else {
				status = STATUS_FAILED;
			}
			post(new Runnable() {
				@Override
				public void run() {
					listener.onLeftRoom(status, roomId);
				}
			});
		}

		/**
		 * Sends to a joined participant of a room the player is in; the message is recorded for
		 * that recipient (see sentTo). Returns a token id, or -1 when nothing was sent.
		 */
		public static int sendReliableMessage(GoogleApiClient client, final ReliableMessageSentCallback callback,
				byte[] messageData, String roomId, final String recipientParticipantId) {
			RoomState room = roomId == null ? null : rooms.get(roomId);
			Member me = room == null ? null : room.member(LOCAL_PLAYER_ID);
			Member to = room == null ? null : room.memberById(recipientParticipantId);
			// An unconnected client gives -1 here; Play Games throws IllegalStateException
			// instead.
			if (!usable(client, "sendReliableMessage") || me == null || me.status != Participant.STATUS_JOINED
					|| to == null || to == me || to.status != Participant.STATUS_JOINED) {
				Log.w(TAG, "sendReliableMessage: " + recipientParticipantId + " is not a joined peer of " + roomId);
				return -1;
			}
			List<byte[]> box = sent.get(recipientParticipantId);
			if (box == null) {
				box = new ArrayList<byte[]>();
				sent.put(recipientParticipantId, box);
			}
			box.add(Arrays.copyOf(messageData, messageData.length));
			final int token = ++tokenCount;
			if (callback != null) {
				post(new Runnable() {
					@Override
					public void run() {
						callback.onRealTimeMessageSent(GamesStatusCodes.STATUS_OK, token, recipientParticipantId);
					}
				});
			}
			return token;
		}

		/**
		 * Test hook, played as the other device: a peer called displayName joins the room this
		 * device created (taking an invited seat first, else an automatch seat). Reports
		 * onPeerJoined, onConnectedToRoom (first peer), onP2PConnected, onPeersConnected and, once
		 * no seat is left open, onRoomConnected. Returns the peer's participant id.
		 */
		public static String peerJoins(String displayName) {
			final RoomState room = current;
			if (room == null) {
				throw new IllegalStateException("peerJoins: this device is in no room");
			}
			Member peer = null;
			for (Member m : room.members) {
				if (m.status == Participant.STATUS_INVITED && !m.playerId.equals(LOCAL_PLAYER_ID)) {
					peer = m;
					break;
				}
			}
			if (peer != null) {
				peer.displayName = displayName;
				peer.status = Participant.STATUS_JOINED;
			} else if (room.openSlots > 0) {
				room.openSlots--;
				peer = room.add("peer-player-" + (++peerCount), displayName, Participant.STATUS_JOINED);
			} else {
				throw new IllegalStateException("peerJoins: " + room.roomId + " has no open seat");
			}
			final List<String> ids = Collections.singletonList(peer.participantId);
			final Room snapshot = room.snapshot();
			final boolean firstConnection = !room.connected;
			room.connected = true;
			final boolean full = room.openSlots == 0 && !room.hasInvited() && !room.roomConnected;
			if (full) {
				room.roomConnected = true;
			}
			post(new Runnable() {
				@Override
				public void run() {
					RoomStatusUpdateListener status = room.statusListener;
					if (status != null) {
						status.onPeerJoined(snapshot, ids);
						if (firstConnection) {
							status.onConnectedToRoom(snapshot);
						}
						status.onP2PConnected(ids.get(0));
						status.onPeersConnected(snapshot, ids);
					}
					if (full && room.roomListener != null) {
						room.roomListener.onRoomConnected(GamesStatusCodes.STATUS_OK, snapshot);
					}
				}
			});
			return peer.participantId;
		}

		/**
		 * Test hook, played as the other device: the peer in this device's room sends data; the
		 * room's message listener gets it (posted).
		 */
		public static void peerSends(byte[] data) {
			final RoomState room = current;
			List<String> peers = room == null ? Collections.<String>emptyList() : room.joinedPeers();
			if (peers.isEmpty()) {
				throw new IllegalStateException("peerSends: no peer has joined this device's room");
			}
			final RealTimeMessage message = new RealTimeMessage(peers.get(0), Arrays.copyOf(data, data.length));
			post(new Runnable() {
				@Override
				public void run() {
					if (room.messageListener != null) {
						room.messageListener.onRealTimeMessageReceived(message);
					}
				}
			});
		}

		/**
		 * Test hook, played as the other device: every peer leaves this device's room. Reports
		 * onPeerLeft, onP2PDisconnected and onPeersDisconnected.
		 */
		public static void peerLeaves() {
			final RoomState room = current;
			final List<String> ids = room == null ? Collections.<String>emptyList() : room.joinedPeers();
			if (ids.isEmpty()) {
				throw new IllegalStateException("peerLeaves: no peer is in this device's room");
			}
			for (String id : ids) {
				room.memberById(id).status = Participant.STATUS_LEFT;
			}
			final Room snapshot = room.snapshot();
			post(new Runnable() {
				@Override
				public void run() {
					RoomStatusUpdateListener status = room.statusListener;
					if (status != null) {
						status.onPeerLeft(snapshot, ids);
						for (String id : ids) {
							status.onP2PDisconnected(id);
						}
						status.onPeersDisconnected(snapshot, ids);
					}
				}
			});
		}

		/** Test hook: copies of the messages sent to this participant so far, oldest first. */
		public static List<byte[]> sentTo(String participantId) {
			List<byte[]> copies = new ArrayList<byte[]>();
			List<byte[]> box = sent.get(participantId);
			if (box != null) {
				for (byte[] m : box) {
					copies.add(Arrays.copyOf(m, m.length));
				}
			}
			return copies;
		}

		/** Test hook: the room this device is in (created or joined, not left), or null. */
		public static String currentRoomId() {
			return current == null ? null : current.roomId;
		}
	}

	private static final class Member {
		final String participantId;
		final String playerId;
		String displayName;
		int status;

		Member(String participantId, String playerId, String displayName, int status) {
			this.participantId = participantId;
			this.playerId = playerId;
			this.displayName = displayName;
			this.status = status;
		}

		Participant snapshot() {
			return new Participant(new String(participantId), displayName, status);
		}
	}

	private static final class RoomState {
		final String roomId;
		final int variant;
		final List<Member> members = new ArrayList<Member>();
		int openSlots;
		boolean connected;
		boolean roomConnected;
		RoomUpdateListener roomListener;
		RoomStatusUpdateListener statusListener;
		RealTimeMessageReceivedListener messageListener;

		RoomState(String roomId, int variant) {
			this.roomId = roomId;
			this.variant = variant;
		}

		void listen(RoomConfig config) {
			roomListener = config.getRoomUpdateListener();
			statusListener = config.getRoomStatusUpdateListener();
			messageListener = config.getMessageReceivedListener();
		}

		Member add(String playerId, String displayName, int status) {
			Member m = new Member("participant-" + (members.size() + 1), playerId, displayName, status);
			members.add(m);
			return m;
		}

		Member member(String playerId) {
			for (Member m : members) {
				if (m.playerId.equals(playerId)) {
					return m;
				}
			}
			return null;
		}

		Member memberById(String participantId) {
			for (Member m : members) {
				if (m.participantId.equals(participantId)) {
					return m;
				}
			}
			return null;
		}

		boolean hasInvited() {
			for (Member m : members) {
				if (m.status == Participant.STATUS_INVITED) {
					return true;
				}
			}
			return false;
		}

		List<String> joinedPeers() {
			List<String> ids = new ArrayList<String>();
			for (Member m : members) {
				if (m.status == Participant.STATUS_JOINED && !m.playerId.equals(LOCAL_PLAYER_ID)) {
					ids.add(m.participantId);
				}
			}
			return ids;
		}

		/** Each snapshot holds its own copies of the ids, as a room handed over by the service does. */
		Room snapshot() {
			ArrayList<Participant> list = new ArrayList<Participant>();
			Map<String, String> byPlayer = new HashMap<String, String>();
			for (Member m : members) {
				list.add(m.snapshot());
				byPlayer.put(m.playerId, new String(m.participantId));
			}
			return new Room(roomId, variant, list, byPlayer);
		}
	}
}
