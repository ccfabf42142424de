/*
 * Checks a server for newer offline web packages, decides per module whether a download is needed,
 * then downloads, verifies, patches and unpacks each package into the version directory from
 * PackagePaths. Replies from fetchLatestPackage, preCheckPackages and prefetchPackages all reach
 * getResourceState and then processPackage, either directly or through a delayed or pooled task.
 * processPackage chooses between a full download and a diff download that BSDiff merges with the
 * previous full.zip. It checks MD5s, unzips, and only then saves the new info in
 * OfflinePackageInfoCache. The static downloadingUrls list is shared by all instances and keeps
 * the same url from being downloaded twice at once.
 */
package com.dalveren.offlinepackage.core;

import androidx.annotation.NonNull;

import com.ixtefen.android.appkit.thread.ThreadDispatcher;
import com.dalveren.bsdiff.BSDiff;
import com.dalveren.offlinepackage.OfflinePackageCallback;
import com.dalveren.offlinepackage.bean.OfflinePackageBundleZip;
import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.bean.OfflinePackageReplyInfo;
import com.dalveren.offlinepackage.bean.OfflinePreCheckEntity;
import com.dalveren.offlinepackage.bean.OfflinePreCheckResponseEntity;
import com.dalveren.offlinepackage.bean.OfflineResult;
import com.dalveren.offlinepackage.bean.PrefetchReplyData;
import com.dalveren.offlinepackage.bean.PrefetchReplyInfo;
import com.dalveren.offlinepackage.download.DownloadCallback;
import com.dalveren.offlinepackage.download.DownloadManager;
import com.dalveren.offlinepackage.network.HttpClient;
import com.dalveren.offlinepackage.network.NetworkCallback;
import com.dalveren.offlinepackage.OfflinePackageConfig;
import com.dalveren.offlinepackage.OfflinePackageConfig2;
import com.dalveren.offlinepackage.pool.ThreadManager;
import com.dalveren.offlinepackage.resource.OfflinePackageInfoCache;
import com.dalveren.offlinepackage.resource.OfflinePackageRecordCache;
import com.dalveren.offlinepackage.resource.ResourceState;
import com.dalveren.offlinepackage.utils.JsonUtils;
import com.dalveren.offlinepackage.utils.Md5Utils;
import com.dalveren.offlinepackage.utils.file.FileStore;
import com.dalveren.offlinepackage.utils.file.FileUtils;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sz.log.LogSetup;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

public class PackageUpdater {


    /**
     * Posts postBody asynchronously. On a reply, processLatestReply reports to the callback and
     * may schedule a download; on an HTTP failure, only the callback's onFailure is called.
     */
    public void fetchLatestPackage(@NonNull String url, String moduleName,
                                   String postBody, int delayTime, OfflinePackageCallback callback) {
        HttpClient.getInstance().postAsync(url, postBody, OfflinePackageReplyInfo.class,
                new NetworkCallback<OfflinePackageReplyInfo>() {
                    @Override
                    public void onSuccess(Request request, Response response, OfflinePackageReplyInfo data) {
                        processLatestReply(request, response, data, moduleName, delayTime, callback);
                    }

                    @Override
                    public void onFailure(Request request, int code, String msg) {
                        LogSetup.error("code: " + code + ", msg: " + msg);
                        if (callback != null) callback.onFailure(request, code, msg);
                    }
                });
    }

    public final void processLatestReply(Request request, Response response, OfflinePackageReplyInfo data,
                                         String moduleName, int delayTime, OfflinePackageCallback callback) {
        // moduleName comes from the caller, not the reply. It is set on the info before the state
        // lookup because getResourceState keys the local cache by it.
        OfflinePackageInfo packageInfo = data.getData();
        if (packageInfo != null) {
            //放入对应modulename
            packageInfo.setModuleName(moduleName);

            ResourceState state = getResourceState(packageInfo);
            // The result code is -1 only for EXPRIED and 0 otherwise, so NEEDDOWNLOAD still
            // reports success. The callback fires before any download starts.
            int code = !isExpiredState(state) ? 0 : -1;
            if (callback != null)
                callback.onResult(request, response, new OfflineResult(code, "getLatestOfflinePackage success", packageInfo));
            // The download decision is handed to ThreadDispatcher only after the callback has
            // already received the result.
            ThreadDispatcher.getInstance().post(() -> scheduleDownload(state, packageInfo, delayTime));
        } else {
            if (callback != null)
                callback.onResult(request, response, new OfflineResult(-1, "getLatestOfflinePackage return data null"));
        }
    }

