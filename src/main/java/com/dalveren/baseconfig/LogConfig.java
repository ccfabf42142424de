/*
 * Resolves the logger used across the code: the static field when it is set, otherwise a fallback
 * that forwards each level to LogHelper.
 */
package com.dalveren.baseconfig;

public class LogConfig {

    public static BaseConfig logger;

    /** Returns the configured logger, or a default one backed by android.util.Log. */
    public static BaseConfig getLogger() {
        // Read into a local once so the null check and the return see the same value.
        BaseConfig baseConfig = logger;
        if (baseConfig != null) {
            return baseConfig;
        }
        // A new anonymous logger is built on every call while the field stays null, and nothing
        // caches it.
        return new BaseConfig() {

            @Override
            public void e(String str, String str2, Throwable th) {
                LogHelper.logErrorWithThrowable(this, str, str2, th);
            }

            @Override
            public void d(String str, String str2) {
                LogHelper.logDebug(this, str, str2);
            }

            @Override
            public void i(String str, String str2) {
                LogHelper.logInfo(this, str, str2);
            }

            @Override
            public void w(String str, String str2) {
                LogHelper.logWarn(this, str, str2);
            }

            @Override
            public void e(String str, String str2) {
                LogHelper.logError(this, str, str2);
            }
        };
    }
}
