package com.dalveren.apm.core.log;

import com.dalveren.apm.base.log.LogPrinter;

import java.util.concurrent.BlockingQueue;

import kotlinx.coroutines.sync.Mutex;

public final class LogQueue implements LogPrinter {
    /**
     * Volatile so that when the queue reference is replaced, every thread reading it without a
     * lock sees the new one.
     */
    public volatile BlockingQueue<String> queue;

    public static final BlockingQueue<String> access$getQueue$p(LogQueue logQueue) {
        return logQueue.queue;
    }

    public static final Mutex access$getMutex(LogQueue logQueue) {
        return logQueue.getMutex();
    }

    public static final void access$flushLogs(LogQueue logQueue) {
        logQueue.flushLogs();
    }

    public static final void access$drainLogs(LogQueue logQueue) {
        logQueue.drainLogs();
    }

    public final Mutex getMutex() {
        throw null;
    }

    public final void flushLogs() {
        throw null;
    }

    public final void drainLogs() {
        throw null;
    }
}
