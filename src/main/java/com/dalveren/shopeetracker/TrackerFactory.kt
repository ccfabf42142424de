/*
 * Builds one instance of each tracker when the object is first accessed and shares it for the rest
 * of the process. The @get:JvmStatic annotations let Java code call getters such as
 * TrackerFactory.getDataPoint() directly, without going through INSTANCE.
 */
package com.dalveren.shopeetracker

import com.dalveren.apms.ApmsTracker
import com.dalveren.apms.ApmsTrackerImpl
import com.dalveren.datapoint.DataPoint
import com.dalveren.datapoint.DataPointImpl
import com.dalveren.monitor.network.NewPerformanceTracker
import com.dalveren.monitor.network.PerformanceTrackerImpl
import com.dalveren.ubt.AsyncEventSink
import com.dalveren.ubt.UbtEventSink
import kotlin.jvm.JvmStatic

object TrackerFactory {

    @get:JvmStatic
    val dataPoint: DataPoint = DataPointImpl()

    @get:JvmStatic
    val performance: NewPerformanceTracker = PerformanceTrackerImpl()

    @get:JvmStatic
    val apmsTracker: ApmsTracker = ApmsTrackerImpl()

    @get:JvmStatic
    val ubtTracker: UbtEventSink = AsyncEventSink()

    @get:JvmStatic
    val realtimeTracker: RealtimeTracker = RealtimeTracker()
}
