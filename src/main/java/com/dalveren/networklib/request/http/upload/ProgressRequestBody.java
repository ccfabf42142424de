/*
 * Wraps another request body to report upload progress. Media type and length come straight from
 * the wrapped body. writeTo places a counting sink between the wrapped body and OkHttp's sink, and
 * that sink passes a running byte total to the listener after each chunk it forwards.
 */
package com.dalveren.networklib.request.http.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    public RequestBody requestBody;
    public BufferedSink bufferedSink;
    public ProgressListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Built on every write, so each write goes to the current sink with a fresh byte count.
        bufferedSink = Okio.buffer(countingSink(sink));
        try {
            requestBody.writeTo(bufferedSink);
            // Flushing pushes the bytes still held in the Okio buffer through the counting sink;
            // without it the last chunk would reach neither the network sink nor the listener.
            bufferedSink.flush();
        } catch (IllegalStateException e) {
            throw new IOException(e);
        }
    }

    public final Sink countingSink(Sink delegate) {
        return new ForwardingSink(delegate) {

            public long bytesWritten = 0;
            public long totalBytes = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total is fetched on the first write, and again on later writes while it is
                // still 0. For a 1000-byte body written as 600 then 400, the listener gets (600,
                // 1000, false) and then (1000, 1000, true).
                if (totalBytes == 0) {
                    totalBytes = contentLength();
                }
                bytesWritten += byteCount;
                if (listener != null) {
                    listener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
                }
            }
        };
    }
}
