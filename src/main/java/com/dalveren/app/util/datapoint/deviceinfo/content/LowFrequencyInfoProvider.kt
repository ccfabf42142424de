package com.dalveren.app.util.datapoint.deviceinfo.content

import com.dalveren.app.network.http.data.datapoint.p1.TrackerContent
import com.dalveren.app.util.datapoint.base.common.CategoryType
import com.dalveren.datapoint.model.detail.LowFrequencyDetail
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import org.json.JSONObject

/**
 * Low-frequency device data: model, OS build, screen and operators.
 */
class LowFrequencyInfoProvider : DeviceDataProvider() {
    override val category = CategoryType.LOW_FREQUENCY

    override fun collect(collector: DeviceInfoCollector): JSONObject = collector.newLfContentCollector().collectLfContent()

    override fun trackerContent(clientId: String) =
        TrackerContent(lowFrequency = LowFrequencyDetail(), clientId = clientId)
}
