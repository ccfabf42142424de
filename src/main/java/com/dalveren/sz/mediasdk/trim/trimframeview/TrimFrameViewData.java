package com.dalveren.sz.mediasdk.trim.trimframeview;

/**
 * Snapshot of SSZMultipleTrimFrameView's selection and scroll state (getTrimFrameViewData), kept
 * with a sticker's trim params so the strip can be restored later.
 */
public class TrimFrameViewData {
    /** Selection edges in ms. */
    public long leftTime;
    public long rightTime;
    /** Play line position in ms. */
    public long linePosition;
    public double normalizedMinValue;
    public double normalizedMaxValue;
    /** Scroll distance of the strip in px. */
    public int scrollX;
    /** First visible item and its left offset, for scrollToPositionWithOffset. */
    public int scrollPosition;
    public int offset;
}
