package com.dalveren.app.util.datapoint.deviceinfo.content

import android.content.Context
import android.util.Base64
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.network.http.data.datapoint.p1.TrackerContent
import com.dalveren.app.util.datapoint.base.common.CategoryType
import com.dalveren.app.util.datapoint.base.common.ContentInfo
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import org.json.JSONObject

/**
 * Builds the report of one device data category: the device's identity (as in DataContent) and the
 * category's section, read afresh from the libdeviceinfo collectors on every call.
 */
abstract class DeviceDataProvider(protected val context: Context = ShopeeApplication.getApplication()) {

    protected abstract val category: CategoryType

    /** The category's section of the report. */
    protected abstract fun collect(collector: DeviceInfoCollector): JSONObject

    /** The tracker content telling which section the report carries. */
    protected abstract fun trackerContent(clientId: String): TrackerContent

    fun buildDataContent(contentInfo: ContentInfo): JSONObject {
        val deviceStore = ShopeeApplication.get().component.deviceStore()
        return JSONObject()
            .put("device_id", deviceStore.deviceId)
            .put("tracker_timestamp", contentInfo.timeNow)
            .put("advertising_id", deviceStore.advertisingId)
            .put("fingerprint", Base64.encodeToString(deviceStore.fingerprint.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
            .put("format_version", 1)
            .put("uid", deviceStore.clientId)
            .put("request_source", contentInfo.triggerSource)
            .put(category.value, collect(DeviceInfoCollector(context)))
    }

    fun buildTrackerContent(): TrackerContent =
        trackerContent(ShopeeApplication.get().component.deviceStore().clientId)
}
