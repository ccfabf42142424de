/*
 * Measures round-trip latency by running the system ping for 3 packets as a child process. It
 * reads its output until the first line containing "avg" and parses the whole-millisecond part of
 * the average. The two methods differ only in the value they return when the summary is missing or
 * parsing fails: pingLatency returns 100 and pingLatencyOrFail returns -1. The process is always
 * destroyed in finally.
 */
package com.dalveren.sz.networkmonitor.ping;

import com.dalveren.sz.networkmonitor.util.NetLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PingTask {
    private static final String TAG = "PingTask";
    public long pingLatency(String url) {
        long result = 100;
        Process process = null;
        try {
            // Runtime.exec splits this string on whitespace and runs ping directly, with no shell
            // in between.
            String cmd = "ping -c 3 " + url;
            NetLog.info(TAG, "pingUrl " + cmd);
            process = Runtime.getRuntime().exec(cmd);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                if (line.contains("avg")) {
                    // integer part of the average from the summary line
                    int i = line.indexOf("/", 20);
                    // Example: for "rtt min/avg/max/mdev = 12.345/23.456/34.567/1.234 ms",
                    // searching from index 20 skips the slashes in the label. The search finds the
                    // slash at 29 and the dot at 32, giving "23". A line without those characters
                    // throws, and the catch falls back to the default result.
                    int j = line.indexOf(".", i);
                    String avg = line.substring(i+1, j);
                    NetLog.info(TAG, "pingUrl 延迟:" + avg);

                    // Stops reading at the first summary line, and the finally block then ends the
                    // process.
                    result = Long.parseLong(avg);
                    break;
                }
            }
        } catch (Throwable throwable) {
            NetLog.warn(new Throwable("url " + url, throwable), "pingUrl error");
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * Returns -1 on any failure, so callers can tell a failure apart from a measured value.
     * pingLatency's fallback of 100 looks the same as a real 100 ms result.
     */
    public long pingLatencyOrFail(String url){
        long result = -1;
        Process process = null;
        try {
            String cmd = "ping -c 3 " + url;
            NetLog.info(TAG, "pingUrl " + cmd);
            process = Runtime.getRuntime().exec(cmd);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                if (line.contains("avg")) {
                    // integer part of the average from the summary line
                    int i = line.indexOf("/", 20);
                    int j = line.indexOf(".", i);
                    String avg = line.substring(i+1, j);
                    NetLog.info(TAG, "pingUrl 延迟:" + avg);

                    result = Long.parseLong(avg);
                    break;
                }
            }
        } catch (Throwable throwable) {
            NetLog.warn(new Throwable("url " + url, throwable), "pingUrl error");
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }
}
