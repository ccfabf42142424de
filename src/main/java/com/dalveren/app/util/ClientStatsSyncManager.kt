package com.dalveren.app.util

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.DeviceStore
import com.dalveren.libdeviceinfo.DeviceInfoCollector

/**
 * The app-wide ClientStatsCollector the application component builds and hands on as one.
 */
class ClientStatsSyncManager(
    deviceStore: DeviceStore,
    collector: DeviceInfoCollector,
    appContext: ShopeeApplication,
) : ClientStatsCollector(deviceStore, collector, appContext)
