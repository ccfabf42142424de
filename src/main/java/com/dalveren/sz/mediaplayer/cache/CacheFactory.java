package com.dalveren.sz.mediaplayer.cache;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * Wraps a data source factory in a disk cache shared by all players of the process (one
 * SimpleCache per folder is allowed), kept under the app cache dir and trimmed least recently used.
 */
public final class CacheFactory {
    private static final long MAX_CACHE_BYTES = 100L * 1024 * 1024;
    private static SimpleCache cache;

    private CacheFactory() {
    }

    public static synchronized SimpleCache getCache(Context context) {
        if (cache == null) {
            Context app = context.getApplicationContext();
            cache = new SimpleCache(new File(app.getCacheDir(), "media_player_cache"),
                    new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES), new ExoDatabaseProvider(app));
        }
        return cache;
    }

    public static DataSource.Factory createCacheFactory(Context context, DataSource.Factory upstream) {
        return new CacheDataSource.Factory()
                .setCache(getCache(context))
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }
}
