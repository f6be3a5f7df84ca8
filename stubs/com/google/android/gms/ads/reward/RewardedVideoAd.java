/*
 * Stand-in for Google Mobile Ads (not served by any registry here). With no ad network, a video
 * loads at once when asked, and show() plays nothing but logs it: the video
 * closes straight away.
 */
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		listener.onRewardedVideoAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i("Ads", "rewarded video shown");
			listener.onRewardedVideoAdClosed();
		}
	}
}
