/*
 * Runs a fixed sequence of DeviceInfoCollector queries when constructed, reading display, CPU, RAM
 * and storage data in that order.
 */
package com.dalveren.apm.deviceinfo.common.v1;

import android.content.Context;

public final class DeviceInfoProbe {
    public DeviceInfoProbe(Context context) {
        final DeviceInfoCollector collector = new DeviceInfoCollector(context);

        collector.getDisplayInfo();

        collector.getCpuInfo();

        collector.getRamInfo();

        collector.getStorageInfo();

        // Integer division by 1,048,576 truncates; for example, 1,610,612,736 gives 1536.
        final long ramTotal = collector.getTotalRam() / (1024 * 1024);

        collector.getStorageStats();

        final long storageTotal = collector.getTotalStorage() / (1024);
    }
}
