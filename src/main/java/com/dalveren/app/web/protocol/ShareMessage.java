package com.dalveren.app.web.protocol;

/**
 * Something to share from a page: the shop it belongs to and its image.
 */
public class ShareMessage {
    private long shopID;
    private String avatar;
    private String url;
    private String title;

    public long getShopID() {
        return shopID;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
