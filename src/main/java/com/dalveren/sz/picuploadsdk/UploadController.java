/*
 * Publishes images through an UploadManager. publishImages checks the paths and binds the caller's
 * UploadCallback to the uploader's listener. It then starts the upload at once when the
 * signature's token is still within its expiry, or first requests a new signature and starts from
 * that result. The signatureInfo field keeps a fetched signature for the next publish and is
 * cleared once a publish uses it. The listener maps a zero retCode to onSuccess and any other to
 * onPublishFailure followed by onComplete.
 */
package com.dalveren.sz.picuploadsdk;

import android.content.Context;
import android.os.SystemClock;

import com.dalveren.sz.picuploadsdk.bean.UploadSignatureInfo;
import com.dalveren.sz.picuploadsdk.upload.UploadManager;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes;
import com.dalveren.shopeexlog.config.ShopeeLogger;

public class UploadController{
    public UploadManager uploader = null;
    /**
     * Holds a signature that requestSignatureInfo stored on success, until a publish uses or
     * clears it.
     */
    public UploadSignatureInfo signatureInfo = null;

    public UploadController(Context context, int biz) {
        uploader = new UploadManager(context, biz);
    }

    /**
     * Caller-facing callbacks; bindPublishCallback turns the uploader's listener events into these
     * calls.
     */
    public interface UploadCallback {
        /** Aggregated upload progress. */
        void onProgress(long uploaded, long total);

        /** Per-image upload progress. */
        void onImageProgress(int imageIndex, int imageCount, long uploaded, long total);

        /**
         * Called when the published result has retCode 0; on this path onComplete is not called.
         */
        void onSuccess(UploadTypes.ImagePublishResult result);

        /**
         * Called with the result after {@link #onPublishFailure(int)} when the publish fails.
         *
         * @param result the failed publish result
         */
        void onComplete(UploadTypes.ImagePublishResult result);

        /**
         * Called when the upload or publish fails.
         *
         * @param errcode the error code
         */
        void onPublishFailure(int errcode);
    }

    public void requestSignatureInfo(final int biz, final String[] paths, final UploadManager.UploadCallback callback) {
        uploader.startUploadBatch(biz, paths, new UploadManager.UploadCallback() {
            @Override
            public void onSignatureResult(UploadSignatureInfo signatureInfo, final int retCode) {
                // Only a zero retCode saves the signature for later publishes, but the caller is
                // told of every result.
                if (retCode == 0) {
                    storeSignatureInfo(signatureInfo);
                }
                if (callback != null) {
                    callback.onSignatureResult(signatureInfo, retCode);
                }
            }
        });
    }
    private UploadSignatureInfo storeSignatureInfo(UploadSignatureInfo signatureInfo) {
        UploadSignatureInfo tmpInfo = this.signatureInfo = signatureInfo;
        return tmpInfo;
    }

    public final boolean isTokenValid(UploadSignatureInfo signatureInfo) {
        if (signatureInfo == null) {
            return false;
        }
        // Both times must be on the elapsedRealtime clock. For example, a start of 10,000 with an
        // expire of 5,000 is still valid at 15,000, since 5,000 is not greater than 5,000, and has
        // expired at 15,001.
        if (SystemClock.elapsedRealtime() - signatureInfo.getTokenStartTime() > signatureInfo.getExpire()) {
            ShopeeLogger.debug("SZUploadVideo", " token 时间过期了"
                    + " thistime:" + SystemClock.elapsedRealtime() + " TokenStartTime " + signatureInfo.getTokenStartTime() + " Expire " + signatureInfo.getExpire());
            return false;
        } else {
            ShopeeLogger.debug("SZUploadVideo", " token 时间未过期"
                    + " thistime:" + SystemClock.elapsedRealtime() + " TokenStartTime " + signatureInfo.getTokenStartTime() + " Expire " + signatureInfo.getExpire());
            return true;
        }
    }

