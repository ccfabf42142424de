package com.dalveren.app.ui.image.tracking;

import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.image.MediaData;
import com.google.gson.JsonObject;

/**
 * Reports what the user does with the media browser's videos to the page tracker. The
 * track* callbacks take what MediaTrackingCallback found in a media item's tracking data.
 */
public class ImageTracker {

    private final PageTracker pageTracker;

    public ImageTracker(PageTracker pageTracker) {
        this.pageTracker = pageTracker;
    }

    private static JsonObject mediaData(MediaData media) {
        JsonObject data = new JsonObject();
        if (media != null) {
            data.addProperty("url", media.getPath());
            data.addProperty("is_video", media.isVideo());
        }
        return data;
    }

    private static JsonObject messageData(String pageName, Long messageId, Boolean isSender, Integer duration) {
        JsonObject data = new JsonObject();
        data.addProperty("page_type", pageName);
        data.addProperty("message_id", messageId);
        data.addProperty("is_sender", isSender);
        data.addProperty("duration", duration);
        return data;
    }

    private void track(String action, JsonObject data) {
        if (pageTracker != null) {
            pageTracker.trackAction(action, data);
        }
    }

    /**
     * current and total in milliseconds.
     */
    public void onVideoPaused(MediaData media, long current, long total) {
        trackVideoPaused(media, current, total);
    }

    public void trackVideoPaused(MediaData media, long current, long total) {
        JsonObject data = mediaData(media);
        data.addProperty("position", current);
        data.addProperty("total", total);
        track("video_pause", data);
    }

    public void onProgressAdjusted(MediaData media) {
        trackProgressAdjusted(media);
    }

    public void trackProgressAdjusted(MediaData media) {
        track("video_seek", mediaData(media));
    }

    public void trackVideoPaused(String pageName, Long messageId, Boolean isSender, Integer duration, Integer seekPosition) {
        JsonObject data = messageData(pageName, messageId, isSender, duration);
        data.addProperty("position", seekPosition);
        track("media_video_pause", data);
    }

    public void trackVideoResumed(String pageName, Long messageId, Boolean isSender, Integer duration) {
        track("media_video_resume", messageData(pageName, messageId, isSender, duration));
    }

    public void trackVideoReplayed(String pageName, Long messageId, Boolean isSender, Integer duration) {
        track("media_video_replay", messageData(pageName, messageId, isSender, duration));
    }

    public void trackVideoEnded(String pageName, Long messageId, Boolean isSender, Integer duration) {
        track("media_video_end", messageData(pageName, messageId, isSender, duration));
    }

    public void trackProgressAdjusted(String pageName, Long messageId, Boolean isSender, Integer duration) {
        track("media_video_seek", messageData(pageName, messageId, isSender, duration));
    }

    public void trackBrowserClosed(String pageName, Long messageId, Boolean isSender, Integer duration) {
        track("media_browser_close", messageData(pageName, messageId, isSender, duration));
    }
}
