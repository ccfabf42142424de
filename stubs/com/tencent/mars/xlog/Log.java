/*
 * Stand-in for the Tencent Mars xlog library (com.tencent.mars.xlog.Log). The real library is a
 * native (.so) appender that cannot load on the JVM and is served by no Maven registry; this
 * replacement keeps the static facade the app calls and hands every call to the installed LogImp
 * (Xlog here, which writes plain text log files).
 */
package com.tencent.mars.xlog;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    /** What a log implementation must do. */
    public interface LogImp {
        void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                          int cacheDays, String pubKey);

        void appenderClose();

        void appenderFlush(boolean isSync);

        void logWrite(int level, String tag, String msg);

        int getLogLevel();

        void setLogLevel(int level);

        void setConsoleLogOpen(boolean open);

        void setMaxAliveTime(long seconds);

        void setMaxFileSize(long size);

        void getPeriodLogs(String logPath, String targetPath, int startHour, int endHour);
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                    String namePrefix, int cacheDays, String pubKey) {
        if (logImp != null) {
            logImp.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays, pubKey);
        }
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }

    public static void appenderFlush() {
        if (logImp != null) {
            logImp.appenderFlush(false);
        }
    }

    public static int getLogLevel() {
        return logImp != null ? logImp.getLogLevel() : LEVEL_NONE;
    }

    public static void setLogLevel(int level) {
        if (logImp != null) {
            logImp.setLogLevel(level);
        }
    }

    public static boolean isLoggable(int level) {
        return logImp != null && level >= logImp.getLogLevel();
    }

    public static void setConsoleLogOpen(boolean open) {
        if (logImp != null) {
            logImp.setConsoleLogOpen(open);
        }
    }

    public static void setMaxAliveTime(long seconds) {
        if (logImp != null) {
            logImp.setMaxAliveTime(seconds);
        }
    }

    public static void setMaxFileSize(long size) {
        if (logImp != null) {
            logImp.setMaxFileSize(size);
        }
    }

    public static void getPeriodLogs(String logPath, String targetPath, int startHour, int endHour) {
        if (logImp != null) {
            logImp.getPeriodLogs(logPath, targetPath, startHour, endHour);
        }
    }

    public static void v(String tag, String format, Object... args) {
        write(LEVEL_VERBOSE, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        write(LEVEL_DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        write(LEVEL_INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        write(LEVEL_WARNING, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        write(LEVEL_ERROR, tag, format, args);
    }

    public static void f(String tag, String format, Object... args) {
        write(LEVEL_FATAL, tag, format, args);
    }

    public static void printErrStackTrace(String tag, Throwable tr) {
        StringWriter sw = new StringWriter();
        tr.printStackTrace(new PrintWriter(sw));
        write(LEVEL_ERROR, tag, "%s", sw.toString());
    }

    // Like the real library: no args means the format is the message itself; a bad pattern throws
    // java.util.IllegalFormatException to the caller.
    private static void write(int level, String tag, String format, Object... args) {
        if (logImp == null || level < logImp.getLogLevel()) {
            return;
        }
        String msg = (args == null || args.length == 0) ? format : String.format(format, args);
        logImp.logWrite(level, tag, msg);
    }
}
