/*
 * Fills in preference defaults from XML before the Unity wallpaper service starts; with false this
 * happens only once.
 */
package com.gallarel.particles;

import android.preference.PreferenceManager;

import com.valmetra.unity.livewallpaper.UnityWallpaperService;

public class LiveWallpaperService extends UnityWallpaperService {
	@Override
	public void onCreate() {
		PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.preferences, false);
		super.onCreate();
	}
}
