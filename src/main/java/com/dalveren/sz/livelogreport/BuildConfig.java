package com.dalveren.sz.livelogreport;

public final class BuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.dalveren.sz.livelogreport";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String POD_GROUP_ID = "com.dalveren.sz";

    public static final String POD_ARTIFACT_ID = "mmclivelog";

    public static final String POD_VERSION = "0.81.4";

    public static final String POD_BRANCH = "devuser/2.98_domain";

    public static final String POD_COMMIT_ID = "33ba1ad9a43a267950ec92568638df264b51ea88";

    public static final String POD_EXTRA_INFO = "devuser/2.98_domain";

    public static final String POD_MODE_DEV = "dev";

    public static final String POD_MODE_TEST = "test";

    public static final String POD_MODE_UAT = "uat";

    public static final String POD_MODE_RL = "rl";

    public static final String POD_MODE_PATCH = "patch";

    public static final String POD_MODE_RELEASE = "release";

    public static final String POD_MODE = "patch";

    public static final String POD_TIME = "2023-02-20 10:47:36.426";

}
