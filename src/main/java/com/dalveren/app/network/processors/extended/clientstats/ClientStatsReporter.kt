/*
 * Sends client-stats problems to the monitor service, which it looks up through ARouter on each
 * call and reports with reportAbnormalImmediately. Fatal reports carry the request id and are
 * tagged API and FATAL. Bad-data reports have no request id, are named CLIENT_STATS_BAD_DATA and
 * are tagged RUNTIME and ERROR. The public methods only forward to the private builders.
 */
package com.dalveren.app.network.processors.extended.clientstats

import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.core.services.IMonitorManager
import com.dalveren.monitor.AbnormalData

object ClientStatsReporter {

    fun reportFatalError(requestId: String, errcode: Int, errMsg: String) {
        sendFatalAbnormal(requestId, errcode, errMsg)
    }

    fun reportBadData(errcode: Int, errMsg: String?) {
        sendBadDataAbnormal(errcode, errMsg)
    }

    private fun sendFatalAbnormal(requestId: String, errcode: Int, errMsg: String) {
        ARouter
            .getInstance()
            .navigation(IMonitorManager::class.java)
            .reportAbnormalImmediately(
                AbnormalData.Builder(
                    "CLIENT_STATS",
                    "CLIENT_STATS",
                    "API",
                    "FATAL"
                )
                    .requestId(requestId)
                    .errorCode(errcode)
                    .errorMsg(errMsg)
                    .build()
            )
    }

    /**
     * errMsg may be null, because callers pass the server's debug message as it is.
     */
    private fun sendBadDataAbnormal(errcode: Int, errMsg: String?) {
        ARouter
            .getInstance()
            .navigation(IMonitorManager::class.java)
            .reportAbnormalImmediately(
                AbnormalData.Builder(
                    "CLIENT_STATS",
                    "CLIENT_STATS_BAD_DATA",
                    "RUNTIME",
                    "ERROR"
                )
                    .errorCode(errcode)
                    .errorMsg(errMsg)
                    .build()
            )
    }
}
