/*
 * A download queue on an OkHttpClient: at most maxRunning calls run at once, the others wait.
 * New calls go into the waiting list at the default wait index (0: before the others, so the
 * newest starts first; -1: at the end). pauseAll stops the running calls after their current
 * chunk and keeps them waiting; resume starts them again where they stopped. Calls are known by
 * their key (url + folder + uuid); a call whose key is already queued or running is not added.
 */
package com.dalveren.sz.mediasdk.mediautils.download.core;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class DownloadClient {
    private final OkHttpClient client;
    private final int maxRunning;
    private final ExecutorService executor;
    private final LinkedList<DownloadCall> waiting = new LinkedList<>();
    private final List<DownloadCall> running = new ArrayList<>();
    private int defaultWaitIndex = -1;
    private boolean paused;
    private boolean quit;

    public DownloadClient(OkHttpClient client, int maxRunning) {
        this.client = client;
        this.maxRunning = Math.max(1, maxRunning);
        this.executor = Executors.newFixedThreadPool(this.maxRunning);
    }

    public synchronized void setDefaultWaitRequestIndex(int index) {
        defaultWaitIndex = index;
    }

    public DownloadCall newDownloadCall(DownloadRequest request) {
        return new DownloadCall(request);
    }

    public synchronized void enqueueCall(DownloadCall call, DownloadCallback callback) {
        if (quit || existInRunningCalls(call.getKey()) || existInWaitingCalls(call.getKey())) {
            return;
        }
        call.callback = callback;
        if (defaultWaitIndex >= 0 && defaultWaitIndex <= waiting.size()) {
            waiting.add(defaultWaitIndex, call);
        } else {
            waiting.add(call);
        }
        promote();
    }

    public synchronized boolean existInRunningCalls(String key) {
        return find(running, key);
    }

    public synchronized boolean existInWaitingCalls(String key) {
        return find(waiting, key);
    }

    public synchronized void pauseAll() {
        paused = true;
        for (DownloadCall call : running) {
            call.pause();
        }
    }

    public synchronized void resume() {
        paused = false;
        promote();
    }

    /**
     * Ends the client: the waiting calls are cancelled; running calls are cancelled too when
     * cancelRunning is set, else they finish.
     */
    public synchronized void quit(boolean cancelRunning) {
        quit = true;
        for (DownloadCall call : waiting) {
            call.callback.onCancel(call.getRequest().getTaskTag(), 0, -1);
        }
        waiting.clear();
        if (cancelRunning) {
            for (DownloadCall call : running) {
                call.cancel();
            }
        }
        executor.shutdown();
    }

    private static boolean find(List<DownloadCall> calls, String key) {
        for (DownloadCall call : calls) {
            if (call.getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }

    private void promote() {
        while (!paused && !quit && running.size() < maxRunning && !waiting.isEmpty()) {
            DownloadCall call = waiting.removeFirst();
            running.add(call);
            executor.execute(() -> {
                call.execute(client);
                finished(call);
            });
        }
    }

    private synchronized void finished(DownloadCall call) {
        running.remove(call);
        if (call.stop == DownloadCall.PAUSE && !quit) {
            // paused calls wait to be resumed first
            waiting.addFirst(call);
        }
        promote();
    }
}
