package com.valmetra.unity.livewallpaper;

import com.unity3d.player.UnityPlayer;

/**
 * The app's way to the Unity scene.
 */
public final class LiveWallpaperUnityFacade {
	/** The scene's object that receives the wallpaper's events. */
	private static final String EVENTS_OBJECT = "LiveWallpaperEvents";
	private static final EventsProxy sEventsProxy = new EventsProxy();

	public static EventsProxy getEventsProxy() {
		return sEventsProxy;
	}

	public static final class EventsProxy {
		public void preferenceChanged(String key) {
			UnityPlayer.UnitySendMessage(EVENTS_OBJECT, "PreferenceChanged", key);
		}

		public void preferencesActivityTriggered() {
			UnityPlayer.UnitySendMessage(EVENTS_OBJECT, "PreferencesActivityTriggered", "");
		}
	}
}
