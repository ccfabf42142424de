/*
 * A background task that writes one media file. execute runs doInBackground on the compress
 * thread pool and reports start, then success with the written file, failure with an error code,
 * or cancel, on the main thread.
 */
package com.dalveren.sz.mediasdk.ui.uti.compress;

import android.os.Handler;
import android.os.Looper;

import com.dalveren.sz.mediasdk.data.SSZMediaResultFile;

public abstract class CompressTask {

    public interface CompressTaskListener {
        void onStart();

        void onSuccess(SSZMediaResultFile resultFile);

        void onFailed(int errorCode);

        void onCancel();
    }

    /** Thrown by doInBackground to fail with a code. */
    public static class CompressException extends Exception {
        public final int errorCode;

        public CompressException(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CompressTaskListener listener;
    protected volatile boolean cancelled;

    public void setListener(CompressTaskListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public void execute() {
        post(() -> listener.onStart());
        new Thread(() -> {
            try {
                SSZMediaResultFile result = doInBackground();
                post(() -> {
                    if (cancelled) {
                        listener.onCancel();
                    } else {
                        listener.onSuccess(result);
                    }
                });
            } catch (CompressException e) {
                post(() -> listener.onFailed(e.errorCode));
            }
        }, "compress-task").start();
    }

    private void post(Runnable runnable) {
        mainHandler.post(() -> {
            if (listener != null) {
                runnable.run();
            }
        });
    }

    protected abstract SSZMediaResultFile doInBackground() throws CompressException;
}
