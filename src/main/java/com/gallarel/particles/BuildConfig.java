package com.gallarel.particles;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.gallarel.particles";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "0.7";
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
