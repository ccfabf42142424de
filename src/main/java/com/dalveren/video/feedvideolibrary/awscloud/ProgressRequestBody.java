/*
 * Streams a file as an OkHttp request body and reports the cumulative bytes written after each
 * chunk, which the upload manager turns into publish progress.
 */
package com.dalveren.video.feedvideolibrary.awscloud;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {

    private final ProgressListener progressListener;
    private final File file;
    private final MediaType mediaType;

    public ProgressRequestBody(MediaType contentType, File file, ProgressListener listener) {
        this.file = file;
        this.progressListener = listener;
        this.mediaType = contentType;
    }

    @Override
    public long contentLength() {
        // File.length gives 0 for a missing file, so the declared length and the progress total
        // would both be 0.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            long total = 0;
            long read ;
            long fileLength = contentLength();
            // Each pass reads at most 2,048 bytes into the sink's buffer and flushes before
            // reporting. A 5,000-byte file reports 2,048, 4,096, then 5,000 when each read is
            // full.
            while ((read = source.read(sink.buffer(), 2048)) != -1) {
                total += read;
                sink.flush();
                // The listener must be non-null. It is called on the writing thread once per chunk
                // with the running total and the file length.
                this.progressListener.onProgressUpdate(total, fileLength);
            }
        } finally {
            // Closes the file source even when a read, flush or listener call throws.
            Util.closeQuietly(source);
        }
    }

    public interface ProgressListener {

        void onProgressUpdate(long bytesRead, long contentLength);

    }

}
