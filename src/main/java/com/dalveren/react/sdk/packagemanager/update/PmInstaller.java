/*
 * Installs and updates the mini-app bundles this SDK runs, and keeps the list of installed bundles
 * in memory and in MMKV. installAppBundle runs first. It either unpacks the bundles shipped in APK
 * assets (on the first start for an app version, or as a rollback) or loads the saved records into
 * appRecords. checkUpdate then sends those versions to the server and downloads the common,
 * independent and dependent businesses it gets back. Each success is written into a separate deep
 * copy, newAppRecords, and saved, while the live appRecords stay as they were. hotUpdateChecker
 * tracks whether a check is running and passes per-bundle results to its listeners.
 */
package com.dalveren.react.sdk.packagemanager.update;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.CollectionUtils;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.annotation.Hide;
import com.dalveren.react.sdk.annotation.MainProcess;
import com.dalveren.react.sdk.config.InitListener;
import com.dalveren.react.sdk.debug.DebugPackageManagerService;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.app.AppRecords;
import com.dalveren.react.sdk.packagemanager.app.AppVersion;
import com.dalveren.react.sdk.packagemanager.update.download.DownloadHelper;
import com.dalveren.react.sdk.packagemanager.update.hotfix.HotfixManager;
import com.dalveren.react.sdk.packagemanager.update.hotfix.IHotfixPluginDataHelper;
import com.dalveren.react.sdk.tracker.InitializeSDKTrackEventData;
import com.dalveren.react.sdk.util.FileUtils;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.react.sdk.util.MMKVHelper;
import com.dalveren.react.sdk.util.TimestampUtil;
import com.dalveren.react.sdk.util.task.TaskManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Hide
@MainProcess
public enum PmInstaller {
    /**
     * As an enum constant, the single instance is built when the class is first used, so the
     * constructor reads the hot-update config only once and later config changes do not add or
     * remove listeners.
     */
    INSTANCE;

    private static final String TAG = "PmInstaller";

    /**
     * Each built-in version directory holds this zip; unzipBuiltInBundle extracts it in place and
     * then deletes it.
     */
    public static final String BUNDLE_ZIP = "bundle.zip";
    public static final String PATCH_ZIP = "patch.fpatch";

    /**
     * Used both as the asset folder to copy from and as the subdirectory under the storage root to
     * copy into.
     */
    public static final String MINIAPPS = "miniapps";

    /**
     * Every built-in bundle keeps only one of these density folders; deleteUselessResDir removes
     * the others.
     */
    private static final String DRAWABLE_MDPI = "drawable-mdpi";
    private static final String DRAWABLE_HDPI = "drawable-hdpi";
    private static final String DRAWABLE_XHDPI = "drawable-xhdpi";
    private static final String DRAWABLE_XXHDPI = "drawable-xxhdpi";
    private static final String DRAWABLE_XXXHDPI = "drawable-xxxhdpi";

    /**
     * Live set of installed bundles that the running app uses. It is filled either by
     * initAppRecord from MMKV or by unzipBuiltInBundle, and getAppRecords hands out copies of its
     * list.
     */
    @NonNull
    private final AppRecords appRecords = new AppRecords();

    /**
     * Receives each app's directory and current version during startup cleanup.
     */
    private final IOrganizer packageOrganizer = new PackageOrganizer();

    /**
     * Shared by every check and download callback: onCheckStart refuses a second check while one
     * runs, and the per-bundle success and fail calls are reported to it.
     */
    private final HotUpdateChecker hotUpdateChecker = new HotUpdateChecker();

    private boolean isCheckedAppValid;

    /**
     * Registered as an update listener only when hotfix is enabled. It is exposed through
     * getHotfixDataHelper, and forceUpdateApp clears its per-business data.
     */
    private final HotfixManager hotfixManager = new HotfixManager();

    // 更新中的版本信息记录
    private AppRecords newAppRecords;

    /**
     * Listener registration depends on the two config switches read here; with both off, only
     * listeners added through addCheckUpdateListener or checkUpdate get results.
     */
    PmInstaller() {
        ReactSDK reactSDK = ReactSDK.INSTANCE;
        if (reactSDK.getHotUpdateConfig().openHotfix()) {
            hotUpdateChecker.addCheckUpdateListener(hotfixManager);
        }

        if (reactSDK.getHotUpdateConfig().openSilentUpdate()) {
            hotUpdateChecker.addCheckUpdateListener(new SilentUpdateHelper());
        }
    }

    /**
     * Thin entry point posted to the heavy thread by installAppBundle.
     */
    private void runInstallBuiltinBundles(@NonNull final SafeInitListener listener) {
        installBuiltinBundles(listener);
    }

