/*
 * Gson-mapped parameters for a full-screen image view: a list of image URLs, a list of media
 * entries and a starting index, each read from the JSON key in its annotation.
 */
package com.dalveren.sz.livechat.addon.fullscreenimage.proto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullScreenImageParams {

    @SerializedName("imageUrls")
    private List<String> imageUrls;

    @SerializedName("medias")
    private List<Media> medias;

    /**
     * Stays 0 when the key is absent, and it is not checked against either list here.
     */
    @SerializedName("currentIndex")
    private int currentIndex;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public static class Media {

        @SerializedName("imageUrl")
        private String imageUrl;

        @SerializedName("mediaUrl")
        private String mediaUrl;

        @SerializedName("type")
        private int type;

        @SerializedName("curTime")
        private int curTime;

        public int getCurTime() {
            return curTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        /**
         * True only when type is exactly 1; a missing type key reads as 0, which gives false.
         */
        public boolean isTypeOne() {
            return type == 1;
        }

    }


}
