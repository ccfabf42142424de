/*
 * Uploads one image through the com.chinanetcenter.wcs.android client, reached through the static
 * FileUploader with ClientConfig and ParamsConf. The constructor hands the slice setting to
 * FileUploader.setBlockConfigs, and upload() stores the
 * path, key and signature and creates a fresh result. cancel() clears the saved slice cache entry
 * for the file. start() validates the inputs and runs uploadVideoFile, which sets up domains and
 * client settings, then calls FileUploader.sliceUpload with a listener that forwards progress and fills the shared
 * result on failure or success. The mode and QUIC arguments are ignored.
 */
package com.dalveren.sz.picuploadsdk.wscloud;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chinanetcenter.wcs.android.ClientConfig;
import com.chinanetcenter.wcs.android.api.FileUploader;
import com.chinanetcenter.wcs.android.api.ParamsConf;
import com.chinanetcenter.wcs.android.entity.SliceCache;
import com.chinanetcenter.wcs.android.entity.SliceCacheManager;
import com.chinanetcenter.wcs.android.listener.SliceUploaderListener;
import com.chinanetcenter.wcs.android.utils.EncodeUtils;
import com.dalveren.sz.endpoint.endpointservice.model.Upload;
import com.dalveren.sz.picuploadsdk.bean.SignatureBean;
import com.dalveren.sz.picuploadsdk.strategy.UploadConfigManager;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes;
import com.dalveren.sz.picuploadsdk.upload.Uploader;
import com.dalveren.shopeexlog.config.XLogger;

import java.io.File;
import java.util.HashSet;

import org.json.JSONObject;

public class WsCloudUploader extends Uploader {

    public String fileKey;
    /**
     * Set by configureClient and read by the success callback to build the image URL.
     */
    public String playDomain;
    public SignatureBean signature;
    public UploadTypes.UploadCallback listener;
    public UploadTypes.PublishResult result;
    public long uploadedBytes = 0;
    public Context context;
    public String filePath;
    public long fileSize;

    /**
     * Passes 4 and the configured slice value to FileUploader.setBlockConfigs, or 512 when no positive slice is configured.
     */
    public WsCloudUploader(Context context){

        this.context = context;
        Upload uploadConf = UploadConfigManager.getInstance().getUpload();
        if (uploadConf != null && uploadConf.slice > 0) {
            FileUploader.setBlockConfigs(4, uploadConf.slice);
        }else{
            FileUploader.setBlockConfigs(4, 512);
        }

    }

    @Override
    public void cancel() {
        // Needs upload() first: without a signature, clearSliceCache does nothing.
        uploadVideo();
    }

    @Override
    public void upload(String originFilePath, String originFileKey, SignatureBean originSignature, int originMode, boolean originUseQuic) {
        fileKey = originFileKey;
        filePath = originFilePath;
        signature = originSignature;
        // Mode and QUIC flag are dropped. start() runs nothing until this result exists.
        result = new UploadTypes.PublishResult();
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

        // A missing signature is reported at once as 4001, with the key filled in.
        if(getBean() == null){
            if(listener != null){
                XLogger.debug("WSUploadVideoManager", "ERR_UPLOAD_IMAGE_FAILED");
                result.retCode = 4001;
                result.imgId = fileKey;
                result.descMsg = null;
                listener.onPublishResult(result);
            }
            return;
        }

        if (listener != null) {
            listener.onStartPublish(getBean().getServiceid());
        }
        // Only validation failures (1012, 1013, 4002) come back here; the transfer's outcome
        // arrives through the listener passed to FileUploader.sliceUpload.
        int code = uploadVideoFile();
        if (code != 0) {
            if(listener != null){
                result.retCode = code;
                result.serverId = getBean().getServiceid();
                result.imgId = fileKey;
                Log.e("WSUploadVideoManager", "NO_ERROR");
                result.finishTime = System.currentTimeMillis();
                result.descMsg = null;
                listener.onPublishResult(result);
            }
        }
    }

    public final ParamsConf createUploadParams(String videoKey) {
        ParamsConf uploadParams = new ParamsConf();
        // Every file gets the key as keyName and the fixed MIME type "image/jpeg".
        uploadParams.keyName = videoKey;
        uploadParams.mimeType = "image/jpeg";
        return uploadParams;
    }

    public final void configureClient(){
        // With a non-empty upload domain, both domains come from the signature. Otherwise fixed
        // defaults are used for both, even if the signature has a play domain.
        if(!TextUtils.isEmpty(getBean().getUploaddomain())){
            playDomain = getBean().getPlaydomain();
            FileUploader.setUploadUrl(getBean().getUploaddomain());
        }else{
            playDomain = "http://playback.example";
            FileUploader.setUploadUrl("http://upload.example");
        }

        // These client settings are rebuilt and handed to the uploader on every upload.
        ClientConfig sUploadConfig = new ClientConfig();

        // 设置上传失败重试次数
        sUploadConfig.setMaxErrorRetry(3);
        // 设置socket时间
        sUploadConfig.setSocketTimeout(60000);
        // 设置上传并发数
        sUploadConfig.setMaxConcurrentRequest(2);
        // 设置连接超时
        sUploadConfig.setConnectionTimeout(30000);

        FileUploader.setClientConfig(sUploadConfig);

    }

