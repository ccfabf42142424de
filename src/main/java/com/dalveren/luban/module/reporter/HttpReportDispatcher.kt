/*
 * Uploads one report item in the background through the HTTP reporter, without waiting for the
 * answer; the report type and whether the item came from a push are noted in the log. A network
 * record goes out only when the network module's settings (NetworkReporter) let it.
 */
package com.dalveren.luban.module.reporter

import com.dalveren.luban.api.network.okhttp.data.NetInfo
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.module.data.NetPbInfo
import com.dalveren.luban.report.reporter_http.HttpReporterFactory
import com.dalveren.luban.threads.CoroutineDispatchers

object HttpReportDispatcher {

    private const val TAG = "HttpReportDispatcher"

    fun report(info: ReportInfo, fromPush: Boolean, type: ReportType) {
        CoroutineDispatchers.launch(CoroutineDispatchers.ioDispatcher) {
            val sent = HttpReporterFactory.report(info)
            LLog.d(TAG, "${info.taskName()} ($type, push=$fromPush) sent=$sent")
        }
    }

    fun report(info: NetInfo, fromPush: Boolean, type: ReportType) {
        if (NetworkReporter.shouldReport(info)) {
            report(NetPbInfo(info), fromPush, type)
        }
    }
}
