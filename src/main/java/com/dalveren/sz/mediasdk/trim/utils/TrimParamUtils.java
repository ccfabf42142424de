package com.dalveren.sz.mediasdk.trim.utils;

import com.dalveren.sz.mediasdk.media.MediaInfoUtils;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;

/**
 * Prepares the trim params a trim page opens with: the video's size and length read from its file,
 * and every time and handle position held inside the range the bar shows.
 */
public final class TrimParamUtils {

    private TrimParamUtils() {
    }

    /**
     * Reads the video at path into params: its displayed size (width and height swapped for a 90 or
     * 270 degree rotation) and, when no range is set yet, the whole video as the range and, when
     * nothing is chosen yet, as the chosen part.
     */
    public static void fillVideoInfo(TrimVideoParams params, String path) {
        if (params == null) {
            return;
        }
        MediaInfoUtils.MediaInfo info = MediaInfoUtils.getMediaInfo(path);
        boolean rotated = info.rotation % 180 != 0;
        params.setWidth(rotated ? info.height : info.width);
        params.setHeight(rotated ? info.width : info.height);
        if (params.getRightRange() <= params.getLeftRange() && info.duration > 0) {
            params.setLeftRange(0);
            params.setRightRange(info.duration);
        }
        if (params.getChooseRightTime() <= params.getChooseLeftTime()) {
            params.setChooseLeftTime(params.getLeftRange());
            params.setChooseRightTime(params.getRightRange());
        }
    }

    /**
     * Makes params consistent before a trim page uses them: a missing size or range is read from
     * the video, the chosen part is held inside the range (the whole range when it is empty), the
     * longest cut defaults to the range and the shortest is no longer than that, and the normalized
     * handle positions stay within 0..1 with min <= line <= max (an empty selection becomes 0..1).
     */
    public static void checkParams(TrimVideoParams params) {
        if (params == null) {
            return;
        }
        if (params.getWidth() <= 0 || params.getHeight() <= 0 || params.getRightRange() <= params.getLeftRange()) {
            fillVideoInfo(params, params.getVideoPath());
        }
        long left = params.getLeftRange();
        long right = params.getRightRange();
        long chooseLeft = Math.max(left, Math.min(params.getChooseLeftTime(), right));
        long chooseRight = Math.max(left, Math.min(params.getChooseRightTime(), right));
        if (chooseRight <= chooseLeft) {
            chooseLeft = left;
            chooseRight = right;
        }
        params.setChooseLeftTime(chooseLeft);
        params.setChooseRightTime(chooseRight);
        if (params.getTrimMaxTime() <= 0) {
            params.setTrimMaxTime(right - left);
        }
        if (params.getTrimMinTime() > params.getTrimMaxTime()) {
            params.setTrimMinTime(params.getTrimMaxTime());
        }
        double min = clamp01(params.getNormalizedMinValue());
        double max = clamp01(params.getNormalizedMaxValue());
        if (max <= min) {
            min = 0;
            max = 1;
        }
        params.setNormalizedMinValue(min);
        params.setNormalizedMaxValue(max);
        params.setNormalizedLineValue(Math.max(min, Math.min(params.getNormalizedLineValue(), max)));
    }

    private static double clamp01(double value) {
        return Math.max(0d, Math.min(1d, value));
    }
}
