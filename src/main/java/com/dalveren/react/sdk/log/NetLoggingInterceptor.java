/*
 * Logs each HTTP exchange passing through an OkHttp chain to ReactLog under one tag, with the
 * detail chosen by a bit mask of URL, header and body flags. intercept writes a request start
 * line, optional headers and request body, then proceeds down the chain while timing it. It then
 * writes a response line, optional headers and, when the body flag is set, the buffered and
 * possibly gunzipped response body. The body helpers use isPlaintext to sample the first bytes, so
 * binary payloads are reported by size instead of printed. One BODY flag governs both request and
 * response bodies.
 */
package com.dalveren.react.sdk.log;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class NetLoggingInterceptor implements Interceptor {

    private static final String TAG = "ReactLog_Net";

    /**
     * Bit mask of NetLogLevel flags, defaulting to URL only; intercept reads it once into a local
     * so a single exchange is logged at one consistent level.
     */
    private volatile int level = NetLogLevel.URL;

    public int getLevel() {
        return level;
    }

    /**
     * Each flag occupies its own bit so intercept can test them independently with a bitwise AND
     * and callers can combine them with OR.
     */
    public static class NetLogLevel {

        public static int URL         = 1;      /* 000000001 */
        public static int NONE        = 0;

        public static int HEADERS     = 1 << 4; /* 000010000 */
        public static int BODY        = 1 << 8; /* 100000000 */

        /**
         * 1 | 16 | 256 = 273, every flag set.
         */
        public static int ALL         = URL |
                                        HEADERS |
                                        BODY;
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        int level = getLevel();
        Request request = chain.request();
        // With NONE the request passes through untouched and nothing at all is logged, not even
        // the start line.
        if (level == NetLogLevel.NONE) {
            return chain.proceed(request);
        }

        final boolean logUrl = (level &  NetLogLevel.URL) > 0;
        final boolean logRequestBody = (level & NetLogLevel.BODY) > 0;
        final boolean logHeaders = (level & NetLogLevel.HEADERS) > 0;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();

        // Example: a GET with the URL flag set logs "--> GET <url> http/1.1"; when the connection
        // is null the protocol is left off.
        String requestStartMessage =
                "--> " + request.method() + (logUrl ? ' ' + String.valueOf(request.url()) : "") + (connection != null ? " " + connection.protocol() : "");
        // The size goes on the start line only when neither headers nor body will be printed,
        // since those paths report the length themselves; an unknown length prints as -1.
        if (!logHeaders && !logRequestBody && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        ReactLog.i(TAG, requestStartMessage);

        if (logHeaders) {
            boolean logContentType = false;
            boolean logContentLength = false;
            // Content-Type and Content-Length come from the body object and may be missing from
            // request.headers(); the two flags stop logRequestHeaders from printing them a second
            // time.
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    ReactLog.i(TAG, "Content-Type: " + requestBody.contentType());
                    logContentType = true;
                }
                if (requestBody.contentLength() != -1) {
                    ReactLog.i(TAG, "Content-Length: " + requestBody.contentLength());
                    logContentLength = true;
                }
            }

            logRequestHeaders(request.headers(), logContentType, logContentLength);
        }

        // The encoding check runs before any body bytes are read. Multipart uploads are skipped
        // without an END line. Otherwise logRequestBody reports whether the body was text.
        if (!logRequestBody || !hasRequestBody) {
            ReactLog.i(TAG, "--> END " + request.method());
        } else if (bodyHasUnknownEncoding(request.headers())) {
            ReactLog.i(TAG, "--> END " + request.method() + " (encoded body omitted)");
        } else if (isUploadRequest(requestBody)) {
            // Multipart upload bodies are not logged.
        } else if (logRequestBody(requestBody)) {
            ReactLog.d(TAG, "--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
        } else {
            ReactLog.d(TAG, "--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
        }

        // The timing covers only chain.proceed, that is everything downstream of this interceptor.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            ReactLog.i(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        String responseStartMessage = "<-- " +
                response.code() + (response.message()
                .isEmpty() ? "" : ' ' + response.message()) + (logUrl ? ' ' + String.valueOf(response.request()
                .url()) : "") + " (" + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')';
        ReactLog.i(TAG, responseStartMessage);
        Headers headers = response.headers();
        if (logHeaders) {
            logResponseHeaders(headers);
        }

        // hasBody is false for responses that carry no body, such as a HEAD reply or a 204.
        if (!logRequestBody || !HttpHeaders.hasBody(response)) {
            ReactLog.i(TAG, "<-- END HTTP");
        } else if (bodyHasUnknownEncoding(response.headers())) {
            ReactLog.i(TAG, "<-- END HTTP (encoded body omitted)");
        } else {
            BufferedSource source = responseBody.source();
            // The whole body is pulled into the source's buffer without being consumed, so whoever
            // reads the response later still gets every byte; logging only works on this buffer or
            // copies of it.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Long gzippedLength = null;
            // Decompression reads from a clone, leaving the buffered bytes compressed for the
            // caller; gzippedLength keeps the compressed size for the END line.
            if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                gzippedLength = buffer.size();
                GzipSource gzippedResponseBody = null;
                try {
                    gzippedResponseBody = new GzipSource(buffer.clone());
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                } finally {
                    if (null != gzippedResponseBody) {
                        gzippedResponseBody.close();
                    }
                }
            }

            // Binary bodies end the log here with their decoded size and the untouched response is
            // returned.
            if (!logResponseBody(responseBody, buffer)) {
                ReactLog.d(TAG, "");
                ReactLog.d(TAG, "<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                return response;
            }

            if (null != gzippedLength) {
                ReactLog.i(TAG, "<-- END HTTP (" + buffer.size() + "-byte, " + gzippedLength + "-gzipped-byte body)");
            } else {
                ReactLog.i(TAG, "<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }

        return response;
    }


    /**
     * Decodes with the charset from Content-Type, falling back to UTF-8, and returns false without
     * printing when the sample is not text. It reads a clone so the shared buffer stays intact.
     * Only a declared length of exactly zero skips printing; an unknown length (-1) still prints.
     */
    public boolean logResponseBody(ResponseBody responseBody, Buffer buffer) {
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        long contentLength = responseBody.contentLength();

        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }

        if (!isPlaintext(buffer)) {
            return false;
        }
        if (contentLength != 0) {
            ReactLog.d(TAG, "");
            Buffer record = buffer.clone();
            String responseString = record.readString(charset);
            if (responseString != null) {
                ReactLog.d(TAG, responseString);
            }
        }
        return true;
    }

    /**
     * Serializes the body into a fresh local buffer through writeTo, then decodes it like the
     * response body. The blank separator line is logged before the text check, so it appears even
     * for binary bodies.
     */
    public boolean logRequestBody(RequestBody requestBody) throws IOException {
        Buffer record = new Buffer();
        requestBody.writeTo(record);
        Charset charset = UTF8;
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        ReactLog.i(TAG, "");
        if (isPlaintext(record)) {
            String recordString = record.readString(charset);
            ReactLog.d(TAG, recordString);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Prints every header in order, repeated names included, with nothing filtered.
     */
    public void logResponseHeaders(Headers headers) {
        int i = 0, count = headers.size();
        for (; i < count; i++) {
            logHeader(headers, i);
        }
    }

    public void logRequestHeaders(Headers headers, boolean logContentType, boolean logContentLength) {
        int i = 0, count = headers.size();
        for (; i < count; i++) {
            String name = headers.name(i);
            // Skip headers from the request body as they are explicitly logged above.
            if (logContentType && "Content-Type".equalsIgnoreCase(name)) {
                continue;
            }
            if (logContentLength && "Content-Length".equalsIgnoreCase(name)) {
                continue;
            }
            // A header named A-Token, in any letter case, is never printed.
            if ("A-Token".equalsIgnoreCase(name)) {
                continue;
            }
            logHeader(headers, i);
        }
    }

    private void logHeader(Headers headers, int i) {
        String value = headers.value(i);
        ReactLog.i(TAG, headers.name(i) + ": " + value);
    }

    /**
     * Only an absent, identity or gzip Content-Encoding counts as readable; any other value makes
     * callers omit the body.
     */
    private static boolean bodyHasUnknownEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity")
                && !contentEncoding.equalsIgnoreCase("gzip");
    }

    /**
     * Matches when the top-level media type contains "multipart" in any case, for example
     * multipart/form-data; a missing body or content type is not an upload.
     */
    private boolean isUploadRequest(RequestBody requestBody) {
        if (requestBody == null) {
            return false;
        }
        MediaType contentType = requestBody.contentType();
        if (contentType == null) {
            return false;
        }
        String type = contentType.type();
        return type.toLowerCase().contains("multipart");
    }

    /**
     * Copies at most the first 64 bytes and decodes up to 16 code points; any control character
     * other than whitespace such as tab or newline marks the data as binary. Example: "{"a":1}"
     * passes, while a leading 0x00 byte fails. An empty buffer counts as plaintext, and an
     * EOFException while decoding counts as binary.
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Equivalent to min(size, 64), so copyTo never reads past the end of a short buffer.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
