/*
 * An OkHttp interceptor that lets each call proceed and then fills the NetProcessInfo the store
 * holds for that call. It records request and response headers, the request body, a JSON-only
 * response body, any exception stack and the chain's timeouts, and feeds NetQualityManager a
 * success flag. A background coroutine then derives the return code, marks the info ready and asks
 * the store to report it. A failing call is recorded with a null response and the exception is
 * rethrown, so the rest of the chain sees the same outcome.
 */
package com.dalveren.apm.okhttp3.process

import com.dalveren.apm.base.api.net.HttpResultHandler
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.netquality.NetQualityManager
import com.dalveren.apm.okhttp3.code.NetErrorMapper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter

class NetProcessInterceptor constructor(
    private val netProcessStore: NetProcessManager,
    private val retCodeParser: HttpResultHandler
) : Interceptor {
    /**
     * Returns null when there is no response or body, and a marker string for non-JSON media
     * types; for example, text/html gives "[cancel parse by type:text subType:html]". Otherwise it
     * reads a peeked copy as UTF-8, and any read error yields null.
     */
    private fun readJsonBody(response: Response?): String? {
        if (response == null) return null
        val body = response.body() ?: return null
        val type = body.contentType()?.type()
        val subType = body.contentType()?.subtype()

        // Both parts are compared ignoring case, so "APPLICATION/JSON" passes; a body with no
        // content type has null parts and gets the marker.
        if (!"application".equals(type, true) || !"json".equals(
                subType,
                true
            )
        ) {
            return "[cancel parse by type:$type subType:$subType]"
        }

        var result: String? = null
        // Reading a copy leaves the real body unconsumed for the code that receives the response.
        val wrapper = copyResponseBody(response)
        try {
            result = if (wrapper != null) {
                wrapper.source()?.readUtf8()
            } else {
                null
            }
        } catch (ignored: Exception) {
        }
        return result
    }

    /**
     * peekBody with Long.MAX_VALUE buffers the whole body without consuming it; an IOException is
     * logged and turned into null.
     */
    private fun copyResponseBody(response: Response): ResponseBody? {
        return try {
            response.peekBody(Long.MAX_VALUE)
        } catch (e: IOException) {
            ApmLog.error(TAG, "[copyResponseBody] error: ${e.message}")
            null
        }
    }

    private fun record(chain: Interceptor.Chain, response: Response?, exception: Exception?) {
        val call = chain.call()
        val request = call.request()
        // Calls with no info in the store are not recorded at all.
        val info = netProcessStore.get(call) ?: return
        info.requestHeaders = request.headers().toMultimap()
        val buffer = Buffer()
        var requestBody: String? = null
        // The body is written into a scratch buffer; a request without a body leaves the buffer
        // empty, and any write failure leaves requestBody null.
        try {
            request.body()?.writeTo(buffer)
            requestBody = buffer.readUtf8()
        } catch (ignored: Exception) {
        }
        info.requestBody = requestBody
        info.responseHeaders = response?.headers()?.toMultimap()
        info.responseBody = readJsonBody(response)

        if (exception != null) {
            val writer = StringWriter()
            exception.printStackTrace(PrintWriter(writer))
            info.exceptionStack = writer.toString()
        }
        if (NetQualityManager.isInitialized) {
            NetQualityManager.request.recordResult(
                info.record.url,
                info.record.dstIp,
                exception == null || !NetErrorMapper.INSTANCE.isConnectionError(exception)
            )
        } else {
            ApmLog.warn("NetQualityManager", "call before init")
        }
        info.readTimeout = chain.readTimeoutMillis().toLong()
        info.writeTimeout = chain.writeTimeoutMillis().toLong()
        info.connectTimeout = chain.connectTimeoutMillis().toLong()
        // Converts nanoseconds to milliseconds; for example, 10_000_000_000 ns / 1_000_000 gives
        // 10_000 ms.
        info.callTimeout = call.timeout().timeoutNanos() / NANO_TO_MILLI
        // isReady is set before tryReport so the store sees a finished record; for a failed call,
        // returnCode is left as it was.
        GlobalScope.launch(ThreadDispatchers.background) {
            response?.let {
                info.record.returnCode = (retCodeParser.handle(
                    it,
                    info.responseBody ?: "",
                    info.record.url
                ) ?: 0).toString()
            }
            info.isReady = true
            netProcessStore.tryReport(info)
        }
    }

    /**
     * The response is returned unchanged; recording happens on the calling thread before it is
     * returned.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val response = chain.proceed(chain.request())
            record(chain, response, null)
            response
        } catch (e: Exception) {
            record(chain, null, e)
            throw e
        }
    }

    companion object {
        private const val TAG = "NetProcessInterceptor"
        private const val NANO_TO_MILLI = 1000000
    }
}
