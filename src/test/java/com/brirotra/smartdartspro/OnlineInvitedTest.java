package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirotra.bracket.Match;
import com.brirotra.cpu.SceneManager.SceneType;
import com.brirotra.smartdartspro.scene.GameConfigScene;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Games.RealTimeMultiplayer;

import java.util.List;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * J12 by invitation: one pending at sign-in is accepted and this side (the server) throws first;
 * an invitation received while playing shows its toast; the local throws go to the peer; the
 * peer leaving shows the forfeit alert.
 */
public class OnlineInvitedTest extends OnlineTest {

	@Test
	public void invitationPendingAtSignInIsAcceptedAndPlayed() throws Exception {
		startToMenu();
		GameConfigScene config = toOnlineSetup();
		// An invitation pending before sign-in is accepted as soon as sign-in completes, with no
		// picker.
		Games.Invitations.receiveInvitation("Ann", 122);
		tap(config, "signInButton");
		idle(1000);
		assertEquals(SceneType.SCENE_GAME, sceneType());
		// participant-2 is the larger id, so this side is players[1] and throws first.
		assertEquals("participant-2", activity.myParticipantId);
		Match match = match();
		assertEquals("Ann", match.players[0].name);
		assertSame(match.players[1], match.getCurrentPlayer());
		assertEquals(501, match.players[1].score);

		// A second invitation during a game only raises a toast naming the inviter.
		Games.Invitations.receiveInvitation("Cy", 112);
		idle(100);
		assertEquals("Cy is inviting you to play Smart Darts", ShadowToast.getTextOfLatestToast());

		// The peer is ready first; this side's OK starts play at once.
		String peer = "participant-1";
		RealTimeMultiplayer.peerSends(new byte[] { 82 });
		idle(100);
		// Turn state 8 waits for this side's OK. With the peer already ready, the OK drops it to 0
		// and sends this side's ready byte.
		assertEquals(8, (int) field(scene(), "turnState"));
		tap(scene(), "menuOkButton");
		assertEquals(0, (int) field(scene(), "turnState"));
		List<byte[]> sent = RealTimeMultiplayer.sentTo(peer);
		assertEquals(82, sent.get(sent.size() - 1)[0]);

		// The local throw lands on treble 20 here and goes to the peer as two floats.
		throwAt(400, 347);
		// A throw goes out as one 8-byte message. Treble 20 gives 501 - 60 = 441.
		float[] landed = lastPoint(RealTimeMultiplayer.sentTo(peer));
		assertEquals(400, landed[0], 0.5f);
		assertEquals(347, landed[1], 0.5f);
		assertEquals(441, match.players[1].score);

		// The peer leaving shows dialog state 3. Its OK leaves the room and returns to the menu.
		RealTimeMultiplayer.peerLeaves();
		idle(100);
		assertEquals(3, (int) field(scene(), "dialogState"));
		assertEquals("Your opponent has left the game and has forfeited the match.",
				((Text) field(scene(), "statusMessageText")).getText().toString());
		tap(scene(), "menuOkButton");
		idle(1000);
		assertEquals(null, RealTimeMultiplayer.currentRoomId());
		assertEquals(SceneType.SCENE_MAINMENU, sceneType());
	}
}
