/*
 * Stand-in for Google Mobile Ads (not served by any registry here): the listener of an
 * InterstitialAd, with only the calls this project uses.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