    public final void bindPublishCallback(final int biz, final UploadSignatureInfo signatureInfo, final UploadCallback callback) {
        this.uploader.setListener(new UploadTypes.UploadCallback() {
            @Override
            public void onStartPublish(String token) {
            }

            @Override
            public void onPublishResult(UploadTypes.PublishResult result) {

            }

            @Override
            public void onImagesPublished(UploadTypes.ImagePublishResult ret) {
                // Any exception here, including one thrown by the caller's callback, is caught and
                // logged rather than passed back to the uploader.
                try {
                    ShopeeLogger.info("SZUploadVideo", "回调---");
                    if (ret.retCode == 0) {
                        if (callback != null) {
                            callback.onSuccess(ret);
                        }
                    } else {
                        // On failure the caller gets onPublishFailure with the code first, then
                        // onComplete with the whole result.
                        if (callback != null)  {
                            callback.onPublishFailure(ret.retCode);
                            callback.onComplete(ret);
                        }
                    }
                    if (ret != null) {
                        ShopeeLogger.info("SZUploadVideo", "onImagePublishResult: "+ ret.toString());
                    }
                } catch (Throwable e) {
                    ShopeeLogger.error("SZUploadVideo", "onImagePublishResult, e = "+ e.toString());
                }
            }

            @Override
            public void onProgress(long uploaded, long total) {
                if (callback != null) {
                    callback.onProgress(uploaded, total);
                }
            }

            @Override
            public void onProgressDetail(int current, int total, long uploaded, long imageTotal) {
                // The uploader's current and total image counts become onImageProgress's
                // imageIndex and imageCount.
                if (callback != null) {
                    callback.onImageProgress(current, total, uploaded, imageTotal);
                }
            }
        });
    }

    /**
     * Passes the given biz and result straight to the uploader's handlePublishResult.
     */
    public void registerUploadListener(final int biz, UploadTypes.PublishResult result){
        uploader.handlePublishResult(biz, result);
    }

    public void publishImages(final int biz, final String[] paths,
                              UploadSignatureInfo signatureInfo, final UploadCallback callback) {
        // Null or empty paths fail at once with code 2007, reported both through onPublishFailure
        // and as an onComplete result, and nothing is uploaded.
        if (paths == null || paths.length <1) {
            if (callback != null) {
                callback.onPublishFailure(2007);
                callback.onComplete(new UploadTypes.ImagePublishResult(2007));
            }
            return;
        }

        // A null argument falls back to the signature stored by an earlier requestSignatureInfo.
        if (signatureInfo == null) {
            signatureInfo = this.signatureInfo;
        }

        // The listener is bound before any upload starts, so progress and results from this upload
        // reach the given callback.
        bindPublishCallback(biz, signatureInfo, callback);
        uploader.setUploadType(biz);

        // 判断token 是否过期
        if (isTokenValid(signatureInfo)) {
            uploader.initUploadParams(paths, signatureInfo);
            uploader.startUpload();
            // Clears the stored signature even when the caller passed its own, so the next publish
            // cannot pick up a stale one.
            this.signatureInfo = null;
        } else {
            // On a new signature, requestSignatureInfo stores it first; this callback then starts
            // the upload and clears the field again.
            this.requestSignatureInfo(biz, paths, new UploadManager.UploadCallback() {
                @Override
                public void onSignatureResult(UploadSignatureInfo signatureInfo, int retCode) {
                    if (retCode == 0) {
                        getUploader().initUploadParams(paths, signatureInfo);
                        getUploader().startUpload();
                        storeSignatureInfo(null);
                    } else {
                        // A failed signature request ends the publish with onPublishFailure and an
                        // onComplete result carrying the same retCode.
                        if (callback != null) {
                            callback.onPublishFailure(retCode);
                            callback.onComplete(new UploadTypes.ImagePublishResult(retCode));
                        }
                    }
                }
            });
        }
    }

    private UploadManager getUploader() {
        return this.uploader;
    }
}
