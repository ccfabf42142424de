/*
 * Adapts the shared USSUploadManager to this library's BaseUploadManager. It converts this
 * library's SignatureBean into the USS bean and passes it to setUpParams, then translates USS
 * callbacks and publish results back into PublishCallback and PublishResult. The expected order is
 * to register a callback and set up parameters, then call publish, which calls upload on the
 * wrapped manager. The vendorTag stored by the sized setup is stamped on every result passed to
 * the completion and cloud-failure callbacks.
 */
package com.dalveren.video.feedvideolibrary.ussupload;

import android.content.Context;

import com.dalveren.sz.common.ussupload.USSUploadManager;
import com.dalveren.sz.common.ussupload.UploadDef;
import com.dalveren.video.feedvideolibrary.upload.UploadBase;
import com.dalveren.video.feedvideolibrary.upload.PublishCallback;
import com.dalveren.video.feedvideolibrary.upload.PublishResult;
import com.dalveren.video.feedvideolibrary.upload.bean.SignatureBean;

public class UssUploadManager extends UploadBase {

    /**
     * Created in the constructor; cancel and performUpload check it for null, but the setup
     * methods and setUploadCallback do not.
     */
    public USSUploadManager uploadManager;
    public String vendorTag;

    public UssUploadManager(Context mAppContext) {
        uploadManager = new USSUploadManager(mAppContext);
    }

    /**
     * These static helpers let the anonymous callback reach the conversion method and the current
     * vendorTag.
     */
    public static PublishResult convertPublishResult(UssUploadManager manager, UploadDef.PublishResult publishResult) {
        return manager.toUploadResult(publishResult);
    }

    public static String getVendorTag(UssUploadManager manager) {
        return manager.vendorTag;
    }

    @Override
    public void initUpload(SignatureBean signatureBean, String path, String md5, String videoName,
                                  String bizDef, String uploadRegion) {
        com.dalveren.sz.common.ussupload.bean.SignatureBean ussSignatureBean = toUssSignatureBean(signatureBean);
        // The path goes in the third argument slot with the fourth left empty, videoName goes in
        // the fifth, the region goes in the eighth, and the size is -1.
        uploadManager.setUpParams(ussSignatureBean, path, "", md5, videoName, "", bizDef, uploadRegion, -1L);
    }

    @Override
    public void initSliceUpload(SignatureBean signatureBean, String path, String md5, String videoName,
                                          String bizDef, long videoSize, String vendorTag) {
        com.dalveren.sz.common.ussupload.bean.SignatureBean ussSignatureBean = toUssSignatureBean(signatureBean);
        // initUpload never sets vendorTag, so after that path results carry whatever an
        // earlier sized setup stored, or null.
        this.vendorTag = vendorTag;
        // The slots are the reverse of initUpload: the path goes in the fourth, videoName
        // in the sixth, the region is empty, and the real size is passed.
        uploadManager.setUpParams(ussSignatureBean, "", path, md5, "", videoName, bizDef, "", videoSize);
    }

    @Override
    public void prepareUpload() {

    }

    @Override
    public void cancel() {
        if (uploadManager != null) {
            uploadManager.cancle();
        }
    }

    @Override
    public void publish() {
        performUpload();
    }

    public void setUploadCallback(final PublishCallback callback) {
            // The callback is dereferenced on every event, so passing null only fails later, when
            // the wrapped manager reports something.
            uploadManager.setUploadVideoCallback(new UploadDef.UploadVideoCallback() {
                @Override
                public void onPausePublish() {
                    callback.onPausePublish();
                }

                @Override
                public void onPublicFailureCloud(UploadDef.PublishResult publishResult) {
                    {
                        PublishResult uploadResult = convertPublishResult(UssUploadManager.this, publishResult);
                        // vendorTag is read when the event fires, not when the callback is
                        // registered, so a later sized setup changes the tag on results.
                        uploadResult.vendorTag = getVendorTag(UssUploadManager.this);
                        callback.onPublishFailureCloud(uploadResult);
                    }
                }

                @Override
                public void onPublicProgress(long current, long max) {
                    callback.onPublicProgress(current, max);
                }

                @Override
                public void onPublishComplete(UploadDef.PublishResult publishResult) {
                    PublishResult uploadResult = convertPublishResult(UssUploadManager.this, publishResult);
                    uploadResult.vendorTag = getVendorTag(UssUploadManager.this);
                    callback.onPublishComplete(uploadResult);
                }

                @Override
                public void onPublishFailure(int pRetry) {
                    callback.onPublishFailure(pRetry);
                }

                @Override
                public void onResumePublish() {
                    callback.onResumePublish();
                }

                @Override
                public void onStartPublish(String vid) {
                    callback.onStartPublish(vid);
                }
            });

    }

    /**
     * Copies ten fields one to one; covertoken is not copied. A null signatureBean throws before
     * anything is passed on.
     */
    public final com.dalveren.sz.common.ussupload.bean.SignatureBean toUssSignatureBean(SignatureBean signatureBean) {
        com.dalveren.sz.common.ussupload.bean.SignatureBean ussSignatureBean = new com.dalveren.sz.common.ussupload.bean.SignatureBean();
        ussSignatureBean.setAccesskey(signatureBean.getAccesskey());
        ussSignatureBean.setAndroidpoolsize(signatureBean.getAndroidpoolsize());
        ussSignatureBean.setBucket(signatureBean.getBucket());
        ussSignatureBean.setDomain(signatureBean.getDomain());
        ussSignatureBean.setMode(signatureBean.getMode());
        ussSignatureBean.setSecretkey(signatureBean.getSecretkey());
        ussSignatureBean.setServiceid(signatureBean.getServiceid());
        ussSignatureBean.setSlicesize(signatureBean.getSlicesize());
        ussSignatureBean.setToken(signatureBean.getToken());
        ussSignatureBean.setUploaddomain(signatureBean.getUploaddomain());
        return ussSignatureBean;
    }

    /**
     * Copies every listed result field across; vendorTag is left unset here and filled in by the
     * callback wrappers.
     */
    public final PublishResult toUploadResult(UploadDef.PublishResult publishResult) {
        PublishResult result = new PublishResult();
        result.retCode = publishResult.retCode;
        result.mid = publishResult.mid;
        result.vid = publishResult.vid;
        result.connectionIp = publishResult.connectionIp;
        result.coverURL = publishResult.coverURL;
        result.descMsg = publishResult.descMsg;
        result.duration = publishResult.duration;
        result.uploadCostTime = publishResult.uploadTime;
        result.fps = publishResult.fps;
        result.serverId = publishResult.serverId;
        result.sdkCode = publishResult.sdkCode;
        result.videoURL = publishResult.videoURL;
        result.width = publishResult.videoW;
        result.height = publishResult.videoH;
        result.videoBitrate = publishResult.vbitrate;
        result.audioBitrate = publishResult.abitrate;
        result.videoId = publishResult.videoId;
        result.videoFileSize = publishResult.videoSize;
        result.md5 = publishResult.videoMd5;
        return result;
    }

    /**
     * If uploadManager is null, this returns without notice and no callback fires.
     */
    public final void performUpload() {
        if (null != uploadManager) {
            uploadManager.upload();
        }
    }
}