    private void scheduleDownload(ResourceState state, OfflinePackageInfo packageInfo, int delayTime) {
        if (needsDownload(state)) {
            // Only states that need a download are scheduled. delayTime is in seconds, so 30 runs
            // processPackage about thirty seconds later on the SCHEDULED pool.
            ThreadManager.getManager(ThreadManager.Type.SCHEDULED).schedule(() -> runScheduledProcess(packageInfo), delayTime, TimeUnit.SECONDS);
        }
    }

    public final boolean isExpiredState(ResourceState state) {
        // Compares ordinals, which for enum constants is the same as comparing the constants
        // themselves.
        return state.ordinal() == ResourceState.EXPRIED.ordinal();
    }

    public final boolean needsDownload(ResourceState state) {
        // Relies on ResourceState's declaration order: every constant declared before AVAILABLE
        // counts as needing a download, while AVAILABLE and any later constants do not.
        return state.ordinal() < ResourceState.AVAILABLE.ordinal();
    }

    private void runScheduledProcess(OfflinePackageInfo packageInfo) {
        processPackage(packageInfo);
    }

    public final ResourceState getResourceState(OfflinePackageInfo packageInfo) {
        // The checks run in this order: no local copy, then the server's expired flag, then
        // versions. Local 3 with remote 5 gives NEEDDOWNLOAD, local 5 with remote 5 gives
        // AVAILABLE, and a missing local copy gives EXPRIED even when the remote is newer.
        OfflinePackageInfo localPkgInfo = OfflinePackageInfoCache.getInstance().getPackageInfo(packageInfo.getModuleName());
        if (localPkgInfo == null) return ResourceState.EXPRIED;
        if (packageInfo.isExpired()) return ResourceState.EXPRIED;
        if (localPkgInfo.getVersion() >= packageInfo.getVersion()) return ResourceState.AVAILABLE;
        return ResourceState.NEEDDOWNLOAD;
    }

    /**
     * Holds the urls with a download in progress. addIfAbsent in processPackage claims a url, and
     * each download callback's onFinish releases it. The copy-on-write list makes the
     * check-and-add atomic across the pooled threads that call processPackage.
     */
    public static final CopyOnWriteArrayList<String> downloadingUrls = new CopyOnWriteArrayList<>();

