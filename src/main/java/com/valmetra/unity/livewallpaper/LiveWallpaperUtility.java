package com.valmetra.unity.livewallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.service.wallpaper.WallpaperService;

public final class LiveWallpaperUtility {
	/**
	 * Opens the system's preview of the wallpaper service that the app's manifest registers, or,
	 * with openChooser, the system's list of live wallpapers.
	 */
	public static void openWallpaperPreview(Context context, boolean openChooser) {
		Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		if (!openChooser) {
			Intent query = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
			ServiceInfo service = context.getPackageManager().queryIntentServices(query, 0).get(0).serviceInfo;
			intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
					WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(service.packageName, service.name));
		}
		context.startActivity(intent);
	}
}
