/*
 * Turns the result of a Cronet request into an OkHttp Response. toResponse waits on the
 * CronetRequestCallback futures, first for the UrlResponseInfo (with a bounded wait for hosts
 * configured to force a timeout) and then for the body Source. It converts the final response,
 * then rebuilds the redirect chain from the callback's earlier response infos. While converting,
 * it fills the shared NetWorkMetrics with the content type, headers and negotiated protocol, and
 * on a forced timeout with an error message and code.
 */
package com.dalveren.cronet.lib.response

import com.google.common.base.Ascii
import com.google.common.base.Preconditions
import com.google.common.base.Splitter
import com.google.common.collect.ImmutableSet
import com.google.common.collect.Iterables
import com.google.common.util.concurrent.Uninterruptibles
import com.dalveren.cronet.config.CronetConfiguration
import com.dalveren.cronet.lib.CronetFactory
import com.dalveren.cronet.lib.metrics.NetWorkMetrics
import com.dalveren.cronet.lib.utils.LogUtils
import java.io.IOException
import java.net.ProtocolException
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Okio
import okio.Source
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/**
 * urlRequest is used only to cancel the Cronet request when a forced timeout fires. netWorkMetrics
 * is written only by the final response's conversion; redirect hops do not record into it.
 */
class ResponseConvert(private val okhttpRequest: Request, private val urlRequest: UrlRequest, private val netWorkMetrics: NetWorkMetrics) {

    private var okhttpResponse: Response = Response.Builder()
            .sentRequestAtMillis(System.currentTimeMillis())
            .request(okhttpRequest)
            .protocol(Protocol.HTTP_1_0)
            .code(0)
            .message("")
            .build()

    /**
     * Builds but does not finish the Response, so toResponse can still replace the request and
     * attach prior responses. A null bodySource gives a response with no body, which is how
     * redirect hops are built.
     */
    private fun createResponse(request: Request, urlResponseInfo: UrlResponseInfo, bodySource: Source?,
                               isRedirect: Boolean = false): Response.Builder {
        val builder = Response.Builder()
        // Get Content-Type header from response, it is needed to convert
        // to ResponseBody MediaType below.
        val contentType = getLastHeaderValue(CONTENT_TYPE_HEADER_NAME, urlResponseInfo)
        if (contentType != null && !isRedirect) {
            netWorkMetrics.resourceType = contentType
        }

        // Get list of Content-Encodings of the response.
        val unhandledEncodings: MutableList<String> = ArrayList()
        // A header may hold a comma list and may repeat. For example, values "gzip, br" and "zstd"
        // become ["gzip", "br", "zstd"], because the splitter trims each part and drops empty
        // ones.
        for (encoding in getOrDefault(urlResponseInfo.allHeaders, CONTENT_ENCODING_HEADER_NAME,
                emptyList())) {
            Iterables.addAll(unhandledEncodings, COMMA_SPLITTER.split(encoding))
        }
        // The isNotEmpty check is needed because containsAll on an empty list is true. Without it,
        // a response with no Content-Encoding would be treated as decoded by Cronet and would lose
        // its Content-Length. With "gzip, br" the result is true; with "gzip, foo" it is false.
        val isEncodingHandledByCronet = unhandledEncodings.isNotEmpty() && ENCODINGS_HANDLED_BY_CRONET.containsAll(unhandledEncodings)
        // Content-Length header value from response, it will be used
        // to convert to ResponseBody ContentLength value below.
        val contentLength: String? = if (isEncodingHandledByCronet) null else getLastHeaderValue(CONTENT_LENGTH_HEADER_NAME, urlResponseInfo)
        // Record the response's encodings under a custom header.
        if (ENCODINGS_HANDLED_BY_CRONET.containsAll(unhandledEncodings)) {
            // This branch has no isNotEmpty check. A response without Content-Encoding therefore
            // still gets this header, with an empty value. For "gzip, br" the value is "gzip,br".
            val encodingKey = "content-encoding-shp"
            builder.addHeader(encodingKey, unhandledEncodings.joinToString(","))
        }
        // Convert Response Body.
        val body = if (bodySource != null) createResponseBody(request, urlResponseInfo.httpStatusCode, contentType, contentLength, bodySource) else null
        // Convert Response Headers & other data.
        builder.request(request)
                .code(urlResponseInfo.httpStatusCode)
                .message(urlResponseInfo.httpStatusText)
                .protocol(getResponseProtocol(urlResponseInfo, isRedirect))
                .body(body)
        // Convert Headers. If Cronet handled the Content-Encoding,
        // strip both the Content-Length and Content-Encoding headers.
        for (entry in urlResponseInfo.allHeadersAsList) {
            val key = entry.key
            val value = entry.value
            // A header is dropped only when Cronet decoded the body and the name is Content-Length
            // or Content-Encoding, compared without case. In that case the decoded body no longer
            // matches those values.
            if (!isEncodingHandledByCronet || !(Ascii.equalsIgnoreCase(CONTENT_LENGTH_HEADER_NAME, key)
                or Ascii.equalsIgnoreCase(CONTENT_ENCODING_HEADER_NAME, key))) {
                builder.addHeader(key, value)
                // The metrics map is keyed by header name, so a later value replaces an earlier
                // one. Only the final response records its headers.
                if (!isRedirect) netWorkMetrics.responseHeader[key] = value
            }
        }
        return builder
    }