    /**
     * Heavy-thread entry point for the rollback path.
     */
    private void runRollbackToBuiltinBundles(@NonNull final SafeInitListener listener) {
        rollbackToBuiltinBundles(listener);
    }

    /**
     * Returns true only when the list is non-empty and every entry is non-null and valid. For
     * example, [valid, null] returns false at the second entry, and an empty list returns false at
     * once.
     */
    private boolean checkBuiltinAppVersions(
            @Nullable
                    List<AppVersion> appVersions) {
        boolean checkSuccess = false;
        try {
            if (CollectionUtils.isEmpty(appVersions)) {
                return false;
            }

            for (AppVersion appVersion : appVersions) {
                if (appVersion == null || !appVersion.isValid()) {
                    return false;
                }
            }

            // Set only on the success path, so the finally block reports true just for this case
            // and false for early returns or exceptions.
            checkSuccess = true;

            return true;
        } catch (Throwable e) {
            ReactLog.e(TAG, "checkBuiltinAppVersions error", e);
            return false;
        } finally {
            // Runs on every exit, including returns from inside the try, so the tracking event
            // always gets the outcome.
            InitializeSDKTrackEventData.markBuiltinCheckConfig(checkSuccess);
        }
    }

    /**
     * 复制并解压 asset 下的 bundle 包
     *
     * @return 成功时为 {@code 0}，失败时为错误码
     */
    private int copyAndUnzipBuiltinBundle(
            @NonNull
                    List<AppVersion> appVersions) {
        // Copies assets, unzips each version, then checks that every record's bundle file exists.
        // A copy failure returns 1001, an unzip failure 1002, and a failed check or exception
        // returns 1; only full success returns 0.
        try {
            // Target is the storage root plus the miniapps folder, matching the asset folder name.
            String storagePath = StorageUtil.getStoragePath() + File.separator + MINIAPPS;
            if (!FileUtils
                    .copyFilesFromAssets(ReactSDK.INSTANCE.getContext(), MINIAPPS,
                            storagePath)) {
                ReactLog.e(TAG, "copyAndUnzipBuiltinBundle: copy fail");
                return 1001;
            }

            if (!unzipBuiltInBundle(appVersions)) {
                ReactLog.e(TAG, "copyAndUnzipBuiltinBundle: unzip fail");
                return 1002;
            }

            // By now unzipBuiltInBundle has added one record per version to appRecords, so this
            // checks every freshly unpacked bundle file.
            boolean isAllValid = isAppRecordsAllValid(appRecords);
            if (!isAllValid) {
                ReactLog.e(TAG, "copyAndUnzipBuiltinBundle: check failed");
                return 1;
            }
        } catch (Throwable e) {
            ReactLog.e(TAG, "copyAndUnzipBuiltinBundle: error", e);
            return 1;
        }
        return 0;
    }

    /**
     * Only non-null, valid records are used; each passes its name and current version to the
     * organizer for that app's directory.
     */
    private void deleteUselessPackage() {
        for (AppRecord appRecord : appRecords.getAppVersionList()) {
            if (null == appRecord || !appRecord.isValid()) {
                continue;
            }
            deleteUselessPackage(appRecord.getName(), appRecord.getVersion());
        }
    }

    /**
     * 根据屏幕 DPI 只保留匹配的 drawable 目录，删除其余目录
     */
    private void deleteUselessResDir(String storagePath) {
        // densityDpi is the screen density bucket Android reports, such as 160, 240, 320 or 480.
        int densityDpi = ReactSDK.INSTANCE.getContext().getResources().getDisplayMetrics().densityDpi;
        ReactLog.i(TAG, "deleteUselessResDir: densityDpi=" + densityDpi);
        // Starts with all five folders and removes the one to keep; whatever is left in the list
        // is deleted.
        List<String> resDirs = new ArrayList<>();
        resDirs.add(DRAWABLE_HDPI);
        resDirs.add(DRAWABLE_MDPI);
        resDirs.add(DRAWABLE_XHDPI);
        resDirs.add(DRAWABLE_XXHDPI);
        resDirs.add(DRAWABLE_XXXHDPI);
        // The buckets keep mdpi up to 160, hdpi up to 240, xhdpi up to 320, and xxhdpi above. For
        // example, 480 keeps xxhdpi and deletes hdpi, mdpi, xhdpi and xxxhdpi; xxxhdpi is deleted
        // at every density.
        if (densityDpi <= 160) {
            resDirs.remove(DRAWABLE_MDPI);
        } else if (densityDpi <= 240) {
            resDirs.remove(DRAWABLE_HDPI);
        } else if (densityDpi <= 320) {
            resDirs.remove(DRAWABLE_XHDPI);
        } else {
            resDirs.remove(DRAWABLE_XXHDPI);
        }

        // Each deletion is wrapped on its own, so one failing folder is logged and the rest are
        // still removed.
        for (String resDir : resDirs) {
            File file = new File(storagePath, resDir);
            try {
                FileUtils.deleteDir(file);
            } catch (Throwable e) {
                ReactLog.e(TAG, "deleteUselessResDir: ", e);
            }
        }
    }

