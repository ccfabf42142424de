/*
 * Receives monitoring reports through ReportSink.submit, turns each one into a record of its kind
 * and sends it to the server with a JSON or file uploader. The constructor stores the app
 * credentials, sets up SSL and starts a background coroutine that waits for readiness and then
 * refreshes the upload token. submit drops everything while the server key is empty. It sends
 * config-monitor and leak reports before sampling, and routes the rest through TaskRateLimiter to
 * one upload method per report type. Each upload method fills the common fields with a type tag,
 * collects type-specific fields, serializes the record and picks the URL by that same tag.
 */
package com.dalveren.apm.dem.reporter

import com.dalveren.apm.base.api.block.BlockInfo
import com.dalveren.apm.base.api.ceiling.CeilingData
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo
import com.dalveren.apm.base.api.crash.CrashInfo
import com.dalveren.apm.base.api.fps.FpsReport
import com.dalveren.apm.base.api.io.IoInfo
import com.dalveren.apm.base.api.memory.MemoryLeakData
import com.dalveren.apm.base.api.okhttp.OkHttpReport
import com.dalveren.apm.base.api.oktcp.OkTcpReport
import com.dalveren.apm.base.api.reporter.ReportData
import com.dalveren.apm.base.api.reporter.ReportSink
import com.dalveren.apm.base.api.sqlite.SqliteData
import com.dalveren.apm.base.config.TaskRateLimiter
import com.dalveren.apm.base.task.toInfo
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.dem.reporter.auth.Auth
import com.dalveren.apm.dem.reporter.data.record.BlockRecord
import com.dalveren.apm.dem.reporter.data.record.CeilingRecord
import com.dalveren.apm.dem.reporter.data.record.ConfigMonitorRecord
import com.dalveren.apm.dem.reporter.data.record.CrashRecord
import com.dalveren.apm.dem.reporter.data.record.EventBatch
import com.dalveren.apm.dem.reporter.data.record.FpsRecord
import com.dalveren.apm.dem.reporter.data.record.IoRecord
import com.dalveren.apm.dem.reporter.data.record.MemoryLeakRecord
import com.dalveren.apm.dem.reporter.data.record.NetRecord
import com.dalveren.apm.dem.reporter.data.record.NetRecord2
import com.dalveren.apm.dem.reporter.data.record.SqliteRecord
import com.dalveren.apm.dem.reporter.ssl.DefaultSslContextBuilder
import com.dalveren.apm.dem.reporter.ssl.DefaultSslFactory
import com.dalveren.apm.dem.reporter.ssl.SslConfigurator
import com.dalveren.apm.dem.reporter.unit.ReporterInfo
import com.dalveren.apm.dem.reporter.uploader.DemUploader
import com.dalveren.apm.dem.reporter.uploader.FileUploader
import com.dalveren.apm.dem.reporter.uploader.JsonUploader
import com.dalveren.apm.dem.reporter.uploader.callback.BatchJsonCallBack
import com.dalveren.apm.dem.reporter.uploader.callback.DefaultCallback
import com.dalveren.apm.dem.reporter.uploader.callback.UploadCallback

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

