/*
 * Takes one online session through the invite picker, the back key, the invitation inbox and a
 * local turn timeout, using OnlineTest's fake room. Each picker is reached by checking the request
 * code of the activity started for a result. The test then calls activity.onActivityResult by
 * hand, so the order of taps, results and idle calls stands in for the real pickers. Room state is
 * read through RealTimeMultiplayer.currentRoomId, and scene state through private fields.
 */
package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.brirotra.cpu.SceneManager.SceneType;
import com.brirotra.smartdartspro.scene.GameConfigScene;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Games.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * J12 through the pickers: invite players (cancelled, then a player picked), the back key leaving
 * the room, the invitation inbox (an invitation accepted), and this side's timeout.
 */
public class OnlineInviteTest extends OnlineTest {

	@Test
	public void invitePlayersThenAcceptFromTheInbox() throws Exception {
		startToMenu();
		tap(toOnlineSetup(), "signInButton");
		tap(GameConfigScene.inviteButton);
		assertEquals(10000, nextRequest());
		// A cancelled picker must leave no room open and return the invite button to tile frame 0.
		activity.onActivityResult(10000, Activity.RESULT_CANCELED, null);
		assertEquals(0, GameConfigScene.inviteButton.getCurrentTileIndex());
		assertNull(RealTimeMultiplayer.currentRoomId());

		tap(GameConfigScene.inviteButton);
		assertEquals(10000, nextRequest());
		// The result names one chosen player and no auto-match slots. After the idle, the app has
		// opened the room and started the waiting room, whose request code is checked next.
		activity.onActivityResult(10000, Activity.RESULT_OK, new Intent()
				.putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<>(Arrays.asList("bob-id")))
				.putExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0)
				.putExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0));
		idle(100);
		assertEquals(10002, nextRequest());
		// The fake peer joins as Bob. After a second of idle the game scene is showing with Bob to
		// throw.
		RealTimeMultiplayer.peerJoins("Bob");
		idle(1000);
		assertEquals(SceneType.SCENE_GAME, sceneType());
		assertEquals("Bob", match().getCurrentPlayer().name);

		// The back key leaves the room.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(100);
		assertNull(RealTimeMultiplayer.currentRoomId());
		// Leaving by the back key puts the scene in dialog state 4, and its OK returns to the main
		// menu.
		assertEquals(4, (int) field(scene(), "dialogState"));
		tap(scene(), "menuOkButton");
		idle(1000);
		assertEquals(SceneType.SCENE_MAINMENU, sceneType());

		// The invitation is kept so the inbox result can hand back this same object.
		Invitation invitation = Games.Invitations.receiveInvitation("Dee", 113);
		idle(100);
		// Unlike toOnlineSetup, no welcome popup is dismissed here, because the earlier Play tap
		// already used up the first run.
		tap(scene(), "tile0Area");
		idle(1500);
		tap(scene(), "onlinePlayerOption");
		idle(1000);
		tap(GameConfigScene.invitationInboxButton);
		assertEquals(10001, nextRequest());
		activity.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_INVITATION, invitation));
		idle(1000);
		assertEquals(SceneType.SCENE_GAME, sceneType());
		assertEquals("Dee", match().players[0].name);
		// Dee is players[0], and the local side, players[1], throws first.
		assertSame(match().players[1], match().getCurrentPlayer());

		// Play starts; this side, to throw first, lets its 60 s clock run out.
		tap(scene(), "menuOkButton");
		// The local OK comes first and the peer's ready byte follows. With no throw made, 61
		// seconds of idle run past this side's 60 s clock.
		RealTimeMultiplayer.peerSends(new byte[] { 82 });
		idle(61000);
		// The timeout puts the scene in dialog state 8, and the last message sent to the peer
		// begins with byte 84.
		assertEquals(8, (int) field(scene(), "dialogState"));
		List<byte[]> sent = RealTimeMultiplayer.sentTo("participant-1");
		assertEquals(84, sent.get(sent.size() - 1)[0]);
	}
}
