/*
 * OkHttp interceptor that sends each call through a Cronet UrlRequest, or falls back to the normal
 * OkHttp chain when no request can be created. Each started request is kept in activeCalls with
 * its metrics. An entry leaves the map when the response body closes, when the listener handed to
 * CronetRequestCallback is used, when the attempt fails, or when a background sweep finds the
 * OkHttp call canceled. A failed first attempt may be retried once, with fresh metrics. close()
 * stops the sweep.
 */
package com.dalveren.cronet.lib.inteceptor

import com.google.common.base.Preconditions
import com.dalveren.cronet.config.ABTestConfig
import com.dalveren.cronet.lib.CronetFactory
import com.dalveren.cronet.lib.metrics.NetWorkMetrics
import com.dalveren.cronet.lib.response.CronetRequestCallback
import com.dalveren.cronet.lib.response.CronetTransportResponseBody
import com.dalveren.cronet.lib.response.ResponseConvert
import com.dalveren.cronet.lib.utils.LogUtils
import com.dalveren.cronet.lib.utils.RetryRequest
import com.dalveren.cronet.tag.CronetTag

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import org.chromium.net.UrlRequest

class CronetRealInterceptor(private val abTestConfig: ABTestConfig? = null) : Interceptor, AutoCloseable {
    private val TAG = "CronetRealInterceptor"
    /**
     * A concurrent map, because interceptor threads add entries while the scheduled sweep iterates
     * and removes them.
     */
    private val activeCalls = ConcurrentHashMap<Call, CronetRequestInfo>()
    private val scheduledExecutor: ScheduledExecutorService = ScheduledThreadPoolExecutor(2)
    private val CANCELLATION_CHECK_INTERVAL_SECONDS = 500L
    private val removeActivityCallListener = object : RemoveActivityCallListener {
        override fun remove(call: Call) {
            if (activeCalls.containsKey(call)) {
                activeCalls.remove(call)
            }
        }
    }

    init {
        // The sweep first runs after one interval and then repeats every 500 ms, since the unit
        // passed is milliseconds. An OkHttp-side cancel therefore reaches Cronet only at the next
        // sweep.
        scheduledExecutor.scheduleAtFixedRate(
                { cancelCanceledCalls() },
                CANCELLATION_CHECK_INTERVAL_SECONDS,
                CANCELLATION_CHECK_INTERVAL_SECONDS,
                TimeUnit.MILLISECONDS)
    }

    /**
     * Walks activeCalls with the map's weakly consistent iterator, so calls added or removed
     * during the walk may or may not be seen. A canceled call gets error code 18 and its message
     * in metrics, then its entry is removed and its UrlRequest canceled.
     */
    private fun cancelCanceledCalls() {
        val iterator = activeCalls.iterator()
        while (iterator.hasNext()) {
            // The try sits inside the loop, so a failing entry is logged and skipped. An uncaught
            // exception would end every later run of the fixed-rate task.
            try {
                val (key, metrics) = iterator.next()
                if (key.isCanceled) {
                    metrics.metrics.errorMessage =
                        "Requests are canceled by caller CRONET_CANCEL_EXCEPTION"
                    metrics.metrics.errorCode = 18
                    LogUtils.w(TAG, metrics.metrics.errorMessage)
                    iterator.remove()
                    metrics.urlRequest.cancel()
                }
            } catch (e: RuntimeException) {
                // never throw exception
                LogUtils.w(TAG, "Unable to propagate cancellation status " + e.message)
            }
        }
    }

    /**
     * Timestamps default to now, but a CronetTag overrides queueStartTime with the time OkHttp
     * queued the call. The tag also supplies the pending-task counts and extInfo.
     */
    private fun initMetrics(
        chain: Interceptor.Chain,
        tag: CronetTag?,
        metrics: NetWorkMetrics,
        retried: Boolean
    ) {
        metrics.queueStartTime = System.currentTimeMillis()
        metrics.createdRequestTime = System.currentTimeMillis()
        metrics.originalRequestHashCode = chain.call().request().hashCode()
        if (tag != null) {
            metrics.queueStartTime = tag.okhttpQueueStartTime
            metrics.netWorkUptimeMetrics.queueStartTime = tag.okhttpQueueStartUptime
            metrics.extInfo.putAll(tag.extInfo)
            metrics.numberOfPendingTasks = tag.numberOfPendingTasks
            metrics.numberOfHostPendingTasks = tag.numberOfHostPendingTasks
            metrics.numberOfStartedTasksDuringPending =
                tag.numberOfStartedTasksDuringPending
        }
        // 重试过，不可再重试
        metrics.hasRetried = retried

        val url = chain.request().url()
        metrics.domain = url.host()
        metrics.requestPath = url.encodedPath()
        metrics.connectTime = chain.connectTimeoutMillis().toLong()
    }

