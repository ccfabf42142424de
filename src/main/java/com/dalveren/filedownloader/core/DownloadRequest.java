/*
 * One HTTP or HTTPS download with its destination path, callback, priority, sequence and retry
 * policy. Identity is the uri plus the destination path, which lets the scheduler's set reject
 * duplicates, while ordering is by priority and then by sequence. The scheduler reference and the
 * sequence are filled in by DownloadScheduler.enqueue, so cancel relies on the request having been
 * enqueued.
 */
package com.dalveren.filedownloader.core;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.dalveren.filedownloader.callback.DownloadCallback;
import com.dalveren.filedownloader.retry.RetryPolicy;

import java.util.Objects;

public class DownloadRequest implements Comparable<DownloadRequest>{

    @NonNull
    public String destinationPath;

    @NonNull
    public Uri uri;

    /**
     * Assigned by the scheduler on enqueue; lower values were enqueued earlier and break priority
     * ties.
     */
    public int sequence;

    public DownloadScheduler scheduler;

    public final RetryPolicy retryPolicy = new RetryPolicy();

    public DownloadCallback callback;
    public boolean cancelled = false;
    public boolean running = false;
    public boolean enabled = true;
    public int priority = Default;

    /**
     * Default priority value.
     */
    private static final int Default = 1;

    public DownloadRequest(@NonNull Uri uri) {
        Objects.requireNonNull(uri, "Uri is null!!");

        String scheme = uri.getScheme();
        // The scheme must equal the string http or https exactly; any other scheme, including a
        // missing one, throws IllegalArgumentException.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }
        this.uri = uri;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || DownloadRequest.class != o.getClass())
            return false;
        DownloadRequest that = (DownloadRequest) o;
        // Two downloads are the same if they have the same URI and download path
        return this.uri.equals(that.uri) && this.destinationPath.equals(that.destinationPath);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, joined as path#uri, so equal requests
        // fall into the same HashSet bucket.
        return (destinationPath + "#" + uri).hashCode();
    }

    public void setScheduler(DownloadScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void markNotRunning() {
        running = false;
    }

    @Override
    public int compareTo(@NonNull DownloadRequest other) {
        int leftPriority = getPriority();
        int rightPriority = other.getPriority();
        // Higher priority sorts first, and equal priorities fall back to ascending sequence.
        // Example: priorities 3 and 1 give 1 - 3 = -2, so the priority-3 request comes first; two
        // priority-1 requests with sequences 4 and 7 give -3, so sequence 4 comes first.
        return leftPriority == rightPriority ?
                this.sequence - other.sequence : rightPriority - leftPriority;
    }

    public void cancel() {
        // Only removes this request from the scheduler's pending set; the scheduler field stays
        // null until enqueue sets it.
        this.scheduler.removeRequest(this);
    }

    public void setPriority(int priority) {
    }

    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public String getDestinationPath() {
        return destinationPath;
    }

    public DownloadCallback getCallback() {
        return callback;
    }

    public int getSequence() {
        return sequence;
    }

    public int getPriority() {
        return priority;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public DownloadRequest setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }


    @Override
    public String toString() {
        return "DownloadRequest{" +
                "mUri=" + uri +
                ", mDestinationPath='" + destinationPath + '\'' +
                '}';
    }

    public DownloadRequest setDestinationPath(@NonNull String destinationPath) {
        this.destinationPath = destinationPath;
        return this;
    }

    public DownloadRequest setCallback(DownloadCallback callback) {
        this.callback = callback;
        return this;
    }

}
