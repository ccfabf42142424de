/*
 * Uploads a photo file through SelfOnboardingApi and shows its progress and outcome on an optional
 * PhotoUploadListener view and a per-call UploadCallback. uploadPhoto is the entry point. It
 * reports start, then sends jpg, jpeg and png files straight to uploadFile. Any other file goes
 * through ImageFileUtil.convertImage first, and the converted path is uploaded. uploadFile keeps
 * the returned Cancelable in uploadTask so cancel can stop it, and the shared uploading flag
 * follows the request's start and finish events and any conversion failure.
 */
package com.dalveren.kyc.ui.photoview;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.core.net.upload.FileUploadListener;
import com.dalveren.kyc.data.FileInfo;
import com.dalveren.kyc.network.SelfOnboardingApi;
import com.dalveren.log.LogUtil;
import com.dalveren.network.base.interfaces.Cancelable;
import com.dalveren.network.http.upload.ProgressListener;
import com.dalveren.network.task.TaskHandlers;
import com.dalveren.photo.util.FileUtils;
import com.dalveren.util.ImageFileUtil;

import java.io.File;
import java.util.List;

/**
 * Help to deal with all aspects related to photo upload, including Progressbar ui, success & failure scene ui.
 * The app scene can use this class directly.
 */
public class PhotoUploadHelper {
    /**
     * Listener for one upload. onStart, onProgress, onFinish and most errors are posted to the
     * main thread. onSuccess and the -100 "remote url" error run on the thread that delivers
     * onFilesUploaded. The null-file error runs on the caller's thread.
     */
    public interface UploadCallback {
        void onStart();

        void onProgress(float progress);

        void onError(int code, String errorMsg);

        void onFinish();

        void onSuccess(FileInfo fileInfo);
    }

    /**
     * Optional view for progress, success and failure. Each notification checks it for null first,
     * so leaving it unset only skips the UI updates.
     */
    public PhotoUploadListener uploadView;
    /**
     * Each uploadFile call replaces this with the task of the latest upload, so cancel reaches
     * only the most recent one.
     */
    public Cancelable uploadTask;
    /**
     * Set to true by the request's start event and to false by its finish event, or when
     * conversion fails or gives an empty path.
     */
    public boolean uploading;

    /**
     * Does nothing before the first uploadFile call. After that it cancels the task kept in
     * uploadTask, which stays set after the upload ends.
     */
    public void cancel() {
        if (uploadTask != null) {
            uploadTask.cancel();
        }
    }

    /**
     * A file that does not exist returns false, so uploadPhoto sends it to conversion rather than
     * uploading it. Extensions are compared exactly, so the result depends on the case FileUtils
     * returns.
     */
    public final boolean isImageFile(@NonNull File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        String extensionName = FileUtils.getFileExtension(file);
        return "jpg".equals(extensionName) || "jpeg".equals(extensionName) || "png".equals(extensionName);
    }

