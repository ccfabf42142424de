/*
 * Intercepts each OkHttp call: it records the DNS resolution mode, proceeds with the request, then
 * fills the call's record from ProcessManager with request and response headers and bodies, or
 * with the exception stack on failure. All OkHttp access goes through the adapter, and both the
 * adapter and the manager are created lazily on first use. A call with no record in the manager is
 * passed through without being recorded. Once filled, the record is marked finished. When the
 * record asks for it, the record is removed and sent to the inner reporter.
 */
package com.dalveren.luban.module.okhttp.business.interceptor

import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.lazy.LazyUtils
import com.dalveren.luban.module.data.ProcessRecord
import com.dalveren.luban.module.okhttp.business.adapter.AdapterFactory
import com.dalveren.luban.module.okhttp.business.adapter.OkHttpAdapter
import com.dalveren.luban.module.okhttp.business.manager.CallIdUtils
import com.dalveren.luban.module.okhttp.business.manager.ProcessManager
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class OkHttpInterceptorImpl : Interceptor {
    companion object {
        private const val TAG = "HTTP_Interceptor"
    }

    private val mProcess: ProcessManager by LazyUtils.lazy { ProcessManager.create() }

    private val mAdapter: OkHttpAdapter by LazyUtils.lazy { AdapterFactory.create() }

    // 定义获取 responseBody 的有限集合
    private fun decodeResponse(response: Response?): String? {
        // Only application/json bodies are read, with a case-insensitive match. Any other type
        // yields a placeholder string naming both parts of the type. A missing response or body, a
        // failed peek or a failed read yields null.
        if (response == null) {
            return null
        }
        val responseBody = mAdapter.responseBody(response)
        if (responseBody == null) {
            return null
        } else {
            val primaryType = mAdapter.primaryType(responseBody.contentType())
            val subType = mAdapter.subType(responseBody.contentType())
            if ("application".equals(primaryType, true) && "json".equals(subType, true)) {
                val peekBody = peekBodySafely(response) ?: return null
                return try {
                    peekBody.source().readUtf8()
                } catch (e: Exception) {
                    null
                }
            } else {
                return "[cancel parse by type:$primaryType subType:$subType]"
            }
        }
    }

    private fun peekBodySafely(response: Response): ResponseBody? {
        // Long.MAX_VALUE lets the peek copy the whole body into memory. An IOException is logged
        // and becomes null, so recording goes on without a body.
        return try {
            // Copies the body so the original response stays readable
            response.peekBody(Long.MAX_VALUE)
        } catch (e: IOException) {
            LLog.e(TAG, "[copyResponseBody] error: ${e.message}")
            null
        }
    }

    // 在拦截器 process 流程结束时调用
    @Synchronized
    private fun markInterceptorProcessEnd(
        record: ProcessRecord,
        call: Call,
    ) {
        // 标记record结束
        record.isFinished = true
        // 此处 HTTPInfo中recordType 赋值为 http
        record.netInfo.recordType = "http"
        // 标记 intercept 支持的类型
        record.netInfo.networkFramework = "apmokhttp"
        // The record leaves the manager before the toggle check, so it is untracked even when
        // inner reporting is off. A missing report config counts as enabled.
        if (record.needInnerReport()) {
            mProcess.remove(CallIdUtils.callId(call))
            val innerReportEnabled = AppUtils.getTracker()?.isInnerReport() ?: true
            if (!innerReportEnabled) {
                LLog.d(TAG, "report inner is Disable")
                return
            }
            HttpReportDispatcher.report(
                record.netInfo,
                false,
                ReportType.INNER_REPORTER,
            )
        }
    }

    private fun record(
        call: Call,
        response: Response?,
        e: Exception?,
    ) {
        // record request info
        val okhttpRequest = call.request()
        // Returning here also skips markInterceptorProcessEnd, so an unknown call is never marked
        // finished or reported.
        val record = mProcess.getRecord(call) ?: return
        record.setRequestHeaders(mAdapter.requestHeaders(okhttpRequest).toMultimap())
        val requestBody =
            try {
                // A null request body skips writeTo and reads back an empty string. Any exception
                // while writing stores null instead.
                val buffer = okio.Buffer()
                mAdapter.requestBody(okhttpRequest)?.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: Exception) {
                null
            }
        record.setRequestBody(requestBody)

        // record response info
        record.netInfo.resourceType =
            (if (response != null) {
                mAdapter.responseBody(response)?.contentType()
            } else {
                null
            }).toString()
        record.setResponseHeaders(
            if (response != null) {
                mAdapter.responseHeaders(response)?.toMultimap()
            } else {
                null
            },
        )
        record.setResponseBody(decodeResponse(response))

        // record e
        if (e != null) {
            // The full stack trace is printed into a string so it can be kept on the record.
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            record.setExceptionStack(sw.toString())
        }
        markInterceptorProcessEnd(record, call)
    }

    private fun recordDnsMode(call: Call, request: Request?) {
        // record dns resolution mode
        val record = mProcess.getRecord(call) ?: return
        val netInfo = record.netInfo
        // Nothing is written when the request is null. If the adapter returns no mode, "0" is
        // stored.
        netInfo.resolutionMode = mAdapter.resolutionMode(request ?: return) ?: "0"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val call = chain.call()
        // Both the success path and the catch path call record, so every recorded call reaches
        // markInterceptorProcessEnd exactly once.
        try {
            // 记录 dnsMode
            recordDnsMode(call, chain.request())
            // 执行 Http 请求
            val response = chain.proceed(chain.request())
            // 记录相关信息
            record(call, response, null)
            return response
        } catch (e: Exception) {
            // 记录异常信息
            record(call, null, e)
            // The original exception is rethrown after recording, so the caller sees the same
            // failure. Only Exception is caught, so other Throwables skip recording.
            throw e
        }
    }
}
