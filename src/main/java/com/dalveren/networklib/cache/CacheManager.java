/*
 * A two-level byte cache: an in-memory LruCache of CacheValue objects in front of a DiskLruCache
 * under cacheDir/lru. init must succeed before get can return anything. Until then both stores are
 * null and every lookup yields null. Lookups try memory first, then read the disk entry's single
 * value into a new BytesCacheValue.
 */
package com.dalveren.networklib.cache;

import android.text.TextUtils;
import android.util.LruCache;

import com.jakewharton.disklrucache.DiskLruCache;
import com.dalveren.networklib.config.CacheConfig;
import com.dalveren.networklib.log.NetworkLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class CacheManager {
    private static volatile CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    private boolean initialized = false;
    private DiskLruCache mDiskLruCache;
    private LruCache<String, CacheValue> mMemCache;

    /**
     * Returns null for an empty key, before init, on a miss, or when reading the disk entry fails.
     * This method does not put a disk hit into mMemCache.
     */
    public CacheValue get(String key) {
        if (!TextUtils.isEmpty(key) && mDiskLruCache != null && mMemCache != null) {
            CacheValue value = mMemCache.get(key);
            if (value != null) {
                return value;
            } else {
                DiskLruCache.Snapshot snapshot = null;
                try {
                    snapshot = mDiskLruCache.get(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (snapshot != null) {
                    InputStream in = snapshot.getInputStream(0);
                    if (in == null) {
                        return null;
                    }
                    final ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                    // The stream is read in 1 KiB chunks: a 2500-byte entry takes reads of 1024,
                    // 1024 and 452 bytes before -1 ends the loop.
                    int bufferSize = 1024;
                    byte[] buffer = new byte[bufferSize];
                    try {
                        for (int len; (len = in.read(buffer)) != -1; ) {
                            byteBuffer.write(buffer, 0, len);
                        }
                        final byte[] bytes = byteBuffer.toByteArray();
                        return new BytesCacheValue(bytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            in.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
        return null;
    }

    public void init(CacheConfig cacheConfig) {
        if (cacheConfig != null && !initialized) {
            try {
                File cacheDir = new File(cacheConfig.getCacheDir(), "lru");
                // App version 1, one value per entry (read back as index 0 in get), and a fixed
                // cap of 10 * 1024 * 1024 = 10485760 bytes.
                mDiskLruCache = DiskLruCache.open(cacheDir, 1, 1, 10 * 1024 * 1024);
            } catch (Exception e) {
                NetworkLogger.errorWithThrowable("CacheManager", "create mDiskLruCache fail", e);
                // Returning before initialized is set lets a later init call try again.
                return;
            }
            // With the default sizeOf, LruCache counts entries, so this holds up to 100 values.
            mMemCache = new LruCache<>(100);
            initialized = true;
        }
    }

    public static byte[] identity(byte[] bytes) {
        return bytes;
    }

}
