/*
 * Static defaults for HotUpdateConfig, each ignoring its config argument: hotfix and silent update
 * on, no bundles excluded from silent update, per-JS-file MD5 check, and a null runtime
 * environment.
 */
package com.dalveren.react.sdk.config;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class HotUpdateConfigDefaults {

    public static boolean openHotfix(final HotUpdateConfig config) {
        return true;
    }

    public static boolean openSilentUpdate(final HotUpdateConfig config) {
        return true;
    }

    public static List<String> disableSilentUpdateBundles(final HotUpdateConfig config) {
        // Collections.emptyList is immutable, so a caller calling add on the result gets
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @HotUpdateConfig.CheckMD5Config
    public static int getCheckMD5Config(final HotUpdateConfig config) {
        return HotUpdateConfig.CheckMD5Config.CHECK_JS_FILE;
    }

    public static String getRuntimeEnv(final HotUpdateConfig config) {
        return null;
    }

}
