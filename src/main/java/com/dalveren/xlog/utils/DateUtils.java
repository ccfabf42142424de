/*
 * Helpers that turn epoch milliseconds into calendar facts and text, using the default time zone
 * and locale of Calendar and SimpleDateFormat. The day-count method reads day-of-year and year
 * from one shared Calendar, and getEndOfDayMillis builds on getStartOfDayMillis for the bounds of
 * the current local day.
 */
package com.dalveren.xlog.utils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {
    /**
     * 返回两个时间点所跨的自然日数（含首尾）；起点不早于终点、同一天或跨越超过一年时返回0
     */
    public static int getDaysBetween(long startTime, long endTime) {
        if (startTime >= endTime) {
            return 0;
        }
        int res = 0;
        Calendar cal = Calendar.getInstance();

        cal.setTimeInMillis(startTime);
        int startDay = cal.get(Calendar.DAY_OF_YEAR);
        int startYear = cal.get(Calendar.YEAR);

        cal.setTimeInMillis(endTime);
        int endDay = cal.get(Calendar.DAY_OF_YEAR);
        int endYear = cal.get(Calendar.YEAR);

        // Same year and same day falls through with res 0. Example: day 10 to day 12 of one year
        // gives 12 - 10 + 1 = 3.
        if (startYear != endYear || startDay != endDay) {
            if (startYear == endYear && startDay != endDay) {
                res = endDay - startDay + 1;
            } else if (startYear + 1 == endYear) {
                // Crossing one year boundary, e.g. day 365 of a 365-day year to day 2 of the next,
                // gives 365 - 365 + 1 + 2 = 3.
                res = getDaysInYear(startYear) - startDay + 1 + endDay;
            }
        }
        return res;
    }

    public static int getDaysInYear(int year) {
        GregorianCalendar gc = new GregorianCalendar();
        if (gc.isLeapYear(year)) {
            return 366;
        } else {
            return 365;
        }
    }
    public static String getTodayString(){
        long now = System.currentTimeMillis();
        // A new SimpleDateFormat on each call keeps its mutable state out of reach of other
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
        Date date = new Date(now);
        String nowDate = sdf.format(date);
        return nowDate;
    }

    public static String formatDate(long timestamp){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
        Date date = new Date(timestamp);
        String nowDate = sdf.format(date);
        return nowDate;
    }

    public static String formatHour(long timestamp){
        // Hour-level text: compact date digits, an underscore, then the 24-hour hour.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HH");
        Date date = new Date(timestamp);
        String nowHour = sdf.format(date);
        return nowHour;
    }

    public static String formatDateTime(long timestamp){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timestamp);
        String nowTime = sdf.format(date);
        return nowTime;
    }

    public static long getEndOfDayMillis() {
        // Adds 86,400,000 ms less one second, so on a 24-hour day the result is 23:59:59.000 local
        // time.
        return getStartOfDayMillis() + 60 * 60 * 24 * 1000 - 1000;
    }

    public static int getHourOfDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static String getCurrentTimeString(){
        Timestamp ts = new Timestamp(System.currentTimeMillis());
        // Yields the epoch milliseconds as a decimal string.
        return String.valueOf(ts.getTime());
    }
    public static long getStartOfDayMillis() {
        Calendar cal = Calendar.getInstance();
        Date currentTime = new Date();
        cal.setTime(currentTime);
        // Zeroing every field below the date gives local midnight of the current day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