    /**
     * 先下载 common 包，成功后再下载独立业务和依赖业务；
     * 没有 common 包时直接下载独立业务和依赖业务
     */
    private void downloadAndInstall(final UpdateAppData updateAppData) {
        // A null response counts as a finished check with nothing to install.
        if (updateAppData != null) {
            final UpdateAppData.Business common = updateAppData.getCommon();
            if (common != null) {
                // The running version is stored as the old version before downloading, for the
                // event data reported later.
                common.setOldVersion(getBizCurVersion(common.getName()));
                ReactLog.i(TAG, "downloadAndInstall: download common bundle first, " +
                        "updateAppData: %s", updateAppData);
                final long startTime = TimestampUtil.monotonicMillis();
                DownloadHelper.downloadAndProcess(common, new DownloadHelper.IDownloadAndProcessListener() {
                    @Override
                    public void onSuccess(@NonNull UpdateAppData.Business business) {
                        ReactLog.i(TAG, "download common onSuccess: spend time = " +
                                (TimestampUtil.monotonicMillis() - startTime) + "ms");
                        // Independent and dependent businesses start only after common succeeds;
                        // if common fails, none of them is downloaded and the whole check is
                        // reported failed.
                        downloadIndependentBusiness(updateAppData);
                        downloadDependentBusiness(updateAppData);
                        // getBizCurVersion reads appRecords, which updateApp never changes, so
                        // this still gives the running version rather than the one just
                        // downloaded.
                        business.setOldVersion(getBizCurVersion(business.getName()));
                        // Records the common version into newAppRecords and saves it; the running
                        // appRecords keep the old version.
                        updateApp(business.getName(), business.getVersion());
                        business.eventData().recordUpdateConfig();
                        business.eventData().report();
                        hotUpdateChecker.onSingleBundleSuccess(business);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ReactLog.i(TAG, "download common onFail: spend time = " +
                                (TimestampUtil.monotonicMillis() - startTime) + "ms");
                        // The message is wrapped in an Exception so the log carries a stack trace.
                        ReactLog.e(TAG, "download common onFail ", new Exception(errorMsg));
                        common.eventData().report();
                        // Common failing ends the check as failed, not as a single bundle failure.
                        hotUpdateChecker.onCheckFailed();
                    }
                });
            } else {
                downloadIndependentBusiness(updateAppData);
                downloadDependentBusiness(updateAppData);
            }
        } else {
            hotUpdateChecker.onCheckSuccess();
        }
    }

    /**
     * Businesses in one group are downloaded in parallel but recorded together: each result
     * updates the group's counters, and versions are written only once isSuccess holds.
     */
    private void downloadDependentBusiness(@NonNull final UpdateAppData updateAppData) {
        if (updateAppData.getDependentBusiness() == null) {
            return;
        }

        // A null dependent list is not an error; the method just returns.
        ReactLog.i(TAG, "downloadDependentBusiness updateAppData: %s", updateAppData);
        for (final UpdateAppData.BusinessGroup businessGroup : updateAppData.getDependentBusiness()) {
            if (businessGroup == null || businessGroup.getBusinesses() == null) {
                continue;
            }

            for (final UpdateAppData.Business business : businessGroup.getBusinesses()) {
                if (business == null) {
                    ReactLog.w(TAG, "downloadDependentBusiness: business == null");
                    continue;
                }

                business.setOldVersion(getBizCurVersion(business.getName()));
                ReactLog.i(TAG, "downloadDependentBusiness business:%s %s", business.getName(), business);
                DownloadHelper.downloadAndProcess(business, new DownloadHelper.IDownloadAndProcessListener() {
                    @Override
                    public void onSuccess(@NonNull UpdateAppData.Business business) {
                        ReactLog.i(TAG, "downloadDependentBusiness onSuccess: business=%s, "
                                + "updateAppData=%s", business, updateAppData);
                        // The counter is updated before isSuccess is checked, so the last success
                        // of a group is the one that triggers the write.
                        businessGroup.oneSuccess();
                        business.setOldVersion(getBizCurVersion(business.getName()));
                        business.eventData().recordUpdateConfig();
                        business.eventData().report();
                        // Until the group is complete, a downloaded member is not recorded, so
                        // newAppRecords never holds only part of a group from this path.
                        if (businessGroup.isSuccess()) {
                            updateBusinessGroup(businessGroup);
                        }
                        // Per-bundle success is reported whether or not the group is complete yet.
                        hotUpdateChecker.onSingleBundleSuccess(business);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // A failure only updates the counter; other members keep downloading, but
                        // the group will not be recorded unless isSuccess later holds.
                        businessGroup.oneFail();
                        business.eventData().report();
                        ReactLog.e(TAG, "downloadDependentBusiness onFail: business=%s, "
                                + "updateAppData=%s", business, updateAppData);
                        hotUpdateChecker.onSingleBundleFail();
                    }
                });
            }
        }
    }

