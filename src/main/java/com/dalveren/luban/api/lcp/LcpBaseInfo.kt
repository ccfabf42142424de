/*
 * Base of an LCP record: a report record of the LCP category. The LCP task fills in the measured
 * page transition (from and to page, start time, the user-perceived LCP time and the sequence of
 * content changes), where the measurement came from, and whether it was forced or recovered.
 */
package com.dalveren.luban.api.lcp

import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData

abstract class LcpBaseInfo : ReportData(EventCategory.LCP) {

    private var recover: Boolean = false
    private var lcpUserTime: Long = 0
    private var fromPage: String = ""
    private var toPage: String = ""
    private var lcpSequenceInfo: String = ""
    private var reportSource: Int = 0
    private var startTime: Long = 0
    private var force: Boolean = false

    fun isRecover(): Boolean = recover
    fun setRecover(recover: Boolean) { this.recover = recover }

    fun getLcpUserTime(): Long = lcpUserTime
    fun setLcpUserTime(time: Long) { lcpUserTime = time }

    fun getFromPage(): String = fromPage
    fun setFromPage(page: String) { fromPage = page }

    fun getToPage(): String = toPage
    fun setToPage(page: String) { toPage = page }

    fun getLcpSequenceInfo(): String = lcpSequenceInfo
    fun setLcpSequenceInfo(info: String) { lcpSequenceInfo = info }

    fun getReportSource(): Int = reportSource
    fun setReportSource(source: Int) { reportSource = source }

    fun getStartTime(): Long = startTime
    fun setStartTime(time: Long) { startTime = time }

    fun getForce(): Boolean = force
    fun setForce(force: Boolean) { this.force = force }
}
