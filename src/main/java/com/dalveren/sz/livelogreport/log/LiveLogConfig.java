/*
 * Singleton that holds log settings through chained setters and performs the one-time MMCLog setup
 * in initMMClog. A context must be set before LiveLog's first call, because initMMClog throws
 * without one and LiveLog retries on each later call. Appender settings such as max alive time,
 * cache days, public key and name prefix are read only during initMMClog, so setting them
 * afterwards has no effect on the open appender. mCanWriteLog, mOpenConsoleLog and mOpenLogLevel
 * are read by LiveLog on every message and take effect at any time. Flushing and closing go
 * straight to MMCLog.
 */
package com.dalveren.sz.livelogreport.log;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalveren.xlog.enums.LogLevel;

public class LiveLogConfig {
    private static final String TAG = "LiveLogConfig";
    /**
     * 单次日志最多存储文件大小，2m
     **/
    public static final long MAX_LOG_ALIVE_FILE_SIZE = 2048 * 1024;
    /**
     * 日志文件最多存储时间 10天
     **/
    public static final long MAX_LOG_ALIVE_TIME = 10 * 24 * 60 * 60;
    /**
     * 默认日志路径
     */
    public static final String DEFAULT_LOG_PATH = "com.dalveren.mmcplayer/livelog";

    /**
     * 默认日志前缀
     */
    public static final String DEFAULT_PREFIX_NAME = "mmclivelog";

    /**
     * The flag is cleared once a context is set, before any other work, and never reset, so only
     * the first call with a context does anything, even if that call throws.
     */
    private static volatile boolean mNeedInit = true;
    /**
     * Holds the application context, not the one passed in, so this long-lived singleton does not
     * keep an Activity alive.
     */
    private Context mContext;
    private String mPubKey = "";
    private int mCacheDay = 0;
    private String mAbsolutePath = "";
    private boolean mCanWriteLog = true;
    private boolean mIsLoadLib = true;
    /**
     * Kept in seconds; the default is 10 * 24 * 60 * 60 = 864000.
     */
    private long mMaxAliveDay = MAX_LOG_ALIVE_TIME;
    /**
     * Fixed at 2048 * 1024 = 2097152 bytes and passed to MMCLog.setMaxFileSize during init; no
     * setter changes it.
     */
    private final long mMaxFileSize = MAX_LOG_ALIVE_FILE_SIZE;
    private boolean mOpenConsoleLog = true;
    /**
     * True only after setOpenLogLevel received LEVEL_VERBOSE's ordinal; LiveLog then routes debug,
     * error, verbose and warn output to info level.
     */
    private boolean mOpenLogLevel = false;
    // defines a relative path
    private String mLogPath = DEFAULT_LOG_PATH;
    // prefix for log file name
    private String mNamePrefix = DEFAULT_PREFIX_NAME;

    private LiveLogConfig() {
    }

    public static class ConfigHolder {
        /**
         * The JVM creates this instance when ConfigHolder is first touched by getInstance, giving
         * exactly one instance without explicit locking.
         */
        public final static LiveLogConfig INSTACE = new LiveLogConfig();

        private ConfigHolder() {
        }
    }

    public static LiveLogConfig getInstance() {
        return LiveLogConfig.ConfigHolder.INSTACE;
    }

    /**
     * 必填属性
     *
     * @param context 必须给定一个上下文 (must not be null)
     * @return
     */
    public LiveLogConfig setContext(@NonNull Context context) {
        // A null context throws NullPointerException on getApplicationContext.
        this.mContext = context.getApplicationContext();
        return this;
    }

    /**
     * 默认10天
     *
     * @param day 最多保留时间
     * @return
     */
    public LiveLogConfig setMaxAliveDay(long day) {
        // Converts days to seconds, for example 3 days becomes 259200; the value is applied only
        // if mIsLoadLib is true when init runs.
        this.mMaxAliveDay = day * 24 * 60 * 60;
        return this;
    }

    /**
     * 是否打开控制台输出日志，默认开启
     *
     * @param enable true-打开,false-不打开
     * @return
     */
    public LiveLogConfig setOpenConsoleLog(boolean enable) {
        this.mOpenConsoleLog = enable;
        return this;
    }

    /**
     * 设置日志等级，等于 VERBOSE 时打开，否则关闭
     *
     * @param level 日志等级
     * @return
     */
    public LiveLogConfig setOpenLogLevel(int level) {
        // Compares against the enum ordinal, so callers must pass LogLevel ordinals, not some
        // other level numbering.
        if (level == LogLevel.LEVEL_VERBOSE.ordinal()) {
            this.mOpenLogLevel = true;
        } else {
            this.mOpenLogLevel = false;
        }
        return this;
    }

    public LiveLogConfig setPubKey(String mPubKey) {
        this.mPubKey = mPubKey;
        return this;
    }

    /**
     * @param day 默认0
     * @return
     */
    public LiveLogConfig setCacheDay(int day) {
        this.mCacheDay = day;
        return this;
    }