    public final void processPackage(OfflinePackageInfo packageInfo) {
        LogSetup.info("start process module : " + packageInfo.getModuleName());
        OfflinePackageInfo oldPackageInfo = OfflinePackageInfoCache.getInstance().getPackageInfo(packageInfo.getModuleName());
        boolean isDiff = packageInfo.isDiff();
        // A diff can only be applied on top of an existing local full.zip, so a diff with no
        // cached package is dropped.
        if (oldPackageInfo == null && isDiff) {
            LogSetup.warn("there are not package to merge, module name is: " + packageInfo.getModuleName());
            return;
        }
        // Rejects module names whose directory would resolve outside the owa root, before anything
        // is written under it.
        if (!isInsideRootDir(packageInfo)) {
            LogSetup.warn("invalid module name: " + packageInfo.getModuleName());
            return;
        }
        OfflinePackageBundleZip bundleZip = packageInfo.getBundleZip();
        if (bundleZip == null) {
            LogSetup.warn("bundleZip is null");
            return;
        }
        String url = bundleZip.getUrl();
        String md5 = bundleZip.getMd5();
        String etag = bundleZip.getEtag();

        OfflinePackageConfig config = OfflinePackageConfig2.getInstance().getConfig();

        // Both the diff and the full zip are written into the new version's directory, for example
        // <root>/home/8 for version 8.
        String targetDir = PackagePaths.getVersionDir(OfflinePackageConfig2.getInstance().getContext(), config.getStoragePath(), packageInfo);
        // Comes after all validation, so a rejected package never claims the url. If the url is
        // already claimed, this call returns without downloading.
        if (!downloadingUrls.addIfAbsent(url)) return; // 上次下载未完成
        if (isDiff) {
            // The diff is saved as diff_<version>.zip in the same directory where the merged
            // full.zip will go.
            DownloadManager.getInstance().download(url, targetDir, "diff_" + packageInfo.getVersion() + ".zip", new DownloadCallback() {

                @Override
                public void onStart(String url) {
                }

                @Override
                public void onProgress(long totalSize, long currentSize) {

                }

                @Override
                public void onSuccess(String targetDir, String filePath) {
                    // The downloaded diff must match bundleZip's md5. Otherwise nothing is merged
                    // and the cache is left unchanged.
                    boolean check = Md5Utils.checkMd5(md5, FileUtils.getFileMd5(filePath));
                    LogSetup.info("TAG_DIFF_PACKAGE: %s", "diff md5 check result is : " + check);
                    if (check) {
                        LogSetup.info("onSuccess in " + filePath);
                        // The old full.zip is located from the cached old package info, that is,
                        // in the previous version's directory, and the patch reads it from there.
                        String oldZipPath = PackagePaths.getFullZipPath(OfflinePackageConfig2.getInstance().getContext(), OfflinePackageConfig2.getInstance().getConfig().getStoragePath(), oldPackageInfo);
                        String newZipPath = targetDir + File.separator + "full.zip";
                        ThreadManager.getManager(ThreadManager.Type.CACHE).execute(() -> {
                            // Patching and unzipping run on the CACHE pool. The code treats 0 as
                            // success, and any other code skips the save.
                            int code = mergeDiffPkg(oldZipPath, filePath, newZipPath);
                            LogSetup.info("TAG_DIFF_PACKAGE: %s", "diff merge result : " + code);
                            if (code == 0) {
                                // The merged full.zip is checked against the etag, not the md5,
                                // because the md5 covers only the diff file.
                                boolean fullPackageCheck = Md5Utils.checkMd5(etag, FileUtils.getFileMd5(newZipPath));
                                LogSetup.info("TAG_DIFF_PACKAGE: %s", "merged full package md5 check result is : " + fullPackageCheck);
                                if (fullPackageCheck) {
                                    File zipFile = new File(newZipPath);
                                    FileUtils.unzip(newZipPath, zipFile.getParent());
                                    // A fresh info is saved instead of packageInfo. It carries
                                    // only version, module name, the diff flag, time and
                                    // expired=false; other fields such as bundleZip are left
                                    // unset.
                                    OfflinePackageInfo newPackageInfo = new OfflinePackageInfo();
                                    newPackageInfo.setVersion(packageInfo.getVersion());
                                    newPackageInfo.setModuleName(packageInfo.getModuleName());
                                    newPackageInfo.setDiff(true);
                                    newPackageInfo.setLastModifyTime(System.currentTimeMillis());
                                    newPackageInfo.setExpired(false);
                                    OfflinePackageInfoCache.getInstance().savePackageInfo(newPackageInfo);
                                } else {
                                    LogSetup.info("TAG_DIFF_PACKAGE: %s", "full package md5 check failure");
                                }
                            } else {
                                LogSetup.info("TAG_DIFF_PACKAGE: %s", "merge package failure");
                            }
                        });
                    } else {
                        LogSetup.info("TAG_DIFF_PACKAGE: %s", "diff md5 check failure");
                    }
                }

                @Override
                public void onFail(String error) {
                    LogSetup.error("download package fail");
                }

                @Override
                public void onFinish() {
                    // Releasing the url here lets a later processPackage call download it again.
                    downloadingUrls.remove(url);
                    LogSetup.info("download package finish");
                }
            });
        } else {
            // A full package is saved directly as full.zip in the version directory, and a later
            // diff for this module uses that file as its base.
            DownloadManager.getInstance().download(url, targetDir, "full.zip", new DownloadCallback() {
                @Override
                public void onStart(String url) {

                }

                @Override
                public void onProgress(long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(String targetDir, String filePath) {
                    boolean check = Md5Utils.checkMd5(md5, FileUtils.getFileMd5(filePath));
                    LogSetup.error("downloaded full package md5 check result is : " + check);
                    if (check) {
                        ThreadManager.getManager(ThreadManager.Type.CACHE).execute(() -> {
                            // Unzips into the version directory first, and only after unzip
                            // returns marks the reply's info as not expired and caches it.
                            FileUtils.unzip(filePath, targetDir);
                            packageInfo.setExpired(false);
                            OfflinePackageInfoCache.getInstance().savePackageInfo(packageInfo);
                            LogSetup.info("download、unzip and update new package success");
                        });
                    } else {
                        LogSetup.info("check full package md5 failure");
                    }
                }

                @Override
                public void onFail(String error) {
                    LogSetup.error("download package fail");
                }

                @Override
                public void onFinish() {
                    downloadingUrls.remove(url);
                }
            });
        }
    }

    private boolean isInsideRootDir(OfflinePackageInfo packageInfo) {
        String storagePath = OfflinePackageConfig2.getInstance().getConfig().getStoragePath();
        try {
            // Canonical paths resolve "..", "." and symlinks. A module name "../x" gives <base>/x,
            // which lacks the "<base>/owa/" prefix and is rejected. An empty name canonicalizes to
            // the root itself and is rejected too.
            String rootDir = new File(PackagePaths.getRootDir(OfflinePackageConfig2.getInstance().getContext(), storagePath)).getCanonicalPath();
            String moduleDir = new File(PackagePaths.getModuleDir(OfflinePackageConfig2.getInstance().getContext(), storagePath, packageInfo)).getCanonicalPath();
            return moduleDir.startsWith(rootDir + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public final int mergeDiffPkg(String oldZipPath, String diffZipPath, String newZipPath) {
        // Applies the patch at diffZipPath to oldZipPath, writes the result to newZipPath, and
        // passes the library's result code through unchanged.
        int code = BSDiff.patch(oldZipPath,
                diffZipPath, newZipPath);
        LogSetup.info("goMergeDiffPkg result: " + code);
        return code;
    }



    public void preCheckPackages(String url, String postBody, OfflinePackageCallback callback) {
        HttpClient.getInstance().postAsync(url, postBody, OfflinePreCheckResponseEntity.class,
                new NetworkCallback<OfflinePreCheckResponseEntity>() {
                    @Override
                    public void onSuccess(Request request, Response response, OfflinePreCheckResponseEntity data) {

                        // The callback hears success before expired and updated apps are handled.
                        // A null body or null data gives code -1.
                        if (data != null && data.getData() != null) {
                            OfflinePreCheckEntity entity = data.getData();
                            if (callback != null)
                                callback.onResult(request, response, new OfflineResult(0, "pre check success"));
                            if (entity.getExpired_apps() != null) {
                                for (String targetApp : entity.getExpired_apps()) {
                                    OfflinePackageInfo oldPackageInfo = OfflinePackageInfoCache.getInstance().getPackageInfo(targetApp);
                                    if (oldPackageInfo != null) {
                                        // Files are deleted only when the module directory lies
                                        // inside the root, but the cache entry and the record are
                                        // cleared either way.
                                        if (isInsideRootDir(oldPackageInfo)) {
                                            FileUtils.deleteDir(PackagePaths.getVersionDir(OfflinePackageConfig2.getInstance().getContext(), OfflinePackageConfig2.getInstance().getConfig().getStoragePath(), oldPackageInfo));
                                        }
                                        OfflinePackageInfoCache.getInstance().removePackageInfo(targetApp);
                                        OfflinePackageRecordCache.getInstance().updateRecord(targetApp, true);
                                    }
                                }
                                // record.json is rewritten with the whole remaining cache whenever
                                // expired_apps is present, even if the list is empty or matched
                                // nothing.
                                String recordFilePath = PackagePaths.getRecordPath(OfflinePackageConfig2.getInstance().getContext(), OfflinePackageConfig2.getInstance().getConfig().getStoragePath());
                                FileUtils.prepareFile(recordFilePath);
                                FileStore.writeFile(recordFilePath, JsonUtils.toJson(OfflinePackageInfoCache.getInstance().getPackageInfos()));
                            }
                            // update_apps are processed only if checkSdkToken passes. Each app
                            // gets its own CACHE-pool task, which re-checks its state before
                            // downloading.
                            if (entity.getUpdate_apps() != null && checkSdkToken()) {
                                List<OfflinePackageInfo> updateApps = entity.getUpdate_apps();
                                if (updateApps != null && updateApps.size() > 0) {
                                    for (OfflinePackageInfo packageInfo : updateApps) {
                                        ThreadManager.getManager(ThreadManager.Type.CACHE).execute(() -> {
                                            checkAndProcess(packageInfo);
                                        });
                                    }
                                }
                            }
                        } else {
                            if (callback != null)
                                callback.onResult(request, response, new OfflineResult(-1, "pre check success"));
                        }
                    }

                    @Override
                    public void onFailure(Request request, int httpCode, String msg) {
                        if (callback != null) callback.onFailure(request, httpCode, msg);
                    }
                });
    }

    public final boolean checkSdkToken() {
        // Passes a fixed token to the SDK client's check and returns its verdict. preCheckPackages
        // gates update_apps on this result.
        return SdkRegistry.getModules().getSdkClient().check("777b5fb6172159e88f6e407cc8fab524ab8f19ca4f4701202eff8462e6f80d1b");
    }

    private void checkAndProcess(OfflinePackageInfo info) {
        // Shared by preCheck and prefetch. Only packages whose state needs a download reach
        // processPackage, and they reach it immediately, with no delay.
        ResourceState state = getResourceState(info);
        if (needsDownload(state)) {
            processPackage(info);
        }
    }

    public void prefetchPackages(@NonNull String url, String postBody, OfflinePackageCallback preCheckCallback, OfflinePackageCallback packageCallback) {
        HttpClient.getInstance().postAsync(url, postBody, PrefetchReplyInfo.class, new NetworkCallback<PrefetchReplyInfo>() {
            @Override
            public void onSuccess(Request request, Response response, PrefetchReplyInfo data) {
                // preCheckCallback is told of success as soon as the request succeeds, before the
                // reply body is inspected, so an empty reply still reports code 0.
                if (preCheckCallback != null) {
                    preCheckCallback.onResult(request, response, new OfflineResult(0, "prefetch success"));
                }

                if (data != null && data.getPrefetchReplyData() != null) {
                    PrefetchReplyData replyData = data.getPrefetchReplyData();
                    List<OfflinePackageInfo> updateApps = replyData.getInfoList();
                    if (updateApps != null && updateApps.size() > 0) {
                        for (OfflinePackageInfo packageInfo : updateApps) {
                            // Unlike in preCheckPackages, prefetched apps are processed without
                            // the checkSdkToken gate.
                            ThreadManager.getManager(ThreadManager.Type.CACHE).execute(() -> {
                                checkAndProcess(packageInfo);
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request request, int httpCode, String msg) {
                LogSetup.error("code: " + httpCode + ", msg: " + msg);
                if (preCheckCallback != null) preCheckCallback.onFailure(request, httpCode, msg);
            }
        });
    }

    public void fetchLatestPackageByPost(@NonNull String url, String moduleName,
                                         String postBody, int delayTime, OfflinePackageCallback callback) {
        // Handles the reply the same way as fetchLatestPackage, but sends the request through
        // HttpClient.postSync.
        HttpClient.getInstance().postSync(url, postBody, OfflinePackageReplyInfo.class,
                new NetworkCallback<OfflinePackageReplyInfo>() {
                    @Override
                    public void onSuccess(Request request, Response response, OfflinePackageReplyInfo data) {
                        processLatestReply(request, response, data, moduleName, delayTime, callback);
                    }

                    @Override
                    public void onFailure(Request request, int code, String msg) {
                        LogSetup.error("code: " + code + ", msg: " + msg);
                        if (callback != null) callback.onFailure(request, code, msg);
                    }
                });
    }

    public static CopyOnWriteArrayList<String> getDownloadingUrls() {
        // Returns the shared list itself, so callers see the live set of in-progress urls and can
        // change it.
        return downloadingUrls;
    }
}
