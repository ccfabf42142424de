/*
 * A custom dashboard event: the dashboard record of one dimension id and event name, created with
 * the time it started.
 */
package com.dalveren.luban.module.custom.data.customdashboard

import com.dalveren.luban.api.custom.CustomDashboardEvent
import com.dalveren.luban.api.custom.DashboardEventParams

class CustomDashboardEventData private constructor(val info: CustomDashboardInfo, val params: DashboardEventParams) :
    CustomDashboardEvent {

    companion object {
        fun create(dimensionId: Int, eventName: String, params: DashboardEventParams): CustomDashboardEventData {
            val info = CustomDashboardInfo(dimensionId).also {
                it.eventName = eventName
                it.startTime = System.currentTimeMillis()
            }
            return CustomDashboardEventData(info, params)
        }
    }
}
