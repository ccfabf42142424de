package com.dalveren.sz.mediasdk.editpage.entity;

import java.io.Serializable;

/** The part of one clip kept by the trimmer: from clipLeftTime to clipRightTime of the clip, in ms. */
public class SSZSingleMediaTrimEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private double clipLeftTime;
    private double clipRightTime;

    public SSZSingleMediaTrimEntity(double clipLeftTime, double clipRightTime) {
        this.clipLeftTime = clipLeftTime;
        this.clipRightTime = clipRightTime;
    }

    public double getClipLeftTime() {
        return clipLeftTime;
    }

    public void setClipLeftTime(double clipLeftTime) {
        this.clipLeftTime = clipLeftTime;
    }

    public double getClipRightTime() {
        return clipRightTime;
    }

    public void setClipRightTime(double clipRightTime) {
        this.clipRightTime = clipRightTime;
    }
}
