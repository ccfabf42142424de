/*
 * Uploads one log file of an event (its extra data) to the item's reportUrl as a multipart form:
 * the file plus the event uuid, event type, app version and build uuid, with the host's OkHttp
 * client (or a plain one when the host gives none); a 2xx answer counts as delivered. Nothing is
 * sent while the report toggle is off or when the file is gone.
 */
package com.dalveren.luban.report.reporter_log

import com.dalveren.luban.LuBanSDK
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.threads.CoroutineDispatchers
import com.dalveren.luban.toggle.ToggleConfig
import java.io.File
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class LogReporter(
    private val eventUUID: String,
    private val file: File,
    private val eventType: String,
    private val appVersion: String,
    private val buildUuid: String,
) : Reporter {

    override suspend fun report(info: ReportInfo): Boolean = withContext(CoroutineDispatchers.ioDispatcher) {
        if (!ToggleConfig.isReportEnabled() || !file.isFile) {
            LLog.d(TAG, "log of $eventUUID not sent")
            return@withContext false
        }
        info.onPreReport()
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("event_uuid", eventUUID)
            .addFormDataPart("event_type", eventType)
            .addFormDataPart("app_version", appVersion)
            .addFormDataPart("build_uuid", buildUuid)
            .addFormDataPart("file", file.name, RequestBody.create(MediaType.get("text/plain; charset=utf-8"), file))
            .build()
        val request = Request.Builder().url(info.reportUrl()).post(body).build()
        val client = LuBanSDK.config?.appInfoProvider?.getHttpClient()?.invoke() ?: defaultClient
        runCatching {
            client.newCall(request).execute().use { response ->
                LLog.d(TAG, "log of $eventUUID sent: ${response.code()}")
                response.isSuccessful
            }
        }.onFailure { LLog.e(TAG, it, "log of $eventUUID failed") }.getOrDefault(false)
    }

    private companion object {
        const val TAG = "LogReporter"
        val defaultClient by lazy { OkHttpClient() }
    }
}
