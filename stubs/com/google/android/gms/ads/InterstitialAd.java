// Stand-in for the ad service's interstitial: with no ad server a load never fills, so
// isLoaded() stays false, show() has nothing to show and no listener fires.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	/**
	 * Unlike the real class, this does not check that an ad unit ID was set.
	 */
	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