import javax.net.ssl.SSLContext

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DemReporter(appId: String, appKey: String, sslContext: SSLContext?) : ReportSink {

    /**
     * A caller-supplied SSLContext is installed only when it is non-null, while the default SSL
     * factory is set in every case. The token work runs on the io dispatcher in GlobalScope, so
     * construction does not wait for it.
     */
    init {
        ReporterInfo.setup(appId, appKey)
        if (sslContext != null) DefaultSslContextBuilder.setSslContext(sslContext)
        SslConfigurator.setFactory(DefaultSslFactory())
        GlobalScope.launch(ThreadDispatchers.io) {
            reporterTask()
        }
    }

    /** Waits for the SDK to start, then fetches the upload token ahead of the first report. */
    private suspend fun reporterTask() {
        ReporterInfo.threadExecutor().awaitReady()
        Auth.instance.refreshToken()
    }

    override fun submit(report: ReportData) {
        // With an empty server key every report is dropped, including config-monitor and leak
        // reports.
        if (ReporterInfo.serverKey().isEmpty()) return

        // Config-monitor and leak reports are sent regardless of sampling
        val taskInfo = report.taskInfo()
        if (taskInfo is ConfigMonitorInfo) {
            uploadConfigMonitor(report)
        } else if (taskInfo is MemoryLeakData) {
            uploadLeak(report)
        }

        // Config-monitor and leak reports also reach this check, but no branch of the when below
        // matches them, so they are sent only once. Reports refused by the limiter at the stored
        // sample rate are dropped silently.
        if (!TaskRateLimiter.allow(report.taskInfo().taskName, SpUtils.sampleRate())) return

        // Report types not listed here produce no upload, even after passing sampling.
        when {
            taskInfo is CeilingData -> uploadCeiling(report)
            taskInfo is CrashInfo -> uploadCrash(report)
            taskInfo is IoInfo -> uploadIo(report)
            taskInfo is SqliteData -> uploadSqlite(report)
            taskInfo is FpsReport -> uploadFps(report)
            taskInfo is BlockInfo -> uploadBlock(report)
            taskInfo is OkHttpReport -> uploadHttp(report)
            taskInfo is OkTcpReport -> uploadTcp(report)
        }
    }

    /**
     * Batches every FpsInfo of the report into one request to the android-fps batch URL, and
     * returns at once for a report of another type. With no infos the loop adds nothing, and an
     * empty batch is still uploaded.
     */
    fun uploadFps(task: ReportData) {
        val fpsReport = task.taskInfo() as? FpsReport ?: return
        val batch = EventBatch()
        // 10 is only the starting capacity, so the list grows for larger reports.
        val list = ArrayList<FpsRecord>(10)
        for (info in fpsReport.fpsInfos) {
            val record = FpsRecord(toInfo(info))
            record.populateCommonFields("android-fps")
            record.collectFpsInfo()
            list.add(record)
        }
        batch.setEvents(list)
        val json = batch.toJson()
        JsonUploader(json, URL(ReporterInfo.batchUrl("android-fps")), true, BatchJsonCallBack).upload()
    }

    /**
     * Same batching as uploadFps, over the OkHttp records, using NetRecord and the android-http
     * tag.
     */
    fun uploadHttp(task: ReportData) {
        val okHttpReport = task.taskInfo() as? OkHttpReport ?: return
        val batch = EventBatch()
        val list = ArrayList<NetRecord>(10)
        for (info in okHttpReport.records()) {
            val record = NetRecord(toInfo(info))
            record.populateCommonFields("android-http")
            record.collectNetInfo()
            list.add(record)
        }
        batch.setEvents(list)
        val json = batch.toJson()
        JsonUploader(json, URL(ReporterInfo.batchUrl("android-http")), true, BatchJsonCallBack).upload()
    }

    /**
     * Same batching for TCP records, using NetRecord2 and fillRecord rather than collectNetInfo.
     */
    fun uploadTcp(task: ReportData) {
        val tcpReport = task.taskInfo() as? OkTcpReport ?: return
        val batch = EventBatch()
        val list = ArrayList<NetRecord2>(10)
        for (info in tcpReport.records()) {
            val record = NetRecord2(toInfo(info))
            record.populateCommonFields("android-tcp")
            record.fillRecord()
            list.add(record)
        }
        batch.setEvents(list)
        val json = batch.toJson()
        JsonUploader(json, URL(ReporterInfo.batchUrl("android-tcp")), true, BatchJsonCallBack).upload()
    }

    /**
     * Single-record path: when toJson returns null, nothing is sent. Otherwise the file uploader
     * gets the record's ioPath alongside the JSON and posts to the android-io file URL.
     */
    fun uploadIo(task: ReportData) {
        val record = IoRecord(task)
        record.populateCommonFields("android-io")
        record.collectIoInfo()
        val json = record.toJson() ?: return
        FileUploader(json, record.ioPath, URL(ReporterInfo.fileUrl("android-io")), true, DefaultCallback).upload()
    }

    /**
     * Works like uploadIo, but the file uploader is given the record's tracingId instead of a
     * path.
     */
    fun uploadSqlite(task: ReportData) {
        val record = SqliteRecord(task)
        record.populateCommonFields("android-sqlite")
        record.fillRecord()
        val json = record.toJson() ?: return
        FileUploader(json, record.tracingId, URL(ReporterInfo.fileUrl("android-sqlite")), true, DefaultCallback).upload()
    }

    fun uploadCeiling(task: ReportData) {
        val record = CeilingRecord(task)
        record.populateCommonFields("android-ceiling")
        record.fillRecord()
        val json = record.toJson() ?: return
        // Type 1 ceiling reports carry a file; others are sent as plain JSON
        val uploader: DemUploader = if (record.info.ceiling == 1) {
            FileUploader(json, record.tracingId, URL(ReporterInfo.fileUrl("android-ceiling")), true, DefaultCallback)
        } else {
            JsonUploader(json, URL(ReporterInfo.jsonUrl("android-ceiling")), true, DefaultCallback)
        }
        uploader.upload()
    }

    /**
     * Block reports are sent as JSON only, with the default callback.
     */
    fun uploadBlock(task: ReportData) {
        val record = BlockRecord(task)
        record.populateCommonFields("android-block")
        record.collectBlockInfo()
        val json = record.toJson() ?: return
        JsonUploader(json, URL(ReporterInfo.jsonUrl("android-block")), true, DefaultCallback).upload()
    }

    fun uploadCrash(task: ReportData) {
        val record = CrashRecord(task)
        record.populateCommonFields("android-crash")
        record.collectCrashInfo()
        val json = record.toJson() ?: return
        // Crash uploads use a callback that delegates both hooks to DefaultCallback, with one
        // extra step run first in beforeUpload.
        JsonUploader(json, URL(ReporterInfo.jsonUrl("android-crash")), true,
            object : UploadCallback {
                override fun afterUpload(conn: HttpURLConnection, uploader: DemUploader) = DefaultCallback.afterUpload(conn, uploader)

                override fun beforeUpload(conn: HttpURLConnection) {
                    // The report is read again here, and a non-crash info or an empty versionName
                    // skips straight to the default hook.
                    val info = task.taskInfo() as? CrashInfo
                    if (info != null && info.versionName.isNotEmpty()) {
                        val file = File(info.versionName)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    DefaultCallback.beforeUpload(conn)
                }
            }).upload()
    }

    /**
     * Leak reports arrive here from submit before sampling, and are sent to the file URL with
     * tracingId.
     */
    fun uploadLeak(task: ReportData) {
        val record = MemoryLeakRecord(task)
        record.populateCommonFields("android-leak")
        record.fillRecord()
        val json = record.toJson() ?: return
        FileUploader(json, record.tracingId, URL(ReporterInfo.fileUrl("android-leak")), true, DefaultCallback).upload()
    }

    fun uploadConfigMonitor(task: ReportData) {
        val record = ConfigMonitorRecord(task)
        record.populateCommonFields("config-monitor")
        record.collectConfigInfo()
        val json = record.toJson() ?: return
        // Unlike every other uploader in this class, this one passes false as the third argument.
        JsonUploader(json, URL(ReporterInfo.jsonUrl("config-monitor")), false, DefaultCallback).upload()
    }
}
