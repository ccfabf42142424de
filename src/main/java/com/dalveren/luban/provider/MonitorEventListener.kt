/*
 * Listener for monitor events that extends MonitorObserver with start and end callbacks and gives
 * every method an empty body, so a host overrides only the hooks it needs.
 */
package com.dalveren.luban.provider

import androidx.annotation.Keep

import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.observer.MonitorObserver

@Keep
interface MonitorEventListener : MonitorObserver {
    /**
     * reportData may be null, so implementers must handle a missing payload.
     */
    @Keep
    fun onEventStart(eventType: EventCategory, reportData: ReportData?) {}

    @Keep
    fun onEventEnd(eventType: EventCategory, reportData: ReportData?) {}

    @Keep
    override fun onMonitorStart(eventType: EventCategory) {}

    /**
     * Both reportData and reportInfo may be null here.
     */
    @Keep
    override fun onPreReport(eventType: EventCategory, reportData: ReportData?, reportInfo: ReportInfo?) {}
}
