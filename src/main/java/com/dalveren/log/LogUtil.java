package com.dalveren.log;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.util.FlagHolder;
import com.dalveren.util.MainProcessUtil;
import com.dalveren.xlog.LogHelper;
import com.dalveren.xlog.MLog;
import com.dalveren.xlog.enums.LogLevel;
import com.dalveren.xlog.interfaces.IDomainProvider;
import com.dalveren.xlog.interfaces.ResponseListener;

import java.util.Map;

@SuppressWarnings({"WeakerAccess", "unused", "TryFinallyCanBeTryWithResources"})
@SuppressLint("LogNotTimber")
public class LogUtil {

    private static final String TAG = "PLogUtil";

    public static final Logger2 logger = new MLogLogger();

    // When this flag is true, every method in this class returns at once, so nothing is logged,
    // flushed, uploaded or sent to Crashlytics.
    public static final boolean debugBuild = FlagHolder.getEnabled();

    /**
     * Whether messages are forwarded to Crashlytics; set during init.
     */
    public static boolean crashlyticsEnabled = true;

    // Sets up the log library. Any failure is written to logcat and swallowed, so callers never
    // see an exception.
    public static void init(@NonNull final Application application, String namePrefix, @NonNull final DomainConfigProvider domainProvider) {
        if (debugBuild) {
            return;
        }

        // Uses android.util.Log directly because the log library is only set up further down.
        Log.i(TAG, "init: namePrefix = " + namePrefix);

        // Fixed settings: info level, asynchronous writes, no console output, not debug mode.
        LogLevel logLevel = LogLevel.LEVEL_INFO;
        boolean syncMode = false;
        boolean consoleLogOpen = false;
        boolean isDebugMode = false;

        // Each method forwards on every call, so values are read from domainProvider when the
        // library asks for them rather than copied here.
        IDomainProvider domainProvider2 = new IDomainProvider() {
            @Override
            public String provideFileAccessKey() {
                return domainProvider.provideFileAccessKey();
            }

            @Override
            public String provideFileSecretKey() {
                return domainProvider.provideFileSecretKey();
            }

            @Override
            public String provideFileServerUrl() {
                return domainProvider.provideFileServerUrl();
            }

            @Override
            public String provideLogAccessKey() {
                return domainProvider.provideLogAccessKey();
            }

            @Override
            public String provideLogSecretKey() {
                return domainProvider.provideLogSecretKey();
            }

            @Override
            public String provideLogServerUrl() {
                return domainProvider.provideLogServerUrl();
            }
        };
        try {
            // Assigned before create(), so the main-process check stays in effect even if library
            // setup throws.
            crashlyticsEnabled = MainProcessUtil.isMainProcess();
            LogHelper.getInstance().create(application)
                    .namePrefix(namePrefix)
                    .domainProvider(domainProvider2)
                    .logLevel(logLevel)
                    .syncMode(syncMode)
                    .consoleLogOpen(consoleLogOpen)
                    .debugMode(isDebugMode)
                    .init();
        } catch (Throwable throwable) {
            Log.e(TAG, "init: ", throwable);
        }
    }

    public interface UploadCallback {
        void onUploadResult(boolean isSuccess);
    }

    // Only payloads whose "target" is exactly "log" start an upload; a missing or different target
    // is ignored.
    public static void uploadLogByPush(@NonNull Map<String, String> data) {
        if (debugBuild) {
            return;
        }

        try {
            String target = data.get("target");

            if ("log".equals(target)) {
                // Flush first so entries still in the buffer are included in the upload.
                flushAppender();
                LogHelper.getInstance().uploadLogByPushData(data);
            }
        } catch (Throwable e) {
            error(TAG, "uploadLogByPushData: " + e);
        }
    }

    // Writes buffered entries out; any failure is ignored.
    public static void flushAppender() {
        if (debugBuild) {
            return;
        }

        try {
            MLog.appenderFlush();
        } catch (Throwable throwable) {
            // ignore
        }
    }

