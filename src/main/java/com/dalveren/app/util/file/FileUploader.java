package com.dalveren.app.util.file;

import androidx.annotation.NonNull;

import com.beetalklib.network.file.client.FileUploadCallback;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.manager.AppManager;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.manager.file.FileManager;
import com.dalveren.log.LogUtil;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Turns the callback-based upload into a blocking call. The caller's thread waits on a one-slot
 * queue until onError or onFinish delivers the result.
 */
public class FileUploader implements FileUploadCallback {
    public interface ProgressListener {
        void onProgress(int current, int total);
    }

    public final ServerConfigManager manager;
    public final UserInfo userInfo;
    public ProgressListener progressListener;
    public BlockingQueue<Integer> resultQueue;

    public FileUploader(ServerConfigManager manager, UserInfo userInfo) {
        this.manager = manager;
        this.userInfo = userInfo;
        // Capacity 1 allows one pending result per instance. A second add before take throws
        // IllegalStateException.
        this.resultQueue = new ArrayBlockingQueue<>(1);
    }

    public int uploadFile(String filePath) {
        return uploadFileFor(filePath, 0, manager.getDefaultBizId());
    }

    public int uploadFileFor(String filePath, int requestId, @NonNull String bizId) {
        String uploadUrl = AppManager.getInstance().getUploadUrl(filePath, requestId);
        return uploadData(filePath, uploadUrl, bizId);
    }

    public int uploadWithListener(String filePath, ProgressListener listener) {
        // The listener is never cleared, so later uploads through this instance keep reporting to
        // it.
        progressListener = listener;
        return uploadFile(filePath);
    }

    public final int uploadData(@NonNull String filePath, @NonNull String uploadUrl, @NonNull String bizId) {
        return uploadInternal(filePath, uploadUrl, bizId, 4096);
    }

    public final int uploadInternal(@NonNull String filePath, @NonNull String uploadUrl, @NonNull String bizId, int blockSize) {
        // Drop any result left over from an earlier wait that was interrupted.
        resultQueue.clear();
        FileManager.getInstance().startUpload(
                bizId,
                filePath,
                uploadUrl,
                String.valueOf(this.userInfo.getCurrentUserId()),
                blockSize,
                this);

        // Returned only if the wait is interrupted.
        int result = 2;
        try {
            // Blocks until onError or onFinish adds a code.
            result = resultQueue.take();
        } catch (InterruptedException e) {
            // the default result is returned when interrupted
            Thread.currentThread().interrupt();
        }
        return result;
    }

    /**
     * Media uses 24576-byte blocks, six times the 4096 used by uploadData.
     */
    public int uploadMedia(String filePath, String bizId) {
        String uploadUrl = AppManager.getInstance().getMediaUploadUrl(filePath);
        return uploadInternal(filePath, uploadUrl, bizId, 24576);
    }

    @Override
    public void onError(int errorCode) {
        LogUtil.debugFormatted("FileUploader", "ERROR CODE %d", errorCode);
        // The error code is returned unchanged to the blocked caller.
        resultQueue.add(errorCode);
    }

    @Override
    public void onFinish() {
        // 1 is the success result.
        resultQueue.add(1);
    }

    @Override
    public void onProgress(int progress, int total) {
        // With no listener, progress is dropped.
        if (progressListener != null) {
            progressListener.onProgress(progress, total);
        }
    }
}
