package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * One item for the media browser: an image, or a video with its thumbnail, duration, start time
 * (ms) and tracking data.
 */
public class MediaData extends JsonModel {
    private final boolean video;
    private final String path;
    private final String thumbnail;
    private final int duration;
    private final long curTime;
    private final String trackingData;

    private MediaData(boolean video, String path, String thumbnail, int duration, long curTime,
                      String trackingData) {
        this.video = video;
        this.path = path;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.curTime = curTime;
        this.trackingData = trackingData;
    }

    public static MediaData newImageData(String url) {
        return new MediaData(false, url, url, 0, 0, null);
    }

    public static MediaData newVideoData(String thumbnail, String url, int duration, long curTime,
                                         String trackingData) {
        return new MediaData(true, url, thumbnail, duration, curTime, trackingData);
    }

    public boolean isVideo() {
        return video;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getDuration() {
        return duration;
    }

    public long getCurTime() {
        return curTime;
    }

    public String getTrackingData() {
        return trackingData;
    }
}
