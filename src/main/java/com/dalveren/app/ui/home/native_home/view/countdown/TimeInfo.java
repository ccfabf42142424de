/*
 * Splits a millisecond duration into whole hours, minutes and seconds and formats each one as at
 * least two digits.
 */
package com.dalveren.app.ui.home.native_home.view.countdown;

/**
 * Time Info model
 */
public class TimeInfo {
    public long hours;
    public long minutes;
    public long seconds;

    public TimeInfo(long hours, long minutes, long seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    /**
     * Pads only single-character results, so 5 becomes "05" while 123 stays "123".
     */
    public static String padTwoDigits(long value) {
        String strVal = value + "";
        if (strVal.length() == 1) {
            strVal = "0" + strVal;
        }
        return strVal;
    }

    /**
     * Non-positive input yields all zeros. Division drops partial seconds, and hours are not
     * wrapped at 24: 3,725,999 ms gives totalSeconds 3725 and totalMinutes 62, so 1 h 2 min 5 s.
     */
    public static TimeInfo fromMillis(long milliseconds) {
        if (milliseconds <= 0) {
            return new TimeInfo(0, 0, 0);
        }
        long totalSeconds = milliseconds / 1000;
        long totalMinutes = totalSeconds / 60;
        long hours = totalMinutes / 60;
        long minutes = totalMinutes % 60;
        long seconds = totalSeconds % 60;
        return new TimeInfo(hours, minutes, seconds);
    }

    public String hoursText() {
        return padTwoDigits(hours);
    }

    public String minutesText() {
        return padTwoDigits(minutes);
    }

    public String secondsText() {
        return padTwoDigits(seconds);
    }

    public long getHours() {
        return hours;
    }

    public long getMinutes() {
        return minutes;
    }

    public long getSeconds() {
        return seconds;
    }

    @Override
    public String toString() {
        return String.format("TimeInfo[mHour = %s, mMinute = %s, mSecond = %s]", hours, minutes, seconds);
    }
}
