/*
 * Opens the system live wallpaper preview through the library and closes right away, leaving no
 * screen of its own.
 */
package com.gallarel.particles;

import android.app.Activity;
import android.os.Bundle;

import com.valmetra.unity.livewallpaper.LiveWallpaperUtility;

public class StartWallpaperPreviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LiveWallpaperUtility.openWallpaperPreview(this, false);
		finish();
	}
}
