// Stand-in for StartApp's AdDisplayListener: told when an interstitial is displayed, clicked or hidden.
package com.startapp.android.publish;

public interface AdDisplayListener {

	void adDisplayed(Ad ad);

	void adClicked(Ad ad);

	void adHidden(Ad ad);
}
