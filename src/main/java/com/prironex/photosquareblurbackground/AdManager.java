/*
 * Wraps one interstitial ad per screen. loadAd builds the ad from the interstitial_add_id string
 * resource, requests it and attaches an AdLoadListener, which sets adLoaded when the ad closes.
 * loadAd must run before isLoaded or showAd, since both read interstitialAd.
 */
package com.prironex.photosquareblurbackground;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

	InterstitialAd interstitialAd;
	private Context context;
	boolean adLoaded;
	public AdManager(Context context) {

		this.context = context;
	}

	public void loadAd() {

		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(context.getString(R.string.interstitial_add_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdLoadListener(this));
	}

	/**
	 * The result comes from the ad itself; adLoaded only appears in the verbose log line.
	 */
	public boolean isLoaded() {
		Log.v("gs", "interstitial.isLoaded() " + interstitialAd.isLoaded()+ " "+adLoaded);
		return interstitialAd.isLoaded();
		
	}

	public void showAd() {
		interstitialAd.show();
	}
}
