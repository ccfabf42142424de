/*
 * Told when a monitor of some event category starts, and before one of its records is reported.
 */
package com.dalveren.luban.common.observer

import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo

interface MonitorObserver {

    fun onMonitorStart(eventType: EventCategory)

    fun onPreReport(eventType: EventCategory, reportData: ReportData?, reportInfo: ReportInfo?)
}
