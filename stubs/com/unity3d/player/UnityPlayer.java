// Stand-in for the Unity engine's player, which can't be had here: it renders nothing and writes
// each call to android.util.Log under the tag "Unity" with its object, method and argument.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.InputEvent;
import android.view.Surface;

public class UnityPlayer {
	public UnityPlayer(Context context) {
		UnitySendMessage("UnityPlayer", "create", "" + context);
	}

	public static void UnitySendMessage(String object, String method, String argument) {
		Log.i("Unity", object + "." + method + "(" + argument + ")");
	}

	public void displayChanged(int display, Surface surface) {
		UnitySendMessage("UnityPlayer", "displayChanged", "" + surface);
	}

	public void resume() {
		UnitySendMessage("UnityPlayer", "resume", "");
	}

	public void pause() {
		UnitySendMessage("UnityPlayer", "pause", "");
	}

	public void injectEvent(InputEvent event) {
		UnitySendMessage("UnityPlayer", "injectEvent", "" + event);
	}

	public void quit() {
		UnitySendMessage("UnityPlayer", "quit", "");
	}
}
