package com.dalveren.sz.mediasdk.editpage.entity;

import java.io.Serializable;

/**
 * One clip of a multi-video edit: its file, type ("image/..." or "video/..."), full length in ms,
 * and, once trimmed, the part kept (singleMediaTrimEntity; null means the whole clip).
 */
public class SSZEditPageMediaEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;
    private String pictureType = "";
    private long duration;
    private boolean trim;
    private SSZSingleMediaTrimEntity singleMediaTrimEntity;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isTrim() {
        return trim;
    }

    public void setTrim(boolean trim) {
        this.trim = trim;
    }

    public SSZSingleMediaTrimEntity getSingleMediaTrimEntity() {
        return singleMediaTrimEntity;
    }

    public void setSingleMediaTrimEntity(SSZSingleMediaTrimEntity singleMediaTrimEntity) {
        this.singleMediaTrimEntity = singleMediaTrimEntity;
    }
}
