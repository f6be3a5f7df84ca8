/*
 * Stand-in for Google Mobile Ads (not served by any registry here): the listener of a
 * RewardedVideoAd, with only the calls this project uses.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

	void onRewardedVideoAdLoaded();

	void onRewardedVideoAdClosed();
}