    /**
     * Unlike dependent groups, each independent business is recorded as soon as its own download
     * succeeds, and null entries are skipped.
     */
    private void downloadIndependentBusiness(@NonNull final UpdateAppData updateAppData) {
        if (updateAppData.getIndependentBusiness() == null) {
            return;
        }

        ReactLog.i(TAG, "downloadIndependentBusiness updateAppData=%s", updateAppData);

        for (final UpdateAppData.Business business : updateAppData.getIndependentBusiness()) {
            if (null == business) {
                continue;
            }

            business.setOldVersion(getBizCurVersion(business.getName()));
            ReactLog.i(TAG, "downloadIndependentBusiness business:%s %s", business.getName(), business);
            DownloadHelper.downloadAndProcess(business, new DownloadHelper.IDownloadAndProcessListener() {
                @Override
                public void onSuccess(@NonNull UpdateAppData.Business business) {
                    ReactLog.i(TAG, "downloadIndependentBusiness onSuccess: business=%s, "
                            + "updateAppData=%s", business, updateAppData);
                    business.setOldVersion(getBizCurVersion(business.getName()));
                    // Writes into newAppRecords and saves it; a failure of another business does
                    // not undo this.
                    updateApp(business.getName(), business.getVersion());
                    business.eventData().recordUpdateConfig();
                    business.eventData().report();
                    hotUpdateChecker.onSingleBundleSuccess(business);
                }

                @Override
                public void onFail(String errorMsg) {
                    ReactLog.e(TAG, "downloadAndProcess onFail: business=%s, updateAppData=%s",
                            business, updateAppData);
                    business.eventData().report();
                    hotUpdateChecker.onSingleBundleFail();
                }
            });
        }
    }

    /**
     * Passes straight through to the shared checker, which stores listeners for later results.
     */
    public void addCheckUpdateListener(CheckUpdateListener listener) {
        hotUpdateChecker.addCheckUpdateListener(listener);
    }

    /**
     * Reads the live appRecords, not newAppRecords, so it returns the version running now.
     */
    private int getBizCurVersion(String name) {
        return appRecords.getAppVersion(name);
    }

    private String getBundlePath(@NonNull AppRecord appRecord) {
        return StorageUtil.getAppBundlePath(appRecord);
    }

    /**
     * Built from getNewestAppRecords, so a second check in the same process reports versions
     * already downloaded and recorded in newAppRecords. Invalid or null records are left out.
     */
    private List<RequestData.BusinessData> getBusinessList() {
        List<RequestData.BusinessData> businessDataList = new ArrayList<>();
        List<AppRecord> businessRecords = getNewestAppRecords();
        for (AppRecord appRecord : businessRecords) {
            if (null == appRecord || !appRecord.isValid()) {
                continue;
            }
            // Versions are sent as decimal strings.
            businessDataList.add(new RequestData.BusinessData(appRecord.getName(), String.valueOf(appRecord.getVersion())));
        }
        ReactLog.i(TAG, "getBusinessList: result = " + businessDataList);
        return businessDataList;
    }

    /**
     * Debug-bundle mode uses a separate key for both the saved records and, as a prefix, the
     * built-in install flag, so debug and normal data never overwrite each other.
     */
    private String getSharedPreferencesKey() {
        if (ReactSDK.INSTANCE.getDebugConfig().isEnableDebugBundle()) {
            return "debug_key_app_version";
        }
        return "key_app_version";
    }

    /**
     * Keeps a record only if its bundle file exists and has a non-zero length. If anything throws,
     * the full list is returned, so isAppRecordsAllValid then reports all valid.
     */
    @NonNull
    private List<AppRecord> getValidAppRecords(@NonNull AppRecords records) {
        try {
            List<AppRecord> appRecordList = records.getAppVersionList();
            List<AppRecord> validRecordList = new ArrayList<>();
            for (AppRecord record : appRecordList) {
                if (null == record) {
                    continue;
                }

                String bundlePath = getBundlePath(record);
                File miniApp = new File(bundlePath);
                if (miniApp.exists() && miniApp.length() > 0) {
                    validRecordList.add(record);
                }
            }
            return validRecordList;
        } catch (Throwable e) {
            ReactLog.e(TAG, "checkValidAppRecords: ", e);
            return records.getAppVersionList();
        }
    }

