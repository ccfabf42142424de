package com.dalveren.sz.common.ussupload;

import android.content.Context;
import android.text.TextUtils;

import com.dalveren.sz.common.ussupload.bean.SignatureBean;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes;
import com.dalveren.sz.picuploadsdk.ussupload.UssUploader;

/**
 * Uploads one video file through the shared USS uploader (picuploadsdk UssUploader), which sends
 * it whole or in slices, and reports the outcome as UploadDef events.
 */
public class USSUploadManager {

    private final UssUploader uploader;
    private SignatureBean signature;
    private String filePath;
    private String fileKey;
    private String md5;
    private long startTime;
    private UploadDef.UploadVideoCallback callback;

    public USSUploadManager(Context context) {
        uploader = new UssUploader(context);
    }

    /**
     * Whole-file setups pass the path and name in videoPath/videoName, sliced ones in
     * slicePath/sliceName; whichever is set is used.
     */
    public void setUpParams(SignatureBean bean, String videoPath, String slicePath, String md5, String videoName,
                            String sliceName, String bizDef, String region, long videoSize) {
        signature = bean;
        filePath = TextUtils.isEmpty(videoPath) ? slicePath : videoPath;
        fileKey = TextUtils.isEmpty(videoName) ? sliceName : videoName;
        this.md5 = md5;
    }

    public void setUploadVideoCallback(UploadDef.UploadVideoCallback uploadCallback) {
        callback = uploadCallback;
    }

    public void upload() {
        com.dalveren.sz.picuploadsdk.bean.SignatureBean bean = null;
        if (signature != null) {
            bean = new com.dalveren.sz.picuploadsdk.bean.SignatureBean();
            bean.setServiceid(signature.getServiceid());
            bean.setPlaydomain(signature.getDomain());
            bean.setUploaddomain(signature.getUploaddomain());
            bean.setToken(signature.getToken());
            bean.setBucket(signature.getBucket());
            bean.setAccessKey(signature.getAccesskey());
            bean.setSecretKey(signature.getSecretkey());
        }
        uploader.setCallback(new UploadTypes.UploadCallback() {
            @Override
            public void onProgress(long finishBytes, long totalBytes) {
                if (callback != null) callback.onPublicProgress(finishBytes, totalBytes);
            }

            @Override
            public void onProgressDetail(int index, int total, long finishBytes, long totalBytes) {
                onProgress(finishBytes, totalBytes);
            }

            @Override
            public void onStartPublish(String imageId) {
                if (callback != null) callback.onStartPublish(imageId);
            }

            @Override
            public void onImagesPublished(UploadTypes.ImagePublishResult publishResult) {
            }

            @Override
            public void onPublishResult(UploadTypes.PublishResult r) {
                if (callback == null) return;
                UploadDef.PublishResult result = new UploadDef.PublishResult();
                result.retCode = r.retCode;
                result.sdkCode = r.sdkCode;
                result.descMsg = r.descMsg;
                result.serverId = r.serverId;
                result.vid = r.imgId;
                result.videoId = r.videoId;
                result.videoURL = r.videoUrl;
                result.coverURL = r.coverUrl;
                result.videoMd5 = md5;
                result.videoSize = r.videoSize;
                result.connectionIp = r.connectionIp;
                result.uploadTime = System.currentTimeMillis() - startTime;
                if (r.retCode == 0) {
                    callback.onPublishComplete(result);
                } else {
                    callback.onPublicFailureCloud(result);
                }
            }
        });
        startTime = System.currentTimeMillis();
        uploader.upload(filePath, fileKey, bean, signature != null ? signature.getMode() : 0, false);
        uploader.start();
    }

    /** Stops a running sliced transfer and drops further events. */
    public void cancle() {
        callback = null;
        uploader.cancel();
    }
}
