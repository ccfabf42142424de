/*
 * Receives upload progress as bytes written so far, the total, and whether done.
 */
package com.dalveren.network.http.upload;

public interface ProgressListener {
    void onProgress(long bytesWritten, long totalBytes, boolean done);
}
