/*
 * Deduplicates download requests and runs each new one as a DownloadTask on an executor. A pending
 * set, guarded by synchronizing on itself and compared by uri and destination path, decides
 * whether a request is new, and an atomic counter numbers every enqueue call.
 */
package com.dalveren.filedownloader.core;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadScheduler {

public final Set<DownloadRequest> pendingRequests = new HashSet<>();

    public final AtomicInteger sequence = new AtomicInteger();

    public final Executor defaultExecutor;

    public Executor customExecutor;

    public final CallbackDispatcher dispatcher;

    public DownloadScheduler(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // Fixed pool of five threads named DownloadThread #1, #2 and so on. Queued tasks wait in a
        // PriorityBlockingQueue, which orders them by their natural ordering and grows past its
        // initial capacity of 128.
        defaultExecutor =
                new ThreadPoolExecutor(5,
                        5,
                        30L,
                        TimeUnit.SECONDS,
                        new PriorityBlockingQueue<Runnable>(128),
                        new ThreadFactory() {
                            public final AtomicInteger mThreadCount = new AtomicInteger(1);

                            @Override
                            public Thread newThread(Runnable r) {
                                return new Thread(r, "DownloadThread #" + mThreadCount.getAndIncrement());
                            }
                        }
                );
    }

    public int enqueue(DownloadRequest request) {
        // A number is taken on every call, so an equal request enqueued again still uses up and
        // returns a new number but starts no second task; for example, enqueuing A gives 1, and
        // enqueuing an equal A again gives 2.
        int seqNumber = nextSequence();
        request.setScheduler(this);
        // 去重
        synchronized (pendingRequests) {
            if (pendingRequests.add(request)) {
                this.getExecutor().execute(new DownloadTask(request, dispatcher));
            }
        }
        request.setSequence(seqNumber);
        return seqNumber;
    }

    public void removeRequest(DownloadRequest request) {
        if (pendingRequests != null) {
            synchronized (pendingRequests) {
                pendingRequests.remove(request);
            }
        }
    }

    public final int nextSequence() {
        return sequence.incrementAndGet();
    }

    public final Executor getExecutor() {
        // A custom executor wins whenever one is set; setting it back to null falls back to the
        // default pool.
        if (customExecutor != null) {
            return customExecutor;
        }
        return defaultExecutor;
    }

    public void setExecutor(Executor executor) {
        this.customExecutor = executor;
    }
}
