/*
 * Downloads one URL into the app download directory with OkHttp and reports progress, failure or
 * success on the event bus. setUrl stores the URL and starts the work. doWork builds a per-call
 * client whose network interceptor swaps the response body for ProgressResponseBody, then enqueues
 * the call and keeps it so cancelDownload can stop it. The response callback picks a file name
 * from the URL and the Content-Disposition header, avoids overwriting an existing file, writes the
 * body and broadcasts the saved path.
 */
package com.dalveren.app.domain.interactor

import android.webkit.URLUtil
import com.dalveren.app.manager.AppManager
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.util.ResponseDownloader
import com.dalveren.log.LogUtil
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

class FileDownloadInteractor(
    eventBus: EventBusWrapper,
    private val httpClient: OkHttpClient
) : AbstractInteractor(eventBus) {

    /**
     * Read once at construction from AppManager, so a later change to the download path does not
     * reach this instance.
     */
    private val downloadDir = AppManager.instance().downloadPath()

    /**
     * url is set by setUrl and read by doWork, and call holds the last enqueued request so
     * cancelDownload can reach it.
     */
    private var url: String? = null
    private var call: Call? = null

    fun setUrl(url: String) {
        this.url = url
        executeAsync()
    }

    /**
     * Does nothing until doWork has enqueued a call. OkHttp reports a cancelled enqueued call
     * through onFailure, which broadcasts a failure event.
     */
    fun cancelDownload() {
        call?.cancel()
    }

    override fun getTag(): String {
        return TAG
    }

    override fun doWork() {
        // Without a URL the failure event carries null, since url inside this block still refers
        // to the unset property.
        val url = url ?: run {
            val downloadFailed = this.threadPool.bus.downloadFailed
            downloadFailed.setData(DownloadFailedEvent(url))
            downloadFailed.broadcast()
            return
        }

        // The catch covers only building the client and request and enqueuing, such as the
        // IllegalArgumentException that Request.Builder.url throws for a malformed URL. Code
        // inside the callbacks runs on OkHttp threads and does not reach it.
        try {
            // newBuilder keeps the base client's pool and settings but adds the progress
            // interceptor for this download only.
            val okHttpClient = httpClient.newBuilder()
                .addNetworkInterceptor { chain: Interceptor.Chain ->
                    val originalResponse = chain.proceed(chain.request())
                    val progressListener = { progress: Int ->
                        val downloadProgress = this.threadPool.bus.downloadProgress
                        downloadProgress.setData(DownloadProgressEvent(url, progress))
                        downloadProgress.broadcast()
                    }
                    // Because the body is swapped at the network layer, the body read later in
                    // onResponse is the ProgressResponseBody wrapper.
                    originalResponse.newBuilder()
                        .body(ProgressResponseBody(originalResponse.body()!!, progressListener))
                        .build()
                }
                .build()
            val call = okHttpClient.newCall(
                Request.Builder()
                    .url(url)
                    .build()
            )
            this.call = call
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, ex: IOException) {
                    val downloadFailed = this@FileDownloadInteractor.threadPool.bus.downloadFailed
                    downloadFailed.setData(DownloadFailedEvent(url))
                    downloadFailed.broadcast()
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    // Failed responses are closed here because their body is never read.
                    if (!response.isSuccessful) {
                        val downloadFailed =
                            this@FileDownloadInteractor.threadPool.bus.downloadFailed
                        downloadFailed.setData(DownloadFailedEvent(url))
                        downloadFailed.broadcast()
                        response.close()
                        return
                    }
                    val downloadProgress = this@FileDownloadInteractor.threadPool.bus.downloadProgress
                    downloadProgress.setData(DownloadProgressEvent(url, 100))
                    downloadProgress.broadcast()

                    val contentDisposition = response.header("Content-Disposition")
                    // Given no MIME type, URLUtil.guessFileName falls back to a .bin extension
                    // when it cannot tell one, and the check below uses that as the signal to try
                    // filename*.
                    var fileName = URLUtil.guessFileName(
                        url,
                        contentDisposition,
                        null
                    )
                    // Fall back to the encoded filename* value of Content-Disposition
                    if (fileName.endsWith(".bin") && contentDisposition != null) {
                        // Group 1 is the charset and group 2 the percent-encoded name. For
                        // example, filename*=UTF-8''na%C3%AFve.pdf gives UTF-8 and na%C3%AFve.pdf,
                        // which decode to naïve.pdf. A header without the two single quotes does
                        // not match, and the guessed name stays.
                        val groupValues = Regex("filename\\*=(.*)''(.*)", RegexOption.IGNORE_CASE)
                            .find(contentDisposition)?.groupValues
                        val encodedFileName = groupValues?.getOrNull(2)
                        val encoding = groupValues?.getOrNull(1)
                        if (!encoding.isNullOrEmpty() && !encodedFileName.isNullOrEmpty()) {
                            try {
                                fileName = URLDecoder.decode(encodedFileName, encoding)
                            } catch (e: Exception) {
                                // keep the guessed file name
                            }
                        }
                    }
                    // Quotes are stripped only at the ends. Sanitizing then turns each backslash,
                    // slash, colon, asterisk, question mark, double quote, angle bracket and pipe
                    // into a dash, so a/b:c.pdf becomes a-b-c.pdf.
                    fileName = sanitizeFileName(fileName.trim('"'))

                    val downloadDir = this@FileDownloadInteractor.downloadDir
                    val tempFile = File(downloadDir, fileName)
                    // On a name clash the current time in milliseconds goes before the extension:
                    // report.pdf becomes report-<millis>.pdf and README becomes README-<millis>.
                    // The new name is not checked again.
                    if (tempFile.exists()) {
                        var extension = tempFile.extension
                        if (extension.isNotEmpty())
                            extension = ".$extension"
                        fileName = "${tempFile.nameWithoutExtension}-${System.currentTimeMillis()}${extension}"
                    }

                    val filePath = File(downloadDir, fileName).path
                    val body = response.body()
                    ResponseDownloader.downloadToFile(body, filePath)

                    // Success, carrying the final path, is broadcast only after downloadToFile
                    // returns normally.
                    val downloadSuccess = this@FileDownloadInteractor.threadPool.bus.downloadSuccess
                    downloadSuccess.setData(DownloadSuccessData(url, filePath))
                    downloadSuccess.broadcast()
                }
            })
        } catch (e: Exception) {
            LogUtil.logException(TAG, e)
            val downloadFailed = this@FileDownloadInteractor.threadPool.bus.downloadFailed
            downloadFailed.setData(DownloadFailedEvent(url))
            downloadFailed.broadcast()
        }

    }

    private fun sanitizeFileName(name: String) : String =
        name.replace(Regex("[\\\\/:*?\"<>|]"), "-")

    /**
     * Wraps a body so that reading it reports a cumulative percent to listener, while
     * contentLength and contentType pass straight through.
     */
    class ProgressResponseBody(private val body: ResponseBody, private val listener: (Int) -> Unit) :
        ResponseBody() {

        // Built once from body.source(), so every source() call returns the same stream and
        // totalRead keeps counting across reads.
        private val source = object : ForwardingSource(body.source()) {
            var totalRead = 0.0
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                if (bytesRead != -1L) {
                    totalRead += bytesRead.toDouble()
                    // No percent is reported while the length is unknown (-1) or zero, or for
                    // zero-byte requests. With 2,000 bytes, reads of 500 then 1,500 report 25 then
                    // 100, and the end-of-stream -1 adds nothing.
                    if (byteCount != 0L && body.contentLength() > 0L) {
                        listener(((totalRead / body.contentLength()) * 100.0).roundToInt())
                    }
                }
                return bytesRead
            }
        }.buffer()

        override fun contentLength(): Long {
            return body.contentLength()
        }

        override fun contentType(): MediaType? {
            return body.contentType()
        }

        override fun source(): BufferedSource {
            return source
        }
    }

    companion object {
        private const val TAG = "FileDownloadInteractor"
    }
}

/**
 * A file-private adapter that lets Okio.buffer be called as an extension on any Source.
 */
private fun Source.buffer(): BufferedSource = Okio.buffer(this)
