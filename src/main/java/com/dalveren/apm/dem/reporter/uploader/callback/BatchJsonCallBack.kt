/*
 * Handles the server's reply to a batch JSON upload. On success it reads the response body, parses
 * it into ApiResult and logs it with the URL host and path. On failure it reads the error body and
 * tries to parse an ErrorResponse. A 401 forces a token refresh and schedules a retry; a 500–509
 * status schedules a randomly delayed retry. Either way it then logs the error code and message.
 * Retries are launched in GlobalScope on a background dispatcher, so onFailure returns before any
 * retry runs. The object holds no state and serves every uploader.
 */
package com.dalveren.apm.dem.reporter.uploader.callback

import com.google.gson.JsonSyntaxException
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.base.utils.IoUtils
import com.dalveren.apm.dem.reporter.auth.Auth
import com.dalveren.apm.dem.reporter.data.response.ApiResult
import com.dalveren.apm.dem.reporter.data.response.ErrorResponse
import com.dalveren.apm.dem.reporter.uploader.DemUploader
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BatchJsonCallBack : UploadCallback {
    override fun onSuccess(conn: HttpURLConnection) {
        // A read failure is logged and ends the callback; nothing is parsed.
        val result = try {
            BufferedInputStream(conn.inputStream).use { inputStream ->
                IoUtils.readString(inputStream)
            }
        } catch (ex: Exception) {
            ApmLog.errorWithThrowable("BatchJsonCallBack", ex)
            return
        }

        try {
            val apiResult = GsonProvider.gson.fromJson(result, ApiResult::class.java)
            val url = conn.url
            ApmLog.info(
                "BatchJsonCallBack",
                "[dem_report] success: ${!apiResult.success}, items: ${apiResult.token}," +
                        " url is ${url.host}${url.path}"
            )
        } catch (ex: Exception) {
            ApmLog.errorWithThrowable("BatchJsonCallBack", ex)
        }
    }

    override fun onFailure(conn: HttpURLConnection, uploader: DemUploader?) {
        // Unreadable error bodies yield null; Gson returns null for a null string, so the log
        // below prints null fields.
        val resStr = try {
            BufferedInputStream(conn.errorStream).use { inputStream ->
                IoUtils.readString(inputStream)
            }
        } catch (ex: Exception) {
            ApmLog.errorWithThrowable("BatchJsonCallBack", ex)
            null
        }

        try {
            // Syntax errors are caught here so the status-code checks below still run for non-JSON
            // bodies.
            val error = try {
                GsonProvider.gson.fromJson(resStr, ErrorResponse::class.java)
            } catch (ex: JsonSyntaxException) {
                ApmLog.warn("BatchJsonCallBack", "[dem_report] resp info is: $resStr")
                null
            }

            // The forced refresh happens before the retry is scheduled; a null uploader means no
            // retry.
            if (conn.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                Auth.instance.refreshToken(force = true)
                ApmLog.info("BatchJsonCallBack", "[dem_report] It will do retry")
                GlobalScope.launch(ThreadDispatchers.background) {
                    uploader?.waitAndRetry(1L)
                }
            }
            // The range is inclusive: 503 retries, 510 does not. It cannot overlap 401, so each
            // failure schedules at most one retry.
            if (conn.responseCode in 500..509) {
                // Math.random() gives 0 to under 1, so the value is 2 to under 7 before
                // truncation; e.g. 0.9 → 6.5 → 6 → 6000, and 0.0 → 2000.
                GlobalScope.launch(ThreadDispatchers.background) {
                    // Random delay of 2 to 6 seconds before retrying.
                    uploader?.waitAndRetry((Math.random() * 5 + 2).toLong() * 1000)
                }
            }

            val url = conn.url
            // Logged for every failure status, retried or not.
            ApmLog.warn(
                "BatchJsonCallBack",
                "[dem_report] error code is: ${error?.code}, url is ${url.host}${url.path}, " +
                        "error message is: ${error?.message}"
            )
        } catch (ex: JsonSyntaxException) {
            ApmLog.warn("BatchJsonCallBack", "[dem_report] resp info is: $resStr")
        } catch (ex: Exception) {
            ApmLog.errorWithThrowable("BatchJsonCallBack", ex)
        }
    }

}
