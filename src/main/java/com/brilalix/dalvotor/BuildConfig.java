package com.brilalix.dalvotor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ryzg.shdt.com";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_57k";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String splashPic = "dalvotor_splash_57k";
  public static final String splash_background = "";
  public static final int LOGIN_TYPE = 1;
}
