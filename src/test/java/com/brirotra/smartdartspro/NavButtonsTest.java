/*
 * Checks the view intent that each of the main menu's three link buttons starts. It runs twice:
 * first with nothing extra installed, so every link is a web address, then after two app packages
 * and a store activity are registered with Robolectric's package manager, so each link takes its
 * app-specific form. Every press reads the next started intent from the shadow activity, so
 * presses and reads have to stay in step.
 */
package com.brirotra.smartdartspro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;

/**
 * J6: the main menu's Facebook, Twitter and Rate buttons start view intents for their pages (the
 * apps' own pages once those apps, or a store, are installed).
 */
public class NavButtonsTest extends AppTest {

	/**
	 * Taps the named entity in the current scene and pops the started intent off the shadow's
	 * queue. If a press starts nothing, the result is null and the action check fails.
	 */
	private Intent press(String button) {
		tap(scene(), button);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent;
	}

	@Test
	public void facebookTwitterAndRateOpenTheirPages() {
		startToMenu();
		assertEquals("https://www.facebook.com/examplepage", press("facebookButton").getDataString());
		assertEquals("https://twitter.com/exampleuser", press("twitterButton").getDataString());
		assertEquals("http://play.google.com/store/apps/details?id=com.brirotra.smartdartspro", press("rateAppButton").getDataString());

		// Registers both packages by name with the shadow package manager so the app finds them
		// installed. The presses that follow expect the app-specific links.
		for (String app : new String[] { "com.facebook.katana", "com.twitter.android" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = app;
			shadowOf(activity.getPackageManager()).installPackage(info);
		}
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "Store";
		String market = "market://details?id=com.brirotra.smartdartspro";
		// The store resolves only this exact market intent, so the Rate press below expects the
		// market link instead of the web address.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), store);
		assertEquals(market, press("rateAppButton").getDataString());
		assertEquals("fb://page/100000000000000", press("facebookButton").getDataString());
		Intent twitter = press("twitterButton");
		// Twitter's app link is an explicit component carrying the user id as a long extra, not a
		// data URI. With getLongExtra's default of 0, a missing extra fails the check.
		assertEquals("com.twitter.android.ProfileActivity", twitter.getComponent().getClassName());
		assertEquals(2460734329L, twitter.getLongExtra("user_id", 0));
	}
}
