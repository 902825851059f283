package com.gallarel.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	private ActivityController<SettingsActivity> mController;
	private SettingsActivity mActivity;

	/**
	 * Joins every logged Unity message, one per line, and leaves the log as it is, unlike
	 * sentChange; WallpaperTest reuses it.
	 */
	static String unityLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	/** Whether Unity was sent this preference's change since the last call. */
	private static boolean sentChange(String key) {
		boolean sent = unityLog().contains("PreferenceChanged(" + key + ")");
		ShadowLog.clear();
		return sent;
	}

	private Preference tap(String key) {
		Preference preference = mActivity.findPreference(key);
		preference.performClick(mActivity.getPreferenceScreen());
		return preference;
	}

	@Before
	public void setUp() {
		mController = Robolectric.buildActivity(SettingsActivity.class).setup();
		mActivity = mController.get();
	}

	@Test
	public void resumeAndChangesReachUnityUntilPause() {
		// setup() has already resumed the activity, which is expected to have told Unity the
		// settings were opened.
		assertTrue(unityLog().contains("PreferencesActivityTriggered"));
		((CheckBoxPreference) mActivity.findPreference("Bloom")).setChecked(true);
		assertTrue(sentChange("Bloom"));
		mController.pause();
		((CheckBoxPreference) mActivity.findPreference("Swipe")).setChecked(false);
		// After pause a change is no longer expected to reach Unity, and the activity is expected
		// to be finishing.
		assertFalse(sentChange("Swipe"));
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void listedInfinityValuesWaitForTheRewardOthersGoAtOnce() {
		// The GyroRotate check shows that tapping Infinity does not hold back other preferences'
		// changes.
		ListPreference infinity = (ListPreference) tap("Infinity");
		((CheckBoxPreference) mActivity.findPreference("GyroRotate")).setChecked(false);
		assertTrue(sentChange("GyroRotate"));
		tap("Infinity");
		infinity.setValue("cube");
		// Cube is held until the main looper is idled, where the stub ad's show posts its reward
		// and close.
		assertFalse(sentChange("Infinity"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sentChange("Infinity"));
		tap("Infinity");
		infinity.setValue("sphere");
		assertFalse(sentChange("Infinity"));
		// The user taps the ad, which leaves the app, and then earns the reward.
		Object ad = ReflectionHelpers.getField(mActivity, "mRewardedVideoAd");
		RewardedVideoAdListener listener = ReflectionHelpers.getField(ad, "mListener");
		// The private fields are read by reflection so the test can signal that the ad left the
		// app; the sphere change is then expected once the looper is idled.
		listener.onRewardedVideoAdLeftApplication();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sentChange("Infinity"));
		tap("Infinity");
		infinity.setValue("infinity");
		// Infinity is expected to reach Unity at once, without an ad.
		assertTrue(sentChange("Infinity"));
	}

	@Test
	public void aboutShowsItsKey() {
		tap("About");
		assertEquals("About", ShadowToast.getTextOfLatestToast());
	}

	private void checkColourScreen(String entryKey, Class<? extends Activity> screenClass, String unityObject) {
		SharedPreferences colours = mActivity.getSharedPreferences("com.gallarel.particles", 0);
		// Seeds the stored colour so the screen's starting colour can be checked against it.
		colours.edit().putInt(entryKey, 0xFF102030).commit();
		tap(entryKey);
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(screenClass.getName(), intent.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
		ColorPicker picker = screen.findViewById(R.id.picker);
		assertEquals(0xFF102030, picker.getOldCenterColor());
		picker.setColor(0xFFFF0000);
		// Picking alone already stores the colour. Saving then sends it, e.g. 0xFFFF0000 goes out
		// as #FF0000 without the alpha byte, and closes the screen.
		assertEquals(0xFFFF0000, colours.getInt(entryKey, 0));
		screen.findViewById(R.id.button_save_color).performClick();
		assertTrue(unityLog().contains(unityObject + ".changeColorCube(#FF0000)"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void cubeColourScreenStoresAndSendsTheColour() {
		checkColourScreen("colorint", Activity_HoloColorPicker.class, "inf");
	}

	@Test
	public void touchColourScreenStoresAndSendsTheColour() {
		checkColourScreen("colorint_touch", Activity_HoloColorTouch.class, "Particle");
	}
}
