/*
 * Keeps the media SDK's cache folder (the app's external "ShopeeMedia" files folder) in bounds:
 * job folders older than their business's clean cycle are removed, and when the folder is still
 * larger than the threshold the oldest files go until it is below threshold x cleanup factor.
 */
package com.dalveren.sz.mediasdk.mediautils.cache.controller;

import android.content.Context;

import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;
import com.dalveren.sz.mediasdk.mediautils.cache.config.SSZMediaCacheBusinessConfig;
import com.dalveren.sz.mediasdk.mediautils.cache.config.SSZMediaCacheConfig;
import com.dalveren.sz.mediasdk.mediautils.cache.config.SSZMediaCachePublicConfig;
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SSZMediaCacheCommonController {
    private static final String TAG = "SSZMediaCacheController";
    private static final String CACHE_DIR = "ShopeeMedia";
    private static final String CONFIG_FILE = "cache_config";
    private static final long MB = 1024L * 1024L;

    private final Context context;
    private final SSZMediaCacheConfig config;

    public SSZMediaCacheCommonController(Context context, SSZMediaCacheConfig config) {
        this.context = context;
        this.config = config;
    }

    public synchronized void checkMediaCache() {
        File root = context.getExternalFilesDir(CACHE_DIR);
        if (root == null || config == null) {
            return;
        }
        removeExpiredJobs(root, config.getBusinessConfig());
        trimToSize(root, config.getPublicConfig());
    }

    // ---- downloaded resources of a cache type (104: music), in the media cache's folder of that
    // type, the same files MediaCacheManager's cache holds. A resource downloads into its type
    // folder under a temporary name and gets its own name (its id) only once complete.

    /** The resource's file; it exists only once the resource is completely downloaded. */
    public String resourcePath(int type, String id) {
        return MediaCacheManager.getInstance().getCache().getFilePath(type, id);
    }

    /** The folder the resource downloads into (created when missing). */
    public String resourceDirtyPath(int type, String id) {
        return MediaCacheManager.getInstance().getCache().getDirPath(type);
    }

    /** The folder path a download of the resource is generated under, as download calls are keyed by it. */
    public String generateResourcePath(int type, String id) {
        return resourceDirtyPath(type, id);
    }

    /**
     * The folder holding the resource's file, marking the resource as just used so that the
     * cache trimming, which removes the oldest files first, keeps it longer.
     */
    public String useResourcePath(int type, String id) {
        File file = new File(resourcePath(type, id));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
        return file.getParent();
    }

    private void removeExpiredJobs(File root, SSZMediaCacheBusinessConfig businessConfig) {
        if (businessConfig == null) {
            return;
        }
        File[] businesses = root.listFiles(File::isDirectory);
        if (businesses == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File business : businesses) {
            Integer days = businessConfig.getBusinessMap() == null ? null : businessConfig.getBusinessMap().get(business.getName());
            int cycle = days != null ? days : businessConfig.getJobCleanCycle();
            if (cycle <= 0) {
                continue;
            }
            File[] jobs = business.listFiles();
            if (jobs == null) {
                continue;
            }
            for (File job : jobs) {
                if (now - job.lastModified() > TimeUnit.DAYS.toMillis(cycle)) {
                    Logger.info(TAG, "remove expired cache " + job);
                    FileUtils.deleteFile(job);
                }
            }
        }
    }

    private void trimToSize(File root, SSZMediaCachePublicConfig publicConfig) {
        if (publicConfig == null || publicConfig.getCacheCleanupThreshold() <= 0) {
            return;
        }
        List<File> files = new ArrayList<>();
        collectFiles(root, files);
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        long threshold = (long) (publicConfig.getCacheCleanupThreshold() * MB);
        if (total <= threshold) {
            return;
        }
        long target = (long) (threshold * publicConfig.getCleanupFactor());
        Collections.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File file : files) {
            if (total <= target) {
                break;
            }
            long length = file.length();
            if (file.delete()) {
                total -= length;
            }
        }
        Logger.info(TAG, "trimmed media cache to " + total / MB + " MB");
    }

    private static void collectFiles(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, out);
            } else if (!CONFIG_FILE.equals(child.getName())) {
                out.add(child);
            }
        }
    }
}