    /**
     * Runs one Cronet attempt. On failure it rethrows, or, for a first attempt with retryEnable
     * set, waits and calls itself once with retry = true, so recursion is at most two deep.
     */
    @Throws(IOException::class)
    private fun proceedCronet(
        chain: Interceptor.Chain,
        retry: Boolean = false
    ): Response {
        val request = chain.request()

        val metrics = NetWorkMetrics()

        val tag: CronetTag? = tagInfo(request, metrics)

        val callback = CronetRequestCallback(
            chain,
            chain.readTimeoutMillis(),
            metrics,
            removeActivityCallListener,
            abTestConfig
        )
        val urlRequest = CronetFactory.get().createRequest(chain, callback, metrics)

        initMetrics(chain, tag, metrics, retry)

        // A null request skips activeCalls entirely, so the sweep never sees this call.
        if (urlRequest == null) {
            // no cronet request was created, so make the request with okhttp
            LogUtils.d("request create return null, will use okhttp make request ")
            return chain.proceed(request)
        } else {
            // Registered before start() so that a cancel during the request is caught by the next
            // sweep.
            activeCalls[chain.call()] = CronetRequestInfo(urlRequest, metrics)
            urlRequest.start()
            try {
                val response = ResponseConvert(request, urlRequest, metrics).toResponse(
                    request,
                    callback
                )
                LogUtils.d(
                    "response-> " +
                            "[${response.code()}] " +
                            "[${response.protocol()}] " +
                            "[${metrics.networkProtocolName}] " +
                            "${response.request().url()} "
                )
                return response.toInterceptorResponse(chain.call())
            } catch (e: Exception) {
                activeCalls.remove(chain.call())

                LogUtils.d(TAG, "interceptor exception:${e.message} -> ${metrics.requestURL} ")

                // Example: the first attempt fails with retryEnable true, so the thread sleeps and
                // runs proceedCronet(chain, true). If that attempt also fails, retry is true and
                // the exception reaches the caller.
                if (retry || !metrics.retryEnable) {
                    throw e
                }

                val requestId = metrics.requestID
                LogUtils.d("RetryRequest [$requestId]  delay ${RetryRequest.retryDelay()}ms ${metrics.errorCode} ${metrics.method} ${metrics.requestURL} ")

                // Nothing else counts this latch down, so await blocks the interceptor thread for
                // the full retry delay.
                val signal = CountDownLatch(1)
                signal.await(RetryRequest.retryDelay(), TimeUnit.MILLISECONDS)
                signal.countDown()

                LogUtils.d("RetryRequest [${metrics.requestID}]  start ${metrics.errorCode} ${metrics.method} ${metrics.requestURL} ")
                return proceedCronet(chain, true)
            }
        }
    }

    /**
     * Copies the tag's identifiers and flags into metrics; for example, status A and reason B give
     * cronetFlag "cr_A;rs_B". Returns null and leaves metrics untouched when the request has no
     * CronetTag.
     */
    private fun tagInfo(request: Request, metrics: NetWorkMetrics): CronetTag? {
        var tag: CronetTag? = null
        request.let {
            tag = it.tag(CronetTag::class.java)
            tag?.let {
                metrics.sourceID = it.sourceID
                metrics.requestID = it.requestID
                metrics.cronetFlag =
                    "cr_${it.cronetComponentStatus};rs_${it.cronetReason}"
                metrics.filterIps = it.httpdnsFilterIps
                metrics.enterInterceptor = System.currentTimeMillis()
            }
        }
        return tag
    }

    /**
     * Wraps the body so that closing it removes the call from activeCalls; an already wrapped body
     * is returned unchanged. checkNotNull throws when the response has no body.
     */
    private fun Response.toInterceptorResponse(call: Call): Response {
        Preconditions.checkNotNull(this.body())
        return if (this.body() is CronetInterceptorResponseBody) {
            this
        } else {
            this.newBuilder().body(
                CronetInterceptorResponseBody(
                    this.body()!!,
                    call
                )
            )
                .build()
        }
    }

    interface RemoveActivityCallListener {
        fun remove(call: Call)
    }

    /**
     * Cancels the periodic sweep; in-flight requests and activeCalls entries are left as they are.
     */
    override fun close() {
        scheduledExecutor.shutdown()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return proceedCronet(chain)
    }

    /**
     * An inner class, so its close hook can reach this interceptor's activeCalls.
     */
    inner class CronetInterceptorResponseBody constructor(
        delegate: ResponseBody,
        private val call: Call
    ) : CronetTransportResponseBody(delegate) {
        override fun customCloseHook() {
            activeCalls.remove(call)
        }
    }
}
