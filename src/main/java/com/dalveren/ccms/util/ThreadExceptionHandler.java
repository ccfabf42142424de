/*
 * Reports an uncaught exception from a factory-made thread as one error message tagged with the
 * factory name. The message holds the thread description and the full stack trace.
 */
package com.dalveren.ccms.util;

import androidx.annotation.NonNull;

public class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final NamedThreadFactory factory;

    public ThreadExceptionHandler(NamedThreadFactory factory) {
        this.factory = factory;
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        StringBuilder errMsg = new StringBuilder();
        errMsg.append("Thread: ").append(t.toString()).append("\n")
                .append("Exception: ").append(ThreadUtil.formatThrowable(e));

        // With no printer the exception is not reported anywhere.
        if (factory.printer != null) {
            factory.printer.e(factory.name, errMsg.toString());
        }
    }
}
