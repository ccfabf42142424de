/*
 * How a video (or a sticker over it) is trimmed, all times in ms: the chosen part
 * (chooseLeftTime..chooseRightTime), the range the trim bar shows (leftRange..rightRange), the
 * shortest and longest allowed cut, the handles' normalized positions (0..1), and where the
 * thumbnail strip was scrolled to, so a trim page reopens as it was left.
 */
package com.dalveren.sz.mediasdk.trim.data;

import android.graphics.RectF;

import java.io.Serializable;

public class TrimVideoParams implements Serializable, Cloneable {
    private String jobId;
    private String videoPath;
    private String title;
    private String buttonContent;
    private int leftResId;
    private boolean mute;
    private boolean moveThumb;
    private boolean showCompleteThumb;
    private int width;
    private int height;
    private RectF visualCropRect;
    private long chooseLeftTime;
    private long chooseRightTime;
    private long leftRange;
    private long rightRange;
    private long trimMinTime;
    private long trimMaxTime;
    private double normalizedMinValue;
    private double normalizedMaxValue;
    private double normalizedLineValue;
    private int scrollPosition;
    private int offset;
    private int scrollX;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public int getLeftResId() {
        return leftResId;
    }

    public void setLeftResId(int leftResId) {
        this.leftResId = leftResId;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** True once the user has moved a trim handle. */
    public boolean isMoveThumb() {
        return moveThumb;
    }

    public void setMoveThumb(boolean moveThumb) {
        this.moveThumb = moveThumb;
    }

    public boolean getShowCompleteThumb() {
        return showCompleteThumb;
    }

    public void setShowCompleteThumb(boolean showCompleteThumb) {
        this.showCompleteThumb = showCompleteThumb;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public RectF getVisualCropRect() {
        return visualCropRect;
    }

    public long getChooseLeftTime() {
        return chooseLeftTime;
    }

    public void setChooseLeftTime(long chooseLeftTime) {
        this.chooseLeftTime = chooseLeftTime;
    }

    public long getChooseRightTime() {
        return chooseRightTime;
    }

    public void setChooseRightTime(long chooseRightTime) {
        this.chooseRightTime = chooseRightTime;
    }

    /** Length of the chosen part. */
    public long getDuration() {
        return chooseRightTime - chooseLeftTime;
    }

    public long getLeftRange() {
        return leftRange;
    }

    public void setLeftRange(long leftRange) {
        this.leftRange = leftRange;
    }

    public long getRightRange() {
        return rightRange;
    }

    public void setRightRange(long rightRange) {
        this.rightRange = rightRange;
    }

    public long getTrimMinTime() {
        return trimMinTime;
    }

    public void setTrimMinTime(long trimMinTime) {
        this.trimMinTime = trimMinTime;
    }

    public long getTrimMaxTime() {
        return trimMaxTime;
    }

    public void setTrimMaxTime(long trimMaxTime) {
        this.trimMaxTime = trimMaxTime;
    }

    public double getNormalizedMinValue() {
        return normalizedMinValue;
    }

    public void setNormalizedMinValue(double normalizedMinValue) {
        this.normalizedMinValue = normalizedMinValue;
    }

    public double getNormalizedMaxValue() {
        return normalizedMaxValue;
    }

    public void setNormalizedMaxValue(double normalizedMaxValue) {
        this.normalizedMaxValue = normalizedMaxValue;
    }

    public double getNormalizedLineValue() {
        return normalizedLineValue;
    }

    public void setNormalizedLineValue(double normalizedLineValue) {
        this.normalizedLineValue = normalizedLineValue;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getScrollX() {
        return scrollX;
    }

    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    @Override
    public TrimVideoParams clone() throws CloneNotSupportedException {
        TrimVideoParams copy = (TrimVideoParams) super.clone();
        copy.visualCropRect = visualCropRect == null ? null : new RectF(visualCropRect);
        return copy;
    }

    @Override
    public String toString() {
        return "TrimVideoParams{videoPath=" + videoPath + ", chooseLeftTime=" + chooseLeftTime
                + ", chooseRightTime=" + chooseRightTime + ", leftRange=" + leftRange
                + ", rightRange=" + rightRange + ", trimMinTime=" + trimMinTime
                + ", trimMaxTime=" + trimMaxTime + ", normalizedMinValue=" + normalizedMinValue
                + ", normalizedMaxValue=" + normalizedMaxValue + ", normalizedLineValue=" + normalizedLineValue
                + ", scrollPosition=" + scrollPosition + ", offset=" + offset + ", scrollX=" + scrollX + "}";
    }
}
