package com.dorsara.wisemana;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorsara.wisemana";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.5.2.20260529";
  public static final int VERSION_CODE = 72;
}
