package com.braderel.playerlib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.braderel.playerlib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sdk";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean DISPLAY_CGU = true;
  public static final boolean WITH_FLURRY = false;
  public static final boolean IS_STANDALONE = false;
  public static final boolean WITH_STATS = false;
  public static final String preferedSSID = "VOGOLIVE";
  public static final String preferedSSIDbis = "VOGOSPORT";
}
