/*
 * Downloads a URL into a file through the FileDownloader library. Before each download it clears
 * and recreates the target directory. It maps the library's callbacks onto a DownloadListener and
 * returns a Cancelable that pauses the task by its id. A single shared instance comes from get().
 */
package com.dalveren.react.sdk.net.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.dalveren.react.sdk.net.base.interfaces.Cancelable;
import com.dalveren.react.sdk.util.FileUtils;

import java.io.File;

public class DownloadManager {

    /**
     * volatile so that a thread passing the unsynchronized null check in get() sees a fully
     * constructed instance.
     */
    private static volatile DownloadManager instance;

    private DownloadManager() {

    }

    public static DownloadManager get() {
        // Double-checked locking: only the first callers take the lock, and the second check stops
        // two racing threads from both creating an instance.
        if(instance == null) {
            synchronized (DownloadManager.class) {
                if(instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }


    /**
     * 下载文件
     * @param downloadRequest 请求参数
     * @param downloadListener 请求回调
     */
    public Cancelable download(DownloadRequest downloadRequest, @NonNull DownloadListener downloadListener) {
        // A null or invalid request is reported through onFail and yields a null Cancelable, so
        // downloadListener must be non-null on this path.
        if(downloadRequest == null || !downloadRequest.isVaild()) {
            downloadListener.onFail("downloadRequest is invalid");
            return null;
        }
        return download(downloadRequest.getDownloadUrl(), downloadRequest.getSavePath(), downloadRequest.getFileName(), downloadListener);
    }


    /**
     * If the URL, directory or file name is empty this returns null without calling the listener
     * at all, unlike the request-based overload.
     */
    public Cancelable download(String downloadUrl, String saveFileParent, String saveFileName, DownloadListener downloadListener) {
        if(TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(saveFileParent) || TextUtils.isEmpty(saveFileName)) {
            return null;
        }
        // For example, saveFileParent "/data/x" and saveFileName "a.zip" give "/data/x/a.zip" on
        // Android.
        final String filePath = saveFileParent + File.separator + saveFileName;

        File targetFileParent = FileUtils.getFileByPath(saveFileParent);
        //先删后建
        FileUtils.deleteDirAndKeepParentDir(targetFileParent, true);
        FileUtils.createOrExistsDir(targetFileParent);

        // Only pending, progress, completed and error are forwarded; blockComplete, paused, warn,
        // retry and connected are left empty.
        FileDownloadListener fileDownloaderCallback = new FileDownloadListener() {
            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if(downloadListener != null) {
                    // onStart receives the full target path, not the directory.
                    downloadListener.onStart(filePath);
                }
            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if(downloadListener != null) {
                    downloadListener.onProgress(soFarBytes, totalBytes);
                }
            }

            @Override
            public void blockComplete(BaseDownloadTask task) {

            }

            @Override
            public void completed(BaseDownloadTask task) {
                if(downloadListener != null) {
                    // Success passes both the directory and the full path, then calls onFinish;
                    // the error path also ends with onFinish, so onFinish marks the end either
                    // way.
                    downloadListener.onSuccess(saveFileParent, filePath);
                    downloadListener.onFinish();
                }
            }


            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                if(downloadListener != null) {
                    // A null throwable is reported with the fixed text "download fail".
                    downloadListener.onFail(e != null ? e.getMessage() : "download fail");
                    downloadListener.onFinish();
                }
            }

            @Override
            public void warn(BaseDownloadTask task) {

            }

            @Override
            public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }
        };

        BaseDownloadTask task = FileDownloader.getImpl().create(downloadUrl);
        task.setPath(filePath);
        task.setListener(fileDownloaderCallback);
        // The id returned by start() is the only handle kept, and the returned DownloadCancel uses
        // it later.
        int downloadId = task.start();
        return new DownloadCancel(downloadId);
    }

    /**
     * Inner (non-static) class, so each instance holds a reference to the DownloadManager
     * singleton.
     */
    public class DownloadCancel implements Cancelable {

        public int downloadId = 0;

        public DownloadCancel(int downloadId) {
            this.downloadId = downloadId;
        }

        @Override
        public void cancel() {
            // Cancelling calls pause on the library with the stored id.
            FileDownloader.getImpl().pause(downloadId);
        }
    }

}
