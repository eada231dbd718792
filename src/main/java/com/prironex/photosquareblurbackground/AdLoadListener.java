package com.prironex.photosquareblurbackground;

import com.google.android.gms.ads.AdListener;

/**
 * onAdClosed sets AdManager.adLoaded before calling the base method. onAdLoaded has no effect.
 */
class AdLoadListener extends AdListener {
	final AdManager adManager;

	AdLoadListener(AdManager adManager) {
		this.adManager = adManager;
	}

	@Override
	public void onAdLoaded() {
		if (adManager.interstitialAd.isLoaded()) {
		}
	}

	@Override
	public void onAdClosed() {
		adManager.adLoaded = true;
		super.onAdClosed();
	}
}
