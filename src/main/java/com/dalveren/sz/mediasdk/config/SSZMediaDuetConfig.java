/*
 * Duet settings of a media job: the id and local path of the video recorded beside.
 */
package com.dalveren.sz.mediasdk.config;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSZMediaDuetConfig implements Serializable {
    private String videoId;
    private String duetVideoPath;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getDuetVideoPath() {
        return duetVideoPath;
    }

    public void setDuetVideoPath(String duetVideoPath) {
        this.duetVideoPath = duetVideoPath;
    }
}
