package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;
import com.google.gson.JsonElement;

import java.util.List;

/**
 * What the media browser shows: the items, the one to start at and whether videos start muted.
 */
public class MediaBrowserData extends JsonModel {
    private List<Media> mediaList;
    private int currentIndex;
    private boolean muted;

    public List<Media> getMediaList() {
        return mediaList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public boolean isMuted() {
        return muted;
    }

    /** An image (imageUrl) or a video (mediaUrl, imageUrl as its thumbnail). */
    public static class Media {
        private boolean isVideo;
        private String imageUrl;
        private String mediaUrl;
        private long currentTime;
        private JsonElement trackingData;

        public boolean isVideo() {
            return isVideo;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public JsonElement getTrackingData() {
            return trackingData;
        }
    }
}
