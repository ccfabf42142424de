/*
 * Static logging facade that formats messages and forwards them to MMCLog with a tag and a domain.
 * Every call first runs initMMCLog, which delegates setup to LiveLogConfig once, and then checks
 * canWriteLog, which needs a positive report level and the config's write flag. When LiveLogConfig
 * reports the verbose level open, debug, error, verbose and warn all write at info level;
 * otherwise each writes at its own level. The debug method alone is also dropped unless the
 * verbose level or console logging is on. Any Throwable while formatting or writing is caught and
 * sent to Android's Log.i under the caller's tag.
 */
package com.dalveren.sz.livelogreport.log;

import android.util.Log;

public class LiveLog {
    private static final String TAG = "LiveLog";

    static {
        // Loads c++_shared before mmcxlog; failures are only printed, so the class still
        // initializes and later calls fail inside the per-call try blocks.
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("mmcxlog");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * True until an init attempt through LiveLogConfig completes without throwing.
     */
    private static volatile boolean mNeedInit = true;

    /**
     * Starts at -1, so nothing is written until setReportLevel receives a value above 0.
     */
    private static int sReportLevel = -1;

    public static void d(String tag, String format, String domain, Object... arguments) {
        debug(tag, format, domain, arguments);
    }

    public static void debug(String tag, String format, String domain, Object... arguments) {
        initMMCLog();
        if (!canWriteLog()) {
            return;
        }
        try {
            // With the verbose level off and console logging on, the message goes to MMCLog.d;
            // with both off, it is discarded silently.
            if (LiveLogConfig.getInstance().isOpenLogLevel() || LiveLogConfig.getInstance().getOpenConsoleLog()) {
                if (arguments != null && arguments.length > 0) {
                    // Formatting happens only when arguments are given, so debug(t, "50%", d)
                    // passes "50%" through unchanged, while the same string with arguments throws
                    // inside String.format and is caught below.
                    format = String.format(format, arguments);
                }

                if (LiveLogConfig.getInstance().isOpenLogLevel()) {
                    MMCLog.i(tag, format, domain);
                } else if (LiveLogConfig.getInstance().getOpenConsoleLog()) {
                    MMCLog.d(tag, format, domain);
                }
            }
        } catch (Throwable e) {
            Log.i(tag, e.toString());
        }
    }

    public static void e(String tag, String format, String domain, Object... arguments) {
        error(tag, format, domain, arguments);
    }

    public static void error(String tag, String format, String domain, Object... arguments) {
        initMMCLog();
        if (!canWriteLog()) {
            return;
        }
        try {
            if (arguments != null && arguments.length > 0) {
                format = String.format(format, arguments);
            }

            // In verbose mode errors are written at info level instead of error.
            if (LiveLogConfig.getInstance().isOpenLogLevel()) {
                MMCLog.i(tag, format, domain);
            } else {
                MMCLog.e(tag, format, domain);
            }
        } catch (Throwable e) {
            Log.i(tag, e.toString());
        }
    }

    public static void i(String tag, String format, String domain, Object... arguments) {
        info(tag, format, domain, arguments);
    }

    public static void info(String tag, String format, String domain, Object... arguments) {
        initMMCLog();
        if (!canWriteLog()) {
            return;
        }
        try {
            if (arguments != null && arguments.length > 0) {
                format = String.format(format, arguments);
            }
            // Info messages always use MMCLog.i, whatever the verbose setting.
            MMCLog.i(tag, format, domain);
        } catch (Throwable e) {
            Log.i(tag, e.toString());
        }
    }

    public static void v(String tag, String format, String domain, Object... arguments) {
        initMMCLog();
        if (!canWriteLog()) {
            return;
        }
        try {
            if (arguments != null && arguments.length > 0) {
                format = String.format(format, arguments);
            }
            if (LiveLogConfig.getInstance().isOpenLogLevel()) {
                MMCLog.i(tag, format, domain);
            } else {
                MMCLog.v(tag, format, domain);
            }
        } catch (Throwable e) {
            Log.i(tag, e.toString());
        }
    }

    public static void w(String tag, String format, String domain, Object... arguments) {
        warn(tag, format, domain, arguments);
    }

    public static void warn(String tag, String format, String domain, Object... arguments) {
        initMMCLog();
        if (!canWriteLog()) {
            return;
        }
        try {
            if (arguments != null && arguments.length > 0) {
                format = String.format(format, arguments);
            }
            if(LiveLogConfig.getInstance().isOpenLogLevel()) {
                MMCLog.i(tag,format, domain);
            } else {
                MMCLog.w(tag,format, domain);
            }
        } catch (Throwable e) {
            Log.i(tag, e.toString());
        }
    }

    /**
     * 初始化 MMCLog，成功后不再重复
     */
    public static void initMMCLog() {
        if (!mNeedInit) {
            return;
        }
        // Cleared before the attempt so nested or repeated calls return early while setup runs;
        // LiveLogConfig.initMMClog is synchronized and keeps its own once-only flag.
        mNeedInit = false;
        try {
            LiveLogConfig.getInstance().initMMClog();
            mNeedInit = false;
        } catch (Throwable e) {
            // Reset on failure, for example when no context has been set yet, so the next log call
            // retries the setup.
            mNeedInit = true;
            Log.w(TAG, e.getMessage());
        }
    }

    /**
     * 设置日志级别
     *
     * @param level 日志级别
     */
    public static void setReportLevel(int level){
        Log.d(TAG, "setReportLevel: " + level);
        // This class only compares the level against 0 in canWriteLog; the value has no other
        // meaning here.
        sReportLevel = level;
    }

    /**
     * 判断日志是否应该写入：日志级别需大于 0 且配置允许写日志
     *
     * @return 若应写入该日志，则返回true，否者返回 false
     */
    private static boolean canWriteLog(){
        // Runs on every log call, so each LiveLog message also produces this logcat line.
        Log.d(TAG, "canWriteLog, sReportLevel = " + sReportLevel);
        if(sReportLevel <= 0){
            return false;
        }

        return LiveLogConfig.getInstance().canWriteLog();
    }
}
