package com.dalveren.sz.offlinemanager;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.dalveren.offlinepackage.OfflinePackageConfig;
import com.dalveren.offlinepackage.OfflinePackageConfig2;
import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.core.PackagePaths;
import com.dalveren.offlinepackage.download.DownloadManager;
import com.dalveren.offlinepackage.download.OkDownloader;
import com.dalveren.offlinepackage.resource.OfflinePackageInfoCache;
import com.dalveren.offlinepackage.resource.OfflinePackageRecordCache;
import com.dalveren.sz.offlinemanager.interceptlog.db.SSZWebInterceptModel;
import com.dalveren.sz.offlinemanager.interceptlog.db.WebInterceptDbManager;
import com.dalveren.sz.offlinemanager.network.OfflineResourceManager;
import com.dalveren.sz.offlinemanager.tracking.PerformanceTracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Entry of the offline web resources: checks and prefetches offline packages, and serves web
 * requests from the installed packages, each unpacked under its version folder
 * (PackagePaths: files/owa/&lt;module&gt;/&lt;version&gt;) as &lt;host&gt;/&lt;path&gt;. Every lookup
 * is logged for the intercept log screen and tracked as a hit (1) or miss (0).
 */
public final class OfflineManager {

    /** Packages are kept in the app's files folder (an empty storage path), under one record. */
    private static final OfflinePackageConfig CONFIG = new OfflinePackageConfig("", "");
    private static volatile OfflineManager instance;

    private final Context context;
    private final OfflineResourceManager resourceManager = new OfflineResourceManager();

    private OfflineManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new OfflineManager(context);
            OfflinePackageConfig2.getInstance().init(context, CONFIG);
            OfflinePackageInfoCache.getInstance().restorePackageInfos(CONFIG);
            OfflinePackageRecordCache.getInstance().restoreRecords();
            DownloadManager.getInstance().setDownloader(new OkDownloader());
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
        OfflinePackageInfoCache.getInstance().deletePackages(getRootDir().getPath());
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
            File file = findFile(uri);
            if (file == null) {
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

    /** The request's file in the first installed package that holds it. */
    private File findFile(Uri uri) {
        for (OfflinePackageInfo info : OfflinePackageInfoCache.getInstance().getPackageInfos().values()) {
            File dir = new File(PackagePaths.getVersionDir(context, CONFIG.getStoragePath(), info));
            File file = new File(new File(dir, uri.getHost()), uri.getPath());
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private File getRootDir() {
        return new File(PackagePaths.getRootDir(context, CONFIG.getStoragePath()));
    }
}
