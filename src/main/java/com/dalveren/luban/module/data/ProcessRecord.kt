/*
 * One OkHttp call being recorded: its NetInfo and the request and response details the
 * interceptor adds. A record made while the host's tracker is in inner-report mode is reported by
 * the interceptor itself (needInnerReport).
 */
package com.dalveren.luban.module.data

import com.dalveren.luban.api.network.okhttp.data.NetInfo
import com.dalveren.luban.common.utils.app.AppUtils

class ProcessRecord(val netInfo: NetInfo) {

    private val innerReport = AppUtils.getTracker()?.isInnerReport() == true

    @Volatile
    var isFinished = false

    var requestHeaders: Map<String, List<String>>? = null
        private set
    var requestBody: String? = null
        private set
    var responseHeaders: Map<String, List<String>>? = null
        private set
    var responseBody: String? = null
        private set
    var exceptionStack: String? = null
        private set

    fun setRequestHeaders(headers: Map<String, List<String>>?) { requestHeaders = headers }
    fun setRequestBody(body: String?) { requestBody = body }
    fun setResponseHeaders(headers: Map<String, List<String>>?) { responseHeaders = headers }
    fun setResponseBody(body: String?) { responseBody = body }
    fun setExceptionStack(stack: String?) {
        exceptionStack = stack
        netInfo.errorMessage = stack?.lineSequence()?.firstOrNull() ?: ""
    }

    fun needInnerReport(): Boolean = innerReport
}