    /**
     * Returns true at once if records are already loaded in this process. Otherwise it loads them
     * from MMKV, merges debug bundles, checks every bundle file, and only on success deletes old
     * package versions.
     */
    private boolean initAppRecord() {
        ReactLog.i(TAG, "initAppRecord");
        if (!appRecords.isEmpty()) {
            return true;
        }

        AppRecords records = loadAppRecords();
        List<AppRecord> recordList = (null != records) ? records.getAppVersionList() : null;
        if (!CollectionUtils.isEmpty(recordList)) {
            // An empty or missing stored list leaves appRecords empty rather than replacing it.
            appRecords.setAppVersionList(recordList);
        }
        // Runs even when nothing was loaded, so debug bundles still get merged in.
        DebugPackageManagerService.get().mixHotUpdateBundleAndDebugBundle(appRecords);
        ReactLog.i(TAG, "initAppRecord: appRecords=%s", appRecords.getAppVersionList());

        // An empty record set counts as failure, just like a missing bundle file.
        final boolean success = !appRecords.isEmpty() && isAppRecordsAllValid(appRecords);
        if (success) {
            InitializeSDKTrackEventData.markLoadConfig(true);
            long startTime = TimestampUtil.monotonicMillis();
            // Cleanup runs only after every current bundle file has been confirmed, and it is
            // given each current version to work from.
            deleteUselessPackage();
            ReactLog.i(TAG, "initAppRecord: deleteUselessPackage spendTime=" + (TimestampUtil.monotonicMillis() - startTime));
            return true;
        }

        ReactLog.e(TAG, "initAppRecord: appRecords is empty or not all valid");
        InitializeSDKTrackEventData.markLoadConfig(false);
        return false;
    }

    /**
     * Wraps the listener so BuiltinDecompressResultCallback gets the result code before the
     * caller's listener.
     */
    private void installBuiltinBundles(@NonNull InitListener listener) {
        installBuiltinBundlesImpl(new WrappedInitListener(listener, BuiltinDecompressResultCallback.INSTANCE));
    }

    /**
     * Wipes storage, validates the shipped versions, copies and unzips them, saves the records,
     * and only then marks the install done. Every outcome reaches the listener on the UI thread.
     */
    private boolean installBuiltinBundlesImpl(@NonNull final InitListener listener) {
        final long startTime = TimestampUtil.monotonicMillis();
        DebugPackageManagerService.get().resetAllApp();
        // Everything under the storage root is deleted first, including hot-updated bundles, so
        // the built-in set starts clean.
        FileUtils.deleteAllInDir(StorageUtil.getStoragePath());

        List<AppVersion> appVersions = ReactSDK.INSTANCE.getReactInterface().getAppVersionsInApk();
        if (!checkBuiltinAppVersions(appVersions)) {
            ReactLog.e(TAG, "installBuiltinBundles: invalid bundle versions");
            // The error is posted to the UI thread because this runs on the heavy thread.
            TaskManager.runOnUIThread(() -> listener.onError(
                    2001,
                    "built-in bundle version is invalid"));
            return false;
        }

        int copyUnzipResult = copyAndUnzipBuiltinBundle(appVersions);
        if (copyUnzipResult != 0) {
            ReactLog.e(TAG, "installBuiltinBundles: copyAndUnzip fail");
            TaskManager.runOnUIThread(() -> listener.onError(
                    copyUnzipResult, "copy or unzip fail"));
            return false;
        }

        // Records are saved only after copy, unzip and the file check all succeed.
        saveAppRecords(appRecords);

        // The install flag is written last; if the process stops earlier, the next start finds the
        // flag unset and installs again.
        setBuiltinBundleInstalled();

        ReactLog.i(TAG, "installBuiltinBundles: spend time = "
                + (TimestampUtil.monotonicMillis() - startTime) + "ms");
        TaskManager.runOnUIThread(listener::onReady);
        return true;
    }

    /**
     * For example, three records with only two bundle files present give 2 != 3, so the result is
     * false.
     */
    private boolean isAppRecordsAllValid(@NonNull AppRecords records) {
        List<AppRecord> validRecords = getValidAppRecords(records);
        return (validRecords.size() == records.size());
    }

