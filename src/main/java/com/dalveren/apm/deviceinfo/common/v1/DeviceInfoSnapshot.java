/*
 * Captures a device profile once, at construction. A DeviceInfoCollector is queried for identity,
 * CPU, metric, OS, network and board data. RAM, storage, CPU count and maximum CPU frequency are
 * then kept in final fields for later reads.
 */
package com.dalveren.apm.deviceinfo.common.v1;

import android.content.Context;

public final class DeviceInfoSnapshot {
    public final long ramMb;
    public final long storageKb;
    public final int cpuCount;
    public final int cpuMaxFreq;

    public DeviceInfoSnapshot(Context context) {
        final DeviceInfoCollector collector = new DeviceInfoCollector(context);

        collector.getDeviceId();

        collector.getDeviceName();

        collector.getHashedDeviceId();

        collector.getCpuSummary();

        collector.getMetricInfo();

        collector.getOsInfo();

        collector.getPicInfo();

        collector.getNetworkInfo();

        collector.getDeviceBoard();

        final long ramTotal = collector.getMemorySize() / 1000;

        final long storageTotal = collector.getStorageSize() / 1024;

        // storageKb holds the collector's storage size divided by 1024 and truncated; 10,000 gives
        // 9.
        storageKb = storageTotal;

        // ramMb comes from getRamSize, not from getMemorySize above; 3,221,225,472 divided by
        // 1,048,576 gives 3072.
        ramMb = collector.getRamSize() / (1024 * 1024);

        cpuCount = collector.getCpuCount();

        cpuMaxFreq = collector.getCpuMaxFrequency();
    }

    public final long getRamMb() {
        return ramMb;
    }

    public final long getStorageKb() {
        return storageKb;
    }

    public final int getCpuCount() {
        return cpuCount;
    }

    public final int getCpuMaxFreq() {
        return cpuMaxFreq;
    }
}
