// Stand-in for the ad service's listener: there is no ad server here, so nothing calls it.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
