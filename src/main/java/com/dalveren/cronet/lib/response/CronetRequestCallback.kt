package com.dalveren.cronet.lib.response

import com.google.common.base.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.dalveren.cronet.config.ABTestConfig
import com.dalveren.cronet.lib.exception.CodeMapping
import com.dalveren.cronet.lib.inteceptor.CronetRealInterceptor
import com.dalveren.cronet.lib.metrics.NetWorkMetrics
import com.dalveren.cronet.lib.utils.LogUtils
import com.dalveren.cronet.lib.utils.RetryRequest
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okio.Buffer
import okio.Source
import okio.Timeout
import org.chromium.net.CronetException
import org.chromium.net.NetworkException
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/**
 * Bridges one Cronet UrlRequest to OkHttp. ResponseConvert waits on [getUrlResponseInfo] for the
 * final response head and on [getBodySource] for a Source that reads the body through
 * UrlRequest.read, each read waiting up to the chain's read timeout (0 means no limit). Redirects
 * are followed and their response infos kept in [urlResponseInfoChain]. A failure or cancel is
 * recorded in the request's metrics (error code and message, retry marks) and completes whatever
 * is still waited on. Once the request has ended, its call leaves the interceptor's active calls.
 */
class CronetRequestCallback(
    private val chain: Interceptor.Chain,
    readTimeoutMillis: Int,
    private val metrics: NetWorkMetrics,
    private val removeActivityCallListener: CronetRealInterceptor.RemoveActivityCallListener,
    private val abTestConfig: ABTestConfig?
) : UrlRequest.Callback() {

    private val readTimeoutMillis: Long =
        if (readTimeoutMillis == 0) Long.MAX_VALUE else readTimeoutMillis.toLong()

    private val responseInfoFuture = SettableFuture.create<UrlResponseInfo>()
    private val bodySourceFuture = SettableFuture.create<Source>()
    private val callbackResults = LinkedBlockingQueue<CallbackResult>()
    private val redirectInfos = Collections.synchronizedList(ArrayList<UrlResponseInfo>())

    /** Response infos of the redirects followed, oldest first. */
    val urlResponseInfoChain: List<UrlResponseInfo>
        get() = ArrayList(redirectInfos)

    init {
        metrics.requestURL = chain.request().url().toString()
    }

    fun getUrlResponseInfo(): ListenableFuture<UrlResponseInfo> = responseInfoFuture

    fun getBodySource(): ListenableFuture<Source> = bodySourceFuture

    override fun onRedirectReceived(request: UrlRequest, info: UrlResponseInfo, newLocationUrl: String) {
        redirectInfos.add(info)
        request.followRedirect()
    }

    override fun onResponseStarted(request: UrlRequest, info: UrlResponseInfo) {
        metrics.statusCode = info.httpStatusCode
        metrics.requestURL = info.url
        metrics.redirectCount = redirectInfos.size
        responseInfoFuture.set(info)
        bodySourceFuture.set(BodySource(request))
    }

    override fun onReadCompleted(request: UrlRequest, info: UrlResponseInfo, byteBuffer: ByteBuffer) {
        callbackResults.add(CallbackResult(CallbackStep.READ_COMPLETE, byteBuffer, null))
    }

    override fun onSucceeded(request: UrlRequest, info: UrlResponseInfo) {
        callbackResults.add(CallbackResult(CallbackStep.SUCCESS, null, null))
        removeActivityCallListener.remove(chain.call())
    }

    override fun onFailed(request: UrlRequest, info: UrlResponseInfo?, error: CronetException) {
        metrics.errorCode = CodeMapping.parseException(error)
        metrics.errorMessage = error.message ?: error.toString()
        // A request that failed before any response and that Cronet says may be retried at once
        // never reached the server; it counts as unsent when the unsent-retry test is on.
        val unsent = info == null && error is NetworkException && error.immediatelyRetryable()
        metrics.unSendRequest = unsent &&
            (abTestConfig?.retryUnsendRequest == true || abTestConfig?.retryUnsendRequestV2 == true)
        RetryRequest.markRetryEnableAndAbortMetrics(metrics)
        LogUtils.d("Cronet request failed [${metrics.errorCode}] ${metrics.errorMessage} ${metrics.requestURL}")

        responseInfoFuture.setException(error)
        bodySourceFuture.setException(error)
        callbackResults.add(CallbackResult(CallbackStep.FAILED, null, error))
        removeActivityCallListener.remove(chain.call())
    }

    override fun onCanceled(request: UrlRequest, info: UrlResponseInfo?) {
        metrics.cancelRequest = true
        val error = IOException("The request was canceled!")
        responseInfoFuture.setException(error)
        bodySourceFuture.setException(error)
        callbackResults.add(CallbackResult(CallbackStep.CANCELED, null, error))
        removeActivityCallListener.remove(chain.call())
    }

    private enum class CallbackStep {
        READ_COMPLETE,
        SUCCESS,
        FAILED,
        CANCELED
    }

    private class CallbackResult(
        val step: CallbackStep,
        val buffer: ByteBuffer?,
        val exception: IOException?
    )

    /**
     * Reads the body one Cronet read at a time. Closing it before the body has ended cancels the
     * request.
     */
    private inner class BodySource(private val request: UrlRequest) : Source {
        private var buffer: ByteBuffer? = ByteBuffer.allocateDirect(BUFFER_SIZE)
        private var finished = false
        private var closed = false

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            Preconditions.checkArgument(byteCount >= 0, "byteCount < 0: %s", byteCount)
            Preconditions.checkState(!closed, "closed")
            if (finished) {
                return -1
            }
            if (byteCount == 0L) {
                return 0
            }
            val readBuffer = buffer ?: return -1
            readBuffer.clear()
            if (byteCount < readBuffer.capacity()) {
                readBuffer.limit(byteCount.toInt())
            }
            request.read(readBuffer)

            val result = try {
                callbackResults.poll(readTimeoutMillis, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                request.cancel()
                Thread.currentThread().interrupt()
                throw InterruptedIOException("Interrupted while reading the response body")
            }
            if (result == null) {
                val timeout = SocketTimeoutException("Read of the response body timed out")
                metrics.errorCode = CodeMapping.parseException(timeout)
                metrics.errorMessage = timeout.message ?: ""
                request.cancel()
                throw timeout
            }

            return when (result.step) {
                CallbackStep.READ_COMPLETE -> {
                    val data = result.buffer!!
                    data.flip()
                    sink.write(data).toLong()
                }
                CallbackStep.SUCCESS -> {
                    finished = true
                    buffer = null
                    -1
                }
                CallbackStep.FAILED, CallbackStep.CANCELED -> {
                    finished = true
                    buffer = null
                    throw IOException(result.exception)
                }
            }
        }

        override fun timeout(): Timeout = Timeout.NONE

        override fun close() {
            if (closed) {
                return
            }
            closed = true
            if (!finished) {
                request.cancel()
            }
        }
    }

    companion object {
        private const val BUFFER_SIZE = 32 * 1024
    }
}
