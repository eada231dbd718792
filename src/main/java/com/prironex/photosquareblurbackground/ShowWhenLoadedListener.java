/*
 * Shows InterstitialLoader's static ad once it finishes loading, reading the field when the
 * callback fires.
 */
package com.prironex.photosquareblurbackground;

import com.google.android.gms.ads.AdListener;

final class ShowWhenLoadedListener extends AdListener {
	@Override
	public void onAdLoaded() {
		if (InterstitialLoader.interstitialAd.isLoaded()) {
			// show immediately
			InterstitialLoader.interstitialAd.show();
		}
	}
}
