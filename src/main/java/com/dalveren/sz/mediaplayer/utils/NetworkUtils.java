/*
 * Numbers for the player's status report: this app's download speed and its CPU use, both
 * measured since the previous call.
 */
package com.dalveren.sz.mediaplayer.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;

public final class NetworkUtils {
    private static long lastRxBytes = -1;
    private static long lastRxTime;
    private static long lastCpuMs = -1;
    private static long lastCpuTime;

    private NetworkUtils() {
    }

    /** Bytes per second received by this app since the last call; 0 on the first call. */
    public static synchronized long getNetSpeed(Context context) {
        long rx = TrafficStats.getUidRxBytes(Process.myUid());
        long now = SystemClock.elapsedRealtime();
        long speed = 0;
        if (rx >= 0 && lastRxBytes >= 0 && now > lastRxTime) {
            speed = (rx - lastRxBytes) * 1000L / (now - lastRxTime);
        }
        lastRxBytes = rx;
        lastRxTime = now;
        return Math.max(0, speed);
    }

    /** Percent of one core this process used since the last call; 0 on the first call. */
    public static synchronized int getCpuUsage() {
        long cpu = Process.getElapsedCpuTime();
        long now = SystemClock.elapsedRealtime();
        int usage = 0;
        if (lastCpuMs >= 0 && now > lastCpuTime) {
            usage = (int) ((cpu - lastCpuMs) * 100L / (now - lastCpuTime));
        }
        lastCpuMs = cpu;
        lastCpuTime = now;
        return Math.max(0, usage);
    }
}
