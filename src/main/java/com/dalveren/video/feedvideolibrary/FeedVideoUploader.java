/*
 * Wraps one VideoUploadManager to publish videos and files, turning its PublishCallback events
 * into the simpler PublishListener. Each publish call first installs a new external listener on
 * the manager, then sets the upload type, initialises the params with a signature and starts
 * publishing. This order puts the listener in place before any event fires. requestSignature can
 * cache an upload signature, and publishFile uses it once, fetching a new one when the cached or
 * passed signature has expired. publishFile adds a prepareAndPublish step after the upload
 * completes, while publishVideo reports the upload result directly.
 */
package com.dalveren.video.feedvideolibrary;

import android.content.Context;
import android.os.SystemClock;

import com.dalveren.shopeexlog.config.XLogger;
import com.dalveren.video.feedvideolibrary.report.UploadReporter;
import com.dalveren.video.feedvideolibrary.upload.PublishCallback;
import com.dalveren.video.feedvideolibrary.upload.PublishResult;
import com.dalveren.video.feedvideolibrary.upload.UploadParams;
import com.dalveren.video.feedvideolibrary.upload.VideoUploadManager;
import com.dalveren.video.feedvideolibrary.upload.bean.UploadSignatureInfo;

public class FeedVideoUploader {

    /**
     * Created once in the constructor and never reassigned, so every publish call on this instance
     * reuses the same manager and replaces its external listener.
     */
    private VideoUploadManager uploader = null;
    /**
     * Holds a signature cached by a successful requestSignature, which publishFile uses when the
     * caller passes none. It is cleared after each publish that starts with it, so it is used at
     * most once.
     */
    private UploadSignatureInfo signatureInfo = null;

    public FeedVideoUploader(Context context) {
        uploader = new VideoUploadManager(context);
    }

    public static void setReportEnabled(boolean isEnabled) {
        UploadReporter.setReportEnabled(isEnabled);
    }

    /**
     * 重新获取UGC上传的签名，成功时缓存签名
     */
    public void requestSignature(int uploadType, final VideoUploadManager.SignatureCallback callback) {
        // The wrapper caches first and notifies second, so a caller reacting to the result, as
        // publishFile does, sees the cache already set and can clear it.
        uploader.requestVideoSignature(uploadType, new VideoUploadManager.SignatureCallback() {
            @Override
            public void onSignatureResult(UploadSignatureInfo signatureInfo, int errorCode) {
                // Only errorCode 0 counts as success. On any other code the previous cache is kept
                // and the caller still receives the failure.
                if (errorCode == 0) {
                    FeedVideoUploader.this.signatureInfo = signatureInfo;
                }
                if (callback != null) {
                    callback.onSignatureResult(signatureInfo, errorCode);
                }
            }
        });
    }

    private boolean isTokenValid(UploadSignatureInfo signature) {
        if (signature == null) {
            return false;
        }
        // Expiry is measured on the elapsed-realtime clock, so getTokenStartTime and getExpire
        // must both be milliseconds of that clock. Example: start 10,000, expire 3,600,000 and now
        // 3,700,000 give 3,690,000 > 3,600,000, so the token is expired. An elapsed time exactly
        // equal to expire still counts as valid.
        if (SystemClock.elapsedRealtime() - signature.getTokenStartTime() > signature.getExpire()) {
            XLogger.debug("SZUploadVideo", " token 时间过期了 thistime:" + SystemClock.elapsedRealtime()
                    + " TokenStartTime " + signature.getTokenStartTime() + " Expire " + signature.getExpire());
            return false;
        } else {
            XLogger.debug("SZUploadVideo", " token 时间未过期 thistime:" + SystemClock.elapsedRealtime()
                    + " TokenStartTime " + signature.getTokenStartTime() + " Expire " + signature.getExpire());
            return true;
        }
    }

    public void cancel() {
        if (uploader != null) {
            uploader.cancel();
        }
    }

    /**
     * Only hands the type and result to the manager's publish-error report; no upload is started
     * here.
     */
    public void startUpload(int uploadType, PublishResult result) {
        uploader.reportPublishError(uploadType, result);
    }

    /**
     * Installs the listener used by publishVideo. Progress and failures pass straight through, and
     * a completed result is reported with no further server step. Start, pause, resume and update
     * events are dropped.
     */
    private void publish(final UploadParams uploadParams, final PublishListener listener) {
        uploader.setExternalListener(new PublishCallback() {
            @Override
            public void onPublishUpdate(PublishResult result) {
            }

            @Override
            public void onPublishComplete(PublishResult result) {
                // A completion with a non-zero errorCode becomes onPublishFailure with that code,
                // so the listener never receives an unsuccessful result object.
                if(result.errorCode == 0) {
                    if (listener != null) {
                        // The caller's metadata is copied onto the result only on success and only
                        // when a listener exists. A null uploadParams leaves those fields as the
                        // manager set them.
                        if (uploadParams != null) {
                            result.paramTitle = uploadParams.title;
                            result.paramDescription = uploadParams.description;
                            result.paramCategory = uploadParams.category;
                            result.paramTags = uploadParams.tags;
                            result.paramLocation = uploadParams.location;
                            result.paramVisibility = uploadParams.visibility;
                        }
                        listener.onPublishSuccess(result);
                    }
                } else {
                    if (listener != null) {
                        listener.onPublishFailure(result.errorCode);
                    }
                }
            }

            @Override
            public void onPublishFailure(int errorCode) {
                if (listener != null) {
                    listener.onPublishFailure(errorCode);
                }
            }

            @Override
            public void onStartPublish(String uploadType) {
            }

            @Override
            public void onPausePublish() {
            }

            @Override
            public void onResumePublish() {
            }

            @Override
            public void onPublicProgress(long uploadBytes, long totalBytes) {
                if (listener != null) {
                    listener.onPublicProgress(uploadBytes, totalBytes);
                }
            }
        });
    }

