/*
 * Date helpers that work in whole seconds and in the time zone named by the UiStrings.time_zone
 * string resource. The Calendar and the yyyy-MM-dd formatter are cached per thread and built on
 * first use from the context passed at that moment. Later calls on the same thread reuse them and
 * ignore the context they are given.
 */
package com.dalveren.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.apc.ui.UiStrings;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    public final static ThreadLocal<Calendar> calendarCache = new ThreadLocal<>();
    public final static ThreadLocal<DateFormat> dateFormatCache = new ThreadLocal<>();

    /**
     * Division that rounds toward negative infinity: when the signs differ and there is a
     * remainder, the truncated quotient is lowered by one. For example, -1500/1000 truncates to -1
     * and becomes -2, while 1500/1000 stays 1.
     */
    public static long floorDiv(long x, long y) {
        long r = x / y;
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }

    public static Calendar getCalendar(Context context) {
        Calendar cal = calendarCache.get();
        if (cal == null) {
            cal = Calendar.getInstance(TimeZone.getTimeZone(context.getString(UiStrings.time_zone)));
            calendarCache.set(cal);
        }
        return cal;
    }

    public static DateFormat getDateFormat(Context context) {
        DateFormat df = dateFormatCache.get();

        if (df == null) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone(context.getString(UiStrings.time_zone)));
            df = sdf;
            dateFormatCache.set(df);
        }

        return df;
    }

    public static long currentTimeSeconds() {
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        return floorDiv(timestamp.getTime(), 1000);
    }

    public static long toSeconds(@NonNull Calendar cal) {
        // A null calendar yields the current time in seconds.
        if (cal == null) {
            return currentTimeSeconds();
        }

        return floorDiv(cal.getTimeInMillis(), 1000);
    }

    public static String formatSeconds(long seconds, Context context) {
        // The seconds are turned back into millis and printed as yyyy-MM-dd in the cached zone.
        return getDateFormat(context).format(new Date(TimeUnit.SECONDS.toMillis(seconds)));
    }

}
