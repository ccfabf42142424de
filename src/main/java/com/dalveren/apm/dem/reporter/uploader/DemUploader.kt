package com.dalveren.apm.dem.reporter.uploader

import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.dem.reporter.ssl.SslConfigurator
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.delay

/**
 * Base of the DEM uploaders: opens a POST connection to [url] and lets a failed upload be retried.
 */
abstract class DemUploader(private val url: URL) {

    abstract fun upload()

    /** Returns null when the connection can't be opened. */
    protected fun openConnection(headers: Map<String, String>): HttpURLConnection? {
        return try {
            val conn = url.openConnection() as HttpURLConnection
            if (conn is HttpsURLConnection) {
                SslConfigurator.getFactory()?.let { conn.sslSocketFactory = it.create() }
            }
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.doInput = true
            conn.useCaches = false
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            headers.forEach { (k, v) -> conn.setRequestProperty(k, v) }
            conn
        } catch (e: Exception) {
            ApmLog.errorWithThrowable("DemUploader", e)
            null
        }
    }

    protected fun isSuccess(conn: HttpURLConnection): Boolean = conn.responseCode in 200..299

    protected fun handleError(code: Int) {
        ApmLog.warn("DemUploader", "[dem_report] upload to $url failed, code $code")
    }

    suspend fun waitAndRetry(delayMs: Long) {
        delay(delayMs)
        upload()
    }

    private companion object {
        const val TIMEOUT_MS = 15_000
    }
}
