/*
 * Turns a duration into a minutes:seconds string. Seconds are zero-padded to two digits, and
 * minutes have no upper limit or padding.
 */
package com.dalveren.sz.library.livechat.view.fullscreen.util;

public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    // Formats a number of seconds as m:ss.
    public final String formatSeconds(final int seconds) {
        StringBuilder sb;
        int minutes = seconds / 60;
        int remainder = seconds % 60;
        // Worked examples: 65 gives 1 minute, remainder 5, padded to "1:05". 600 gives "10:00".
        if (remainder < 10) {
            sb = new StringBuilder();
            sb.append('0');
        } else {
            sb = new StringBuilder();
            sb.append("");
        }
        sb.append(remainder);
        return minutes + ":" + sb.toString();
    }

    public final String formatMillis(final long millis) {
        // Rounds to the nearest whole second first. For example, 1499 ms gives "0:01" and 1500 ms
        // gives "0:02".
        return formatSeconds(Math.round(((float) millis) / 1000.0f));
    }
}