    // Uploads the last 24 hours of logs for userId. The callback may be null. It gets false if
    // setting up the upload throws; otherwise it gets the listener's result.
    public static void uploadRecentLogs(final long userId, final UploadCallback uploadCallback) {
        if (debugBuild) {
            return;
        }

        try {
            flushAppender();

            // 24 * 60 * 60 * 1000 = 86,400,000 ms.
            final long MS_PER_DAY = 86400000L;

            long end = System.currentTimeMillis();
            long begin = end - MS_PER_DAY;
            // Clamp so a clock set within a day of the epoch never gives a negative start.
            begin = begin < 0 ? 0 : begin;

            ResponseListener listener = new ResponseListener<Object>() {
                @Override
                public void onFailure(Object o) {
                    if (uploadCallback != null) {
                        uploadCallback.onUploadResult(false);
                    }
                    Log.d(TAG, "onFailure");
                }

                @Override
                public void onSuccess(Object o) {
                    if (uploadCallback != null) {
                        uploadCallback.onUploadResult(true);
                    }
                    Log.d(TAG, "onSuccess");
                }
            };

            LogHelper.getInstance().uploadLogOfPeriod(String.valueOf(userId), "", "log",
                    7, begin, end, listener);
        } catch (Throwable throwable) {
            if (uploadCallback != null) {
                uploadCallback.onUploadResult(false);
            }
        }
    }

    // A null or empty token is not sent; it is only noted at info level.
    public static void bindPushToken(final String pushToken) {
        if (debugBuild) {
            return;
        }

        if (!TextUtils.isEmpty(pushToken)) {
            try {
                LogHelper.getInstance().bindPushToken(pushToken);
            } catch (Throwable throwable) {
                error(TAG, "bindPushToken: %s", throwable);
            }
        } else {
            logger.info(TAG, "pushToken is empty");
        }
    }

    public static void bindUserInfo(final String userId) {
        if (debugBuild) {
            return;
        }

        try {
            final String versionName = "3.15.0";
            LogHelper.getInstance().bindUserInfo(userId, "", "", versionName);
        } catch (Throwable throwable) {
            error(TAG, "bindUserInfo: %s", throwable);
        }
    }

    public static void reportFeedback() {
        if (debugBuild) {
            return;
        }

        String userId = "userId";
        String phone = "phone";
        String title = "title";
        String content = "content";
        String[] imageUrlArr = {"imageUrl_1", "imageUrl_2"};
        String[] videoUrlArr = {"videoUrl_1", "videoUrl_2"};

        final long start = 1629166570000L;
        // 8 * 60 * 60 * 1000 = 28,800,000 ms, so end is 8 hours after start.
        final long end = start + 8 * 60 * 60 * 1000;
        final int INTEREST_ID = 8;

        try {
            LogHelper.getInstance().reportFeedBackInfo(
                    userId, phone, title, content, imageUrlArr, videoUrlArr, start, end, INTEREST_ID);
        } catch (Throwable throwable) {
            error(TAG, "reportFeedbackInfo: %s", throwable);
        }
    }

    // A null throwable is dropped. The stack trace goes to the logger, then a one-line summary
    // goes to Crashlytics.
    public static void logException(final String tag, final Throwable throwable) {
        if (debugBuild) {
            return;
        }

        if (throwable == null) {
            return;
        }

        try {
            logger.logErrStackTrace(tag, throwable);
            // Passed as a %s argument, so '%' characters in the throwable's text are not read as
            // format specifiers.
            logToCrashlytics(tag, "exception %s", throwable.toString());
        } catch (Throwable throwable1) {
            Log.e(TAG, "e: " + throwable1);
        }
    }

    public static void debug(final String tag, final String message) {
        if (debugBuild) {
            return;
        }

        // The message is passed as the %s argument, so literal '%' characters in it are printed
        // rather than parsed.
        debugFormatted(tag, "%s", message);
    }

