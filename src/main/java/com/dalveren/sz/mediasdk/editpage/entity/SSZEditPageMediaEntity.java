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
    // where the clip sits in a duet frame (fractions of the frame)
    private float positionX;
    private float positionY;
    private float widthInPercent;
    private float heightInPercent;
    // MD5 of the clip's file when it was drafted
    private String pathMd5;
    // the clip's file is kept in the draft folder
    private boolean needCopyToDraftBox;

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

    public float getPositionX() {
        return positionX;
    }

    public void setPositionX(float positionX) {
        this.positionX = positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public void setPositionY(float positionY) {
        this.positionY = positionY;
    }

    public float getWidthInPercent() {
        return widthInPercent;
    }

    public void setWidthInPercent(float widthInPercent) {
        this.widthInPercent = widthInPercent;
    }

    public float getHeightInPercent() {
        return heightInPercent;
    }

    public void setHeightInPercent(float heightInPercent) {
        this.heightInPercent = heightInPercent;
    }

    public String getPathMd5() {
        return pathMd5;
    }

    public void setPathMd5(String pathMd5) {
        this.pathMd5 = pathMd5;
    }

    public boolean isNeedCopyToDraftBox() {
        return needCopyToDraftBox;
    }

    public void setNeedCopyToDraftBox(boolean needCopyToDraftBox) {
        this.needCopyToDraftBox = needCopyToDraftBox;
    }
}
