/*
 * Contract for logging one nullable or several performance records.
 */
package com.dalveren.monitor.network

import com.dalveren.monitor.network.model.PerformanceData

interface NewPerformanceTracker {
    fun log(data: PerformanceData?)
    fun log(datas: List<PerformanceData>)
}
