package com.dalveren.sz.offlinemanager;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.dalveren.sz.offlinemanager.interceptlog.db.SSZWebInterceptModel;
import com.dalveren.sz.offlinemanager.interceptlog.db.WebInterceptDbManager;
import com.dalveren.sz.offlinemanager.network.OfflineResourceManager;
import com.dalveren.sz.offlinemanager.tracking.PerformanceTracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Entry of the offline web resources: checks and prefetches offline packages, and serves web
 * requests from files unpacked under files/sz_web_offline/&lt;host&gt;/&lt;path&gt;. Every lookup
 * is logged for the intercept log screen and tracked as a hit (1) or miss (0).
 */
public final class OfflineManager {

    private static final String ROOT_DIR = "sz_web_offline";
    private static volatile OfflineManager instance;

    private final Context context;
    private final OfflineResourceManager resourceManager = new OfflineResourceManager();

    private OfflineManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new OfflineManager(context);
            WebInterceptDbManager.getInstance().init(context);
            instance.resourceManager.precheckResources();
        }
    }

    public static OfflineManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("OfflineManager not initialized");
        }
        return instance;
    }

    /** Starts downloading the offline packages listed for prefetch. */
    public void prefetch(String uri) {
        resourceManager.prefetchResources();
    }

    public void clearCache() {
        deleteRecursively(getRootDir());
    }

    /** The offline file for the URL, or null to let the WebView load it from the network. */
    public WebResourceResponse interceptRequest(String url) {
        long start = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        String reason;
        WebResourceResponse response = null;
        if (uri.getHost() == null || uri.getPath() == null) {
            reason = "invalid url";
        } else {
            File file = new File(new File(getRootDir(), uri.getHost()), uri.getPath());
            if (!file.isFile()) {
                reason = "no offline file";
            } else {
                try {
                    String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                    String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                    response = new WebResourceResponse(mime == null ? "application/octet-stream" : mime,
                            "UTF-8", new FileInputStream(file));
                    reason = "hit";
                } catch (IOException e) {
                    reason = "read error: " + e.getMessage();
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        WebInterceptDbManager.getInstance().addLog(
                new SSZWebInterceptModel(start, uri.getHost(), url, reason, duration));
        PerformanceTracker.logHit(response != null ? 1 : 0);
        return response;
    }

    private File getRootDir() {
        return new File(context.getFilesDir(), ROOT_DIR);
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
