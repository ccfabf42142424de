package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Upload settings: slice size in bytes, parallel slices and retries.
 */
@Keep
public class Upload implements Serializable {
    public int slice;
    public int concurrency;
    public int retry_count;

    @Override
    public String toString() {
        return "Upload{slice=" + slice + ", concurrency=" + concurrency + ", retry_count=" + retry_count + '}';
    }
}
