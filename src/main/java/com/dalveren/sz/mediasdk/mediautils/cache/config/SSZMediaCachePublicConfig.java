/*
 * Cache limits for all businesses: above cacheCleanupThreshold MB the media cache is trimmed
 * down to cleanupFactor of that size, oldest files first.
 */
package com.dalveren.sz.mediasdk.mediautils.cache.config;

import java.io.Serializable;

public class SSZMediaCachePublicConfig implements Serializable {
    private float cacheCleanupThreshold;
    private float cleanupFactor;

    public float getCacheCleanupThreshold() {
        return cacheCleanupThreshold;
    }

    public void setCacheCleanupThreshold(float cacheCleanupThreshold) {
        this.cacheCleanupThreshold = cacheCleanupThreshold;
    }

    public float getCleanupFactor() {
        return cleanupFactor;
    }

    public void setCleanupFactor(float cleanupFactor) {
        this.cleanupFactor = cleanupFactor;
    }
}
