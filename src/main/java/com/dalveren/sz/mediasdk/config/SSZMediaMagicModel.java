/*
 * A magic (camera effect) as the server describes it: id, name, cover, tab, type, the zip with its
 * resources and its md5, and what to show when it triggers (a gif and a toast).
 */
package com.dalveren.sz.mediasdk.config;

import java.io.Serializable;

public class SSZMediaMagicModel implements Serializable {
    private String magicId;
    private String magicName;
    private String magicCoverUrl;
    private String magicTabId;
    private int magicType;
    private String magicZipUrl;
    private String magicZipMD5;
    private String triggerGifUrl;
    private String triggerToast;
    /** The music the magic comes with, if any. */
    private String musicId;
    /** Who made the magic. */
    private String creatorId;

    public String getMagicId() {
        return magicId;
    }

    public void setMagicId(String magicId) {
        this.magicId = magicId;
    }

    public String getMagicName() {
        return magicName;
    }

    public void setMagicName(String magicName) {
        this.magicName = magicName;
    }

    public String getMagicCoverUrl() {
        return magicCoverUrl;
    }

    public void setMagicCoverUrl(String magicCoverUrl) {
        this.magicCoverUrl = magicCoverUrl;
    }

    public String getMagicTabId() {
        return magicTabId;
    }

    public void setMagicTabId(String magicTabId) {
        this.magicTabId = magicTabId;
    }

    public int getMagicType() {
        return magicType;
    }

    public void setMagicType(int magicType) {
        this.magicType = magicType;
    }

    public String getMagicZipUrl() {
        return magicZipUrl;
    }

    public void setMagicZipUrl(String magicZipUrl) {
        this.magicZipUrl = magicZipUrl;
    }

    public String getMagicZipMD5() {
        return magicZipMD5;
    }

    public void setMagicZipMD5(String magicZipMD5) {
        this.magicZipMD5 = magicZipMD5;
    }

    public String getTriggerGifUrl() {
        return triggerGifUrl;
    }

    public String getTriggerToast() {
        return triggerToast;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }
}
