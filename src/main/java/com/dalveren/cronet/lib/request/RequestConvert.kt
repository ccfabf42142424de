/*
 * Converts the OkHttp request held by an interceptor chain into a Cronet UrlRequest. create()
 * copies the URL, method and headers into a Cronet builder and attaches the metrics object as a
 * request annotation. It then turns any body into an upload data provider and, when the built
 * request is a CronetUrlRequest, applies the chain's connect timeout. Callbacks use a direct
 * executor, so they run inline on the thread Cronet reports events from.
 * enabledWriteTimeoutFromRequest chooses between streaming the body with the chain's write timeout
 * and buffering it fully in memory.
 */
package com.dalveren.cronet.lib.request

import com.google.common.util.concurrent.MoreExecutors
import com.dalveren.cronet.lib.metrics.NetWorkMetrics
import com.dalveren.cronet.lib.utils.LogUtils

import java.io.IOException
import java.util.concurrent.ExecutorService

import okhttp3.Interceptor
import okhttp3.internal.http.RealInterceptorChain

import okio.Buffer

import org.chromium.net.ExperimentalCronetEngine
import org.chromium.net.ExperimentalUrlRequest
import org.chromium.net.UploadDataProviders
import org.chromium.net.UrlRequest
import org.chromium.net.impl.CronetUrlRequest

class RequestConvert(
    private val cronetEngine: ExperimentalCronetEngine,
    private val uploadDataProviderExecutor: ExecutorService,
    private val requestBodyReaderExecutor: ExecutorService,
    private val chain: Interceptor.Chain,
    private val callback: UrlRequest.Callback,
    private val metrics: NetWorkMetrics,
    private val enabledConnectTimeoutFromRequest: Boolean,
    private val enabledWriteTimeoutFromRequest: Boolean
) {

    /**
     * Returns -1 when the flag is off or the chain is not a RealInterceptorChain. create() applies
     * only values above zero, so -1 or 0 leaves Cronet's own connect timeout in place.
     */
    private fun connectTimeoutFromRequest(chain: Interceptor.Chain): Long {
        if (!enabledConnectTimeoutFromRequest) {
            return -1
        }
        return if (chain is RealInterceptorChain) {
            chain.connectTimeoutMillis().toLong()
        } else -1
    }

    companion object {
        private const val CONTENT_LENGTH_HEADER_NAME = "Content-Length"
        private const val CONTENT_TYPE_HEADER_NAME = "Content-Type"
        private const val CONTENT_TYPE_HEADER_DEFAULT_VALUE =
            "application/octet-stream"
    }

    @Throws(IOException::class)
    fun create(): UrlRequest {
        val request = chain.request()
        val builder = cronetEngine.newUrlRequestBuilder(
            request.url().toString(), callback,
            MoreExecutors.directExecutor()
        )
            .allowDirectExecutor()
            .setHttpMethod(request.method())
            .addRequestAnnotation(metrics)

        val headers = request.headers()
        // When present, the value is recorded as the metrics resolution mode. The header itself is
        // still forwarded by the loop below, like every other header except Accept-Encoding.
        headers["SHOPEE_HTTP_DNS_MODE"]?.run {
            metrics.resolutionMode = this
        }
        metrics.method = request.method()
        for (i in 0 until headers.size()) {
            val headerName = headers.name(i)

            // The Accept-Encoding header is not passed on to Cronet.
            if ("accept-encoding".equals(headerName, ignoreCase = true)) {
                continue
            }

            builder.addHeader(headerName, headers.value(i))
        }

        val body = request.body()
        if (body != null) {

            // Content-Length is added only if the caller set none and the body reports a length;
            // contentLength() returns -1 when the length is unknown.
            if (request.header(CONTENT_LENGTH_HEADER_NAME) == null && body.contentLength() != -1L) {
                builder.addHeader(CONTENT_LENGTH_HEADER_NAME, body.contentLength().toString())
            }

            body.contentType()?.takeIf {
                body.contentLength() == 0L && request.header(CONTENT_TYPE_HEADER_NAME) == null
            }?.run {
                builder.addHeader(CONTENT_TYPE_HEADER_NAME, this.toString())
            }

            // A body of unknown length (-1) still gets an upload provider; only an empty body is
            // skipped. With no body content type and no Content-Type request header,
            // application/octet-stream is sent.
            if (body.contentLength() != 0L) {
                if (body.contentType() != null && request.header(CONTENT_TYPE_HEADER_NAME) == null) {
                    builder.addHeader(
                        CONTENT_TYPE_HEADER_NAME,
                        body.contentType().toString()
                    )
                } else if (request.header(CONTENT_TYPE_HEADER_NAME) == null) {
                    builder.addHeader(
                        CONTENT_TYPE_HEADER_NAME,
                        CONTENT_TYPE_HEADER_DEFAULT_VALUE
                    )
                }

                // The streaming path reads the body on requestBodyReaderExecutor and is bounded by
                // the chain's write timeout.
                if (enabledWriteTimeoutFromRequest) {
                    builder.setUploadDataProvider(
                            RequestBodyConverterImpl(requestBodyReaderExecutor)
                                    .convertRequestBody(body, chain.writeTimeoutMillis()),
                            uploadDataProviderExecutor
                    )
                } else {
                    // The whole body is copied into memory first. If writeTo throws, the stack
                    // trace is printed and the error is passed on to the caller.
                    val buffer = Buffer()
                    try {
                        body.writeTo(buffer)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        throw e
                    }
                    builder.setUploadDataProvider(
                            UploadDataProviders.create(buffer.readByteArray()),
                            uploadDataProviderExecutor
                    )
                }


            }
        }

        val cronetUrlRequest = builder.build()
        // The connect timeout setter and the header list exist only on the implementation class.
        // Any other UrlRequest is returned without either step.
        if (cronetUrlRequest is CronetUrlRequest) {
            connectTimeoutFromRequest(chain).takeIf {
                it > 0
            }?.run {
                cronetUrlRequest.setConnectTimeoutMilliSeconds(this)
            }
            LogUtils.d("headers -> " + cronetUrlRequest.requestHeadersList.toString())
        }

        return cronetUrlRequest
    }
}
