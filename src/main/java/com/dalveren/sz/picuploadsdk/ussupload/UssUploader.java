/*
 * Uploads one file using the signature's token, bucket and domains, sending it in one request or
 * in slices depending on its size. upload() only stores the path, key, signature, mode and QUIC
 * flag and creates a fresh PublishResult. start() validates those inputs and starts the transfer
 * through checkAndUpload, while cancel() stops a running slice upload.
 * checkAndUpload builds one UploadListener that both paths report into; that listener fills the
 * shared result and hands it to the UploadCallback given to setCallback. Large files first obtain
 * a preupload id, retrying on failure, and only then run FileSliceUpload.
 */
package com.dalveren.sz.picuploadsdk.ussupload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dalveren.sz.endpoint.endpointservice.model.Upload;
import com.dalveren.sz.picuploadsdk.bean.SignatureBean;
import com.dalveren.sz.picuploadsdk.etag.EtagCalculator;
import com.dalveren.sz.picuploadsdk.parser.UploadResult;
import com.dalveren.sz.picuploadsdk.strategy.UploadConfigManager;
import com.dalveren.sz.picuploadsdk.upload.UploadNetwork;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes;
import com.dalveren.sz.picuploadsdk.upload.Uploader;
import com.dalveren.sz.picuploadsdk.utils.PathUtils;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

public class UssUploader extends Uploader {

    /**
     * Kept so cancelSlice can stop it; stays null until a preupload id has arrived and
     * startSliceUpload has run.
     */
    public FileSliceUpload sliceUploader = null;
    /**
     * Preupload id from requestPreuploadId; written just before startSliceUpload reads it.
     */
    public String sliceId;
    /**
     * Set by cancelSlice; a pending preupload id answer is then ignored.
     */
    private volatile boolean sliceCancelled;

    public String fileKey;
    public SignatureBean signature;
    /**
     * Set in checkAndUpload to the QUIC domain when useQuic is on and the signature has one,
     * otherwise to the plain upload domain; both upload paths read it.
     */
    public String uploadDomain;
    public UploadTypes.UploadCallback listener;
    public UploadTypes.PublishResult result;
    /**
     * Rebuilt on every checkAndUpload call and shared by the single-request and slice paths.
     */
    public UploadListener callback;
    /**
     * Counts preupload id retries; reset to zero at the start of each large-file upload.
     */
    public int retryCount;
    public String filePath;
    public long fileSize;
    public File file;
    public int mode;
    public boolean useQuic;

    /**
     * The context argument is not kept.
     */
    public UssUploader(Context context){
    }

    @Override
    public void cancel() {
        cancelSlice();
    }

    @Override
    public void upload(String originFilePath, String originFileKey, SignatureBean originSignature, int originMode, boolean originUseQuic) {
        mode = originMode;
        fileKey = originFileKey;
        filePath = originFilePath;
        signature = originSignature;
        useQuic = originUseQuic;
        // The mode and QUIC flag are read later by checkAndUpload; start() does nothing until
        // this result exists, so upload() must be called first.
        result = new UploadTypes.PublishResult();
    }

    @Override
    public SignatureBean getBean() {
        return signature;
    }

    @Override
    public void setCallback(UploadTypes.UploadCallback originListener) {
        listener = originListener;
    }

    @Override
    public void start() {
        if (result == null) {
            return;
        }

        // A missing signature is reported at once as 4001, before onStartPublish is sent.
        if(getBean() == null){
            if(listener != null){
                Log.e("USSUploadManager", "ERR_UPLOAD_IMAGE_FAILED");
                result.retCode = 4001;
                result.descMsg = null;
                listener.onPublishResult(result);
            }
            return;
        }

        if (listener != null) {
            listener.onStartPublish(getBean().getServiceid());
        }
        // Non-zero codes come only from validation (1012, 1013, 4002); transfer outcomes arrive
        // later through the listener, so only those codes are reported here.
        int code = checkAndUpload();
        if (code != 0) {
            if(listener != null){
                result.retCode = code;
                result.serverId = getBean().getServiceid();
                result.imgId = fileKey;
                result.descMsg = null;

                    Log.e("USSUploadManager", "NO_ERROR");
                    result.finishTime = System.currentTimeMillis();
                    listener.onPublishResult(result);
            }
        }

    }

    public void cancelSlice() {
        sliceCancelled = true;
        if (sliceUploader != null) {
            sliceUploader.cancel();
        }
    }

    public int startSliceUpload() {
        FileSliceUpload sliceUpload = new FileSliceUpload();
        Upload uploadConf = UploadConfigManager.getInstance().getUpload();
        // updateSliceConfig is called only when both slice and concurrency are positive; otherwise
        // it is skipped.
        if (uploadConf != null && uploadConf.slice > 0 && uploadConf.concurrency > 0) {
            sliceUpload.updateSliceConfig(uploadConf.slice, uploadConf.concurrency, uploadConf.retry_count);
        }

        // Reads uploadDomain, callback and sliceId, all set earlier by checkAndUpload.
        sliceUpload.upload(uploadDomain, signature.getToken(), signature.getBucket(), filePath, fileKey, callback, sliceId);
        sliceUploader = sliceUpload;
        return 0;
    }

