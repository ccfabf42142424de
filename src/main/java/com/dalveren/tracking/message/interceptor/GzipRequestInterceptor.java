/*
 * Gzips outgoing request bodies and marks them with Content-Encoding: gzip. The compressed bytes
 * are first buffered in memory, so the sent request has a known content length instead of -1.
 */
package com.dalveren.tracking.message.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipRequestInterceptor implements Interceptor {

    public final RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink writes the remaining compressed data and the gzip trailer;
                // without it the stream is incomplete.
                gzipSink.close();
            }

            @Override
            public long contentLength() {
                // The compressed length is unknown here; bufferBody replaces it with the buffer
                // size.
                return -1;
            }
        };
    }

    public final RequestBody bufferBody(RequestBody body) throws IOException {
        final Buffer buffer;
        buffer = new Buffer();
        body.writeTo(buffer);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return buffer.size();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // snapshot copies the bytes without consuming the buffer, so writeTo can run more
                // than once and resend the same body.
                sink.write(buffer.snapshot());
            }
        };
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Bodyless or already encoded requests pass through unchanged, so a body is never
        // compressed twice.
        if (request.body() == null || request.header("Content-Encoding") != null) {
            return chain.proceed(request);
        }

        Request originalRequest =
                request.newBuilder().header("Content-Encoding", "gzip")
                        .method(request.method(), bufferBody(gzipBody(request.body()))).build();
        return chain.proceed(originalRequest);
    }
}
