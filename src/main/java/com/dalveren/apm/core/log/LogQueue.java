/*
 * Buffers formatted log lines in a bounded queue and appends them in batches to a log file named
 * after the current day. Each printer call builds a "LEVEL tag: parts" line and offers it to the
 * queue, and when the queue is full the calling thread writes the backlog to the file first, then
 * retries. flush takes every queued line at once, picks the file lazily and keeps it until close
 * clears it, so flushLogs makes the next write choose the date again.
 */
package com.dalveren.apm.core.log;

import com.dalveren.apm.base.log.LogPrinter;

import com.dalveren.apm.filecache.service.extension.FileExtensionKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Unit;

import kotlinx.coroutines.sync.Mutex;

public final class LogQueue implements LogPrinter {
    /**
     * Holds at most 256 pending lines; offer rejects a 257th instead of blocking.
     */
    public volatile BlockingQueue<String> queue = new LinkedBlockingQueue<>(256);

    private final Mutex mutex = LogQueueMutex.INSTANCE.invoke();
    /**
     * Chosen on the first non-empty flush after creation or close and reused afterwards, so lines
     * written after midnight still go to the earlier day's file until close runs.
     */
    private File file;

    /**
     * Static forwarding accessors that take the LogQueue as an explicit argument.
     */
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
        return mutex;
    }

    /** Writes the queued entries and closes the log file. */
    public final void flushLogs() {
        flush();
        close();
    }

    /** Writes the queued entries to the day's log file. */
    public final void drainLogs() {
        flush();
    }

    /**
     * Synchronized on the instance, so two flushes never write to or replace file at the same
     * time.
     */
    public final synchronized void flush() {
        ArrayList<String> logs = new ArrayList<>();
        // drainTo moves every line queued at this moment into the local list; lines offered during
        // the write wait for the next flush.
        queue.drainTo(logs);
        if (logs.isEmpty()) {
            return;
        }
        if (file == null) {
            // The yyyyMMdd pattern with Locale.US yields eight ASCII digits whatever the device
            // locale is.
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
            file = new File(LogQueueFileDirCache.INSTANCE.invoke().getPath() + "apm_" + day + ".log");
        }
        FileExtensionKt.safelyWrite(file, writer -> {
            for (String log : logs) {
                new LogQueueWriteLogFile(log).invoke(writer);
            }
            return Unit.INSTANCE;
        });
    }

    /** Lets the next flush open the log file of its day. */
    public final synchronized void close() {
        file = null;
    }

    private void add(String level, String tag, String... content) {
        // Example: add("E", "Net", "timeout", "5s") produces "E Net: timeout 5s".
        String log = level + " " + tag + ": " + String.join(" ", content);
        // When the queue is full, the caller's thread writes the backlog to disk before queueing
        // this line.
        if (!queue.offer(log)) {
            drainLogs();
            queue.offer(log);
        }
    }

    @Override
    public void verbose(String tag, String... content) {
        add("V", tag, content);
    }

    @Override
    public void debug(String tag, String... content) {
        add("D", tag, content);
    }

    @Override
    public void info(String tag, String... content) {
        add("I", tag, content);
    }

    @Override
    public void error(String tag, String... content) {
        add("E", tag, content);
    }
}
