/*
 * A process-wide gate that request threads consult before proceeding. waitForUnblock checks
 * isBlocked. When the gate is set, the caller parks on the private lock monitor until another
 * thread notifies it, then gets onUnblock, or onCancel if it is interrupted. When the gate is not
 * set, onCancel is called straight away. A non-null callback therefore gets exactly one call, on
 * the caller's thread.
 */
package com.dalveren.networklib;

import com.dalveren.networklib.log.NetworkLogger;

public class BlockManager {
    private Object lock = new Object();
    private static volatile BlockManager instance;
    private boolean blocked;

    public static BlockManager getInstance() {
        if (instance == null) {
            synchronized (BlockManager.class) {
                if (instance == null) {
                    instance = new BlockManager();
                }
            }
        }
        return instance;
    }


    void waitForUnblock(String url, TokenRefreshInterceptor.BlockCallback callback) {
        boolean blocked = isBlocked();
        if (blocked) {
            synchronized (lock) {
                try {
                    NetworkLogger.info("BlockManager", "start wait: " + url);
                    lock.wait();
                    NetworkLogger.info("BlockManager", "end wait: " + url);
                    if (callback != null) callback.onUnblock();
                } catch (InterruptedException e) {
                    NetworkLogger.errorWithThrowable("BlockManager", "wait InterruptedException", e);
                    if (callback != null) callback.onCancel();
                }
            }
        } else {
            if (callback != null) callback.onCancel();
        }
    }

    public synchronized boolean isBlocked() {
        NetworkLogger.info("BlockManager", "getBlockStatus " + blocked);
        return blocked;
    }
}
