/*
 * Creates and configures one upload manager for a signature, choosing it by the signature's
 * serviceid and connecting the caller's PublishCallback to it. The txcloud manager has its own
 * listener type, so its events are relayed one by one and its result is converted to a
 * PublishResult. The other three managers take the callback directly. An unknown serviceid returns
 * null, so callers must handle having no manager.
 */
package com.dalveren.video.feedvideolibrary.upload;

import android.content.Context;

import com.dalveren.shopeexlog.config.ShopeeLogger;
import com.dalveren.video.feedvideolibrary.awscloud.AwsCloudUploadManager;
import com.dalveren.video.feedvideolibrary.ussupload.UssUploadManager;
import com.dalveren.video.feedvideolibrary.upload.bean.SignatureBean;
import com.dalveren.video.feedvideolibrary.videoupload.TxCloudUploadManager;
import com.dalveren.video.feedvideolibrary.videoupload.TxCloudUploadResult;
import com.dalveren.video.feedvideolibrary.wscloud.WsUploadManager;

/**
 * <p>
 *     4种sdk创建
 * </p>
 */
public class UploadSdkFactory {

    /**
     * 当前数据通过signatureBean信息类型创建uploadBase对象
     */
    public static UploadBase createUploadManager(SignatureBean signatureBean, Context context, final PublishCallback callback) {

        // The literal is on the left, so a null serviceid matches nothing and ends in null, but a
        // null signatureBean throws a NullPointerException here.
        if ("txcloud".equals(signatureBean.getServiceid())) {
            TxCloudUploadManager txCloudUploadManager = new TxCloudUploadManager(context);
            txCloudUploadManager.setSignatureBean(signatureBean);
            // Each listener method forwards only when callback is non-null, so with a null
            // callback the events are dropped.
            txCloudUploadManager.setUploadListener(new TxCloudUploadManager.TxCloudUploadListener() {
                @Override
                public void onPublicProgress(long complete, long total) {
                    if (callback != null) {
                        callback.onPublicProgress(complete, total);
                    }
                }

                @Override
                public void onPausePublish() {
                    if (callback != null) {
                        callback.onPausePublish();
                    }
                }

                @Override
                public void onPublishFailure(int code) {
                    if (callback != null) {
                        callback.onPublishFailure(code);
                    }
                }

                @Override
                public void onPublishComplete(TxCloudUploadResult result) {
                    if (callback != null) {
                        PublishResult res = null;
                        if (result != null) {
                            res = new PublishResult();
                            res.code = result.code;
                            res.msg = result.msg;
                            res.extendId = result.extendId;
                            res.videoURL = result.videoUrl;
                            res.cover = result.cover;
                            res.connectionIp = result.connectionIp;
                            res.serviceId = signatureBean.getServiceid();
                            res.mediaId = result.mediaId;
                            res.vid = result.vid;
                            res.mid = result.mid;
                        }
                        callback.onPublishComplete(res);
                    }
                }

                @Override
                public void onStartPublish() {
                    if (callback != null) {
                        // The start event always reports the fixed service name "txcloud".
                        callback.onStartPublish("txcloud");
                    }
                }
            });
            ShopeeLogger.debug("SDKUploadManagerFactory", "createUploadManager "
                    + " Serviceid:" + txCloudUploadManager.getSignatureBean().getServiceid());
            return txCloudUploadManager;
        } else if ("wscloud".equals(signatureBean.getServiceid())) {
            WsUploadManager wsUploadManager = new WsUploadManager(context);
            wsUploadManager.setSignatureBean(signatureBean);
            wsUploadManager.setPublishCallback(callback);
            return wsUploadManager;
        } else if ("shopeeuss".equals(signatureBean.getServiceid())) {
            UssUploadManager uploadManager = new UssUploadManager(context);
            uploadManager.setSignatureBean(signatureBean);
            uploadManager.setUploadCallback(callback);
            return uploadManager;
        } else if ("awscloud".equals(signatureBean.getServiceid())) {
            AwsCloudUploadManager awsCloudUploadManager = new AwsCloudUploadManager(context);
            awsCloudUploadManager.setSignatureBean(signatureBean);
            awsCloudUploadManager.setListener(callback);
            return awsCloudUploadManager;
        }

        // Reached for any serviceid not matched above, including null.
        return null;
    }


}
