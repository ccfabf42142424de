/*
 * Wraps another RequestBody so that writing it reports progress to a ProgressListener. Length and
 * content type are delegated to the wrapped body. writeTo places a counting ForwardingSink under a
 * buffer, writes the wrapped body through it and flushes, so each byte passes the counter before
 * writeTo returns. An IllegalStateException during writing is rethrown as IOException.
 */
package com.dalveren.network.http.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

@SuppressWarnings("unused")
public class ProgressRequestBody extends RequestBody {

    public RequestBody body;
    public ProgressListener listener;
    public BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    public final Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            // The counters belong to each sink that wrapSink creates, so every writeTo call counts
            // again from zero.
            public long bytesWritten = 0;
            public long totalBytes = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Forwarding happens before counting, so reported progress covers only bytes
                // already passed on.
                super.write(source, byteCount);
                // The total is looked up once, on the first write. For a 1000-byte body written as
                // 512 then 488 bytes, the listener gets (512, 1000, false) and then (1000, 1000,
                // true).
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


    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        bufferedSink = Okio.buffer(wrapSink(sink));
        try {
            body.writeTo(bufferedSink);
            // The flush pushes the last buffered bytes through the counting sink so the final
            // progress report happens here.
            bufferedSink.flush();
        } catch (IllegalStateException e) {
            // Converting to IOException lets OkHttp treat the error as a failed write and report
            // it through onFailure.
            throw new IOException(e);
        }
    }
}
