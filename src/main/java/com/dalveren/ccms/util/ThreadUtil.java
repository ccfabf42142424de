/*
 * Holds a process-wide cached thread pool built on the first request, plus helpers that render a
 * throwable's stack trace as a string.
 */
package com.dalveren.ccms.util;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadUtil {

    public static Executor executor;

    public static Executor getOrCreateExecutor(String name, LogPrinter logPrinter) {
        // Only the first call's name and printer take effect; later calls return the same executor
        // whatever they pass.
        if (executor == null) {
            ThreadFactory factory = new NamedThreadFactory(name, logPrinter);
            // A cached pool creates threads on demand and reuses idle ones, so the thread count
            // has no fixed upper limit.
            executor = Executors.newCachedThreadPool(factory);
        }
        return executor;
    }

    public static String formatThrowable(Throwable throwable) {
        return ThreadUtil.stackTraceToString(throwable);
    }

    public static String stackTraceToString(@NonNull Throwable tr) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            tr.printStackTrace(pw);
            return sw.toString();
        } finally {
            pw.close();
        }
    }
}
