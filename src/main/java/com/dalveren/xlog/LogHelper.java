/*
 * Holds a process-wide singleton that configures the logging appender and forwards reporting and
 * upload requests to an ISdkAction. A caller first runs create(application), which stores the
 * Application so the new Builder can use it as its context. The caller then sets options on the
 * Builder and calls init(), which raises the shared SO_SUCCESS_LOADED flag, opens the appender and
 * settles logPath. The path getters read that Builder, so they need create() first and give the
 * final directory only after init(). Appender queries and the push and user binding calls return
 * early while the flag is false; reportFeedBackInfo and the two uploadLogOf methods forward
 * without checking it.
 */
package com.dalveren.xlog;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalveren.xlog.enums.LogLevel;
import com.dalveren.xlog.impl.SdkActionImpl;
import com.dalveren.xlog.interfaces.IDomainProvider;
import com.dalveren.xlog.interfaces.ISdkAction;
import com.dalveren.xlog.interfaces.ResponseListener;
import com.dalveren.xlog.network.request.RequestClient;
import com.dalveren.xlog.storage.LocalStorage;
import com.dalveren.xlog.strategy.AppStartReportStrategy;
import com.dalveren.xlog.strategy.StrategyRunner;
import com.dalveren.xlog.upload.UploadManager;
import com.dalveren.xlog.utils.DateUtils;
import com.dalveren.xlog.utils.ProcessUtils;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

/**
 * 日志库调用入口
 */
public class LogHelper {

    private static final String LOG_DIR = "MLog";
    private static final String CROP_LOG_DIR = "CropLog";
    private static final String LOG_FILE_SUFFIX = ".xlog";
    private static final String ZIP_FILE_SUFFIX = ".zip";
    private static final String UNDERSCORE = "_";
    private static final String INTERVAL_LINE = "-";
    private static final String DEVICE_TYPE = "Android ";
    public static final String USER_ID = "user_id";
    public static final String EMAIL = "email";
    public static final String APP_VERSION = "app_version";
    /**
     * Shared with MLog as the gate for appender calls; in the shown code only Builder.init sets
     * it, to true, and nothing resets it.
     */
    public static volatile AtomicBoolean SO_SUCCESS_LOADED = new AtomicBoolean(false);

    private ISdkAction sdkAction;
    private Builder builder;
    private Application application;
    private IDomainProvider domainProvider;


    private LogHelper() {
        // Created once with the singleton, and every forwarding method below goes through this one
        // instance.
        sdkAction = new SdkActionImpl();
    }

    /**
     * Holder idiom: sInstance is built when this class is first initialized, on the first
     * getInstance() call, and JVM class initialization makes that happen once across threads.
     */
    public static class LogHelperHolder {
        private static final LogHelper sInstance = new LogHelper();

        private LogHelperHolder() {
        }
    }

    public static LogHelper getInstance() {
        return LogHelperHolder.sInstance;
    }

    /**
     * 设置用户推送token
     *
     * @param pushToken 推送token
     */
    public void bindPushToken(String pushToken) {
        if (!SO_SUCCESS_LOADED.get()) {
            return;
        }
        sdkAction.bindPushToken(pushToken);
    }

    /**
     * 设置用户信息
     */
    public void bindUserInfo(String userId, String email, String appVersion, String deviceInfo) {
        if (!SO_SUCCESS_LOADED.get()) {
            return;
        }
        sdkAction.bindUserInfo(userId, email, appVersion, deviceInfo);
    }

    /**
     * 关闭日志
     */
    public void closeLog() {
        if (!SO_SUCCESS_LOADED.get()) {
            return;
        }
        Log.appenderClose();
    }

    /**
     * Must run before the Builder is used, because the Builder constructor reads getApplication();
     * that is why the field is set first. Calling create again replaces the Builder, and later
     * getters read the new one.
     */
    public Builder create(Application application) {
        this.application = application;
        this.builder = new Builder();
        return builder;
    }

    public Application getApplication() {
        return application;
    }

    public String getCropLogDir() {
        // Reads builder, so calling it before create() throws NullPointerException; before init()
        // an unset logPath is still "", so the result starts at the separator.
        return builder.logPath + File.separator + CROP_LOG_DIR;
    }

    public String getCropLogZipDir(long startTime, long endTime) {
        // Places the zip directly under logPath, not under CropLog, and uses the raw namePrefix
        // without the process or date suffix that init adds. For example, prefix "app" gives
        // <logPath>/app_<startHour>_<endHour>.zip, with the hour text from DateUtils.formatHour.
        return builder.logPath + File.separator + builder.namePrefix + UNDERSCORE
                + DateUtils.formatHour(startTime) + UNDERSCORE + DateUtils.formatHour(endTime)
                + ZIP_FILE_SUFFIX;
    }

    public IDomainProvider getDomainProvider() {
        // Returns the provider given to Builder.domainProvider, or null if none was set.
        return builder.domainProvider;
    }

    public String getEmail() {
        return LocalStorage.getInstance(application).getString(EMAIL);
    }

