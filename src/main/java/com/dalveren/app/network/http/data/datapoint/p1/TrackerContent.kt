package com.dalveren.app.network.http.data.datapoint.p1

import com.google.gson.annotations.SerializedName
import com.dalveren.app.util.datapoint.base.common.TriggerSource
import com.dalveren.datapoint.model.PermissionStatusInfo
import com.dalveren.datapoint.model.detail.AppListDetail
import com.dalveren.datapoint.model.detail.HighFrequencyInfo
import com.dalveren.datapoint.model.detail.LocationDetail
import com.dalveren.datapoint.model.detail.LowFrequencyDetail
import com.dalveren.datapoint.model.detail.MiddleFrequencyInfo
import com.dalveren.datapoint.model.detail.NotificationDetail

private const val TAG = "TrackerContent"

/**
 * A plain class, not a data class, so it has no generated equals or copy. Sections left null are
 * dropped by Gson.
 */
class TrackerContent(
    @SerializedName("low_frequency")
    val lowFrequency: LowFrequencyDetail? = null,
    @SerializedName("high_frequency")
    val highFrequency: HighFrequencyInfo? = null,
    @SerializedName("notification")
    val notification: NotificationDetail? = null,
    @SerializedName("location_info")
    val locationInfo: LocationDetail? = null,
    @SerializedName("middle_frequency")
    val middleFrequency: MiddleFrequencyInfo? = null,
    @SerializedName("installed_app")
    val installedApp: AppListDetail? = null,
    @SerializedName("client_id")
    val clientId: String = "",
    @SerializedName("permission_status")
    val permissionStatusInfo: PermissionStatusInfo? = null,
    @SerializedName("trigger_source")
    val triggerSource: String = TriggerSource.BACKGROUND.value,
)
