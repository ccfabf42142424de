package com.dalveren.app.data.viewmodel;

/**
 * A recommendation banner: its image id and the id of what it recommends.
 */
public class RecommendBannerData {

    private long id;
    private String image;

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
