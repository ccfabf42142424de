/*
 * Whether a media job may edit several videos at once.
 */
package com.dalveren.sz.mediasdk.config;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSZMediaMultipleVideoConfig implements Serializable {
    private boolean supportMultipleVideo;

    public boolean isSupportMultipleVideo() {
        return supportMultipleVideo;
    }

    public void setSupportMultipleVideo(boolean supportMultipleVideo) {
        this.supportMultipleVideo = supportMultipleVideo;
    }
}
