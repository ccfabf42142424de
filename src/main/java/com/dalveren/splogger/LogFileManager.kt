package com.dalveren.splogger

import com.dalveren.splogger.data.Config
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.Writer

/**
 * The log files of SpLogger (used from its single worker thread): entries are appended to
 * "current.log"; a full file (config.sizeLimit) is closed as "log_<time>.log"; files older than
 * config.retentionMillis are deleted. upload() posts the closed files to the URL the callback
 * names and deletes them once the server accepted them.
 */
class LogFileManager(private val config: Config) {

    companion object {
        const val STATE_UPLOADING = 1
        const val STATE_SUCCESS = 2
        const val STATE_FAILURE = 3
        const val STATE_REJECTED = 4
        private const val CURRENT = "current.log"
    }

    private var writer: Writer? = null
    private val client by lazy { OkHttpClient() }

    private fun currentFile() = File(config.logDirectory, CURRENT)

    fun write(block: (Writer) -> Unit) {
        val w = writer ?: openWriter()
        block(w)
        w.flush()
        if (currentFile().length() >= config.sizeLimit) {
            rotate()
        }
    }

    private fun openWriter(): Writer {
        config.logDirectory.mkdirs()
        deleteExpired()
        return OutputStreamWriter(FileOutputStream(currentFile(), true), Charsets.UTF_8).also { writer = it }
    }

    private fun rotate() {
        writer?.close()
        writer = null
        val current = currentFile()
        if (current.exists() && current.length() > 0) {
            current.renameTo(File(config.logDirectory, "log_${System.currentTimeMillis()}.log"))
        }
    }

    private fun deleteExpired() {
        val oldest = System.currentTimeMillis() - config.retentionMillis
        config.logDirectory.listFiles()?.forEach {
            if (it.name != CURRENT && it.lastModified() < oldest) it.delete()
        }
    }

    fun flush() {
        writer?.flush()
    }

    fun upload(allowReject: Boolean, callback: SpLogger.UploadCallback?) {
        if (callback == null) return
        rotate()
        deleteExpired()
        val files = config.logDirectory.listFiles { f -> f.name.startsWith("log_") }?.sortedBy { it.name }.orEmpty()
        val url = callback.getCustomLoggerUrl(false)
        if (files.isEmpty() || url.isEmpty()) {
            callback.onSpLoggerState(if (allowReject) STATE_REJECTED else STATE_FAILURE)
            return
        }
        callback.onSpLoggerState(STATE_UPLOADING)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_id", callback.getUserId().toString())
        for (file in files) {
            body.addFormDataPart("files", file.name, RequestBody.create(MediaType.parse("text/plain"), file))
        }
        val request = Request.Builder().url(url)
            .header("Authorization", callback.getToken())
            .post(body.build())
            .build()
        val ok = try {
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            false
        }
        if (ok) files.forEach { it.delete() }
        callback.onSpLoggerState(if (ok) STATE_SUCCESS else STATE_FAILURE)
    }
}
