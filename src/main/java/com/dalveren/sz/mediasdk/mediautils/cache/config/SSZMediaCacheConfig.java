/*
 * The media cache settings stored in the cache_config file: the shared limits and the
 * per-business clean cycles.
 */
package com.dalveren.sz.mediasdk.mediautils.cache.config;

import java.io.Serializable;

public class SSZMediaCacheConfig implements Serializable {
    private SSZMediaCachePublicConfig publicConfig;
    private SSZMediaCacheBusinessConfig businessConfig;

    public SSZMediaCachePublicConfig getPublicConfig() {
        return publicConfig;
    }

    public void setPublicConfig(SSZMediaCachePublicConfig publicConfig) {
        this.publicConfig = publicConfig;
    }

    public SSZMediaCacheBusinessConfig getBusinessConfig() {
        return businessConfig;
    }

    public void setBusinessConfig(SSZMediaCacheBusinessConfig businessConfig) {
        this.businessConfig = businessConfig;
    }
}
