/*
 * Loads one interstitial into a static field and attaches ShowWhenLoadedListener, which displays
 * it as soon as it loads. A second load call replaces the field, so the listener then checks the
 * newer ad.
 */
package com.prironex.photosquareblurbackground;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialLoader {

	static InterstitialAd interstitialAd;

	public static void load(Context context) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(context.getString(R.string.interstitial_add_id));

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new ShowWhenLoadedListener());

	}

}
