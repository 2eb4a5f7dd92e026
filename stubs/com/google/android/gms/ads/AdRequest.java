// Stand-in for AdMob's AdRequest: an empty banner request (no targeting, no network).
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
