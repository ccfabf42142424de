/*
 * Talks to the offline package service through PackageUpdater: it builds JSON request bodies,
 * starts fetch, precheck and prefetch requests, and turns the replies into ResourceCallback calls.
 * Each request takes its start time before it is sent, and both the failure and the result path
 * pass that time to trackResult, which reports the elapsed time later on ThreadManager. The
 * request bodies share region, device id, uid and app version fields, taken from OfflineUrls and
 * from getAppVersion. getAppVersion keeps the normalized app version in appVersion after the first
 * read that succeeds.
 */
package com.dalveren.sz.offlinemanager.network;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.offlinepackage.OfflinePackageCallback;
import com.dalveren.offlinepackage.OfflinePackageConfig2;
import com.dalveren.offlinepackage.core.PackageUpdater;
import com.dalveren.offlinepackage.resource.OfflinePackageInfoCache;
import com.dalveren.offlinepackage.resource.OfflinePackageRecordCache;
import com.ixtefen.android.appkit.thread.ThreadManager;
import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.bean.OfflineResult;
import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.offlinemanager.tracking.PerformanceTracker;

import java.util.Iterator;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class OfflineResourceManager {
    /**
     * onFailure gets false, true when the request itself failed, and true with the package's
     * expiry flag when a reply came back with a non-zero result code.
     */
    public interface ResourceCallback {
        void onSuccess();
        void onFailure(boolean networkRelated, boolean isExpired);
    }

    /**
     * Starts empty, and getAppVersion fills it in on first use; volatile so a value written on one
     * thread is visible to the others.
     */
    public volatile String appVersion = "";

    /**
     * One updater serves every request this manager starts.
     */
    public final PackageUpdater packageUpdater = new PackageUpdater();

    /**
     * Drops leading zeros from each dot-separated part by parsing it as an int, so "2.05.1"
     * becomes "2.5.1"; the version must not be null, because split runs before the try.
     */
    public static String normalizeVersion(String version) {
        String[] versionSplit = version.split("\\.");
        StringBuilder builder = new StringBuilder();

        // Any part that is not a number, such as the empty part from "" or "1..2", makes parseInt
        // throw, and the input is then returned unchanged.
        try {
            if (versionSplit != null) {
                for (String s : versionSplit) {
                    builder.append(Integer.parseInt(s))
                            .append(".");
                }
            }
            // Removes the dot added after the last part, for example "2.5.1." becomes "2.5.1".
            builder.delete(builder.toString().length() - 1, builder.toString().length());
        } catch (Exception e) {
            LogSetup.error("semverVersion error");
            return version;
        }

        return builder.toString();
    }



    /**
     * The start time is captured here so that the elapsed time tracked later covers the whole
     * request.
     */
    public void fetchResource(String moduleName, int policy, ResourceCallback callback) {
        long startTime = System.currentTimeMillis();
        packageUpdater.fetchLatestPackage(
                OfflineUrls.getV2GetUrl(),
                moduleName,
                buildDownloadJson(moduleName),
                policy,
                new OfflinePackageCallback() {
                    @Override
                    public void onFailure(Request request, int code, String msg) {
                        onResourceError(request.url().toString(), startTime, code, msg, callback);
                    }

                    @Override
                    public void onResult(Request request, Response response, OfflineResult result) {
                        onResourceSuccess(request.url().toString(), response, result, startTime, callback);
                    }
                }
        );
    }

    /**
     * Lists every cached package with a non-null info as one app entry, giving its module name,
     * the app version and the bundle version.
     */
    public final String buildAppListJson() {
        JsonObject json = new JsonObject();
        JsonArray appArray = new JsonArray();
        Map<String, OfflinePackageInfo> idInfos = OfflinePackageInfoCache.getInstance().getPackageInfos();
        Iterator<Map.Entry<String, OfflinePackageInfo>> iterator = idInfos.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, OfflinePackageInfo> entry = iterator.next();
            if (entry.getValue() != null) {
                JsonObject appItem = new JsonObject();
                appItem.addProperty("app_name", entry.getValue().getModuleName());
                appItem.addProperty("app_ver", getAppVersion());
                appItem.addProperty("bundle_ver", entry.getValue().getVersion());
                appArray.add(appItem);
                // Building this body also marks each listed module as modified in the record
                // cache, so calling it has a side effect beyond returning JSON.
                OfflinePackageRecordCache.getInstance().markModified(entry.getValue().getModuleName());
            }
        }

        json.add("apps", appArray);
        json.addProperty("platform", "android");
        json.addProperty("region", OfflineUrls.getLanguage());

        JsonObject uidObject = new JsonObject();
        long userId = OfflineUrls.getUserId();
        // A user id of 0 means no session, and both uid fields are then sent as empty strings
        // instead of "0".
        uidObject.addProperty("mitra_uid", userId != 0 ? String.valueOf(userId) : "");
        uidObject.addProperty("shopee_uid", userId != 0 ? String.valueOf(userId) : "");
        json.add("uid", uidObject);
        json.addProperty("deviceId", OfflineUrls.getDeviceId());
        return json.toString();
    }

    /**
     * Asks about one fixed module name and sends no bundle version, unlike buildDownloadJson.
     */
    public final String buildPrefetchJson() {
        JsonObject json = new JsonObject();
        json.addProperty("module_name", "shopee-prefetch");
        json.addProperty("app_ver", getAppVersion());

        json.addProperty("platform", "android");
        json.addProperty("region", OfflineUrls.getLanguage());
        json.addProperty("deviceId", OfflineUrls.getDeviceId());

        JsonObject uidObject = new JsonObject();
        long userId = OfflineUrls.getUserId();
        uidObject.addProperty("mitra_uid", userId != 0 ? String.valueOf(userId) : "");
        uidObject.addProperty("shopee_uid", userId != 0 ? String.valueOf(userId) : "");
        json.add("uid", uidObject);
        return json.toString();
    }

    /**
     * Describes one module for a download request, including its cached bundle version when it has
     * one and the current time in milliseconds.
     */
    public final String buildDownloadJson(String moduleName) {
        JsonObject json = new JsonObject();
        json.addProperty("app", moduleName);
        // The platform version is added only when the whole registry, module and config chain is
        // present; otherwise the field is left out.
        if (SdkRegistry.getModules() != null && SdkRegistry.getModules().getApplicationModule() != null && SdkRegistry.getModules().getApplicationModule().getConfig() != null) {
            json.addProperty("platform_ver", SdkRegistry.getModules().getApplicationModule().getConfig().getVersion());
        }
        OfflinePackageInfo offlinePackageInfo = OfflinePackageInfoCache.getInstance().getPackageInfo(moduleName);
        // A module that is not cached yet is sent without bundle_ver.
        if (offlinePackageInfo != null) {
            json.addProperty("bundle_ver", offlinePackageInfo.getVersion());
        }
        json.addProperty("app_ver", getAppVersion());

        json.addProperty("platform", "android");
        json.addProperty("bundle_type", "h5");
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("region", OfflineUrls.getLanguage());
        json.addProperty("deviceId", OfflineUrls.getDeviceId());
        JsonObject uidObject = new JsonObject();
        long userId = OfflineUrls.getUserId();
        uidObject.addProperty("mitra_uid", userId != 0 ? String.valueOf(userId) : "");
        uidObject.addProperty("shopee_uid", userId != 0 ? String.valueOf(userId) : "");
        json.add("uid", uidObject);
        return json.toString();
    }

    /**
     * Reached when no usable reply came back; the second flag is always true on this path.
     */
    public final void onResourceError(String url, long startTime, int code, String msg, ResourceCallback callback) {
        LogSetup.error("WebOfflineResLibrary: %s", "get resource error");
        trackResult(startTime, code, url, msg);
        if (callback != null) {
            callback.onFailure(false, true);
        }
    }

    /**
     * A reply arrived, so the HTTP code and message are tracked first, and the body's result code
     * then decides between success and failure.
     */
    public final void onResourceSuccess(String url, Response response, OfflineResult result, long startTime, ResourceCallback callback) {
        LogSetup.info("WebOfflineResLibrary: %s", "get resource success");
        trackResult(startTime, response.code(), url, response.message());
        // Only result code 0 counts as success; any other code reports failure even when the HTTP
        // status was fine.
        if (result.getCode() == 0) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            // Treated as expired when the result has no package info to ask.
            boolean isExpired = true;
            if (result.getPackageInfo() != null) {
                isExpired = result.getPackageInfo().isExpired();
            }
            if (callback != null) {
                callback.onFailure(true, isExpired);
            }
        }
    }

    /**
     * Reads versionName once, keeps only the part before the first "@", and normalizes it; for
     * example "3.07.0@beta" becomes "3.7.0".
     */
    public String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            final PackageManager pm = OfflinePackageConfig2.getInstance().getContext().getPackageManager();
            try {
                // When the package lookup fails, appVersion stays empty, so the next call tries
                // again.
                appVersion = normalizeVersion(pm.getPackageInfo(OfflinePackageConfig2.getInstance().getContext().getPackageName(), 0).versionName.split("@")[0]);
            } catch (final PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return appVersion;
    }

    /**
     * Runs only when at least one package is cached and the record cache reports that it is stale.
     */
    public void precheckResources() {
        if (OfflinePackageInfoCache.getInstance().getPackageInfos().size() > 0
                && OfflinePackageRecordCache.getInstance().isStale()) {

            // The check time is updated before the request is sent, so it moves forward even if
            // the request later fails.
            OfflinePackageRecordCache.getInstance().updateLastCheckTime();
            long startTime = System.currentTimeMillis();
            packageUpdater.preCheckPackages(OfflineUrls.getPrecheckUrl(), buildAppListJson(), new OfflinePackageCallback() {
                @Override
                public void onFailure(Request request, int code, String msg) {
                    trackResult(startTime, code, request.url().toString(), msg);
                }

                @Override
                public void onResult(Request request, Response response, OfflineResult result) {
                    trackResult(startTime, response.code(), request.url().toString(), response.message());
                }
            });
        }
    }

    /**
     * Passes null as the last argument to prefetchPackages.
     */
    public void prefetchResources() {
        long startTime = System.currentTimeMillis();
        packageUpdater.prefetchPackages(OfflineUrls.getPrefetchUrl(), buildPrefetchJson(), new OfflinePackageCallback() {
            @Override
            public void onFailure(Request request, int code, String msg) {
                LogSetup.error("WebOfflineResLibrary: %s", "preDownload resource error");
                trackResult(startTime, code, request.url().toString(), msg);
            }

            @Override
            public void onResult(Request request, Response response, OfflineResult result) {
                LogSetup.info("WebOfflineResLibrary: %s", "preDownload resource success");
                trackResult(startTime, response.code(), request.url().toString(), response.message());
            }
        }, null);
    }

    /**
     * The cost is measured now, at callback time, but it is reported 15 seconds later (5000 × 3
     * ms); for example, a reply 800 ms after startTime is logged as 800 after that delay.
     */
    public final void trackResult(long startTime, int code, String url, String msg) {
        long costTime = System.currentTimeMillis() - startTime;
        ThreadManager.getInstance().postDelayed(() ->
                PerformanceTracker.logApiRequest(
                        OfflinePackageConfig2.getInstance().getContext(),
                        code,
                        costTime,
                        url,
                        msg),
                5000 * 3);
    }

    /**
     * Uses the same URL, body and callback handling as fetchResource and differs only in calling
     * fetchLatestPackageByPost.
     */
    public void fetchResourceWithPolicy(String moduleName, int policy, ResourceCallback callback) {
        long startTime = System.currentTimeMillis();
        packageUpdater.fetchLatestPackageByPost(
                OfflineUrls.getV2GetUrl(),
                moduleName,
                buildDownloadJson(moduleName),
                policy,
                new OfflinePackageCallback() {
                    @Override
                    public void onFailure(Request request, int code, String msg) {
                        onResourceError(request.url().toString(), startTime, code, msg, callback);
                    }

                    @Override
                    public void onResult(Request request, Response response, OfflineResult result) {
                        onResourceSuccess(request.url().toString(), response, result, startTime, callback);
                    }
                }
        );
    }
}
