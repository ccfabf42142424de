package com.dalveren.react.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
    }

    /** A time in seconds since the epoch as "yyyy.MM.dd HH:mm:ss". */
    public static String parseSecondToFormatStrWithDot(long seconds) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).format(new Date(seconds * 1000L));
    }
}