    public final int checkAndUpload() {

        Log.i("USSUploadManager","test slice path " + filePath);
        // 上传必须要有token
        if (TextUtils.isEmpty(getBean().getToken())) {
            Log.e("USSUploadManager","publishVideo invalid UGCSignature");
            return 1012;
        }
        if (TextUtils.isEmpty(filePath) ) {
            Log.e("USSUploadManager","publishVideo invalid filePath");
            return 1013;
        }
        // 判断文件是否存在，以及获取文件大小
        if (!TextUtils.isEmpty(filePath)) {
            // fileSize is updated only for an existing regular file; a missing path returns 4002.
            file = new File(filePath);
            if (file.exists() && file.isFile()) {
                fileSize = file.length();
                Log.e("USSUploadManager", "filesize: " + fileSize);
            }
            if (!file.exists()) {
                return 4002;
            }

        }

        //超过分片大小则分片上传

        callback = new UploadListener() {
            @Override
            public void onProgress(long realLength, long total) {
                Log.d("USSUploadManager", "onProgress");
                if (listener != null) {
                    listener.onProgressDetail(-1, -1, realLength, total);
                }
            }

            @Override
            public void onError(UploadResult files) {
                Log.e("USSUploadManager", "errorMessage : " + files.message);
                if (listener != null) {
                    // Every transport failure is reported as retCode 4001, with the uploader's own
                    // code kept in sdkCode.
                    result.imgId = fileKey;
                    result.serverId = getBean().getServiceid();
                    result.videoUrl = "";
                    result.retCode = 4001;
                    result.sdkCode = files.code;
                    result.descMsg = files.message;
                    result.protocol = files.getProtocol();
                    result.videoSize = fileSize;
                    Log.e("USSUploadManager", "errorMessage NO_ERROR");
                    listener.onPublishResult(result);
                    // With the listener cleared, a later onError or onResponse publishes nothing
                    // further.
                    listener = null;
                }
            }

            @Override
            public void onResponse(UploadResult files) {
                Log.d("USSUploadManager", "responseJSON : " + files.toString());

                result.serverId =  getBean().getServiceid();
                // The URL is the play domain, a slash and the key, so play domain P and key k1
                // give "P/k1".
                result.videoUrl = getBean().getPlaydomain() + "/" + fileKey;
                result.retCode = 0;
                result.videoId = files.fid;
                result.imgId = fileKey;
                result.protocol = files.getProtocol();
                result.videoSize = fileSize;
                result.finishTime = System.currentTimeMillis();
                result.descMsg = null;
                if (listener != null) {
                    Log.e("USSUploadManager", "responseJSON NO_ERROR");
                    listener.onPublishResult(result);
                    listener = null;
                }

            }
        };


        // Files smaller than this many bytes go in one request. With no positive slice setting, a
        // 999,999-byte file is sent whole and a 1,000,000-byte file is sliced.
        int fileSliceSize = 1000000;
        Upload uploadConf = UploadConfigManager.getInstance().getUpload();
        if (uploadConf != null && uploadConf.slice > 0) {
            fileSliceSize = uploadConf.slice;
            Log.e("USSUploadManager", "FILE_SLICE_SIZE: " + fileSliceSize);
        }

        uploadDomain = signature.getUploaddomain();
        if(useQuic && !TextUtils.isEmpty(signature.getQuicdomain())){
            uploadDomain = signature.getQuicdomain();
        }
        if (fileSize < fileSliceSize) {
            String requestId = UUID.randomUUID().toString().replaceAll("-", "");
            // The whole file is read into memory so its etag can go in the headers and the same
            // bytes can be sent.
            byte[] fileContent = PathUtils.readBytes(file);
            String etag = EtagCalculator.etagOfBytes(fileContent);

            HashMap<String, String> headerParams = SmallFileUploader.buildHeaders(requestId, etag, signature.getToken(), fileSize);
            // The retry limit comes from applyConfig(mode).
            int maxRetryCount = UploadConfigManager.getInstance().applyConfig(mode);

            SmallFileUploader.uploadFile(0, maxRetryCount, file, fileContent, headerParams, signature.getBucket(), fileKey, uploadDomain, callback);
            return 0;
        } else {
            retryCount = 0;
            sliceCancelled = false;
            String requestId = UUID.randomUUID().toString().replaceAll("-", "");
            String headers = UploadNetwork.buildHeaders(requestId, signature.getToken(), mode);

            // The request is asynchronous: slicing starts only from its callback, and
            // checkAndUpload returns 0 right away.
            UploadNetwork.requestPreuploadId(headers, new UploadNetwork.PreuploadIdCallback() {
                @Override
                public void onResult(String uploadId, int code) {
                    if (sliceCancelled) {
                        return;
                    }
                    // On failure the request is repeated with a new request id until retryCount
                    // reaches the limit. With a limit of 2, three requests are made before the
                    // last code is reported.
                    if (code == 0 && !TextUtils.isEmpty(uploadId)) {
                        // sliceId must be written before startSliceUpload, which passes it on.
                        sliceId = uploadId;
                        startSliceUpload();
                    } else {
                        if (retryCount >= UploadConfigManager.getInstance().applyConfig(mode)) {
                            if (listener != null) {
                                Log.e("USSUploadManager", "ERR_UPLOAD_IMAGE_FAILED");
                                result.retCode = code != 0 ? code : 4001;
                                result.imgId = fileKey;
                                result.descMsg = null;
                                listener.onPublishResult(result);
                            }
                        } else {
                            retryCount = retryCount + 1;
                            String requestId = UUID.randomUUID().toString().replaceAll("-", "");
                            // Passing this reuses the same callback, so the retry count and
                            // headers carry across attempts.
                            UploadNetwork.requestPreuploadId(headers, this, signature.getBucket(), fileKey, uploadDomain, signature.getToken(), requestId);
                        }

                    }
                }
            }, signature.getBucket(), fileKey, uploadDomain, signature.getToken(), requestId);
        }
        return 0;
    }
}
