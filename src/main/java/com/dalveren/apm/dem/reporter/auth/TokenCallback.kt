/*
 * Handles the HTTP result of the token request sent by Auth.refreshToken. A success body becomes
 * the new in-memory token, and the token and its expiry are persisted; a failure only logs the
 * server's error code and message. Exceptions in either path are logged and not rethrown.
 */
package com.dalveren.apm.dem.reporter.auth

import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.utils.IoUtils
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.base.utils.TimeUtil
import com.dalveren.apm.dem.reporter.data.response.ErrorResponse
import com.dalveren.apm.dem.reporter.data.response.TokenResponse
import com.dalveren.apm.dem.reporter.uploader.DemUploader
import com.dalveren.apm.dem.reporter.uploader.callback.UploadCallback
import java.net.HttpURLConnection

internal class TokenCallback : UploadCallback {

    override fun onSuccess(connection: HttpURLConnection) {
        try {
            val response = connection.inputStream.buffered().use { IoUtils.readString(it) }
            val token = GsonProvider.gson().fromJson(response, TokenResponse::class.java)
            // The in-memory token is set before preferences are written, so a later failure still
            // leaves it updated.
            Auth.token = token.accessToken
            // maxAge is in seconds; for example maxAge 3600 gives an expiry 3,600,000 ms after
            // now.
            val expiration = TimeUtil.now() + token.maxAge * 1000
            SpUtils.sp
                .putString("sp_key_dem_token", Auth.token)
                .putLong("sp_key_dem_token_expiration", expiration)
                .commit()
            ApmLog.i(TAG, "[dem_report] The token is refreshed")
        } catch (e: Exception) {
            ApmLog.errorWithThrowable(TAG, e)
        }
    }

    override fun onFailure(connection: HttpURLConnection, uploader: DemUploader) {
        try {
            // Reads errorStream, the body the server sends with a failing status.
            val response = connection.errorStream.buffered().use { IoUtils.readString(it) }
            val error = GsonProvider.gson().fromJson(response, ErrorResponse::class.java)
            ApmLog.warn(TAG, "[dem_report] Get Token error, code: ${error.code}, message: ${error.message}")
        } catch (e: Exception) {
            ApmLog.errorWithThrowable(TAG, e)
        }
    }

    private companion object {
        private const val TAG = "Auth"
    }
}
