package com.dalveren.sz.szthreadkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SZ 公共线程池。
 */
public final class ThreadKit {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(factory("sz-worker"));
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(factory("sz-network"));

    private ThreadKit() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static ExecutorService getExecutorService() {
        return EXECUTOR;
    }

    public static ExecutorService getNetworkExecutor() {
        return NETWORK;
    }

    static ThreadFactory factory(String name) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }
}
