package com.dalveren.luban.ccms;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.dalveren.luban.ccms";

  public static final String POD_ARTIFACT_ID = "luban-ccms";

  public static final String POD_BRANCH = "multiple_apps_v1.4_merge_362";

  public static final String POD_COMMIT_ID = "f5e91db0378bf0724f444f58c05e7ee7fdfeb116";

  public static final String POD_EXTRA_INFO = "pods";

  public static final String POD_GROUP_ID = "com.dalveren.luban";

  public static final String POD_MODE_BETA = "beta";

  public static final String POD_MODE_DEV = "dev";

  public static final String POD_MODE_RELEASE = "release";

  public static final String POD_MODE = "beta";

  public static final String POD_TIME = "2025-11-26 11:31:15.906";

  public static final String POD_VERSION = "1.4.0";
}
