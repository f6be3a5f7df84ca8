package com.symerix.ryans.toys;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.games.PlayGames;

/**
 * Launcher activity. Holds the game's shared font, paint, best count and level, the two ads with
 * their availability flags, and the Play Games calls. The back key opens the exit page on the home
 * page and the pause panel during a game.
 */
public class AppActivity extends Activity {

	public static Typeface text;
	public static Paint cls;
	public static int highestFruit = 0, gameLevel = 1;
	public static boolean isVideoAvailable = false, isInterstitialAvailable = false;
	public static InterstitialAd mInterstitialAd;
	public static RewardedVideoAd mRewardedVideoAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		text = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		cls = new Paint();
		cls.setFilterBitmap(true);

		// Each listener keeps its flag true while an ad is loaded, and loads the next one once
		// the shown ad is closed.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				isInterstitialAvailable = true;
			}

			@Override
			public void onAdClosed() {
				isInterstitialAvailable = false;
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

			@Override
			public void onRewardedVideoAdLoaded() {
				isVideoAvailable = true;
			}

			@Override
			public void onRewardedVideoAdClosed() {
				isVideoAvailable = false;
				mRewardedVideoAd.loadAd(new AdRequest.Builder().build());
			}
		});
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		mRewardedVideoAd.loadAd(new AdRequest.Builder().build());

		setContentView(R.layout.main);
	}

	@Override
	public void onBackPressed() {
		if (ApplicationView.ishomepage)
			ApplicationView.isexitpage = true;
		else if (ApplicationView.isPlayingMode)
			ApplicationView.isBackButtonPress = true;
	}

	public void submitScore(int score) {
		PlayGames.getLeaderboardsClient(this).submitScore(
				getString(R.string.leaderboard_vegetables), score);
	}

	/**
	 * Targets are 10, 20, 30 ... vegetables; each of the first five has an achievement, and any
	 * other count unlocks nothing.
	 */
	public void unlockAchievement(int fruits) {
		int[] achievements = { R.string.achievement_10, R.string.achievement_20,
				R.string.achievement_30, R.string.achievement_40, R.string.achievement_50 };
		if (fruits % 10 == 0 && fruits >= 10 && fruits <= 50)
			PlayGames.getAchievementsClient(this).unlock(getString(achievements[fruits / 10 - 1]));
	}
}
