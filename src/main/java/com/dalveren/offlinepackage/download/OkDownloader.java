/*
 * Creates the target directory, builds an okdownload task for path/name and enqueues it, turning
 * listener events into DownloadCallback calls. Progress reports are spaced at least 100 ms apart.
 * A file that was already completed is downloaded again rather than skipped. When a callback is
 * given, taskEnd calls onSuccess or onFail and then onFinish, while connected and retry events are
 * dropped.
 */
package com.dalveren.offlinepackage.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.dalveren.offlinepackage.utils.file.FileUtils;

import java.io.File;

/**
 * Adapter that runs a Downloader request through okdownload and forwards its events to a
 * DownloadCallback.
 */
public class OkDownloader implements Downloader {
    @Override
    public void download(String url, String path, String name, DownloadCallback callback) {
                // This is the full path reported to onStart and onSuccess, for example "/data/pkg"
                // plus "a.zip" gives "/data/pkg/a.zip" with a "/" separator.
                final String filePath = path + File.separator + name;
        // The directory is created before the task is built, so the task has somewhere to write
        // the file.
        FileUtils.createDirectory(path);
        // With pass-if-completed off, a finished file already on disk does not end the task at
        // once as COMPLETED; it is fetched again.
        DownloadTask downloadTask = new DownloadTask.Builder(url, path, name)
                .setMinIntervalMillisCallbackProcess(100)
                .setPassIfAlreadyCompleted(false)
                .build();
        // enqueue starts the task in the background, so download returns without waiting for any
        // callback.
        downloadTask.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                if (callback != null) {
                    callback.onStart(filePath);
                }
            }

            @Override
            public void taskEnd(@NonNull final DownloadTask task, @NonNull final EndCause cause, @Nullable final Exception realCause, @NonNull final Listener1Assist.Listener1Model model) {
                if (callback != null) {
                    // Any end cause other than COMPLETED counts as a failure. The reason passed on
                    // is null when okdownload supplies no exception or the exception has no
                    // message.
                    if (cause == EndCause.COMPLETED) {
                        callback.onSuccess(path, filePath);
                    } else {
                        callback.onFail(realCause != null ? realCause.getMessage() : null);
                    }
                    // onFinish follows either outcome, so callers can release per-download state
                    // in one place.
                    callback.onFinish();
                }
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                if (callback != null) {
                    // currentOffset is the number of bytes written so far, and totalLength is the
                    // full size of the file.
                    callback.onProgress(currentOffset, totalLength);
                }
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
            }
        });
    }
}
