package com.valmetra.unity.livewallpaper;

import java.util.Date;

public final class BuildConfig {
	public static final String APPLICATION_ID = "com.valmetra.unity.livewallpaper";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "normal";
	public static final int VERSION_CODE = 15;
	public static final String VERSION_NAME = "1.4.8.0";
	public static final String PROJECT_NAME = "uLiveWallpaper";
	public static final Date BUILD_DATE = new Date(1612347568038L);
	public static final boolean EVALUATION_MODE = false;
	public static final boolean DEBUG = Boolean.parseBoolean(null);
}