    public void uploadVideo() {
        FileUploader.init(context);
        File file = null;
        if (!TextUtils.isEmpty(filePath)) {
            file = new File(filePath);
        }
        if(file != null){
            // Only the file name, not the full path, goes into the cache key.
            clearSliceCache(file.getName());
        }
    }
    public final int uploadVideoFile() {

        XLogger.info("WSUploadVideoManager","test slice path " + filePath);
        // 上传必须要有token
        if (TextUtils.isEmpty(getBean().getToken())) {
            XLogger.error("WSUploadVideoManager","publishVideo invalid UGCSignature");
            return 1012;
        }
        if (TextUtils.isEmpty(filePath) ) {
            XLogger.error("WSUploadVideoManager","publishVideo invalid filePath");
            return 1013;
        }
        // 判断文件是否存在，以及获取文件大小
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                fileSize = file.length();
            }
            if (!file.exists()) {
                return 4002;
            }

        }

        File file;

        String fileKey1 = filePath;
        XLogger.info("WSUploadVideoManager","test slice path " + fileKey1);
        file = new File(fileKey1);

        XLogger.info("WSUploadVideoManager","file exists " + file.exists() + " can read " + file.canRead());
        // Must run before the upload starts, since the success callback reads the playDomain set here.
        configureClient();

        // 设置上传监听器
        if(listener != null){
            // Reports 0 of fileSize before the transfer starts, so the caller gets the total
            // early.
            listener.onProgressDetail(-1, -1, 0, fileSize);
        }
        FileUploader.sliceUpload(filePath, context, signature.getToken(), file, null, new SliceUploaderListener() {
            @Override
            public void onSliceUploadProgress(long uploadedSize, long totalSize) {
                XLogger.debug("WSUploadVideoManager","cover uploaded: " + uploadedSize + ", mCoverFileSize: " + totalSize + ", videoandcover size: " + uploadedBytes + "\r\n");

                if(listener != null){
                    listener.onProgressDetail(-1, -1, uploadedSize, totalSize);
                }
            }

            @Override
            public void onSliceUploadFailured(HashSet<String> hashSet) {
                result.serverId = getBean().getServiceid();
                result.videoUrl = "";
                result.retCode = 4001;
                // Every failure is reported as 4001; descMsg is the set's text, or "error" when
                // the set is null or empty.
                if(hashSet != null && !hashSet.isEmpty()){
                    result.descMsg = hashSet.toString();
                }else{
                    result.descMsg = "error";
                }
                result.imgId = fileKey;
                result.finishTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onPublishResult(result);
                    // With the listener cleared, whichever of failure or success comes first is
                    // the only one published.
                    listener = null;
                }
            }

            @Override
            public void onSliceUploadSucceed(JSONObject jSONObject) {
                result.serverId = getBean().getServiceid();
                // The URL is playDomain, a slash and the key, so P and k1 give "P/k1".
                result.videoUrl = playDomain + "/" + fileKey;
                result.retCode = 0;
                result.imgId = fileKey;
                result.videoSize = fileSize;
                result.finishTime = System.currentTimeMillis();
                result.descMsg = null;
                XLogger.debug("WSUploadVideoManager","--- " + result.videoUrl);
                if (listener != null) {
                    listener.onPublishResult(result);
                    listener = null;
                }
            }
        }, createUploadParams(fileKey));
        return 0;
    }

    public static String parseScope(String ugcSig) {
        String scope = "";
        String[] strings = ugcSig.split(":");
        // The token must split into exactly three colon-separated parts, as in "x:y:z". The third
        // part is URL-safe Base64 decoded and the result is parsed as JSON.
        if (strings.length != 3) {
            return "";
        }

        String jsonString = EncodeUtils.urlsafeDecodeString(strings[2]);

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing scope or a JSON parse failure leaves the empty string.
            scope = jsonObject.optString("scope", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return scope;
    }

    public final void clearSliceCache(String targetPath) {
        if(signature != null){
            StringBuilder sb = new StringBuilder();
            // The key is the file name, a colon and the token's scope, so a.jpg with scope S gives
            // "a.jpg:S", and an empty scope gives "a.jpg:".
            sb.append(targetPath);
            sb.append(":");
            sb.append(parseScope(signature.getToken()));
            String path = sb.toString();
            // The entry found under that key is removed from the same cache manager.
            SliceCache sliceCache = SliceCacheManager.getInstance().getSliceCache(path);
            XLogger.warn("WSUploadVideoManager", "sliceCache  " + sliceCache + "  fileHash  " + path);
            SliceCacheManager.getInstance().removeSliceCache(sliceCache);
        }
    }
}
