package com.dalveren.video.feedvideolibrary.videoupload;

import android.content.Context;

import com.dalveren.video.feedvideolibrary.upload.UploadBase;
import com.dalveren.video.feedvideolibrary.upload.bean.SignatureBean;

/**
 * The "txcloud" service. Its vendor upload SDK is not part of this build, so publish() fails at
 * once with ERR_NO_SDK and the caller moves on to another service.
 */
public class TxCloudUploadManager extends UploadBase {

    /** The same code VideoUploadManager reports when no SDK serves the signature. */
    public static final int ERR_NO_SDK = 1000;

    private TxCloudUploadListener listener;

    public interface TxCloudUploadListener {
        void onPublicProgress(long complete, long total);

        void onPausePublish();

        void onPublishFailure(int code);

        void onPublishComplete(TxCloudUploadResult result);

        void onStartPublish();
    }

    public TxCloudUploadManager(Context context) {
    }

    public void setUploadListener(TxCloudUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void publish() {
        if (listener != null) {
            listener.onPublishFailure(ERR_NO_SDK);
        }
    }

    @Override
    public void initUpload(SignatureBean signatureBean, String videoFile, String firstPic, String userId, String that, String dns) {
    }

    @Override
    public void prepareUpload() {
    }

    @Override
    public void initSliceUpload(SignatureBean signatureBean, String videoFile, String userId, String that, String dns, long fileSize, String sliceSessionId) {
    }

    @Override
    public void cancel() {
    }
}
