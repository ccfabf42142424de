package com.dalveren.app.util.datapoint.deviceinfo.content

import com.dalveren.app.network.http.data.datapoint.p1.TrackerContent
import com.dalveren.app.util.datapoint.base.common.CategoryType
import com.dalveren.datapoint.model.detail.HighFrequencyInfo
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import org.json.JSONObject

/**
 * High-frequency device data: battery, charging, free memory and storage, brightness.
 */
class HighFrequencyInfoProvider : DeviceDataProvider() {
    override val category = CategoryType.HIGH_FREQUENCY

    override fun collect(collector: DeviceInfoCollector): JSONObject = collector.newHfContentCollector().toJson()

    override fun trackerContent(clientId: String) =
        TrackerContent(highFrequency = HighFrequencyInfo(), clientId = clientId)
}