    /**
     * The null check runs before anything is posted, so a null file gets only the -100 error, with
     * no onStart or onFinish.
     */
    public void uploadPhoto(@NonNull File file, boolean showLoading, @Nullable UploadCallback callback) {
        if (file == null) {
            if (callback != null) {
                callback.onError(-100, "File is null");
            }
            return;
        }
        // Start is reported before the file type is checked, so the view also shows progress 0
        // while a conversion runs.
        TaskHandlers.postMain(() -> notifyStart(callback));

        // Image files are uploaded directly, other files are converted first
        if (isImageFile(file)) {
            uploadFile(file, showLoading, callback);
            return;
        }
        // The path of the converted file, not the original, is what gets uploaded and later
        // reported in FileInfo.
        ImageFileUtil.convertImage(1, file, new ImageFileUtil.ConvertCallback() {
            @Override
            public void onSuccess(String filePath) {
                // An empty path counts as a conversion failure. The flag is cleared, and the view
                // and callback get -101 followed by onFinish, with no upload started.
                if (!TextUtils.isEmpty(filePath)) {
                    File imgFile = new File(filePath);
                    uploadFile(imgFile, showLoading, callback);
                } else {
                    LogUtil.error("KYC_PhotoUploadHelper", "File path is null or empty!");
                    uploading = false;
                    TaskHandlers.postMain(() -> notifyEmptyPath(callback));
                }
            }

            @Override
            public void onError(String error) {
                LogUtil.error("KYC_PhotoUploadHelper", error);
                uploading = false;
                // A conversion error ends the flow here with -101, the converter's message and
                // then onFinish, and nothing reaches uploadFile.
                TaskHandlers.postMain(() -> notifyFailed(callback, error));
            }

            private void notifyFailed(UploadCallback callback, String error) {
                if (uploadView != null) {
                    uploadView.showUploadFailed();
                }
                if (callback != null) {
                    callback.onError(-101, error);
                    callback.onFinish();
                }
            }

            private void notifyEmptyPath(UploadCallback callback) {
                if (uploadView != null) {
                    uploadView.showUploadFailed();
                }
                if (callback != null) {
                    callback.onError(-101, "File path is null or empty!");
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * Calling this directly skips the type check and conversion. In that case the only onStart
     * comes from onRequestStart, not from notifyStart.
     */
    public final void uploadFile(@NonNull File file, boolean showLoading, @Nullable UploadCallback callback) {
        uploadTask = SelfOnboardingApi.uploadFiles(file, showLoading,
                new FileUploadListener() {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // A successful upload or an upload error never calls onFinish itself; it
                        // comes only from this finish event.
                        uploading = false;
                        if (callback != null) {
                            TaskHandlers.postMain(() -> callback.onFinish());
                        }
                    }

                    @Override
                    public void onRequestStart() {
                        super.onRequestStart();
                        uploading = true;
                        // Resets the view to 0 when the request really starts, so callers that go
                        // through uploadPhoto see onStart both from notifyStart and from here.
                        TaskHandlers.postMain(() -> notifyUploadStart(callback));
                    }

                    @Override
                    public void onFilesUploaded(List<String> imageUrls) {
                        // Only the first URL is used. The local path, MIME type, name and size are
                        // read from the uploaded file itself.
                        if (imageUrls != null && !imageUrls.isEmpty()) {
                            String imageUrl = imageUrls.get(0);
                            FileInfo fileInfo = new FileInfo();
                            fileInfo.setFileUrl(imageUrl);
                            fileInfo.setFilePath(file.getAbsolutePath());
                            fileInfo.setFileType(ImageFileUtil.getMimeType(file.getAbsolutePath()));
                            fileInfo.setFileName(FileUtils.getFileName(file));
                            fileInfo.setFileSize(FileUtils.getFileSize(file));
                            // Unlike the other notifications, the view update and the callback
                            // here are called directly rather than posted.
                            if (uploadView != null) {
                                uploadView.setUploadSuccess(fileInfo);
                            }
                            if (callback != null) {
                                callback.onSuccess(fileInfo);
                            }
                        } else {
                            LogUtil.error("KYC_PhotoUploadHelper", "Remote image url is null or empty");
                            if (uploadView != null) {
                                uploadView.showUploadFailed();
                            }
                            if (callback != null) {
                                callback.onError(-100, "Remote image url is null or empty");
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        // Logs the file path with the code and message before the failure is
                        // posted. onFinish is left to onRequestFinished.
                        LogUtil.error("KYC_PhotoUploadHelper", "upload File[%s] error, code: %d, errorMessage: %s", file.getAbsolutePath(), errorCode, errorMessage);
                        TaskHandlers.postMain(() -> notifyUploadError(callback, errorCode, errorMessage));
                    }

                    private void notifyUploadStart(UploadCallback callback) {
                        if (uploadView != null) {
                            uploadView.setUploadProgress(0);
                        }
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    private void notifyUploadError(UploadCallback callback, int code, String errorMsg) {
                        if (uploadView != null) {
                            uploadView.showUploadFailed();
                        }
                        if (callback != null) {
                            callback.onError(code, errorMsg);
                        }
                    }
                }, new ProgressListener() {
                    @Override
                    public void onProgress(long bytesWritten, long contentLength, boolean done) {
                        // A zero content length is skipped to avoid dividing by zero. Otherwise
                        // progress is the fraction written, e.g. 512 of 2048 bytes gives 0.25.
                        if (contentLength != 0) {
                            float progress = bytesWritten * 1.0f / contentLength;
                            TaskHandlers.postMain(() -> notifyProgress(progress, callback));
                        }
                    }

                    private void notifyProgress(float progress, UploadCallback callback) {
                        if (uploadView != null) {
                            uploadView.setUploadProgress(progress);
                        }
                        if (callback != null) {
                            callback.onProgress(progress);
                        }
                    }
                });
    }

    /**
     * Called only from uploadPhoto, before any conversion. uploadFile sends its own start notice,
     * tied to the request's start event.
     */
    private void notifyStart(UploadCallback callback) {
        if (uploadView != null) {
            uploadView.setUploadProgress(0);
        }
        if (callback != null) {
            callback.onStart();
        }
    }
}
