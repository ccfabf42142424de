package com.dalveren.apm.dem.reporter.uploader.callback

import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.dem.reporter.auth.Auth
import com.dalveren.apm.dem.reporter.uploader.DemUploader
import java.net.HttpURLConnection

/**
 * Logs the outcome of a single-event upload; an expired token (401) is refreshed for the next one.
 */
object DefaultCallback : UploadCallback {

    override fun onSuccess(conn: HttpURLConnection) {
        ApmLog.info("DefaultCallback", "[dem_report] success, url is ${conn.url.host}${conn.url.path}")
    }

    override fun onFailure(conn: HttpURLConnection, uploader: DemUploader?) {
        val code = try { conn.responseCode } catch (e: Exception) { -1 }
        if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            Auth.instance.refreshToken(force = true)
        }
        ApmLog.warn("DefaultCallback", "[dem_report] error code is: $code, url is ${conn.url.host}${conn.url.path}")
    }
}
