package com.dalveren.video.feedvideolibrary.videoupload;

/**
 * What a "txcloud" upload returns; UploadSdkFactory copies it into a PublishResult.
 */
public class TxCloudUploadResult {
    public int code;
    public String msg;
    public String extendId;
    public String videoUrl;
    public String cover;
    public String connectionIp;
    public long mediaId = -1;
    public String vid;
    public long mid;
}
