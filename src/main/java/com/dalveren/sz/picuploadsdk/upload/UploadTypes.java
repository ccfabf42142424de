/*
 * Shared upload types: the callback interface that uploaders report through, the result holders
 * they pass to it, and a lookup from SDK error codes to constant names. PublishResult carries the
 * outcome of one publish. ImagePublishResult collects a batch, with ImageUploadResult entries for
 * each image and FileInfo name and id pairs. The toString methods print most fields for reading in
 * logs.
 */
package com.dalveren.sz.picuploadsdk.upload;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Protocol;

public class UploadTypes {
    // 上传结果回调
    public interface UploadCallback {
        void onProgress(long finishBytes, long totalBytes);

        @Deprecated
        void onProgressDetail(int index, int total, long finishBytes, long totalBytes);

        /**
         * This is called with the image id when publishing of that image begins.
         */
        void onStartPublish(String imageId);
        void onImagesPublished(ImagePublishResult publishResult);
        void onPublishResult(PublishResult publishResult);
    }

    /**
     * The map is filled lazily on the first call, and only while it is empty. If any entry has
     * been put into the public map beforehand, the six defaults are never added. For example, 4001
     * gives "ERR_UPLOAD_IMAGE_FAILED", while an unlisted code such as 9999 gives an empty string
     * rather than null.
     */
    public static String getErrorMessage(int errorCode) {
        if (errorMessages.isEmpty()) {
            errorMessages.put(4001, "ERR_UPLOAD_IMAGE_FAILED");
            errorMessages.put(1012, "ERR_UGC_INVALID_SIGNATURE");
            errorMessages.put(1013, "ERR_UGC_INVALID_VIDOPATH");
            errorMessages.put(4002, "ERR_IMAGE_NOT_EXITS");
            errorMessages.put(4004, "ERR_GET_PROLOAD_ID");
            errorMessages.put(4003, "ERR_IMAGE_USER_CANCEL");
        }
        String message = errorMessages.get(errorCode);
        if (message == null) {
            message = "";
        }
        return message;
    }

    /**
     * This map starts empty and gets its contents from getErrorMessage.
     */
    public static final HashMap<Integer, String> errorMessages = new HashMap<>();

    public static class PublishResult {
        public String imgId;
        public String serverId;
        public int retCode;
        public int sdkCode;
        public String descMsg;
        public String videoId;
        public String videoUrl;
        public String coverUrl;
        public String videoMd5;
        public long videoSize;
        public long uploadTime;
        public String connectionIp;
        public long finishTime;
        /**
         * The protocol field is not part of toString's output.
         */
        public Protocol protocol;

        @Override
        public String toString() {
            return "PublishResult{" +
                    "imgId='" + imgId + '\'' +
                    ", serverId='" + serverId + '\'' +
                    ", retCode=" + retCode +
                    ", sdkCode=" + sdkCode +
                    ", descMsg='" + descMsg + '\'' +
                    ", videoId='" + videoId + '\'' +
                    ", videoURL='" + videoUrl + '\'' +
                    ", coverURL='" + coverUrl + '\'' +
                    ", videoMd5='" + videoMd5 + '\'' +
                    ", videoSize=" + videoSize +
                    ", uploadTime=" + uploadTime +
                    ", connectionIp='" + connectionIp + '\'' +
                    ", finishTime=" + finishTime +
                    '}';
        }
    }

    public static class ImagePublishResult {
        public int retCode;
        public String[] imageUrls;
        public String[] imageOriginUrls;
        public String descMsg;

        public String serverId;

        public ImageUploadResult[] resultModels;
        public List<FileInfo> fileInfos;

        /**
         * This leaves retCode at 0 and every reference null. Arrays.toString prints null arrays as
         * "null" instead of failing.
         */
        public ImagePublishResult() {

        }

        public ImagePublishResult(int retCode) {
            this.retCode = retCode;
        }

        @Override
        public String toString() {
            return "ImagePublishResult{" +
                    "retCode=" + retCode +
                    ", mImageUrls=" + Arrays.toString(imageUrls) +
                    ", mImageOriginUrls=" + Arrays.toString(imageOriginUrls) +
                    ", descMsg='" + descMsg + '\'' +
                    ", serverId='" + serverId + '\'' +
                    ", mFileInfos=" + fileInfos +
                    ", resultModels=" + Arrays.toString(resultModels) +
                    '}';
        }
    }

    /**
     * The toString here leaves out timestamp and imageName.
     */
    public static class ImageUploadResult {
        public int retCode;
        public long timestamp;
        public String imageName;
        public String imageUrl;
        public String imageOriginUrl;
        public String descMsg;

        @Override
        public String toString() {
            return "ImageUploadResultModel{" +
                    "retCode=" + retCode +
                    ", mImageUrl='" + imageUrl + '\'' +
                    ", mImageOriginUrl='" + imageOriginUrl + '\'' +
                    ", descMsg='" + descMsg + '\'' +
                    '}';
        }
    }

    public static class FileInfo {
        public String fileName = "";
        public String fileId = "";

        /**
         * These assignments replace the empty-string defaults, so null arguments leave null
         * fields.
         */
        public FileInfo(String fileName, String fileId) {
            this.fileName = fileName;
            this.fileId = fileId;
        }

        @Override
        public String toString() {
            return "FileInfo{" +
                    "file_name='" + fileName + '\'' +
                    ", file_id='" + fileId + '\'' +
                    '}';
        }
    }
}
