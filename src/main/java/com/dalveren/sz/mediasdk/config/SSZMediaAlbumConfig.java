/*
 * Album settings of a media job: the media type to show, how many items may be picked, the video duration range (ms) and size limit, and the album folder name.
 */
package com.dalveren.sz.mediasdk.config;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSZMediaAlbumConfig implements Serializable {
    private int mediaType;
    private int maxCount = 1;
    private int minDuration;
    private int maxDuration;
    private int videoMaxSize;
    private boolean showLowResolutionTip;
    private String albumFolderName;
    /** Whether videos longer than maxDuration (up to 10 min) may be picked, to be trimmed. */
    private boolean supportLongVideo;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getVideoMaxSize() {
        return videoMaxSize;
    }

    public void setVideoMaxSize(int videoMaxSize) {
        this.videoMaxSize = videoMaxSize;
    }

    public boolean isShowLowResolutionTip() {
        return showLowResolutionTip;
    }

    public void setShowLowResolutionTip(boolean showLowResolutionTip) {
        this.showLowResolutionTip = showLowResolutionTip;
    }

    public String getAlbumFolderName() {
        return albumFolderName;
    }

    public void setAlbumFolderName(String albumFolderName) {
        this.albumFolderName = albumFolderName;
    }

    public boolean isSupportLongVideo() {
        return supportLongVideo;
    }

    public void setSupportLongVideo(boolean supportLongVideo) {
        this.supportLongVideo = supportLongVideo;
    }
}
