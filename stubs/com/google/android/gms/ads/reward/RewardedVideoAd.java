// Stand-in for the ads service's rewarded ad (see MobileAds): loadAd loads at once; show plays the
// ad through to the reward and the close on the main thread's next turn, after show returns.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private RewardedVideoAdListener mListener;
	private boolean mLoaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		mListener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		mLoaded = true;
		mListener.onRewardedVideoAdLoaded();
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mLoaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mListener.onRewardedVideoAdOpened();
				mListener.onRewardedVideoStarted();
				mListener.onRewarded(new RewardItem() {
				});
				mListener.onRewardedVideoAdClosed();
			}
		});
	}
}