    /**
     * Converts Response Body.
     */
    private fun createResponseBody(request: Request, statusCode: Int, contentTypeValue: String?, contentLengthValue: String?,
                                   bodySource: Source): ResponseBody {
        // The length passed to ResponseBody is 0 for HEAD, the parsed header value otherwise, and
        // -1 when the value is missing or not a number. For example, "abc" gives -1, and so does a
        // length dropped because Cronet decoded the body.
        val contentLength: Long = if (request.method() == "HEAD") {
            // Ignore content-length value if this is a HEAD request. Response
            // could have standard (non-zero) content-length value but still
            // have no body.
            0
        } else {
            // Unknown length when the header is missing or not a number.
            contentLengthValue?.toLongOrNull() ?: -1
        }
        // There should be no body if there is no content for the given status code.
        if (statusCode == 204 || statusCode == 205) {
            // Only a positive length is rejected. A 204 with "Content-Length: 0" or with no header
            // passes, and a 205 with "10" throws.
            if (contentLength > 0) {
                throw ProtocolException("HTTP $statusCode had non-zero Content-Length: $contentLengthValue")
            }
        }
        // When a Content-Type is present but cannot be parsed, MediaType.parse returns null and
        // the body has no media type. The Source is wrapped in a buffer and read lazily by the
        // caller.
        return ResponseBody.create(
            if (contentTypeValue != null) MediaType.parse(contentTypeValue) else null, contentLength, Okio.buffer(bodySource)
        )
    }

    /**
     * The protocol string is matched by substring in a fixed order. "h3-29" maps to QUIC and "h2"
     * to HTTP_2, while an empty or unknown string falls back to HTTP_1_1. Redirect hops skip the
     * metrics update, so the recorded name comes only from the final response.
     */
    private fun getResponseProtocol(urlResponseInfo: UrlResponseInfo, isRedirect: Boolean): Protocol {
        val negotiatedProtocol = urlResponseInfo.negotiatedProtocol.lowercase(Locale.ROOT)
        if (!isRedirect) {
            netWorkMetrics.networkProtocolName = negotiatedProtocol
        }
        if (negotiatedProtocol.contains("quic") || negotiatedProtocol.contains("h3")) {
            return Protocol.QUIC
        }
        if (negotiatedProtocol.contains("spdy")) {
            return Protocol.SPDY_3
        }
        if (negotiatedProtocol.contains("h2")) {
            return Protocol.HTTP_2
        }
        return Protocol.HTTP_1_1
    }

    /**
     * 是否原请求强制超时
     */
    private fun isForceTimeout(): Boolean {
        // The result is false when there is no configuration or no host list. Otherwise the
        // request host must appear in the list exactly.
        val config: CronetConfiguration? = CronetFactory.get().cronetConfiguration
        config?.forceTimeoutHosts?.let {
            val host = okhttpRequest.url().host()
            val forceTimeout = it.contains(host)
            LogUtils.v("$host force timeout:$forceTimeout")
            return forceTimeout
        }
        return false
    }

    /**
     * Helper function to get the value of the last header with given
     * header name. Returns `null` if no such header is found.
     */
    fun getLastHeaderValue(name: String, responseInfo: UrlResponseInfo): String? {
        // The last value wins when a header repeats, and an empty list is treated like a missing
        // header.
        val headerValues: List<String?>? = responseInfo.allHeaders[name]
        return if (headerValues != null && !headerValues.isEmpty()) Iterables.getLast(headerValues) else null
    }

    /**
     * Returns a future value. This method handles ExecutionException.
     *
     * @param future the future to get
     * @param <T> the type of returned value
     * @return the value of the future
     * @throws IOException thrown if the computation threw an exception
     */
    @Throws(IOException::class)
    fun <T> getFutureValue(future: Future<T>): T {
        return try {
            // The call blocks until the future completes, without giving up on thread interrupts.
            // Only ExecutionException is turned into an IOException; a cancelled future's
            // exception passes through unchanged.
            Uninterruptibles.getUninterruptibly(future)
        } catch (e: ExecutionException) {
            throw IOException(e)
        }
    }

