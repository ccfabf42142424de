package com.chinanetcenter.wcs.android;

/**
 * Stand-in for the ChinaNetCenter (Wangsu) WCS Android upload SDK, which no package registry
 * serves. Written from the callers in this project; the upload client settings.
 */
public class ClientConfig {
    private int maxErrorRetry = 3;
    private int socketTimeout = 60000;
    private int maxConcurrentRequest = 2;
    private int connectionTimeout = 30000;

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getMaxErrorRetry() {
        return maxErrorRetry;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public int getMaxConcurrentRequest() {
        return maxConcurrentRequest;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }
}
