package com.dalveren.shopeexlog.config;

import com.dalveren.xlog.MLog;
import com.tencent.mars.xlog.Log;

/**
 * Control of the xlog appender for the libraries that log through ShopeeLogger.
 */
public final class LogManager {

    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Writes buffered log entries to the file; isSync waits for the write.
     */
    public void flush(boolean isSync) {
        if (isSync && Log.getImpl() != null) {
            Log.getImpl().appenderFlush(true);
        } else {
            MLog.appenderFlush();
        }
    }
}
