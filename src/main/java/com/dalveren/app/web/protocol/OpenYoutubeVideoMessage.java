/*
 * Public fields for a video id and a flag for opening it as an external link; there are no
 * getters.
 */
package com.dalveren.app.web.protocol;

public class OpenYoutubeVideoMessage {
    private static final String TAG = "OpenYoutubeVideoMessage";
    public boolean openExternalLink;
    public String videoID;
}
