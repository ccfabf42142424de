/*
 * Wraps a required, non-null list of AppInfo entries in one data class.
 */
package com.dalveren.app.network.http.data.datapoint.p1

import loan.data_point.AppInfo

data class InstalledAppInfo(
    val app_info: List<AppInfo>
)
