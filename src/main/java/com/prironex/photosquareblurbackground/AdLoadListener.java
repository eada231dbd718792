package com.prironex.photosquareblurbackground;

import com.google.android.gms.ads.AdListener;

/**
 * b() sets AdManager.adLoaded before calling the base method. a() has no effect.
 */
class AdLoadListener extends AdListener {
	final AdManager adManager;

	AdLoadListener(AdManager adManager) {
		this.adManager = adManager;
	}

	@Override
	public void a() {
		if (adManager.interstitialAd.isLoaded()) {
		}
	}

	@Override
	public void b() {
		adManager.adLoaded = true;
		super.b();
	}
}
