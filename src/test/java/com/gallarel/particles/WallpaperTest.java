/*
 * Robolectric tests of the launcher activity and of the wallpaper service. The launcher should
 * open the preview of the app's wallpaper service once and finish. The service's engine calls are
 * read back from the Unity log.
 */
package com.gallarel.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	@Test
	public void launcherOpensThePreviewOfTheWallpaperServiceAndFinishes() {
		Activity activity = Robolectric.setupActivity(StartWallpaperPreviewActivity.class);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName("com.gallarel.particles", "com.gallarel.particles.LiveWallpaperService"),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// Exactly one activity is expected to have been started.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void serviceWritesDefaultsAndItsEngineDrivesThePlayer() {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		// Creating the service is expected to write the Infinity default.
		assertEquals("infinity", PreferenceManager.getDefaultSharedPreferences(service).getString("Infinity", null));
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		// A down event at (1, 1), with both times and the meta state set to 0.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		engine.onVisibilityChanged(false);
		service.onDestroy();
		// (?s) lets each .* span log lines, so the pattern demands this order: surface, resume,
		// touch, pause, quit.
		assertTrue(SettingsActivityTest.unityLog().matches(
				"(?s).*displayChanged\\(Surface.*resume.*injectEvent\\(MotionEvent.*pause.*quit.*"));
	}
}
