package com.dalveren.app.util;

import androidx.annotation.Nullable;

import com.dalveren.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts user ids between the protocol's long and the app's int forms, logging under the
 * caller's tag when a long id does not fit in an int.
 */
public final class LogFormatter {

    private LogFormatter() {
    }

    /**
     * The id as an Integer, null for a null id. An id outside the int range is logged and kept as
     * its low 32 bits.
     */
    @Nullable
    public static Integer checkNotNull(String tag, @Nullable Long value) {
        return value == null ? null : toIntSafely(tag, value);
    }

    public static int toIntSafely(String tag, long value) {
        if (value > Integer.MAX_VALUE || value < Integer.MIN_VALUE) {
            LogUtil.warn(tag, "id out of int range: " + value);
        }
        return (int) value;
    }

    /** An int id widened to the long form. */
    public static long format(String tag, int value) {
        return value;
    }

    /** Int ids widened to the long form, in the same order. */
    public static List<Long> format(String tag, List<Integer> values) {
        List<Long> ids = new ArrayList<>(values.size());
        for (Integer value : values) {
            ids.add(format(tag, value));
        }
        return ids;
    }
}
