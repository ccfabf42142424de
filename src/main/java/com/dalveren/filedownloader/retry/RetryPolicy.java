package com.dalveren.filedownloader.retry;

/**
 * How often a failed download is tried again: up to 2 more attempts, waiting 1 s and then 2 s.
 */
public class RetryPolicy {
    private static final int MAX_RETRIES = 2;
    private static final long BASE_DELAY_MS = 1000;

    public boolean shouldRetry(int retriesDone) {
        return retriesDone < MAX_RETRIES;
    }

    public long delayBefore(int retry) {
        return BASE_DELAY_MS << (retry - 1);
    }
}