    public String getLogDirectoryPath() {
        return builder.logPath;
    }

    public LogLevel getLogLevel() {
        // Before init the fallback is LEVEL_INFO with no query to Log; afterwards the number from
        // Log goes back through LogLevel.valueOf, which must match the ordinal numbering used by
        // Builder.logLevel and isLoggable.
        if (!SO_SUCCESS_LOADED.get()) {
            return LogLevel.LEVEL_INFO;
        }
        return LogLevel.valueOf(Log.getLogLevel());
    }

    public String getLogPathFromDate(String date) {
        // After init a derived logPath lacks the date, so passing today's date string rebuilds the
        // per-day directory handed to appenderOpen; a logPath set through logPath() was passed to
        // appenderOpen with no date part.
        return builder.logPath + File.separator + date;
    }

    public String getOsVersion() {
        return DEVICE_TYPE + Build.VERSION.RELEASE;
    }

    public String getTargetPeriodLogPath(String category, long startTime, long endTime) {
        return builder.logPath + File.separator + CROP_LOG_DIR + File.separator + category
                + UNDERSCORE + DateUtils.formatHour(startTime) + UNDERSCORE
                + DateUtils.formatHour(endTime) + LOG_FILE_SUFFIX;
    }

    public String getUserId() {
        return LocalStorage.getInstance(application).getString(USER_ID);
    }

    public boolean isDebugMode() {
        return builder.debugMode;
    }

    public boolean isLoggable(LogLevel logLevel) {
        if (!SO_SUCCESS_LOADED.get()) {
            return false;
        }
        // The enum ordinal is the level number sent to Log, so reordering LogLevel constants
        // changes which levels pass.
        return Log.isLoggable(logLevel.ordinal());
    }

    /**
     * 执行反馈上报
     */
    public void reportFeedBackInfo(String userId, String title, String content, String orderSn,
                                   String[] strTag, String[] imageArr, long startTime,
                                   long endTime, int uploadLog) {
        // Forwarded without the SO_SUCCESS_LOADED check, like the two uploadLogOf methods below.
        sdkAction.reportFeedBackInfo(userId, title, content, orderSn, strTag, imageArr, startTime,
                endTime, uploadLog);
    }

    /**
     * 触发上报日志数据
     *
     * @param extraMap 透传key,value
     */
    public void uploadLogByPushData(Map<String, String> extraMap) {
        if (!SO_SUCCESS_LOADED.get()) {
            return;
        }
        sdkAction.uploadLogByPushData(extraMap);
    }

    public void uploadLogOfCurrentDay(String userId, String cmd, int uploadLog,
                                      ResponseListener listener) {
        sdkAction.uploadLogOfCurrentDay(userId, cmd, uploadLog, listener);
    }

    public void uploadLogOfPeriod(String userId, String title, String content, int uploadLog,
                                  long startTime, long endTime,
                                  ResponseListener listener) {
        // Uses the same user report strategy as feedback, with the command fixed to "getLog" and
        // empty tag and image arrays.
        sdkAction.executeUserReportStrategy(userId, title, content, "getLog", new String[0],
                new String[0], startTime, endTime, uploadLog, listener);
    }

    /**
     * Collects appender settings until init(). Unset ints and longs stay 0: init then leaves
     * maxAliveTime and maxFileSize at Log's defaults, and logLevel 0 means the LogLevel constant
     * with ordinal 0.
     */
    public static class Builder {
        private String logPath;
        private String cachePath;
        private String namePrefix;
        private String logCatNamePrefix;
        private int logLevel;
        private int maxAliveTime;
        private boolean syncMode;
        private long maxFileSize;
        private boolean consoleLogOpen;
        private int cacheDays;
        private String pubKey;
        private boolean debugMode;
        public Context context;
        private OkHttpClient okHttpClient;
        private IDomainProvider domainProvider;

        public Builder() {
            // Takes the context from the singleton, so it is null unless create() stored an
            // Application first; getLogPath calls methods on it when logPath is empty.
            this.context = LogHelper.getInstance().getApplication();
            // logPath starts empty so that getLogPath derives a directory unless logPath() was
            // called; namePrefix and pubKey stay null until set.
            this.logPath = "";
            this.cachePath = "";
            this.logCatNamePrefix = "";
        }

        /**
         * With no logPath set, this tries the external files dir MLog/<today> (created by
         * getExternalFilesDir) and keeps logPath as its parent without the date. For example,
         * ".../files/MLog/<today>" leaves logPath ".../files/MLog". The fallback sets logPath to
         * filesDir/MLog and returns filesDir/MLog/<today>. If both are
         * unavailable, "" is returned. A preset logPath is returned unchanged, with no date.
         */
        private String getLogPath() {
            if (TextUtils.isEmpty(logPath)) {
                String todayString = DateUtils.getTodayString();
                File externalFileDir =
                        context.getExternalFilesDir(LOG_DIR + File.separator + todayString);
                if (externalFileDir != null && externalFileDir.exists()) {
                    // String.replace removes every occurrence of the separator plus date, not only
                    // the trailing one.
                    logPath = externalFileDir.getAbsolutePath().replace(
                            File.separator + todayString, "");
                    return externalFileDir.getAbsolutePath();
                } else {
                    File filesDir = this.context.getFilesDir();
                    if (filesDir != null && filesDir.exists()) {
                        logPath = filesDir.getAbsolutePath() + File.separator + LOG_DIR;
                        // Only a File path is built here; unlike getExternalFilesDir, this call
                        // does not create the directory.
                        return new File(logPath + File.separator + todayString)
                                .getAbsolutePath();
                    }
                }
            }
            return logPath;
        }