    // The message is a String.format pattern for params. A pattern that does not match throws in
    // logToCrashlytics after the logger call has already run. That exception is caught and noted
    // in logcat.
    public static void debugFormatted(final String tag, final String message,
                                      final Object... params) {
        if (debugBuild) {
            return;
        }

        try {
            logger.debug(tag, message, params);

            logToCrashlytics(tag, message, params);
        } catch (Throwable throwable) {
            Log.e(TAG, "d: " + throwable);
        }
    }

    // Other helpers in this class also report their own failures through this method.
    public static void error(final String tag, final String message,
                             final Object... params) {
        if (debugBuild) {
            return;
        }

        try {
            logger.error(tag, message, params);
            logToCrashlytics(tag, message, params);
        } catch (Throwable throwable) {
            Log.e(TAG, "e: " + throwable);
        }
    }

    public static void info(final String tag, final String message) {
        if (debugBuild) {
            return;
        }

        infoFormatted(tag, "%s", message);
    }

    public static void infoFormatted(final String tag, final String message,
                                     final Object... params) {
        if (debugBuild) {
            return;
        }

        try {
            logger.info(tag, message, params);
            logToCrashlytics(tag, message, params);
        } catch (Throwable throwable) {
            Log.e(TAG, "i: " + throwable);
        }
    }

    public static void verbose(final String tag, final String message) {
        if (debugBuild) {
            return;
        }

        verboseFormatted(tag, "%s", message);
    }

    public static void verboseFormatted(final String tag, final String message,
                                        final Object... params) {
        if (debugBuild) {
            return;
        }

        try {
            logger.verbose(tag, message, params);
            logToCrashlytics(tag, message, params);
        } catch (Throwable throwable) {
            Log.e(TAG, "v: " + throwable);
        }
    }

    // Unlike the other single-message helpers, this one does not forward to Crashlytics.
    public static void warn(final String tag, final String message) {
        if (debugBuild) {
            return;
        }

        try {
            final String format = "%s";
            logger.warn(tag, format, message);
        } catch (Throwable throwable) {
            Log.e(TAG, "w: " + throwable);
        }
    }

    public static void warnFormatted(final String tag, final String message,
                                     final Object... params) {
        if (debugBuild) {
            return;
        }

        try {
            logger.warn(tag, message, params);
            logToCrashlytics(tag, message, params);
        } catch (Throwable throwable) {
            Log.e(TAG, "w: " + throwable);
        }
    }

    // The same calls under the short names some callers use.
    public static void d(final String tag, final String message) {
        debug(tag, message);
    }

    public static void i(final String tag, final String message, final Object... params) {
        infoFormatted(tag, message, params);
    }

    public static void infoFormat(final String tag, final String message, final Object... params) {
        infoFormatted(tag, message, params);
    }

    public static void w(final String tag, final String message) {
        warn(tag, message);
    }

    public static void errorFormatted(final String tag, final String message, final Object... params) {
        error(tag, message, params);
    }

    public static void logMessage(final String tag, final String message) {
        info(tag, message);
    }

    public static void exception(final String tag, final Throwable throwable) {
        logException(tag, throwable);
    }

    public static void logThrowable(final String tag, final Throwable throwable) {
        logException(tag, throwable);
    }

    /**
     * Forwards the formatted message to Crashlytics.
     */
    public static void logToCrashlytics(String tag, String message, final Object... params) {
        if (debugBuild) {
            return;
        }

        // Cleared by init outside the main process. Before init runs it is true.
        if (!crashlyticsEnabled) {
            return;
        }

        // Example: tag "A", message "n=%d", params {3} gives "A, n=3". A mismatched pattern throws
        // here; every caller in this class catches it.
        final String format = tag + ", "  + String.format(message, params);
        //noinspection ConstantConditions
        FirebaseCrashlytics.getInstance().log(format);
    }

    /** Logs the message at error level, then the cause's stack trace. */
    public static void errorWithCause(String tag, String message, Throwable cause) {
        error(tag, "%s", message);
        logException(tag, cause);
    }
}
