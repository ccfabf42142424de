/*
 * Downloads a remote file for preview and publishes its progress on downloadState as Progress,
 * Success or Failure. downloadFile builds a client for each call whose network interceptor wraps
 * the body in ProgressResponseBody, so reading the body posts percentages. On a successful
 * response it posts 100 and derives a file name from the URL and Content-Disposition, cleaned and
 * made unique. It then writes the body with DownloadUtils and posts the saved path. Any exception
 * other than coroutine cancellation becomes a Failure.
 */
package com.dalveren.sz.library.livechat.view.filepreview

import android.util.Log
import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import com.dalveren.sz.library.livechat.view.base.BaseViewModel
import com.dalveren.sz.library.livechat.view.base.SafeLiveData
import com.dalveren.sz.livechat.addon.http.ApiServiceFactory
import com.dalveren.sz.livechat.addon.http.FileDownloadApi
import com.dalveren.sz.livechat.addon.util.DownloadUtils
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

internal class FilePreviewViewModel : BaseViewModel() {

    override fun onInit() {
    }


    val downloadState = SafeLiveData<FileState>()
    private val tag = "FilePreviewViewModel"


    /**
     * Runs in viewModelScope, so clearing the view model cancels the download. The launched Job is
     * returned.
     */
    fun downloadFile(
        fileUrl: String,
        downloadPath: String,
    ) = viewModelScope.launch {
        Log.i(tag, "downloadFile： $fileUrl PATH: $downloadPath")
        if (fileUrl.isEmpty()) {
            downloadState.postValue(FileState.Failure(fileUrl, "fileUrl is empty"))
            return@launch
        }
        val index = fileUrl.lastIndexOf("/") + 1
        val baseUrl = fileUrl.substring(0, index)
        val client = ApiServiceFactory.httpClientBuilder
                .addNetworkInterceptor(DownloadInterceptor(this@FilePreviewViewModel, fileUrl))
                .build()
        val fileDownloadApi = ApiServiceFactory.createService(client, baseUrl, FileDownloadApi::class.java)
        try {
        val rsp = fileDownloadApi.downloadFile(fileUrl)
        Log.i(tag, "setUri： RSP: $rsp")
        if (rsp.isSuccessful) {
            // Posted once the response arrives, before the body is written. The view treats 100 as
            // outside 0..99 and shows loading text.
            downloadState.postValue(FileState.Progress(fileUrl, 100))
            val headers = rsp.headers()
            val contentDisposition = headers["Content-Disposition"]
            var fileName = URLUtil.guessFileName(fileUrl, contentDisposition, headers["Content-Type"])
            // Text after the first "filename=" overrides the guess: a quoted value up to its
            // closing quote, else up to the next ';'. For example, `attachment; filename="a.pdf";
            // filename*=UTF-8''a.pdf` gives `a.pdf`.
            val splitRet = contentDisposition?.split("filename=")
            if (splitRet != null && splitRet.size >= 2) {
                val value = splitRet[1].trim()
                fileName = if (value.startsWith("\"")) value.substringAfter('"').substringBefore('"') else value.substringBefore(';').trim()
            }
            // A .bin name suggests the guess found no better extension, so the filename* value
            // from the header is tried.
            if (fileName.endsWith(".bin") && contentDisposition != null) {
                // filename*=<charset>''<percent-encoded name>
                val result = Regex("filename\\*=(.*)''(.*)", RegexOption.IGNORE_CASE).find(contentDisposition)
                val groupValues = result?.groupValues
                val name = groupValues?.getOrNull(2)
                val charset = groupValues?.getOrNull(1)
                if (!charset.isNullOrEmpty() && !name.isNullOrEmpty()) {
                    try {
                        // An unknown charset throws, and the earlier name is kept.
                        fileName = URLDecoder.decode(name, charset)
                    } catch (e: Exception) {
                        Log.e(tag, "fileDownload error", e)
                    }
                }
            }
            // Surrounding quotes are stripped before characters that are illegal in file names are
            // replaced.
            fileName = fileName.trim('"')
            fileName = replaceInvalidChars(fileName)
            val probeFile = File(downloadPath, fileName)
            // For example, an existing "a.pdf" gives "a-<millis>.pdf", and an existing "README"
            // gives "README-<millis>".
            if (probeFile.exists()) {
                fileName =
                        probeFile.nameWithoutExtension + "-" + System.currentTimeMillis() + if (probeFile.extension.isNotEmpty()) "." + probeFile.extension else ""
            }
            val filePath = File(downloadPath, fileName).path
            DownloadUtils.downloadToFile(rsp.body(), filePath)
            downloadState.postValue(FileState.Success(fileUrl, filePath))
        } else {
            downloadState.postValue(FileState.Failure(fileUrl, rsp.message()))
        }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of posting a Failure.
            throw e
        } catch (e: Exception) {
            Log.e(tag, "fileDownload error", e)
            downloadState.postValue(FileState.Failure(fileUrl, e.message ?: e.toString()))
        }
    }


    /**
     * Response body that reports the running percent of contentLength after each read. Length and
     * content type are passed through from the wrapped body.
     */
    internal class ProgressResponseBody(
            private val delegate: ResponseBody,
            private val progressListener: (progress: Int) -> Unit,
    ) : ResponseBody() {
        /**
         * Built once, so every caller of source() reads through the same counting stream.
         */
        private val bufferedSource: BufferedSource = Okio.buffer(forwardingSource(delegate.source()))

        override fun contentLength(): Long {
            return delegate.contentLength()
        }

        override fun contentType(): MediaType? {
            return delegate.contentType()
        }

        override fun source(): BufferedSource {
            return bufferedSource
        }

        private fun forwardingSource(source: BufferedSource): Source {
            return object : ForwardingSource(source) {

                private var totalBytesRead = 0.0

                @Throws(IOException::class)
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)
                    if (bytesRead != -1L) {
                        totalBytesRead += bytesRead.toDouble()
                        // A read that asks for zero bytes reports nothing. For example, 512 of
                        // 2048 bytes gives 25. A length of -1 gives a negative value, which the
                        // view shows as loading text.
                        if (byteCount != 0L) {
                            val progress =
                                (totalBytesRead / delegate.contentLength() * 100).roundToInt()
                            progressListener(progress)
                        }
                    }
                    return bytesRead
                }
            }
        }

    }


    private fun replaceInvalidChars(s: String): String {
        // Each of \ / : * ? " < > | becomes '-'. For example, "a/b:c.pdf" becomes "a-b-c.pdf".
        return s.replace("[\\\\/:*?\"<>|]".toRegex(), "-")
    }


    /**
     * Progress and Success carry the URL so observers can ignore states that belong to another
     * file.
     */
    internal sealed class FileState {
        class Failure(fileUrl: String, reason: String) : FileState()
        class Progress(val fileUrl: String, val progress: Int) : FileState()
        class Success(val fileUrl: String, val filePath: String) : FileState()
    }
}
