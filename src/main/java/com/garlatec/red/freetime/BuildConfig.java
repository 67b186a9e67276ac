package com.garlatec.red.freetime;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garlatec.red.freetime";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2023.01.23";
  public static final int VERSION_CODE = 14;
}
