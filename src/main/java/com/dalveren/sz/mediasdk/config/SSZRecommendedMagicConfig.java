/*
 * A magic recommended to the camera page: the magic's id, name, thumbnail, tab, zip and its md5,
 * and its type.
 */
package com.dalveren.sz.mediasdk.config;

import java.io.Serializable;

public class SSZRecommendedMagicConfig implements Serializable {
    private String magicId;
    private String magicName;
    private String magicThumbnailUrl;
    private String magicTabId;
    private String magicZipUrl;
    private String magicZipMD5;
    private int magicType;

    public String getMagicId() {
        return magicId;
    }

    public String getMagicName() {
        return magicName;
    }

    public String getMagicThumbnailUrl() {
        return magicThumbnailUrl;
    }

    public String getMagicTabId() {
        return magicTabId;
    }

    public String getMagicZipUrl() {
        return magicZipUrl;
    }

    public String getMagicZipMD5() {
        return magicZipMD5;
    }

    public int getMagicType() {
        return magicType;
    }
}
