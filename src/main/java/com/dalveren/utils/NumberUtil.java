/*
 * Parses a double from text; any failure is logged and returns 0 instead, so both "abc" and null
 * give 0.0.
 */
package com.dalveren.utils;

import androidx.annotation.NonNull;

import com.dalveren.log.LogUtil;

public class NumberUtil {

    private static final String TAG = "NumberUtil";

    public static double parseDoubleSafe(@NonNull String s) {
        double value;
        try {
            value = Double.parseDouble(s);
        } catch (Exception ex) {
            LogUtil.logException(TAG, ex);
            value = 0;
        }

        return value;
    }

}
