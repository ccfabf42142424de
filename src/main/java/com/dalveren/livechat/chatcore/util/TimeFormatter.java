package com.dalveren.livechat.chatcore.util;

import java.text.DateFormat;
import java.util.Date;

public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * Formats two epoch-second timestamps as local short times, e.g. "10:05 - 10:20".
     */
    public static String formatRange(long startTime, long endTime) {
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
        return format.format(new Date(startTime * 1000L)) + " - " + format.format(new Date(endTime * 1000L));
    }
}
