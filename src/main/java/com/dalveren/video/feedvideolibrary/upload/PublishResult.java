package com.dalveren.video.feedvideolibrary.upload;

/**
 * The outcome of one upload as the upload SDKs fill it in and the listeners read it.
 */
public class PublishResult {
    public int retCode;
    public int errorCode;
    public String errorMsg;
    public String errorMessage;
    public String descMsg;
    public String message;
    public String serverId;
    public String serviceId;
    public String videoId;
    public String vid;
    public long mid;
    public String smid;
    public String md5;
    public String extendId;
    public String cover;
    public int code;
    public int sdkCode;
    public String msg;
    public long cost;
    /** The upload details handed on to the caller's success callback. */
    public String uploadInfo;
    public String fileId;
    public String fileKey;
    public String url;
    public String videoURL;
    public String coverURL;
    public String path;
    public String thumbName;
    public String title;
    public String fallbackTitle;
    public String extraInfo;
    /** The storage vendor that served a sliced upload. */
    public String vendorTag;
    public String connectionIp;
    public long duration;
    public int width;
    public int height;
    public int fps;
    public int videoBitrate;
    public int audioBitrate;
    /** Id of the media record, -1 when there is none. */
    public long mediaId = -1;
    public int costTime;
    public long fileSize;
    public long videoFileSize;
    public long uploadedBytes;
    public long uploadCostTime;
    public String paramTitle;
    public String paramDescription;
    public String paramCategory;
    public String paramTags;
    public String paramLocation;
    public String paramVisibility;
}
