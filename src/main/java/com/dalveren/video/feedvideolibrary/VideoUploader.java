/*
 * Uploads one media file for a bridge task through the picture upload SDK's UploadController,
 * which picks the cloud service from the signature's service list and asks for a new signature
 * when none, or an expired one, is handed in. Progress, completion and failure reach one
 * UploadListener; failure code 1017 means the upload was cancelled.
 */
package com.dalveren.video.feedvideolibrary;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;

import com.dalveren.shopeexlog.config.ShopeeLogger;
import com.dalveren.sz.picuploadsdk.UploadController;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes;
import com.dalveren.video.feedvideolibrary.upload.PublishParam;
import com.dalveren.video.feedvideolibrary.upload.PublishResult;
import com.dalveren.video.feedvideolibrary.upload.bean.SignatureBean;
import com.dalveren.video.feedvideolibrary.upload.bean.UploadSignatureInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoUploader {

    /** The upload was cancelled. */
    public static final int ERR_CANCELLED = 1017;
    /** The file does not exist. */
    public static final int ERR_FILE_NOT_EXIST = 1014;
    /** The video is longer, shorter or larger than the PublishParam allows. */
    public static final int ERR_OUT_OF_LIMITS = 1013;
    /** The picture upload SDK's code for a cancelled upload. */
    private static final int SDK_CANCELLED = 4003;

    private static boolean enabled;

    private final Context context;
    private UploadController controller;
    private volatile boolean cancelled;

    public interface UploadListener {
        void onPublishComplete(PublishResult result);

        void onPublicProgress(long current, long total);

        void onPublishFailure(int code);
    }

    /** Whether uploads write their steps to the log. */
    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public VideoUploader(Context context) {
        this.context = context;
    }

    public void upload(int bizId, String filePath, PublishParam param, String uploadSessionId,
                       UploadSignatureInfo info, final UploadListener listener) {
        if (enabled) {
            ShopeeLogger.info("VideoUploader", "upload " + uploadSessionId + " " + filePath);
        }
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            listener.onPublishFailure(ERR_FILE_NOT_EXIST);
            return;
        }
        final PublishResult result = new PublishResult();
        result.videoFileSize = file.length();
        readVideoInfo(filePath, result);
        if (param != null && ((param.maxVideoSize > 0 && result.videoFileSize > param.maxVideoSize)
                || (param.maxVideoLength > 0 && result.duration > param.maxVideoLength * 1000L)
                || (param.minVideoLength > 0 && result.duration < param.minVideoLength * 1000L))) {
            listener.onPublishFailure(ERR_OUT_OF_LIMITS);
            return;
        }
        final long start = SystemClock.elapsedRealtime();
        controller = new UploadController(context, bizId);
        controller.publishImages(bizId, new String[]{filePath}, toUploadInfo(info), new UploadController.UploadCallback() {
            @Override
            public void onProgress(long uploaded, long total) {
                listener.onPublicProgress(uploaded, total);
            }

            @Override
            public void onImageProgress(int imageIndex, int imageCount, long uploaded, long total) {
            }

            @Override
            public void onSuccess(UploadTypes.ImagePublishResult ret) {
                result.serverId = ret.serverId;
                result.videoURL = ret.imageUrls != null && ret.imageUrls.length > 0 ? ret.imageUrls[0] : "";
                result.coverURL = "";
                result.uploadCostTime = SystemClock.elapsedRealtime() - start;
                listener.onPublishComplete(result);
            }

            @Override
            public void onComplete(UploadTypes.ImagePublishResult ret) {
            }

            @Override
            public void onPublishFailure(int errcode) {
                listener.onPublishFailure(cancelled || errcode == SDK_CANCELLED ? ERR_CANCELLED : errcode);
            }
        });
    }

    public void cancel() {
        cancelled = true;
        if (controller != null) {
            controller.uploader.cancelled = true;
            controller.uploader.cancelUpload();
        }
    }

    /** Width, height and duration (ms) of the video; left at 0 when the file can't be read. */
    private static void readVideoInfo(String path, PublishResult result) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            result.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            result.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            result.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            ShopeeLogger.warn("VideoUploader", "can't read video info " + e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The same signature in the picture upload SDK's form. A signature that carries no start time
     * has just been handed in, so its lifetime counts from now.
     */
    private static com.dalveren.sz.picuploadsdk.bean.UploadSignatureInfo toUploadInfo(UploadSignatureInfo info) {
        if (info == null || info.getServices() == null) {
            return null;
        }
        com.dalveren.sz.picuploadsdk.bean.UploadSignatureInfo out = new com.dalveren.sz.picuploadsdk.bean.UploadSignatureInfo();
        List<com.dalveren.sz.picuploadsdk.bean.SignatureBean> services = new ArrayList<>();
        for (SignatureBean bean : info.getServices()) {
            com.dalveren.sz.picuploadsdk.bean.SignatureBean b = new com.dalveren.sz.picuploadsdk.bean.SignatureBean();
            b.setServiceid(bean.getServiceid());
            b.setToken(bean.getToken());
            b.setBucket(bean.getBucket());
            b.setUploaddomain(bean.getUploaddomain());
            b.setPlaydomain(bean.getDomain());
            b.setAccessKey(bean.getAccesskey());
            b.setSecretKey(bean.getSecretkey());
            services.add(b);
        }
        out.setServices(services);
        out.setExpire(info.getExpire());
        out.setTokenStartTime(info.getTokenStartTime() != 0 ? info.getTokenStartTime() : SystemClock.elapsedRealtime());
        return out;
    }
}