    @Nullable
    private AppRecords loadAppRecords() {
        // A missing value and an empty string both give null, which is also how clearAppRecords
        // makes the records read back as absent.
        String recordInfoJson = MMKVHelper.decodeString(getSharedPreferencesKey(), null);
        AppRecords records = TextUtils.isEmpty(recordInfoJson) ? null
                : GsonUtil.fromJson(recordInfoJson, AppRecords.class);
        ReactLog.i(TAG, "readAppRecords: records=%s", (null != records) ? records.getAppVersionList() : null);
        return records;
    }

    /**
     * The flag key is the records key plus the app's version name, so a new APK version finds no
     * flag and installs the built-in bundles again.
     */
    private boolean needInstallBuiltinBundle() {
        return !MMKVHelper.decodeBool(
                getSharedPreferencesKey() + ReactSDK.INSTANCE.getAppInfo().getAppVersionName(),
                false);
    }

    /**
     * Clears the live records first so that only the freshly unpacked built-in records remain.
     */
    private void rollbackToBuiltinBundles(@NonNull final InitListener listener) {
        appRecords.clear();
        installBuiltinBundlesImpl(new WrappedInitListener(listener, RollbackResultCallback.INSTANCE));
    }

    private void saveAppRecords(@NonNull AppRecords records) {
        ReactLog.i(TAG, "saveAppRecords: records=%s", records.getAppVersionList());
        // The whole set is stored as one JSON string, replacing what was there.
        MMKVHelper.encode(getSharedPreferencesKey(), records.toJson());
    }

    private void setBuiltinBundleInstalled() {
        MMKVHelper.encode(
                getSharedPreferencesKey() + ReactSDK.INSTANCE.getAppInfo().getAppVersionName(),
                true);
    }

    /**
     * For each version it unzips in place, deletes the zip, prunes drawable folders, reads the
     * manifest into a new record and adds it. The first unzip failure clears all records and
     * returns false.
     */
    private boolean unzipBuiltInBundle(@NonNull List<AppVersion> appVersions) {
        for (AppVersion version : appVersions) {
            String dirPath = StorageUtil.getStoragePath(version.getName(), version.getVersion());
            String zipPath = dirPath + File.separator + BUNDLE_ZIP;
            ReactLog.i(TAG, "installAppIfNeed: bundleZipPath = " + zipPath);
            boolean unZipResult = FileUtils.unZip(zipPath);
            if (!unZipResult) {
                // file damaged, remove all
                appRecords.clear();
                return false;
            }
            // 删除无用的 zip 包
            boolean deleteResult = FileUtils.delete(zipPath);
            ReactLog.i(TAG, "unzipBuiltInBundle: deleteResult=" + deleteResult);
            // 删除无用的图片
            deleteUselessResDir(dirPath);
            // 创建 APP
            AppRecord appRecord = AppRecord.builder()
                    .name(version.getName())
                    .version(version.getVersion())
                    .build();
            appRecord.readAppManifest(false);
            appRecords.add(appRecord);
        }
        return true;
    }

    /**
     * Changes the live appRecords directly and does not save them, unlike updateApp. On success,
     * the business's hotfix data is removed.
     */
    public synchronized boolean forceUpdateApp(String businessName, int businessVersion) {
        ReactLog.i(TAG, "forceUpdateApp: name=%s, version=%d", businessName, businessVersion);
        boolean updateSuccess = appRecords.updateApp(businessName, businessVersion);
        if (updateSuccess) {
            hotfixManager.removeHotfixPluginData(businessName);
        }
        return updateSuccess;
    }

    /**
     * Returns a new list so callers cannot change the internal list, though the AppRecord objects
     * inside are shared.
     */
    @NonNull
    @Hide
    public synchronized ArrayList<AppRecord> getAppRecords() {
        ReactLog.i(TAG, "getAppRecords");
        List<AppRecord> list = appRecords.getAppVersionList();
        return new ArrayList<>(list);
    }

    @NonNull
    public IHotfixPluginDataHelper getHotfixDataHelper() {
        return hotfixManager;
    }

    /**
     * Prefers the pending newAppRecords once any update has been recorded in this process, and
     * otherwise falls back to the live records.
     */
    @Hide
    public synchronized ArrayList<AppRecord> getNewestAppRecords() {
        ReactLog.i(TAG, "getNewestAppRecords");
        if (newAppRecords != null) {
            List<AppRecord> list = newAppRecords.getAppVersionList();
            return new ArrayList<>(list);
        }

        return getAppRecords();
    }

