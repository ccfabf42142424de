/*
 * Uploads a video and its cover in two steps: startUpload asks VideoUploadManager for an upload
 * signature and, when that succeeds, sets the upload params and starts publishing. The outcome
 * arrives at the PublishCallback registered in initUploader, which passes it on to the
 * UploadCallback stored in callback. publish is a separate step that forwards to prepareAndPublish
 * and relays its completion.
 */
package com.dalveren.sz.mediasdk.util.videoupload;

import android.content.Context;

import com.ixtefen.android.appkit.thread.ThreadExecutor;
import com.dalveren.sz.log.LogSetup;
import com.dalveren.video.feedvideolibrary.upload.PublishCallback;
import com.dalveren.video.feedvideolibrary.upload.PublishResult;
import com.dalveren.video.feedvideolibrary.upload.VideoUploadManager;
import com.dalveren.video.feedvideolibrary.upload.bean.UploadSignatureInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class VideoUploader {

    public VideoUploadManager uploader;
    /**
     * Read when results arrive, not when an upload starts, so each startUpload replaces it and an
     * earlier upload's outcome reaches the newest callback.
     */
    public UploadCallback callback;

    public VideoUploader(Context context) {

        OkHttpClient mClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // uploader is set only by initUploader; until it runs, startUpload and publish do nothing.
        initUploader(context);
    }

    public final void initUploader(Context context) {

        uploader = new VideoUploadManager(context);
        uploader.setExternalListener(new PublishCallback() {
            @Override
            public void onStartPublish(String publishID) {
            }

            @Override
            public void onPublicProgress(long uploaded, long total) {
                double percent = 0;
                try {
                    percent = BigDecimal.valueOf((float) uploaded / total).setScale(2, RoundingMode.HALF_UP).doubleValue();
                } catch (Throwable e) {
                    LogSetup.error(e, "Internal error!!!");
                }
            }

            @Override
            public void onPublishResult(PublishResult result) {

                // A null result or any nonzero errorCode is a failure: reportError gets
                // result.errorMsg, or an empty message when result itself is null.
                if (result == null || result.errorCode != 0) {
                    String msg = "";
                    if (result != null) {
                        msg = result.errorMsg;
                    }
                    reportError(msg);
                    return;
                }

                // Success is delivered through ThreadExecutor's post, while failures reach the
                // callback directly on the thread the listener runs on.
                ThreadExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(result, result.uploadInfo);
                        }
                    }
                });
            }

            @Override
            public void onPublishUpdate(PublishResult result) {

            }

            @Override
            public void onPublishFailure(int ui_mode) {
            }

            @Override
            public void onPausePublish() {
            }

            @Override
            public void onResumePublish() {
            }
        });
    }

    public void startUpload(final int actionType, final String videoPath, final String coverPath, final UploadCallback callback) {
        if (uploader != null) {
            // Stored before the signature request so that a signature error can reach it.
            this.callback = callback;
            uploader.requestVideoSignature(actionType, new VideoUploadManager.SignatureCallback() {
                @Override
                public void onSignatureResult(UploadSignatureInfo signatureInfo, int errorCode) {
                    if (errorCode == 0) {
                        // The upload params must be set from the signature before startPublish
                        // runs.
                        uploader.initUploadParams(videoPath, coverPath, signatureInfo);
                        uploader.startPublish();
                    } else {
                        if (VideoUploader.this.callback != null) {
                            // A signature failure passes on the manager's own error code with a
                            // fixed message, whereas publish failures always arrive as -1 through
                            // reportError.
                            VideoUploader.this.callback.onError(errorCode, "getUploadSignatureInfo error!!!");
                        }
                    }
                }
            });
        }
    }

    public void reportError(String errorMsg) {
        if (callback != null) {
            callback.onError(-1, errorMsg);
        }
    }

    public void publish(int publishType, PublishResult publishResult, final VideoUploadManager.CompletionCallback uiCallback) {
        if (uploader != null) {
            uploader.prepareAndPublish(publishType, publishResult, new VideoUploadManager.CompletionCallback() {
                @Override
                public void onComplete(int errorCode, String message) {
                    // uiCallback is called with no null check, so it must not be null; this path
                    // leaves the callback field untouched.
                    uiCallback.onComplete(errorCode, message);
                }
            });
        }
    }
}
