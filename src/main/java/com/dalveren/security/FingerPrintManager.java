package com.dalveren.security;

import android.content.Context;

/**
 * Holder of the device-fingerprint SDK state: the flag that keeps one upload running at a time
 * (FingerPrintUploadTask) and the locally cached fingerprint. STAND-IN part: the cache itself is
 * kept by the native SDK storage, which is not in this build, so getLocalCacheDf finds no cached
 * value (null) until one is set here; callers then skip the fingerprint.
 */
public final class FingerPrintManager {
    private static volatile FingerPrintManager instance;

    private volatile boolean running;
    private volatile String localCacheDf;

    private FingerPrintManager() {
    }

    public static FingerPrintManager getInstance() {
        if (instance == null) {
            synchronized (FingerPrintManager.class) {
                if (instance == null) {
                    instance = new FingerPrintManager();
                }
            }
        }
        return instance;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public String getLocalCacheDf(Context context) {
        return localCacheDf;
    }

    void setLocalCacheDf(String df) {
        this.localCacheDf = df;
    }
}