    /**
     * Asks the server for one named version and downloads it, passing results to the given
     * listener. It does not record the version in either record set. An empty name or a version of
     * zero or less returns without calling the listener.
     */
    public void getSpecifiedBusiness(String businessName, int businessVersion,
                                     final DownloadHelper.IDownloadAndProcessListener downloadAndProcessListener) {
        if (TextUtils.isEmpty(businessName) || businessVersion <= 0) {
            return;
        }
        ReactLog.i(TAG, "getSpecifiedBusiness");
        RequestData.BusinessData businessData = new RequestData.BusinessData(businessName, String.valueOf(businessVersion));
        // The list holds one entry.
        List<RequestData.BusinessData> businessDataList = new ArrayList<>(2);
        businessDataList.add(businessData);
        final RequestData requestData =
                RequestData.build()
                        .setAppVer(ReactSDK.INSTANCE.getAppInfo().getAppVersionName())
                        .setPlatform("android")
                        .setRegion(ReactSDK.INSTANCE.getAppInfo().getRegion())
                        .setProjectName(ReactSDK.INSTANCE.getAppInfo().getAppName())
                        .setDeviceId(ReactSDK.INSTANCE.getAppInfo().getDeviceId())
                        .setUid(ReactSDK.INSTANCE.getAppInfo().getUid())
                        .setBusinessList(businessDataList)
                        .setEnv(ReactSDK.INSTANCE.getHotUpdateConfig().getRuntimeEnv());
        // A server failure is forwarded and no download is attempted.
        HttpUpdateHelper.getSpecificBusiness(requestData, new HttpUpdateHelper.SpecificBusinessListener() {
            @Override
            public void onFail(String error) {
                ReactLog.e(TAG, "getSpecificBusiness onFail", new Exception(error));
                if (downloadAndProcessListener != null) {
                    downloadAndProcessListener.onFail(error);
                }
            }

            @Override
            public void onSuccess(@NonNull UpdateAppData.Business business) {
                ReactLog.i(TAG, "getSpecificBusiness onSuccess");
                DownloadHelper.downloadAndProcess(business, new DownloadHelper.IDownloadAndProcessListener() {
                    @Override
                    public void onFail(String errorMsg) {
                        ReactLog.e(TAG, "getSpecificBusiness download onFail, ", new Exception(errorMsg));
                        if (downloadAndProcessListener != null) {
                            downloadAndProcessListener.onFail(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull UpdateAppData.Business business1) {
                        ReactLog.i(TAG, "getSpecificBusiness download onSuccess");
                        if (downloadAndProcessListener != null) {
                            downloadAndProcessListener.onSuccess(business1);
                        }
                    }
                });
            }
        });
    }

    /**
     * On the first start for an app version, it installs built-in bundles on the heavy thread.
     * Otherwise it loads records, and if that fails it either rolls back to built-ins or reports
     * error 1. All callbacks are posted to the UI thread.
     */
    public void installAppBundle(final InitListener listener) {
        final SafeInitListener safeListener = new SafeInitListener(listener);
        ReactLog.i(TAG, "installAppBundle");
        if (needInstallBuiltinBundle()) {
            ReactLog.i(TAG, "installAppBundle: first install builtin bundles");
            TaskManager.postOnHeavyThread(() -> runInstallBuiltinBundles(safeListener));
            return;
        }

        // Runs on the calling thread, unlike the install and rollback paths.
        boolean initSuccess = initAppRecord();
        if (initSuccess) {
            ReactLog.i(TAG, "installAppBundle: init success");
            TaskManager.runOnUIThread(safeListener::onReady);
            return;
        }

        // Rollback is used only when the config enables it; otherwise a failed load is final.
        if (ReactSDK.INSTANCE.getConfig().isEnableRollbackToBuiltinBundles()) {
            ReactLog.i(TAG, "installAppBundle: try to rollback to builtin bundles");
            TaskManager.postOnHeavyThread(() -> runRollbackToBuiltinBundles(safeListener));
        } else {
            ReactLog.e(TAG, "installAppBundle: init failed");
            TaskManager.runOnUIThread(() -> safeListener.onError(
                    1, "init failed"));
        }
    }

    public void checkUpdate() {
        checkUpdate(null);
    }

    /**
     * The listener is registered before the running-check test, so a caller that arrives during a
     * check is still added to the checker.
     */
    public void checkUpdate(@Nullable CheckUpdateListener listener) {
        // Logs a stack trace of the caller so the log shows what triggered the check.
        ReactLog.i(TAG, "checkUpdate, triggered from " + Log.getStackTraceString(new Throwable()));
        hotUpdateChecker.addCheckUpdateListener(listener);
        if (!hotUpdateChecker.onCheckStart()) {
            ReactLog.w(TAG, "checkUpdate: checking");
            return;
        }

        List<RequestData.BusinessData> businessList = getBusinessList();
        // Unlike getSpecifiedBusiness, this request also declares that diff packages are accepted.
        final RequestData requestData =
                RequestData.build()
                        .setAppVer(ReactSDK.INSTANCE.getAppInfo().getAppVersionName())
                        .setPlatform("android")
                        .setRegion(ReactSDK.INSTANCE.getAppInfo().getRegion())
                        .setProjectName(ReactSDK.INSTANCE.getAppInfo().getAppName())
                        .setDeviceId(ReactSDK.INSTANCE.getAppInfo().getDeviceId())
                        .setUid(ReactSDK.INSTANCE.getAppInfo().getUid())
                        .setBusinessList(businessList)
                        .setEnv(ReactSDK.INSTANCE.getHotUpdateConfig().getRuntimeEnv())
                        .setAcceptDiff(true);
        final long startTime = TimestampUtil.monotonicMillis();
        HttpUpdateHelper.checkManifest(requestData, new HttpUpdateHelper.CheckManifestListener() {
            @Override
            public void onFail(String error) {
                ReactLog.i(TAG, "checkManifest onFail: spend time = %dms, request = %s, message = %s",
                        (TimestampUtil.monotonicMillis() - startTime), requestData, error);
                ReactLog.e(TAG, "checkManifest onFail ", new Exception(error));
                hotUpdateChecker.onCheckFailed();
            }

            @Override
            public void onSuccess(@Nullable final UpdateAppData updateAppData) {
                ReactLog.i(TAG, "checkManifest onSuccess: spend time = %dms, request = %s, response = %s",
                        (TimestampUtil.monotonicMillis() - startTime), requestData, updateAppData);
                // An empty or null manifest is a successful check with nothing to download.
                if (updateAppData == null || updateAppData.size() <= 0) {
                    hotUpdateChecker.onCheckSuccess();
                    return;
                }

                // The response is given to the checker before downloads begin, so per-bundle
                // results can be matched against it.
                hotUpdateChecker.setUpdateAppData(updateAppData);
                downloadAndInstall(updateAppData);
            }
        });
    }

    @Hide
    public void clearAppRecords() {
        // Clears memory and the saved records, but not the install flag, so the next start goes to
        // initAppRecord, finds no records and fails there.
        appRecords.clear();
        MMKVHelper.encode(getSharedPreferencesKey(), "");
    }

    /**
     * Exceptions are logged and swallowed so that one app's cleanup cannot stop startup.
     */
    private void deleteUselessPackage(String appName, int currentVersion) {
        ReactLog.i(TAG, "deleteUselessPackage: packageName=%s, currentVersion=%d",
                appName, currentVersion);
        try {
            packageOrganizer.deleteUselessPackage(StorageUtil.getStoragePath(appName), currentVersion);
        } catch (Throwable e) {
            ReactLog.e(TAG, "deleteUselessPackage", e);
        }
    }

    @MainThread
    private void updateApp(String businessName, int businessVersion) {
        ReactLog.i(TAG, "updateApp: name = " + businessName + " version = " + businessVersion);
        if (TextUtils.isEmpty(businessName) || businessVersion <= 0) {
            return;
        }

        if (newAppRecords == null) {
            newAppRecords = appRecords.deepCopy();
        }
        boolean update = newAppRecords.updateApp(businessName, businessVersion);
        if (update) {
            saveAppRecords(newAppRecords);
            DebugPackageManagerService.get().mixHotUpdateBundleAndDebugBundle(appRecords);
        }
    }

    /**
     * Records every non-null member of a completed group one after another through updateApp.
     */
    private void updateBusinessGroup(@NonNull UpdateAppData.BusinessGroup businessGroup) {
        ReactLog.i(TAG, "updateBusinessGroup");
        for (final UpdateAppData.Business business : businessGroup.getBusinesses()) {
            if (business == null) {
                continue;
            }
            updateApp(business.getName(), business.getVersion());
        }
    }

    /**
     * Passes each result code to the ResultCallback before the wrapped listener; onReady reports
     * code 0 and onError passes its code on unchanged.
     */
    public static class WrappedInitListener implements InitListener {
        @NonNull
        private final InitListener mListener;
        @NonNull
        private final ResultCallback mResultCallback;

        public WrappedInitListener(@NonNull InitListener listener,
                                   @NonNull ResultCallback resultCallback) {
            mResultCallback = resultCallback;
            mListener = listener;
        }

        @Override
        public void onError(int code, String message) {
            mResultCallback.onResult(code);
            mListener.onError(code, message);
        }

        @Override
        public void onReady() {
            mResultCallback.onResult(0);
            mListener.onReady();
        }

        /**
         * Gets 0 on success or the error code from the built-in install or rollback.
         */
        public interface ResultCallback {
            void onResult(int resultCode);
        }
    }
}
