/*
 * Sends a JSON string to one URL as a gzip-compressed POST-style body, either as plain bytes or
 * AES-encrypted with the AES key/IV RSA-wrapped into a header. upload() rewrites the bearer token,
 * then chooses the encrypted or plain path. The encrypted path falls back to plain when either
 * encryption yields nothing. Both paths end in send(), which hands the connection to the callback
 * before writing, then routes to onSuccess or onFailure and disconnects. The headers map is
 * mutable and reused for every upload on this instance.
 */
package com.dalveren.apm.dem.reporter.uploader

import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.dem.reporter.auth.Auth
import com.dalveren.apm.dem.reporter.encryption.AesEncryption
import com.dalveren.apm.dem.reporter.encryption.RsaEncryption
import com.dalveren.apm.dem.reporter.uploader.callback.UploadCallback
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPOutputStream

class JsonUploader(
    private val data: String,
    private val url: URL,
    private val encrypt: Boolean,
    private val callback: UploadCallback?,
) : DemUploader(url) {

    /**
     * Filled at construction, but upload() overwrites Authorization each time, so a repeated
     * upload sends a freshly obtained token.
     */
    private val headers = hashMapOf(
        "Content-Type" to "application/json",
        "Content-Encoding" to "gzip",
        "Authorization" to "Bearer " + Auth.instance.refreshToken()
    )

    override fun upload() {
        headers["Authorization"] = "Bearer " + Auth.instance.refreshToken()
        // Both the per-upload flag and the global security switch must be on; either one off sends
        // the body unencrypted.
        if (encrypt && ApmRuntimeState.instance.config.security.enabled) {
            uploadEncrypted()
        } else {
            uploadPlain()
        }
    }

    private fun uploadEncrypted() {
        val encryption = ApmRuntimeState.instance.config.security

        val encryptedBytes = AesEncryption.instance
                .encrypt(data, encryption.secretKey)
        // The AES key/IV value is RSA-encrypted with the configured public key so it can travel in
        // a header beside the ciphertext.
        val encryptedKey = RsaEncryption.instance
                .encrypt(AesEncryption.instance.keyIv, ApmRuntimeState.instance.config.demConfig.publicKey)

        // AES or RSA encryption failed.
        if (encryptedBytes == null || encryptedBytes.isEmpty() || encryptedKey.isNullOrEmpty()) {
            // Headers are not touched yet at this point, so the plain fallback still sends the
            // JSON content type.
            ApmLog.warn("JsonUploader", "Encryption failed and will be reported in plaintext")
            uploadPlain()
            return
        }

        // Set only after both encryptions succeed; the body is ciphertext, hence octet-stream
        // instead of JSON.
        headers["x-mdap-encrypted-key"] = encryptedKey.toString()
        headers["x-mdap-algkey-version"] = "v1;" + encryption.keyVersion
        headers["Content-Type"] = "application/octet-stream"
        // A null connection ends the upload without invoking any callback.
        val conn = openConnection(headers) ?: return

        // The debug text shows the plaintext data, not the encrypted bytes.
        send(conn, encryptedBytes) { "[dem_report][$url] encryptedData the raw data is \n$data" }
    }

    private fun uploadPlain() {
        val conn = openConnection(headers) ?: return

        // Kotlin's toByteArray() encodes as UTF-8.
        send(conn, data.toByteArray()) { "[dem_report][$url] data:\n$data" }
    }

    private fun send(conn: HttpURLConnection, bytes: ByteArray, debugContent: () -> String) {
        try {
            // Runs before the output stream is opened, while HttpURLConnection still accepts
            // request settings.
            callback?.onConnectionReady(conn, this)
            bytes.let { uploadStr ->
                GZIPOutputStream(DataOutputStream(conn.outputStream))?.use {
                    // The level check keeps the debug lambda from building its string unless debug
                    // logging is on.
                    if (ApmLog.getLevel() >= ApmLogState.DEBUG.value) {
                        ApmLog.printer.logContent("JsonUploader", debugContent())
                    }
                    it.write(uploadStr)
                    // finish() writes the gzip trailer before use closes the stream.
                    it.finish()
                }
            }

            if (!isSuccess(conn)) {
                callback?.onFailure(conn, this)
            } else {
                callback?.onSuccess(conn)
            }
        } catch (ex: OutOfMemoryError) {
            // Only the OutOfMemoryError and Throwable paths call handleError; plain exceptions are
            // just logged and no failure callback runs.
            handleError(0)
            try {
                ApmLog.logWithThrowable("JsonUploader", "data is $data \n", ex)
            } catch (e: Exception) {
                ApmLog.logWithThrowable("JsonUploader", "data is $data \n", e)
            } catch (e: OutOfMemoryError) {
                ApmLog.logWithThrowable("JsonUploader", "data is $data \n", e)
            }
        } catch (ex: Exception) {
            ApmLog.logWithThrowable("JsonUploader", "data is $data \n", ex)
        } catch (ex: Throwable) {
            ApmLog.logWithThrowable("JsonUploader", "data is $data \n", ex)
            handleError(0)
        } finally {
            // Runs after the callbacks return, so they must read response streams synchronously.
            conn.disconnect()
        }
    }

}
