/*
 * The threads compress tasks run on. Each task waits there for one of its shared transcode slots,
 * so the pool is not the limit on how many transcodes run at once.
 */
package com.dalveren.sz.mediasdk.ui.uti.compress;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CompressThreadPool {
    private static final CompressThreadPool INSTANCE = new CompressThreadPool();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private CompressThreadPool() {
    }

    public static CompressThreadPool getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
