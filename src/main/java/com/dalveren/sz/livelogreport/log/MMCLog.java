package com.dalveren.sz.livelogreport.log;

/**
 * Log facade of the live streaming modules: hands every call to the installed LogImp (MMCXLog).
 * Each entry carries a domain (the module it belongs to).
 */
public class MMCLog {

    /** What a live log implementation must do. Levels are LogLevel ordinals. */
    public interface LogImp {
        void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                          int cacheDays, String pubKey, String domain);

        void appenderClose();

        void appenderFlush(boolean isSync);

        void logWrite(int level, String tag, String msg, String domain);

        void setLogLevel(int level);

        int getLogLevel();

        void setConsoleLogOpen(boolean open);

        void setMaxAliveTime(long aliveSeconds);

        void setMaxFileSize(long size);
    }

    private static final int LEVEL_VERBOSE = 0;
    private static final int LEVEL_DEBUG = 1;
    private static final int LEVEL_INFO = 2;
    private static final int LEVEL_WARNING = 3;
    private static final int LEVEL_ERROR = 4;

    private static volatile LogImp logImp;

    public static LogImp getImpl() {
        return logImp;
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays, String pubKey, String domain) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays, pubKey, domain);
        }
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }

    public static void appenderFlushSync(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    public static void setLogLevel(int level) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.setLogLevel(level);
        }
    }

    public static void setConsoleLogOpen(boolean open) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.setConsoleLogOpen(open);
        }
    }

    public static void setMaxAliveTime(long aliveSeconds) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.setMaxAliveTime(aliveSeconds);
        }
    }

    public static void setMaxFileSize(long size) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.setMaxFileSize(size);
        }
    }

    public static void v(String tag, String msg, String domain) {
        write(LEVEL_VERBOSE, tag, msg, domain);
    }

    public static void d(String tag, String msg, String domain) {
        write(LEVEL_DEBUG, tag, msg, domain);
    }

    public static void i(String tag, String msg, String domain) {
        write(LEVEL_INFO, tag, msg, domain);
    }

    public static void w(String tag, String msg, String domain) {
        write(LEVEL_WARNING, tag, msg, domain);
    }

    public static void e(String tag, String msg, String domain) {
        write(LEVEL_ERROR, tag, msg, domain);
    }

    private static void write(int level, String tag, String msg, String domain) {
        LogImp imp = logImp;
        if (imp != null && level >= imp.getLogLevel()) {
            imp.logWrite(level, tag, msg, domain);
        }
    }
}
