/*
 * Runs the upload check on its own thread. It reads two stored timestamps and calls uploadReports
 * only when more than a day has passed since the first and more than ten minutes since the second.
 * Missing timestamps read as 0, so a fresh install passes both checks. Every throwable is caught,
 * so a failure ends the thread quietly.
 */
package com.dalveren.security.fingerprint.storage;

import android.content.Context;

import com.dalveren.security.fingerprint.StringDecoder;
import com.dalveren.security.fingerprint.preferences.PreferenceStore;

public final class ReportThread extends Thread {
    /**
     * Held for the thread's lifetime, this is whatever context the caller passed in.
     */
    public final Context appContext;

    public ReportThread(Context context) {
        this.appContext = context;
    }

    @Override
    public final void run() {
        try {
            StringDecoder.decode("041319113A1915161B320E141006021F18193417141D1337050E1914560401170402", "wvwuvvvww");
            String lastReportKey = StringDecoder.decode("1A14060229051F18101414161D290603151413060629021C1B13", "vuuvvuvvw");
            long lastTime = PreferenceStore.getLong2(this.appContext, lastReportKey);
            StringBuilder sb = new StringBuilder().append(StringDecoder.decode("1A140401271E1B121717161C26021416100605211E18124D55", "vuwuwwuuu"));
            sb.append(lastTime);
            String lastTryKey = StringDecoder.decode("1B1704022901071C1110130529021C1810", "wvwvvuuuv");
            long lastTry = PreferenceStore.getLong2(this.appContext, lastTryKey);
            StringBuilder sb2 = new StringBuilder().append(StringDecoder.decode("1916060221051F11121005211F18124C56", "uwuvuwvvu"));
            sb2.append(lastTry);
            long now = System.currentTimeMillis();
            StringBuilder sb3 = new StringBuilder().append(StringDecoder.decode("14020705101B01211C1A124F57", "wwuwuuuuu"));
            sb3.append(now);
            // 86400000 ms is 24 hours, and 600000 ms is 10 minutes.
            long oneDay = 86400000;
            long tenMin = 600000;
            // Upload only when both stored timestamps are old enough
            boolean reportFlag = now - lastTime > oneDay && now - lastTry > tenMin;
            // Example: with the first timestamp at 0 and the second five minutes ago, the
            // ten-minute check fails and nothing is uploaded.
            if (reportFlag) {
                StringDecoder.decode("06121B113A1814141A300F161006031E1A183616161D13570401170703", "uwuuvwwuv");
                ReportManager.uploadReports(this.appContext);
            }
        } catch (Throwable thrw) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(StringDecoder.decode("05131B123004041805261F1B111717151C36050F1B15554C", "vvuvuvvww"));
            sb4.append(thrw.toString());
        }
    }
}
