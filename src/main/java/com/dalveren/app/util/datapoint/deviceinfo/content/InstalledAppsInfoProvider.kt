package com.dalveren.app.util.datapoint.deviceinfo.content

import com.dalveren.app.network.http.data.datapoint.p1.TrackerContent
import com.dalveren.app.util.datapoint.base.common.CategoryType
import com.dalveren.datapoint.model.detail.AppListDetail
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import org.json.JSONObject

/**
 * The user (non-system) apps installed on the device.
 */
class InstalledAppsInfoProvider : DeviceDataProvider() {
    override val category = CategoryType.INSTALLED_APP

    override fun collect(collector: DeviceInfoCollector): JSONObject = collector.newUserAppsCollector().toJson()

    override fun trackerContent(clientId: String) =
        TrackerContent(installedApp = AppListDetail(), clientId = clientId)
}
