/*
 * Thread factory whose threads are named from a fixed prefix plus a counter. Each thread gets an
 * uncaught-exception handler that reports through the factory's printer.
 */
package com.dalveren.ccms.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public final String name;
    public final AtomicInteger counter;
    public final LogPrinter printer;

    public NamedThreadFactory(String name, LogPrinter printer) {
        this.name = name;
        this.printer = printer;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The atomic counter keeps names unique across concurrent calls: the prefix "ccms" gives
        // "ccms_0", then "ccms_1", and so on.
        Thread thr = new Thread(runnable, name + '_' + counter.getAndIncrement());
        thr.setUncaughtExceptionHandler(new ThreadExceptionHandler(this));
        return thr;
    }
}
