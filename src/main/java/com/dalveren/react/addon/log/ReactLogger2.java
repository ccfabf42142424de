/*
 * Extends ReactLogger's handling so each message is also written to LogUtil. logWithCallback first
 * delegates to the superclass. It then takes the level from a JsonObject message's "level" field,
 * defaulting to "info", looks up the matching writer in levelLoggers and prefixes the message with
 * the app's name and version. The prefix needs a context set through setReactContext, which
 * LoggerReactPackage does when it builds native modules. Until then the prefix stays empty and is
 * looked up again on the next message.
 */
package com.dalveren.react.addon.log;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.JsonObject;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.reactmanager.ReactManagerService;

import java.util.HashMap;
import java.util.Locale;

/**
 * Extends ReactLogger by also writing each message to LogUtil, at the level carried in the
 * message and prefixed with the app's name and version.
 */
public class ReactLogger2 extends ReactLogger {

    @VisibleForTesting
    public interface LogFunction {
        void log(String identifier, String format, Object... args);
    }

    /**
     * Maps a level string to a LogUtil writer. Keys must match exactly, so "Info" is not found
     * and falls back to debug.
     */
    @VisibleForTesting
    public static final HashMap<String, LogFunction> levelLoggers = new HashMap<>();

    public ReactApplicationContext reactContext = null;

    public String logPrefix = null;

    static {
        levelLoggers.put("debug", LogUtil::debugFormatted);
        levelLoggers.put("info", LogUtil::infoFormatted);
        levelLoggers.put("warn", LogUtil::warnFormatted);
        levelLoggers.put("error", LogUtil::error);
    }

    @Override
    public void logWithCallback(String category, Object message, LogCallback callback) {
        super.logWithCallback(category, message, callback);

        String level = "info";
        // Messages that are not JsonObjects, or that lack a "level" field, are written at info.
        if (message instanceof JsonObject) {
            try {
                JsonObject obj = (JsonObject) message;
                if (obj.has("level")) {
                    // If reading the value as a string throws one of the caught exceptions, level
                    // keeps its "info" default.
                    level = obj.get("level").getAsString();
                }
            } catch (ClassCastException | IllegalStateException ex) {
                LogUtil.error("ReactLog_" + category, "Illegal value of level property, log it with debug!");
            }
        }

        initLogPrefix();

        // Example: level "warn" finds the warn writer. "WARN" or "Info" finds nothing and falls to
        // the debug writer.
        LogFunction loggingFunc = levelLoggers.get(level);
        if (loggingFunc != null) {
            loggingFunc.log("ReactLog_" + category, "%s%s", logPrefix, message);
        } else  {
            levelLoggers.get("debug").log("ReactLog_" + category, "%s%s", logPrefix, message);
        }
    }

    public final void initLogPrefix() {
        // An empty prefix counts as unset, so when there is no context or app record the lookup
        // repeats on every message.
        if (!TextUtils.isEmpty(logPrefix)) return;

        logPrefix = "";
        if (this.reactContext != null) {
            final AppRecord appRecord = ReactManagerService.get().getAppRecord(this.reactContext);
            if (appRecord != null) {
                // Example: an app record with name "demo" and version 12 gives the prefix
                // "[demo+12] ".
                logPrefix = String.format(Locale.US, "[%s+%d] ", appRecord.getName(), appRecord.getVersion());
            }
        }
    }

    public void setReactContext(@NonNull ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }
}
