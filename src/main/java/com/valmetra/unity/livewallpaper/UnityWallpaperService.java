/*
 * Drives one Unity player from the wallpaper's lifecycle. The service creates the player, every
 * engine feeds that same player its surface, visibility and touches, and the service quits it on
 * destroy.
 */
package com.valmetra.unity.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.unity3d.player.UnityPlayer;

/**
 * Runs one Unity player for the service's lifetime and hands it the surface of the wallpaper.
 */
public class UnityWallpaperService extends WallpaperService {
	private UnityPlayer mUnityPlayer;

	@Override
	public void onCreate() {
		super.onCreate();
		// One player per service, shared by every engine that onCreateEngine returns.
		mUnityPlayer = new UnityPlayer(this);
	}

	@Override
	public Engine onCreateEngine() {
		return new UnityEngine();
	}

	@Override
	public void onDestroy() {
		mUnityPlayer.quit();
		super.onDestroy();
	}

	private class UnityEngine extends Engine {
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Without this, the engine's onTouchEvent is not called.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			mUnityPlayer.displayChanged(0, holder.getSurface());
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			// A resized or reformatted surface is handed to display 0 again, the same as a new
			// one.
			mUnityPlayer.displayChanged(0, holder.getSurface());
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				mUnityPlayer.resume();
			} else {
				mUnityPlayer.pause();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			mUnityPlayer.injectEvent(event);
		}
	}
}
