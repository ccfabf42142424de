/*
 * Obtains an access token by sending a signed request and holds the current token, seeded from
 * preferences. refreshToken sends only when forced or past the stored expiry, and caps attempts
 * per window; TokenCallback stores the new token and the expiry that tokenKeepTime reads.
 */
package com.dalveren.apm.dem.reporter.auth

import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.gson.toJson2
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.base.utils.TimeUtil
import com.dalveren.apm.dem.reporter.data.record.ReportHeader
import com.dalveren.apm.dem.reporter.unit.ReporterInfo
import com.dalveren.apm.dem.reporter.uploader.JsonUploader
import java.net.URL
import java.security.MessageDigest

object Auth {

    @JvmStatic
    val instance: Auth
        get() = this

    private var attemptCount = 0

    private var lastAttemptTime = 0L

    var token = SpUtils.sp.getString("sp_key_dem_token", "") ?: ""

    fun refreshToken(force: Boolean = false): String {
        // With no stored expiry tokenKeepTime is 0, so the first unforced call sends a request.
        if (force || TimeUtil.now() >= tokenKeepTime) {
            // At most 4 attempts in each 10-minute window.
            if (TimeUtil.now() - lastAttemptTime > 10 * 60 * 1000) {
                attemptCount = 0
                lastAttemptTime = TimeUtil.now()
            }
            if (attemptCount > 3) {
                return token
            }
            attemptCount++

            val timestamp = TimeUtil.now()
            val signString =
                (ApmRuntimeState.instance.params.appName ?: "") + ReporterInfo.instance.secret + timestamp
            // Hex-encodes the SHA-256 of appName, secret and timestamp, two lowercase digits per
            // byte, 64 characters in all.
            val sign = MessageDigest.getInstance("SHA-256").digest(signString.toByteArray())
                .fold("") { str, it -> str + "%02x".format(it) }
            val reportHeader = ReportHeader()
            reportHeader.setAppName(ApmRuntimeState.instance.params.appName ?: "")
            reportHeader.setSign(sign)
            reportHeader.setTimestamp(timestamp)

            val jsonHeader = reportHeader.toJson2()
            val urlToken = URL(ReporterInfo.instance.url)
            JsonUploader(jsonHeader, urlToken, false, TokenCallback()).upload()
        }
        // Returns the field as it stands; if the callback has not run yet, that is the previous
        // token.
        return token
    }

    val tokenKeepTime: Long
        get() {
            return SpUtils.sp.getLong("sp_key_dem_token_expiration", 0L)
        }
}