        // 日志文件名前缀：主进程用 namePrefix，子进程追加进程名，最后追加日期
        private String getNamePrefixByProcess() {
            StringBuilder result = new StringBuilder();
            if (ProcessUtils.isMainProcess(context)) {
                result.append(namePrefix);
                // Runs while appenderOpen's arguments are being evaluated, so this message reaches
                // Log before the appender is opened; the child branch writes to android.util.Log
                // instead.
                MLog.i("LogHelper", "main getNamePrefixByProcess: " + result.toString());
            } else {
                // 子进程
                String processName = ProcessUtils.getProcessShortName(context);
                // With an empty short name nothing is appended, so a child process gets only
                // "-<today>" as its prefix.
                if (!TextUtils.isEmpty(processName)) {
                    result.append(namePrefix).append(UNDERSCORE).append(processName);
                    android.util.Log.i("LogHelper",
                            "child getNamePrefixByProcess: " + result.toString());
                }
            }
            // For example, namePrefix "app" gives "app-<today>" in the main process and
            // "app_push-<today>" in a child process named "push"; a null namePrefix is appended as
            // the text "null".
            return result.append(INTERVAL_LINE).append(DateUtils.getTodayString()).toString();
        }

        public Builder cacheDays(int cacheDays) {
            this.cacheDays = cacheDays;
            return this;
        }

        public Builder cachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder consoleLogOpen(boolean consoleLogOpen) {
            this.consoleLogOpen = consoleLogOpen;
            return this;
        }

        public Builder debugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder domainProvider(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
            return this;
        }

        /**
         * Marks the log library as loaded (the Xlog used here is a JVM replacement with no native
         * library to load) and opens the appender. Until this runs every gated call is a no-op.
         */
        public synchronized void init() throws Throwable {
            // The flag goes up before setLogImp and appenderOpen, so MLog calls made later in
            // init, such as the one in getNamePrefixByProcess, pass the gate.
            SO_SUCCESS_LOADED.set(true);
            Log.setLogImp(new Xlog());
            // Zero or negative values skip the setter and keep Log's own default.
            if (maxAliveTime > 0) {
                Log.setMaxAliveTime(maxAliveTime);
            }
            if (maxFileSize > 0) {
                Log.setMaxFileSize(maxFileSize);
            }
            Log.setConsoleLogOpen(consoleLogOpen);
            // Java evaluates arguments left to right, so getLogPath() runs first and fixes logPath
            // for every later path getter, then the name prefix is built; syncMode becomes 1 or 0
            // for the mode argument.
            Log.appenderOpen(logLevel, syncMode ? 1 : 0, cachePath, getLogPath(),
                    getNamePrefixByProcess(), cacheDays, pubKey);
            // Only the main process installs the HTTP client and runs the app-start report
            // strategy, while UploadManager below is set up in every process.
            if (ProcessUtils.isMainProcess(context)) {
                RequestClient.getInstance().setOkHttpClient(okHttpClient);
                StrategyRunner strategyRunner = new StrategyRunner(new AppStartReportStrategy());
                strategyRunner.execute();
            }
            // 正常初始化Mars完成后再初始化UploadManager
            UploadManager.getInstance().init(context, logLevel);
        }

        public Builder logCatNamePrefix(String logCatNamePrefix) {
            this.logCatNamePrefix = logCatNamePrefix;
            return this;
        }

        public Builder logLevel(LogLevel logLevel) {
            // Stored as the ordinal, the same numbering that appenderOpen, UploadManager.init and
            // isLoggable receive.
            this.logLevel = logLevel.ordinal();
            return this;
        }

        public Builder logPath(String logPath) {
            // A non-empty path here is used as is by getLogPath, with no date subdirectory added.
            this.logPath = logPath;
            return this;
        }

        public Builder maxAliveTime(int maxAliveTime) {
            // Only values above 0 reach Log.setMaxAliveTime.
            this.maxAliveTime = maxAliveTime;
            return this;
        }

        public Builder maxFileSize(long maxFileSize) {
            // Only values above 0 reach Log.setMaxFileSize.
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder namePrefix(String namePrefix) {
            this.namePrefix = namePrefix;
            return this;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder pubKey(String pubKey) {
            this.pubKey = pubKey;
            return this;
        }

        public Builder syncMode(boolean syncMode) {
            this.syncMode = syncMode;
            return this;
        }
    }
}
