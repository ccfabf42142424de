package com.dalveren.app.ui.image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the media browser: an image, or a video with its cover image, duration (seconds),
 * start time (seconds) and the caller's tracking data (a JSON string, may be empty).
 */
public class MediaData implements Serializable {

    private final boolean video;
    private final String path;
    private final String thumbnail;
    private final int duration;
    private final long curTime;
    private final String trackingData;

    public MediaData(boolean video, String path, String thumbnail, int duration, long curTime, String trackingData) {
        this.video = video;
        this.path = path;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.curTime = curTime;
        this.trackingData = trackingData;
    }

    public static MediaData newImageData(String path) {
        return new MediaData(false, path, path, 0, 0, "");
    }

    public static MediaData newVideoData(String thumbnail, String path, int duration, long curTime, String trackingData) {
        return new MediaData(true, path, thumbnail, duration, curTime, trackingData);
    }

    /**
     * Copies the React bridge's media items.
     */
    public static List<MediaData> newListFromSdkMediaDataList(List<com.dalveren.react.sdk.bridge.protocol.MediaData> list) {
        List<MediaData> result = new ArrayList<>();
        if (list != null) {
            for (com.dalveren.react.sdk.bridge.protocol.MediaData item : list) {
                result.add(new MediaData(item.isVideo(), item.getPath(), item.getThumbnail(), item.getDuration(),
                        item.getCurTime(), item.getTrackingData()));
            }
        }
        return result;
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
