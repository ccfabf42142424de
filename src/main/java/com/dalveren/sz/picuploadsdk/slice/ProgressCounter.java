/*
 * Sums the bytes uploaded by several slices into one running total and reports it to an
 * UploadListener, capped at the file's total size.
 */
package com.dalveren.sz.picuploadsdk.slice;

import com.dalveren.sz.picuploadsdk.ussupload.UploadListener;

import java.util.concurrent.atomic.AtomicLong;

// progress 计算器
public class ProgressCounter {
    public UploadListener listener;

    public long totalSize;
    public AtomicLong uploadedBytes;

    public ProgressCounter(long totalSize, UploadListener listener) {
        this.listener = listener;
        this.totalSize = totalSize;

        uploadedBytes = new AtomicLong();
    }

    /**
     * The AtomicLong lets concurrent callers add without losing counts. With totalSize 100, adding
     * 60 and then 50 reports 60/100 and then 100/100. listener must be non-null.
     */
    public void addProgress(long progress) {
        uploadedBytes.addAndGet(progress);
        if (uploadedBytes.get() <= totalSize) {
            listener.onProgress(uploadedBytes.get(), totalSize);
        } else {
            listener.onProgress(totalSize, totalSize);
        }
    }
}
