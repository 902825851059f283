/*
 * Shows the wallpaper settings screen and passes each change in the default shared preferences to
 * Unity through the events proxy. If the Infinity item is clicked and an ad-gated value is then
 * chosen while a rewarded video is loaded, the video is shown instead, and the change reaches
 * Unity only from onRewarded. keyId carries the Infinity click into the change listener, and
 * keySelected carries the changed key to the reward callback. The listener is active from onResume
 * to onPause, and onPause also finishes the activity.
 */
package com.gallarel.particles;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.valmetra.unity.livewallpaper.LiveWallpaperUnityFacade;

public class SettingsActivity extends PreferenceActivity {
	private SharedPreferences mDefaultPreferences;

	private RewardedVideoAd mRewardedVideoAd;
	private String keySelected;
	private String keyValue;
	private int keyId = 0;

	private final SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener =
			new SharedPreferences.OnSharedPreferenceChangeListener() {
				@Override
				public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
					// These four keys are forwarded at once, even after an Infinity click has set
					// keyId.
					if (key.equals("GyroRotate") || key.equals("Swipe") || key.equals("Bloom") || key.equals("DoubleTap")) {
						keyId = 0;
					}
					// Kept for onRewarded, which forwards this key after the video.
					keySelected = key;
					keyValue = null;
					if (keyId == 1) {
						String[] datos = getResources().getStringArray(R.array
								.pref_Infinity_obj_values_with_ads);

						keyValue = sharedPreferences.getString(key, "");
						for (String dato : datos) {
							if (dato.equals(keyValue)) {
								// With no ad loaded the loop runs on and the change is forwarded
								// as usual, so a gated value is applied without a video.
								if (mRewardedVideoAd.isLoaded()){
								mRewardedVideoAd.show();
								// Returning here skips forwarding and leaves keyId at 1.
								return;}
							}
						}
						// A value that is not gated, or an ad that is not ready, clears the
						// Infinity flag so the change goes through below.
						keyId = 0;
					}
					if (keyId == 0) {
						LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(key);
					}

				}
			};


	/**
	 * Called at creation and after each close, so a new ad starts loading after every viewing.
	 */
	private void loadRewardedVideoAdd() {
		mRewardedVideoAd.loadAd(getString(R.string.ad_unit_id), new
						AdRequest.Builder().build());


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		keyId = 0;

		MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

			@Override
			public void onRewardedVideoAdLoaded() {
			}

			@Override
			public void onRewardedVideoAdOpened() {
			}

			@Override
			public void onRewardedVideoStarted() {
			}

			@Override
			public void onRewardedVideoAdClosed() {
				// Load the next ad once this one is closed.
				loadRewardedVideoAdd();
			}

			// Only the key held in keySelected is forwarded; closing the video without a reward
			// leaves that change unsent to Unity.
			@Override
			public void onRewarded(RewardItem rewardItem) {
				// Code to be executed when the user earns a reward.
				LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(keySelected);
			}

			@Override
			public void onRewardedVideoAdLeftApplication() {
				// Code to be executed when the user leaves the app
				// after tapping on an ad.
			}

			@Override
			public void onRewardedVideoAdFailedToLoad(int errorCode) {
			}


		});
		loadRewardedVideoAdd();


		addPreferencesFromResource(R.xml.preferences);

		Preference aboutPreferences = findPreference(getString(R.string.pref_about_key));
		aboutPreferences.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Toast.makeText(SettingsActivity.this, preference.getKey(), Toast.LENGTH_LONG).show();
				return true;
			}
		});

		Preference itemPreference = getPreferenceScreen().findPreference(getResources().getString(R.string.pref_Infinity_key));
		itemPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {

				// Marks the next preference change as coming from the Infinity item, so the change
				// listener checks it against the ad-gated values.
				keyId = 1;

				return true;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();



		LiveWallpaperUnityFacade.getEventsProxy().preferencesActivityTriggered();
		mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		mDefaultPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mDefaultPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
		// Finishing on pause drops keyId and keySelected, so an Infinity click never carries over
		// to a later visit.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
