package com.brirotra.smartdartspro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brirotra.bracket.Match;
import com.brirotra.cpu.SceneManager.SceneType;
import com.brirotra.smartdartspro.scene.GameConfigScene;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Games.RealTimeMultiplayer;

import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

/**
 * J12 from the setup screen: sign in and out, a quick match whose waiting room is cancelled, then
 * one that the peer joins; the start and ready messages, and the peer's throw, short, end-of-turn,
 * new-leg and timeout messages.
 */
public class OnlineQuickMatchTest extends OnlineTest {

	@Test
	public void signInThenQuickMatchAgainstThePeer() throws Exception {
		startToMenu();
		GameConfigScene config = toOnlineSetup();
		TiledSprite signIn = field(config, "signInButton");
		TiledSprite quickMatch = GameConfigScene.quickMatchButton;
		// The online buttons stay hidden until sign-in.
		assertFalse(quickMatch.isVisible());

		// Sign-in shows frame 2 and the three online buttons. A second tap signs out and hides
		// them; the third signs back in for the rest of the test.
		tap(signIn);
		assertTrue(activity.getGameHelper().isSignedIn());
		assertEquals(2, signIn.getCurrentTileIndex());
		assertTrue(((IEntity) field(config, "signedInInfo")).isVisible());
		assertTrue(quickMatch.isVisible() && GameConfigScene.inviteButton.isVisible()
				&& GameConfigScene.invitationInboxButton.isVisible());
		tap(signIn);
		assertFalse(activity.getGameHelper().isSignedIn());
		assertFalse(quickMatch.isVisible() || GameConfigScene.inviteButton.isVisible()
				|| GameConfigScene.invitationInboxButton.isVisible());
		assertTrue(((IEntity) field(config, "signInPrompt")).isVisible());
		tap(signIn);

		// With the Bar unlocked, on to the locked Champs: the online buttons hide and take no touch.
		activity.settings.venueBarUnlocked = true;
		tap(config, "venueNextArea");
		tap(config, "venueNextArea");
		assertFalse(quickMatch.isVisible());
		// A tap on the hidden button opens no room.
		tap(quickMatch);
		assertNull(RealTimeMultiplayer.currentRoomId());
		// Two taps back return to the first venue, where the quick match is allowed.
		tap(config, "venuePreviousArea");
		tap(config, "venuePreviousArea");

		// A quick match whose waiting room (which pauses the game) is cancelled leaves the room;
		// a failed room connection is only reported.
		tap(quickMatch);
		assertEquals(10002, nextRequest());
		assertEquals("room-1", RealTimeMultiplayer.currentRoomId());
		// Pause and resume while the waiting room is up keep the room. A status of 1 with a null
		// room is the failed connection.
		activity.onPause();
		activity.onResume();
		activity.onRoomConnected(1, null);
		// Cancelling the waiting room (10002) leaves the room. The setup screen stays, with the
		// button back to frame 0.
		activity.onActivityResult(10002, Activity.RESULT_CANCELED, null);
		idle(100);
		assertNull(RealTimeMultiplayer.currentRoomId());
		assertEquals(0, quickMatch.getCurrentTileIndex());
		assertEquals(SceneType.SCENE_GAMECONFIG2, sceneType());

		tap(quickMatch);
		assertEquals(10002, nextRequest());
		String peer = RealTimeMultiplayer.peerJoins("Bob");
		idle(1000);
		activity.onActivityResult(10002, Activity.RESULT_OK, null);
		List<byte[]> sent = RealTimeMultiplayer.sentTo(peer);
		// The first message to the peer is the start message, 'S' followed by 0.
		assertArrayEquals(new byte[] { 'S', 0 }, sent.get(0));
		assertEquals(SceneType.SCENE_GAME, sceneType());
		// Both sides sort by participant id; the larger id (the peer's here) throws first.
		Match match = match();
		assertEquals("participant-1", match.players[0].participantId);
		assertEquals("Local Player", match.players[0].name);
		assertEquals("Bob", match.players[1].name);
		assertSame(match.players[1], match.getCurrentPlayer());
		assertEquals(301, match.players[1].score);

		// This side is ready first and waits; the peer's ready byte starts play.
		tap(scene(), "menuOkButton");
		sent = RealTimeMultiplayer.sentTo(peer);
		assertEquals(82, sent.get(sent.size() - 1)[0]);
		assertEquals(8, (int) field(scene(), "turnState"));
		RealTimeMultiplayer.peerSends(new byte[] { 82 });
		idle(100);
		assertEquals(0, (int) field(scene(), "turnState"));
		assertFalse(((IEntity) field(scene(), "menuPanel")).isVisible());

		// The peer's double 20 doubles in and scores; a short or empty message is dropped; the
		// end of the peer's turn, arriving while the dart flies, waits for it to land.
		RealTimeMultiplayer.peerSends(point(400, 410));
		// Messages of 3 and 0 bytes are neither an 8-byte point nor a one-byte command, so they
		// change nothing.
		RealTimeMultiplayer.peerSends(new byte[] { 1, 2, 3 });
		RealTimeMultiplayer.peerSends(new byte[0]);
		// After 1500 ms the dart has landed. The queued end of turn then passes play to players[0]
		// with turn state 1.
		RealTimeMultiplayer.peerSends(new byte[] { 77 });
		idle(100);
		assertSame(match.players[1], match.getCurrentPlayer());
		idle(1500);
		assertEquals(261, match.players[1].score);
		assertSame(match.players[0], match.getCurrentPlayer());
		assertEquals(1, (int) field(scene(), "turnState"));

		// A new leg: both scores back to the start.
		RealTimeMultiplayer.peerSends(new byte[] { 87 });
		idle(100);
		assertEquals(301, match.players[1].score);
		// The new leg also clears the darts thrown.
		assertEquals(0, match.players[1].dartsThrown);

		// The peer timed out: the forfeit notice.
		RealTimeMultiplayer.peerSends(new byte[] { 84 });
		idle(100);
		// Dialog state 7 is the forfeit notice, shown on the menu panel.
		assertEquals(7, (int) field(scene(), "dialogState"));
		assertTrue(((IEntity) field(scene(), "menuPanel")).isVisible());
	}
}
