/*
 * Makes sure the template cache folder exists before a cache check or download uses it.
 */
package com.dalveren.sz.mediasdk.util;

import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;

public final class CacheInitHelper {
    private CacheInitHelper() {
    }

    public static void ensureCacheReady() {
        MediaCacheManager.getInstance().getCache().getDirPath(TemplateDirUtil.TEMPLATE_CACHE_TYPE);
    }
}