    /**
     * Installs the listener used by publishFile. A successful upload is followed by
     * prepareAndPublish, and the caller hears of success only after that second step also returns
     * 0.
     */
    private void publishWithSignature(final int uploadType,
                                      final UploadParams uploadParams,
                                      final UploadSignatureInfo signatureInfo,
                                      final PublishListener listener) {
        uploader.setExternalListener(new PublishCallback() {
            @Override
            public void onPublishUpdate(PublishResult result) {
            }

            @Override
            public void onPublishComplete(final PublishResult result) {
                if(result.errorCode == 0) {
                    if (uploadParams != null) {
                        result.paramTitle = uploadParams.title;
                        result.paramDescription = uploadParams.description;
                        result.paramCategory = uploadParams.category;
                        result.paramTags = uploadParams.tags;
                        result.paramLocation = uploadParams.location;
                        result.paramVisibility = uploadParams.visibility;
                    }
                    // The result already carries the caller's metadata. Non-zero codes from this
                    // step reach the listener as onPublishFailure.
                    uploader.prepareAndPublish(uploadType, result, new VideoUploadManager.CompletionCallback() {
                        @Override
                        public void onComplete(int errorCode, String errorStr) {
                            if (listener != null) {
                                if (errorCode == 0) {
                                    // On success, the string delivered with code 0 replaces
                                    // result.title before the listener receives the result.
                                    result.title = errorStr;
                                    listener.onPublishSuccess(result);
                                } else {
                                    listener.onPublishFailure(errorCode);
                                }
                            }
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.onPublishFailure(result.errorCode);
                    }
                }
            }

            @Override
            public void onPublishFailure(int errorCode) {
                if (listener != null) {
                    listener.onPublishFailure(errorCode);
                }
            }

            @Override
            public void onStartPublish(String description) {
            }

            @Override
            public void onPausePublish() {
            }

            @Override
            public void onResumePublish() {
            }

            @Override
            public void onPublicProgress(long uploadBytes, long totalBytes) {
                if (listener != null) {
                    listener.onPublicProgress(uploadBytes, totalBytes);
                }
            }
        });
    }

    /**
     * Publishes with whatever signature is given, without checking expiry or falling back to the
     * cache, and leaves the cached signature untouched.
     */
    public void publishVideo(int uploadType, String videoPath, String coverPath, final UploadParams uploadParams,
                             UploadSignatureInfo signature, final PublishListener listener) {
        // The listener must be installed before startPublish so that the earliest progress or
        // failure events are not missed.
        publish(uploadParams, listener);

        uploader.setUploadType(uploadType);
        uploader.initUploadParams(videoPath, coverPath, signature);
        uploader.startPublish();
    }

    /**
     * A null signatureInfo falls back to the cached one. If that is also null or expired, a new
     * signature is requested before uploading, and a failed request ends in onPublishFailure with
     * its code.
     */
    public void publishFile(final int uploadType, final String filePath, final UploadParams uploadParams,
                            final String coverPath, UploadSignatureInfo signatureInfo,
                            final PublishListener listener) {
        if(signatureInfo == null) {
            signatureInfo = this.signatureInfo;
        }
        publishWithSignature(uploadType, uploadParams, signatureInfo, listener);

        uploader.setUploadType(uploadType);
        if (isTokenValid(signatureInfo)) {
            uploader.initUploadParams(filePath, coverPath, signatureInfo);
            uploader.startPublish();
            // Clearing the cache makes each signature single-use: the next publishFile without a
            // signature sees null and requests a fresh one.
            this.signatureInfo = null;
        } else {
            requestSignature(uploadType, new VideoUploadManager.SignatureCallback() {
                @Override
                public void onSignatureResult(UploadSignatureInfo signatureInfo, int errorCode) {
                    if (errorCode == 0) {
                        uploader.initUploadParams(filePath, coverPath, signatureInfo);
                        uploader.startPublish();
                        // requestSignature has just cached this signature, and clearing it here
                        // keeps a later publish from reusing it.
                        FeedVideoUploader.this.signatureInfo = null;
                    } else if (listener != null) {
                        listener.onPublishFailure(errorCode);
                    }
                }
            });
        }
    }

    /**
     * Success delivers the full result, progress reports bytes sent against a total, and every
     * failure is reduced to an integer code.
     */
    public interface PublishListener {
        void onPublishSuccess(PublishResult result);
        void onPublicProgress(long uploadBytes, long totalBytes);
        void onPublishFailure(int errCode);
    }

}
