package com.dalveren.video.feedvideolibrary;

import android.content.Context;

import com.dalveren.video.feedvideolibrary.upload.UploadParams;
import com.dalveren.video.feedvideolibrary.upload.bean.UploadSignatureInfo;

/**
 * The FeedVideoUploader as the video recorder uses it: init() gives a default signature for the
 * upload type, and publish() uploads a file with it when the call names none.
 */
public class VideoPublisher extends FeedVideoUploader {

    public int uploadType;
    public UploadSignatureInfo signature;

    public VideoPublisher(Context context) {
        super(context);
    }

    public void init(int uploadType, UploadSignatureInfo signature) {
        this.uploadType = uploadType;
        this.signature = signature;
    }

    public void publish(int uploadType, String filePath, UploadParams uploadParams, String coverPath,
            UploadSignatureInfo signatureInfo, PublishListener listener) {
        publishFile(uploadType, filePath, uploadParams, coverPath,
                signatureInfo != null ? signatureInfo : signature, listener);
    }

    public interface PublishListener extends FeedVideoUploader.PublishListener {
    }
}
