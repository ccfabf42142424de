package com.dalveren.sz.videoengine.view;

import android.graphics.Point;
import android.view.View;

/**
 * Sizes a player surface: the largest size with the video's aspect ratio that fits the measure
 * specs. Without a video size, or with an unspecified side, the specs' own sizes are used.
 */
public class SSZRenderLayoutMeasure {

    public Point measure(int widthMeasureSpec, int heightMeasureSpec, int videoWidth, int videoHeight) {
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth <= 0 || videoHeight <= 0) {
            return new Point(width, height);
        }
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == View.MeasureSpec.UNSPECIFIED || heightMode == View.MeasureSpec.UNSPECIFIED) {
            return new Point(width, height);
        }
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Compares widthSize / heightSize with videoWidth / videoHeight without dividing.
        if ((long) videoWidth * heightSize > (long) widthSize * videoHeight) {
            width = widthSize;
            height = (int) ((long) widthSize * videoHeight / videoWidth);
        } else {
            height = heightSize;
            width = (int) ((long) heightSize * videoWidth / videoHeight);
        }
        return new Point(width, height);
    }
}
