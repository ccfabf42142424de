package com.dalveren.sz.mediasdk.editpage.entity;

import com.dalveren.sz.mediasdk.data.SSZMediaToolUsage;

import java.io.Serializable;

/**
 * A video handed from the take page (camera or template export) to the multiple-edit page: its
 * file, size and mime type, the tools used to make it, and whether the file is temporary and may be
 * deleted once the edit page is done with it.
 */
public class SSZTakePageInfoEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String file;
    private int videoWidth;
    private int videoHeight;
    private String pictureType = "";
    private SSZMediaToolUsage mediaToolUsage;
    private boolean shouldDeleteFile;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public SSZMediaToolUsage getMediaToolUsage() {
        return mediaToolUsage;
    }

    public void setMediaToolUsage(SSZMediaToolUsage mediaToolUsage) {
        this.mediaToolUsage = mediaToolUsage;
    }

    public boolean isShouldDeleteFile() {
        return shouldDeleteFile;
    }

    public void setShouldDeleteFile(boolean shouldDeleteFile) {
        this.shouldDeleteFile = shouldDeleteFile;
    }
}
