package com.dalveren.app.util.datapoint.base.triggerSource

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.util.datapoint.base.common.CategoryType
import com.dalveren.app.util.datapoint.base.common.ContentInfo
import com.dalveren.app.util.datapoint.base.common.DataCallback
import com.dalveren.app.util.datapoint.base.common.DataFilter
import com.dalveren.app.util.datapoint.base.common.DataPointReporter
import com.dalveren.app.util.datapoint.base.common.DataPointType
import com.dalveren.app.util.datapoint.deviceinfo.content.DeviceInfoDataPoint
import com.dalveren.app.util.datapoint.deviceinfo.content.HighFrequencyInfoProvider
import com.dalveren.app.util.datapoint.deviceinfo.content.InstalledAppsInfoProvider
import com.dalveren.app.util.datapoint.deviceinfo.content.LowFrequencyInfoProvider
import com.dalveren.app.util.datapoint.deviceinfo.content.PermissionDataPoint
import com.dalveren.app.util.datapoint.location.LocationSyncManager
import com.dalveren.app.util.datapoint.module.DeviceInfoRequest
import com.dalveren.app.util.datapoint.notification.NotificationDataCollector
import org.androidannotations.api.BackgroundExecutor

/**
 * Collects and reports the categories a page asked for, in the background, telling the request's
 * listener as each one is reported. Unknown category names are skipped.
 */
class DeviceInfoTriggerSource {

    fun sendByCategories(request: DeviceInfoRequest) {
        val categories = request.categories?.mapNotNull { CategoryType.fromValue(it) } ?: return
        BackgroundExecutor.execute {
            categories.forEach { category ->
                val callback = object : DataCallback {
                    override fun onSuccess(requestId: Int) {
                        request.eventListener.onCategoryProcessed(category, request.taskId)
                    }
                }
                try {
                    send(category, request.triggerSource, callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun send(category: CategoryType, triggerSource: String, callback: DataCallback) {
        val contentInfo = ContentInfo(System.currentTimeMillis(), triggerSource)
        val builder = DataPointReporter.Builder(DataPointType.of(category))
            .withTriggerSource(triggerSource)
            .withCallback(callback)
        when (category) {
            CategoryType.LOCATION_INFO -> {
                LocationSyncManager().syncLocationWithListener(
                    ShopeeApplication.getApplication(),
                    triggerSource,
                    object : DataFilter {
                        override fun accept(requestSource: Int): Boolean = true
                    },
                    callback,
                    null,
                )
                return
            }
            CategoryType.NOTIFICATION -> {
                val collector = NotificationDataCollector()
                builder.withContent(collector.createDataContent(contentInfo))
                    .withTrackerContent(collector.createTrackerContent())
            }
            else -> {
                val provider = when (category) {
                    CategoryType.HIGH_FREQUENCY -> HighFrequencyInfoProvider()
                    CategoryType.LOW_FREQUENCY -> LowFrequencyInfoProvider()
                    CategoryType.MIDDLE_FREQUENCY -> DeviceInfoDataPoint()
                    CategoryType.INSTALLED_APP -> InstalledAppsInfoProvider()
                    else -> PermissionDataPoint(
                        ShopeeApplication.getApplication(),
                        ShopeeApplication.get().component.permissionStore(),
                    )
                }
                builder.withContent(provider.buildDataContent(contentInfo))
                    .withTrackerContent(provider.buildTrackerContent())
            }
        }
        builder.submit()
    }
}