    /**
     * Returns the value for [key], or the non-null [defaultValue] if there is none.
     */
    fun <K, V> getOrDefault(map: Map<K, V>, key: K, defaultValue: V): V {
        // The default is checked only when the key is absent or maps to null, and a null default
        // then throws NullPointerException.
        return map[key] ?: Preconditions.checkNotNull(defaultValue)
    }

    companion object {
        private const val TAG = "CronetConvert"

        /**
         * The wait limit is 45 seconds, and it applies only to the response-info future of hosts
         * that force a timeout.
         */
        private const val TIMEOUT_MILLSECONDS = 45000L

        // List of encodings handled by Cronet. Any other encoding
        // will be handled explicitly by application.
        val ENCODINGS_HANDLED_BY_CRONET = ImmutableSet.of("br", "deflate", "gzip", "x-gzip", "zstd")
        const val CONTENT_TYPE_HEADER_NAME = "Content-Type"
        const val CONTENT_LENGTH_HEADER_NAME = "Content-Length"
        const val CONTENT_ENCODING_HEADER_NAME = "Content-Encoding"

        /**
         * The splitter is shared and immutable, so one instance serves all conversions.
         */
        val COMMA_SPLITTER = Splitter.on(',').trimResults().omitEmptyStrings()
    }

    @Throws(IOException::class)
    fun <T> getTimeoutFutureValue(future: Future<T>): T {
        val startTime = System.currentTimeMillis()
        return try {
            // Hosts that do not force a timeout wait with no limit, so only the forced path can
            // raise TimeoutException.
            if (isForceTimeout()) {
                Uninterruptibles.getUninterruptibly(future, TIMEOUT_MILLSECONDS, TimeUnit.MILLISECONDS)
            } else {
                Uninterruptibles.getUninterruptibly(future)
            }

        } catch (e: ExecutionException) {
            LogUtils.d(TAG, "ExecutionException [${System.currentTimeMillis() - startTime}] : ${e.message} ${okhttpRequest.url()}")
            throw IOException(e)

        } catch (e: TimeoutException) {

            LogUtils.d(TAG, "TimeoutException force [${System.currentTimeMillis() - startTime}] TIMEOUT_MILLSECONDS:$TIMEOUT_MILLSECONDS ms ${okhttpRequest.url()}")
            netWorkMetrics.errorMessage = "Requests are forcibly canceled SOCKET_TIMEOUT_EXCEPTION"
            netWorkMetrics.errorCode = 7
            // Cancelling stops the Cronet request, which would otherwise go on after the caller
            // gets the IOException. The metrics are written first, so they hold the error when the
            // exception reaches the caller.
            urlRequest.cancel()
            throw IOException(e)
        }
    }


    /**
     * The body future is awaited only after the response info arrives, and without any time limit.
     */
    fun toResponse(request: Request, callback: CronetRequestCallback): Response {
        val urlResponseInfo = getTimeoutFutureValue(callback.getUrlResponseInfo())
        val responseBody = getFutureValue(callback.getBodySource())

        var responseBuilder = createResponse(request, urlResponseInfo, responseBody)
        val priorResponseInfos = callback.urlResponseInfoChain
        val priorUrls = urlResponseInfo.urlChain
        if (priorResponseInfos.isNotEmpty()) {
            // The URL chain includes the final URL, so there is one more URL than earlier response
            // infos. For example, A→B→C gives URLs [A, B, C] and infos for A and B.
            Preconditions.checkArgument(priorUrls.size == priorResponseInfos.size + 1,
                    "The number of redirects should be consistent across URLs and headers!")
            var priorResponse: Response? = null
            // Hops are built from oldest to newest, each linking the previous as its
            // priorResponse. After the loop, priorResponse is the last redirect (B), and the chain
            // runs back to A.
            for (i in 0 until priorResponseInfos.size) {
                val priorRequest = request.newBuilder().url(priorUrls.get(i)).build()
                val priorResponseBuilder = createResponse(priorRequest, priorResponseInfos.get(i),
                        null,  // Prior response does not have body.
                        true)
                priorResponse = priorResponseBuilder.priorResponse(priorResponse).build()
            }
            // There is at least one redirect, so it is necessary to replace
            // the request URL with the final location and add prior redirects.
            val redirectRequest = request.newBuilder().url(Iterables.getLast(priorUrls)).build()
            // The final response's request is rebuilt with the last URL in the chain, so callers
            // see the URL that was actually fetched.
            responseBuilder = responseBuilder.request(redirectRequest).priorResponse(priorResponse)
        }

        return responseBuilder.build()
    }
}
