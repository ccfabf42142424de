/*
 * Per-run switches and targets that DefaultDetectImpl.startDetect copies into its own fields
 * before running any stage; @Keep stops shrinking tools from removing or renaming the class.
 */
package com.dalveren.sz.endpoint.dialtest.detect;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class MMCDetectConfig {
    public boolean enableDns = false;
    public boolean enablePing = false;
    public boolean enableMtr = false;
    /**
     * startDetect does not copy this switch.
     */
    public boolean enableTraceroute = false;
    public boolean enableHttp = false;
    public String url = null;
    public String dnsUrl = null;
    /**
     * Passed on as the MTR round count.
     */
    public int mtrCount = 10;

    @NonNull
    @Override
    public String toString() {
        return "MMCDetectConfig " +
                "{enableDns = " + enableDns +
                ", enablePing = " + enablePing +
                ", enableMtr = " + enableMtr +
                ", enableTraceroute = " + enableTraceroute +
                ", dnsUrl = " + dnsUrl +
                ", mtrCount = " + mtrCount +
                "}";
    }
}
