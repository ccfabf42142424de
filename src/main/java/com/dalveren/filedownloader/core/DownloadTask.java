package com.dalveren.filedownloader.core;

import androidx.annotation.NonNull;

import com.dalveren.filedownloader.retry.RetryPolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one request's URI into its destination path on a scheduler thread, reporting progress,
 * completion or the error (the HTTP status, or -1 for an I/O failure) through the dispatcher.
 * Failed attempts are retried as the request's retry policy allows; a cancelled request stops
 * without a report. Ordered in the scheduler's queue as its request is.
 */
final class DownloadTask implements Runnable, Comparable<DownloadTask> {
    private static final int ERROR_IO = -1;

    private final DownloadRequest request;
    private final CallbackDispatcher dispatcher;

    DownloadTask(DownloadRequest request, CallbackDispatcher dispatcher) {
        this.request = request;
        this.dispatcher = dispatcher;
    }

    @Override
    public int compareTo(@NonNull DownloadTask other) {
        return request.compareTo(other.request);
    }

    @Override
    public void run() {
        request.running = true;
        try {
            RetryPolicy policy = request.getRetryPolicy();
            int retries = 0;
            while (true) {
                if (request.isCancelled()) {
                    return;
                }
                int status;
                String message;
                try {
                    status = download();
                    if (status == 0) {
                        return;
                    }
                    message = "HTTP " + status;
                } catch (IOException e) {
                    status = ERROR_IO;
                    message = String.valueOf(e.getMessage());
                }
                if (!policy.shouldRetry(retries)) {
                    dispatcher.dispatchError(request, status, message);
                    return;
                }
                retries++;
                try {
                    Thread.sleep(policy.delayBefore(retries));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    dispatcher.dispatchError(request, ERROR_IO, "interrupted");
                    return;
                }
            }
        } finally {
            request.markNotRunning();
            if (request.scheduler != null) {
                request.scheduler.removeRequest(request);
            }
        }
    }

    /**
     * Returns 0 once the file is complete (or the request was cancelled midway), else the HTTP
     * status that refused it.
     */
    private int download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                return status;
            }
            long total = connection.getContentLengthLong();
            File target = new File(request.getDestinationPath());
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (request.isCancelled()) {
                        return 0;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : -1;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        dispatcher.dispatchProgress(request, done, total, progress);
                    }
                }
            }
            dispatcher.dispatchComplete(request);
            return 0;
        } finally {
            connection.disconnect();
        }
    }
}
