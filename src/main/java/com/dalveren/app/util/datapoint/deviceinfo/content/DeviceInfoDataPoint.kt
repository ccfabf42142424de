package com.dalveren.app.util.datapoint.deviceinfo.content

import com.dalveren.app.network.http.data.datapoint.p1.TrackerContent
import com.dalveren.app.util.datapoint.base.common.CategoryType
import com.dalveren.datapoint.model.detail.MiddleFrequencyInfo
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import org.json.JSONObject

/**
 * The other (middle-frequency) device data: boot time, carrier, timezone, root flag.
 */
class DeviceInfoDataPoint : DeviceDataProvider() {
    override val category = CategoryType.MIDDLE_FREQUENCY

    override fun collect(collector: DeviceInfoCollector): JSONObject = collector.newMfContentCollector().toJson()

    override fun trackerContent(clientId: String) =
        TrackerContent(middleFrequency = MiddleFrequencyInfo(), clientId = clientId)
}