    public LiveLogConfig setCanWriteLog(boolean flag) {
        this.mCanWriteLog = flag;
        return this;
    }

    public boolean canWriteLog() {
        return mCanWriteLog;
    }

    /**
     * 是否开启console 打印
     *
     * @return
     */
    public boolean getOpenConsoleLog() {
        return mOpenConsoleLog;
    }

    /**
     * 是否开启日志级别（VERBOSE）
     *
     * @return
     */
    public boolean isOpenLogLevel() {
        return mOpenLogLevel;
    }

    /**
     * 获取保留保留文件天数
     *
     * @return
     */
    public int getCacheDay() {
        return mCacheDay;
    }

    /**
     * 获取日志存储路经
     *
     * @return
     */
    public String getAbsolutePath() {
        return mAbsolutePath;
    }

    /**
     * 释放
     */
    public void destroy() {
        // Closes the appender but leaves mNeedInit false, so a later initMMClog call does not
        // reopen it.
        MMCLog.appenderClose();
    }

    /**
     * 设置日志路径
     */
    public LiveLogConfig setLogPath(String path) {
        this.mLogPath = path;
        return this;
    }

    /**
     * 设置日志前缀名
     */
    public LiveLogConfig setNamePrefix(String prefix) {
        // Appends "_", so "mylog" is stored as "mylog_"; the default DEFAULT_PREFIX_NAME is
        // assigned without that underscore.
        this.mNamePrefix = prefix + "_";
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public String getLogPath() {
        return mLogPath;
    }

    /**
     * 设置是否加载lib
     */
    public LiveLogConfig setIsLoadLib(boolean isLoadLib) {
        this.mIsLoadLib = isLoadLib;
        return this;
    }

    /**
     * 获取日志前缀名
     */
    public String getNamePrefix() {
        return mNamePrefix;
    }

    public String getPubKey() {
        return mPubKey;
    }

    /**
     * AppenderFlush
     */
    public void appenderFlush(boolean sync) {
        try {
            if (sync) {
                // Passes the sync flag through unchanged; a failure is reported through MMCLog.e
                // itself.
                MMCLog.appenderFlushSync(true);
            } else {
                MMCLog.appenderFlushSync(false);
            }
        } catch (Throwable e) {
            MMCLog.e(TAG, "appenderFlush error = " + e.toString(), "");
        }
    }

    /**
     * Static helper that returns the files directory plus "/slivesdk"; initMMClog builds its own
     * directories instead.
     */
    public static String buildLogPath(Context mContext) {
        // Use default path
        return (mContext.getFilesDir().getPath() + "/slivesdk");
    }

    /**
     * 初始化 MMCLog，单次有效
     */
    public synchronized void initMMClog() throws Throwable {
        // Synchronized, so concurrent first calls from LiveLog run the setup once and later
        // callers see the cleared flag.
        if (!mNeedInit) {
            return;
        }
        // Throws before the flag is cleared, so a call made after setContext can still perform the
        // setup.
        if (mContext == null) {
            throw new Exception("mContext need must be not null");
        }
        mNeedInit = false;
        //Use default log path
        mAbsolutePath = mContext.getFilesDir() + "/livelog";

        // Loads the libraries again; a repeat load of an already loaded library is ignored, and a
        // failure is only logged while setup continues.
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("mmcxlog");
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
        }

        //Cache folder
        String cachePath = mContext.getFilesDir() + "/xlivelog";
        String namePrefix = getNamePrefix();

        // Keeps an implementation that was installed earlier and falls back to MMCXLog only when
        // none is set.
        MMCLog.LogImp imp = MMCLog.getImpl();
        if (imp == null) {
            imp = new MMCXLog();
        }
        // 设置日志实现
        MMCLog.setLogImp(imp);

        // Skipped when setIsLoadLib(false) was called, so mMaxAliveDay then never reaches MMCLog.
        if (mIsLoadLib) {
            //设置最大保留时间
            MMCLog.setMaxAliveTime(mMaxAliveDay);
        }

        // 打开日志写入
        if (mOpenConsoleLog) {
            // With console logging on, both the global level and the appender use VERBOSE;
            // otherwise both use INFO.
            MMCLog.setLogLevel(LogLevel.LEVEL_VERBOSE.ordinal());
            MMCLog.appenderOpen(LogLevel.LEVEL_VERBOSE.ordinal(), 0
                    , cachePath, mAbsolutePath, namePrefix, mCacheDay, getPubKey(), "");
        } else {
            MMCLog.setLogLevel(LogLevel.LEVEL_INFO.ordinal());
            MMCLog.appenderOpen(LogLevel.LEVEL_INFO.ordinal(), 0
                    , cachePath, mAbsolutePath, namePrefix, mCacheDay, getPubKey(), "");
        }
        // 是否打日志到logcat
        MMCLog.setConsoleLogOpen(mOpenConsoleLog);
        // 设置单个日志文件最大大小
        MMCLog.setMaxFileSize(mMaxFileSize);
    }
}
