/*
 * Holds upload tuning values as public fields with defaults: chunkSize starts at 1024 * 1024 =
 * 1,048,576, concurrency at 1 and maxRetries at 3.
 */
package com.dalveren.sz.picuploadsdk;

public class UploadConfig {
    public int chunkSize = 1024 * 1024;
    public int concurrency = 1;
    public int connectTimeout = 30000;
    public int readTimeout = 15000;
    public int maxRetries = 3;

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConcurrency() {
        return concurrency;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Setters store the value as given, with no range check; the two timeouts have no setters but,
     * like every field here, are public.
     */
    public void setConcurrency(int concurrency) {
        this.concurrency = concurrency;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }
}
