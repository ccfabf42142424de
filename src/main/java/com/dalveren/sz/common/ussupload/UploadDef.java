package com.dalveren.sz.common.ussupload;

/**
 * Events and result of one video upload run by USSUploadManager.
 */
public class UploadDef {

    public interface UploadVideoCallback {
        void onStartPublish(String vid);

        void onPublicProgress(long current, long max);

        void onPublishComplete(PublishResult publishResult);

        void onPublicFailureCloud(PublishResult publishResult);

        void onPublishFailure(int retry);

        void onPausePublish();

        void onResumePublish();
    }

    public static class PublishResult {
        public int retCode;
        public int sdkCode;
        public String descMsg;
        public String serverId;
        public long mid;
        public String vid;
        public String videoId;
        public String videoURL;
        public String coverURL;
        public String videoMd5;
        public long videoSize;
        public long uploadTime;
        public String connectionIp;
        public long duration;
        public int fps;
        public int videoW;
        public int videoH;
        public int vbitrate;
        public int abitrate;
    }
}
