/*
 * Logs performance data through the shared performance tracker after a percentage-based sampling
 * check, and turns logging exceptions into a failed PerfResult.
 */
package com.dalveren.addon.bitracker.impl;

import com.dalveren.addon.bitracker.proto.PerfResult;
import com.dalveren.monitor.network.model.PerformanceData;
import com.dalveren.shopeetracker.TrackerFactory;

import java.util.Random;

import kotlin.jvm.JvmStatic;

public final class PerformanceSampler {
    public static final Random random = new Random();

    @JvmStatic
    public static final boolean shouldSample(int sampleRate) {
        // Rates of 100 or more always pass and rates of 0 or less never do. For a rate of 30,
        // nextInt gives 0 to 99 and only 0 to 29 pass, about 30 percent of calls.
        return sampleRate >= 100 || sampleRate > 0 && random.nextInt(100) < sampleRate;
    }

    @JvmStatic
    public static final PerfResult logPerformance(PerformanceData perf) {
        return logPerformanceWithSampling(perf, 100);
    }

    @JvmStatic
    public static final PerfResult logPerformanceWithSampling(PerformanceData perf, int sampleRate) {
        if (!shouldSample(sampleRate)) {
            // A skipped sample still reports Success, so callers cannot tell a skipped sample from
            // a logged one.
            return PerfResult.Success.INSTANCE;
        }

        PerfResult result;
        try {
            TrackerFactory.getPerformance().log(perf);
            result = PerfResult.Success.INSTANCE;
        } catch (Exception e) {
            result = new PerfResult.Failed(1, "Unable to parse request: " + e);
        }

        return result;
    }
}
