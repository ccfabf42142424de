/*
 * Chooses an uploader implementation from the signature's service id and pairs it with a flag that
 * says whether to use QUIC. The flag is only ever true for the "shopeeuss" service.
 */
package com.dalveren.sz.picuploadsdk.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.model.MMSUpload;
import com.dalveren.sz.picuploadsdk.awscloud.S3UploadManager;
import com.dalveren.sz.picuploadsdk.bean.SignatureBean;
import com.dalveren.sz.picuploadsdk.strategy.UploadConfigManager;
import com.dalveren.sz.picuploadsdk.ussupload.UssUploader;
import com.dalveren.sz.picuploadsdk.wscloud.WsCloudUploader;

import java.util.HashMap;

public class UploaderFactory {
    public static Pair<Uploader, Boolean> createUploader(
            SignatureBean info, Context context, UploadTypes.UploadCallback callback) {
        // The "wscloud" service always gets a WsCloudUploader, and its QUIC flag is always false.
        if ("wscloud".equals(info.getServiceid())) {
            WsCloudUploader uploader = new WsCloudUploader(context);
            uploader.setBean(info);
            uploader.setCallback(callback);
            return new Pair<>(uploader, Boolean.FALSE);
        } else if ("shopeeuss".equals(info.getServiceid())) {
            Uploader uploader;
            // The S3 path receives its callback through the constructor, which is why setCallback
            // is not called on this branch.
            if (info.isStorageProtocolS3()) {
                uploader = new S3UploadManager(context, info, callback);
                uploader.setBean(info);
            } else {
                uploader = new UssUploader(context);
                uploader.setBean(info);
                uploader.setCallback(callback);
            }
            // 根据endpoint结果是否支持quic决定是否使用quic，如果使用封装参数为quic需要兜底domain
            boolean isQuic = false;
            // This call also refreshes the shared manager's cached data, which the manager's later
            // scene lookups read.
            MMSImgData mMSImgData = UploadConfigManager.getInstance().loadMmsImgData();
            if (mMSImgData != null && mMSImgData.mmsUpload != null && mMSImgData.mmsUpload != null &&
                    mMSImgData.mmsUpload.data != null && mMSImgData.mmsUpload.data.protocol != null) {
                HashMap<String, String> protocolHash = mMSImgData.mmsUpload.data.protocol;
                // QUIC is chosen only when the endpoint's protocol map gives "quic" for
                // "shopeeuss" and the signature has a non-empty QUIC domain to fall back on. For
                // example, a map of {"shopeeuss": "quic"} with an empty QUIC domain still gives
                // false.
                if (protocolHash.containsKey("shopeeuss") && TextUtils.equals("quic", protocolHash.get("shopeeuss")) && !TextUtils.isEmpty(info.getQuicdomain())) {
                    isQuic = true;
                }
            }
            return new Pair<>(uploader, isQuic);
        }
        // An unknown service id gives a null uploader, so callers must check for null before using
        // it.
        return new Pair<>(null, Boolean.FALSE);
    }


}
