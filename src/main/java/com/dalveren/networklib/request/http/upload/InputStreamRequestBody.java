/*
 * Adapts an InputStream into an OkHttp request body of unknown length. The abstract outer class
 * only holds the static create factory. The anonymous body it returns echoes the given media type
 * and, when OkHttp writes the request, copies the stream to the sink until the stream ends.
 */
package com.dalveren.networklib.request.http.upload;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import com.dalveren.networklib.log.NetworkLogger;

public abstract class InputStreamRequestBody extends RequestBody {
    public static RequestBody create(final MediaType mediaType, final InputStream inputStream) {
        // Null is rejected when the body is created rather than later, during the write.
        if (inputStream == null) {
            throw new NullPointerException("inputStream == null");
        }
        return new RequestBody() {
            public long length = 0;

            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // available() only estimates the bytes readable without blocking, not the full
                // remaining size, so the length is reported as unknown and the body is sent chunked.
                length = -1;
                NetworkLogger.debug("InputSteamRequestBody", "contentLength: " + length);
                return length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    // Closing this source also closes the caller's stream, so after one writeTo
                    // the body cannot be written again.
                    source = Okio.source(inputStream);
                    sink.writeAll(source);
                } finally {
                    Util.closeQuietly(source);
                }
            }
        };
    }
}
