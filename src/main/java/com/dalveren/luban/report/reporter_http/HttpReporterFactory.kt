/*
 * The HTTP reporter: posts a protobuf item as its Data message, any other item as its JSON, to the
 * item's reportUrl with the host's OkHttp client (or a plain one when the host gives none), and
 * counts a 2xx answer as delivered. Nothing is sent while the report toggle is off.
 */
package com.dalveren.luban.report.reporter_http

import com.dalveren.luban.LuBanSDK
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.threads.CoroutineDispatchers
import com.dalveren.luban.toggle.ToggleConfig
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object HttpReporterFactory : Reporter {

    private const val TAG = "HttpReporter"

    private val defaultClient by lazy { OkHttpClient() }

    val reporter: Reporter
        get() = this

    private fun client(): OkHttpClient =
        LuBanSDK.config?.appInfoProvider?.getHttpClient()?.invoke() ?: defaultClient

    override suspend fun report(info: ReportInfo): Boolean = withContext(CoroutineDispatchers.ioDispatcher) {
        if (!ToggleConfig.isReportEnabled()) {
            LLog.d(TAG, "report disabled, keep ${info.taskName()}")
            return@withContext false
        }
        info.onPreReport()
        val body = if (info.isPbData()) {
            info.getPbData()?.let { RequestBody.create(MediaType.get("application/x-protobuf"), it.toByteArray()) }
        } else {
            info.getJsonData()?.let { RequestBody.create(MediaType.get("application/json; charset=utf-8"), it) }
        } ?: return@withContext false
        val request = Request.Builder().url(info.reportUrl()).post(body).build()
        runCatching {
            client().newCall(request).execute().use { response ->
                LLog.d(TAG, "${info.taskName()} sent: ${response.code()}")
                response.isSuccessful
            }
        }.onFailure { LLog.e(TAG, it, "${info.taskName()} failed") }.getOrDefault(false)
    }
}
