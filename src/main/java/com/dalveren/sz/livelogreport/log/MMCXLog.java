package com.dalveren.sz.livelogreport.log;

import com.tencent.mars.xlog.Xlog;

/**
 * The live log implementation: writes through an xlog appender of its own (a separate file set
 * from the app log), with the domain in front of each message.
 */
public class MMCXLog implements MMCLog.LogImp {

    private final Xlog xlog = new Xlog();

    @Override
    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                             int cacheDays, String pubKey, String domain) {
        xlog.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays, pubKey);
    }

    @Override
    public void appenderClose() {
        xlog.appenderClose();
    }

    @Override
    public void appenderFlush(boolean isSync) {
        xlog.appenderFlush(isSync);
    }

    @Override
    public void logWrite(int level, String tag, String msg, String domain) {
        xlog.logWrite(level, tag, domain == null || domain.isEmpty() ? msg : "[" + domain + "] " + msg);
    }

    @Override
    public void setLogLevel(int level) {
        xlog.setLogLevel(level);
    }

    @Override
    public int getLogLevel() {
        return xlog.getLogLevel();
    }

    @Override
    public void setConsoleLogOpen(boolean open) {
        xlog.setConsoleLogOpen(open);
    }

    @Override
    public void setMaxAliveTime(long aliveSeconds) {
        xlog.setMaxAliveTime(aliveSeconds);
    }

    @Override
    public void setMaxFileSize(long size) {
        xlog.setMaxFileSize(size);
    }
}
