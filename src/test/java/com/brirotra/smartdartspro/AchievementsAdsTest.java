package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;

import com.brirotra.bracket.Player2;
import com.google.android.gms.games.Games;
import com.startapp.android.publish.StartAppAd;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * J15, signed in: the three 3-leg wins against the computer (301 easy, 301 medium, 501 hard) and
 * a 180 unlock their achievements; leaving each match (cancel at match over) asks showAdIfDue,
 * which shows the interstitial at once, nothing within 3 minutes, then a video when one is
 * playable. Signed out, the 501 hard win unlocks nothing.
 */
public class AchievementsAdsTest extends MatchTestBase {

	// One leg won already and 40 left, so the human's D20 wins the match; then cancel.
	private void winMatchAndLeave() {
		Player2 human = match().players[0];
		// One leg already won in a best of three, so winning this leg wins the match.
		human.wins = 1;
		human.score = 40;
		// Doubled in, so 40 is a plain checkout. playLeg throws D20 for an even 40.
		human.doubledIn = true;
		playLeg(human);
		assertEquals("MATCH OVER: Would you like to play again?", dialog());
		cancel();
		// Gives the leave and any ad time to run before the counts are checked.
		idle(3500);
	}

	private String achievement(int id) {
		return activity.getString(id);
	}

	@Test
	public void winsAnd180UnlockAndAdsAsDue() {
		startToMenu();
		// Signs in before any match, so the wins unlock achievements.
		activity.getGameHelper().beginUserInitiatedSignIn();
		idle(100);
		startGame(SINGLE_PLAYER, "bestOfThreeHighlight", "easyHighlight");
		ok();
		ok();
		Player2 computer = match().players[1];
		playLeg(match().players[0]);
		assertEquals("GAME ON!: Android to throw first.               Don't forget to 'Double In.'", dialog());
		idle(4000);
		// The computer waits under the dialog: it has thrown no dart after 4 s.
		assertEquals(0, computer.dartsThrown);
		ok();
		winMatchAndLeave();
		// First leave: the interstitial shows.
		assertEquals(1, StartAppAd.getShownCountForTest());

		// Legs and venue carry over from the last setup. Only the difficulty changes.
		startGame(SINGLE_PLAYER, "mediumHighlight");
		ok();
		ok();
		winMatchAndLeave();
		// Second leave within 3 minutes: no ad, and the count is unchanged.
		assertEquals(1, StartAppAd.getShownCountForTest());

		startGame(SINGLE_PLAYER, "game501Highlight", "hardHighlight");
		ok();
		ok();
		// Three T20s make 180.
		throwAt(20, 3);
		throwAt(20, 3);
		throwAt(20, 3);
		idle(2600);
		// Achievements are unlocked in the order they were earned.
		assertEquals(Arrays.asList(achievement(R.string.achievement_they_went_easy_on_you), achievement(R.string.achievement_solid_darts),
				achievement(R.string.achievement_3_in_a_bed)), new ArrayList<String>(Games.Achievements.unlockedIds()));
		// Moves the last ad 3 minutes back, so the next leave is due an ad.
		activity.lastAdTime -= 3 * 60 * 1000;
		VunglePub.getInstance().setAdPlayableForTest(true);
		winMatchAndLeave();
		assertEquals(achievement(R.string.achievement_pro_player), new ArrayList<String>(Games.Achievements.unlockedIds()).get(3));
		assertEquals(1, VunglePub.getInstance().getPlayedCountForTest());
		// The video plays, and the interstitial count stays at 1.
		assertEquals(1, StartAppAd.getShownCountForTest());

		// Signed out, the same win unlocks nothing and the match ends as before.
		activity.getGameHelper().signOut();
		startGame(SINGLE_PLAYER);
		ok();
		ok();
		winMatchAndLeave();
		// Still four: signed out, the win adds nothing.
		assertEquals(4, Games.Achievements.unlockedIds().size());
		System.out.println("J15: unlocked " + Games.Achievements.unlockedIds() + "; ads: interstitial after match 1, none after match 2 (within 3 min), video after match 3 (last ad 3 min back)");
	}
}
