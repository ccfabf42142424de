package com.dalveren.sz.mediasdk.medianative;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  // Field from build type: release
  public static final String BUILD_TYPE = "release";

  @Deprecated
  public static final String APPLICATION_ID = "com.dalveren.sz.mediasdk.medianative";

  public static final String LIBRARY_PACKAGE_NAME = "com.dalveren.sz.mediasdk.medianative";

  public static final String POD_ARTIFACT_ID = "medianative";

  public static final String POD_GROUP_ID = "com.dalveren.sz";

  public static final String POD_VERSION = "1.15.230";

  public static final String POD_TIME = "2023-07-12 15:14:20.676";

  public static final String POD_COMMIT_ID = "c6734b1c172fd488cf61e6dae09f6a54f62a88ab";

  public static final String POD_BRANCH = "dev-simple";

  public static final String POD_EXTRA_INFO = "dev-simple";

  public static final String POD_MODE = "patch";

  public static final String POD_MODE_DEV = "dev";

  public static final String POD_MODE_TEST = "test";

  public static final String POD_MODE_RELEASE = "release";

  public static final String POD_MODE_PATCH = "patch";

  public static final String POD_MODE_UAT = "uat";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  // Field from product flavor: 
  public static final String FLAVOR = "";
}
