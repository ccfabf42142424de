package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * The YouTube video to play and whether to play it in the YouTube app instead of in the app.
 */
public class OpenYouTubeVideoRequest extends JsonModel {

    private String videoID;
    private boolean openExternalLink;

    public String getVideoID() {
        return videoID;
    }

    public boolean isOpenExternalLink() {
        return openExternalLink;
    }
}
