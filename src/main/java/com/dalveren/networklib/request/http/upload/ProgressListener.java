/*
 * Callback that receives the cumulative bytes written, the expected total, and whether the two are
 * equal.
 */
package com.dalveren.networklib.request.http.upload;

public interface ProgressListener {
    void onProgress(long byteCount, long totalBytes, boolean done);
}
