/*
 * Keeps the list of packages present on the device and answers version lookups by package name.
 * updateApp records a newly stored version: it checks that the version's directory exists, then
 * either moves a matching record to the new version and re-reads its manifest, or adds a new
 * record. The list is a CopyOnWriteArrayList, so each loop here walks a snapshot while other
 * threads add entries.
 */
package com.dalveren.react.sdk.packagemanager.app;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;
import com.dalveren.react.sdk.annotation.Hide;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.update.StorageUtil;
import com.dalveren.react.sdk.util.FileUtils;
import com.dalveren.react.sdk.util.GsonUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AppRecords存的为本地已有包
 */
public class AppRecords {

    private static final String TAG = "AppRecords";

    private final List<AppRecord> appVersionList = new CopyOnWriteArrayList<>();

    /**
     * Null records and invalid ones (empty name or version not above zero) are dropped without
     * notice.
     */
    public void add(AppRecord appVersion) {
        if (appVersion != null && appVersion.isValid()) {
            appVersionList.add(appVersion);
        }
    }

    public void clear() {
        appVersionList.clear();
    }

    /**
     * Null entries are left out of the copy; each remaining record is copied with its own page
     * list.
     */
    public AppRecords deepCopy() {
        AppRecords appRecords = new AppRecords();

        for (final AppRecord appVersion : appVersionList) {
            if (appVersion != null) {
                appRecords.appVersionList.add(appVersion.deepCopy());
            }
        }

        return appRecords;
    }

    /**
     * Returns the version of the first valid record with a matching name, or 0 when there is none;
     * valid versions are above zero, so 0 means the package is not listed.
     */
    public int getAppVersion(String appName) {
        for (final AppRecord appVersion : appVersionList) {
            if (appVersion == null) {
                continue;
            }

            if (!appVersion.isValid()) {
                continue;
            }

            if (appVersion.getName().equals(appName)) {
                return appVersion.getVersion();
            }
        }

        return 0;
    }

    @NonNull
    public List<AppRecord> getAppVersionList() {
        return appVersionList;
    }

    public boolean isEmpty() {
        return CollectionUtils.isEmpty(appVersionList);
    }

    /**
     * Replaces the contents without the null and validity checks that add applies.
     */
    public void setAppVersionList(@NonNull List<AppRecord> appVersionList) {
        this.appVersionList.clear();
        this.appVersionList.addAll(appVersionList);
    }

    public int size() {
        return appVersionList.size();
    }

    public String toJson() {
        return GsonUtil.toJson(this);
    }

    /**
     * 更新AppVersion中存储的包信息
     *
     * @param appName    packageName
     * @param appVersion packageVersion
     */
    @Hide
    public synchronized boolean updateApp(final String appName, final int appVersion) {
        ReactLog.i(TAG, "updateApp: name=%s,version=%d", appName, appVersion);

        // An empty name or non-positive version is rejected first, then a version whose storage
        // directory is missing, all before the list is touched.
        if (TextUtils.isEmpty(appName) || appVersion <= 0) {
            return false;
        }

        final String filePath = StorageUtil.getStoragePath(appName, appVersion);
        if (!FileUtils.isFileExists(filePath)) {
            ReactLog.w(TAG, "updateApp:filePath=%s is not exist", filePath);
            return false;
        }

        for (final AppRecord appRecord : appVersionList) {
            if (appRecord == null) {
                continue;
            }
            if (!appRecord.isValid()) {
                continue;
            }
            // Only the first matching valid record is updated; its pages are cleared and reloaded
            // from the new version's manifest.
            if (appRecord.getName().equals(appName)) {
                appRecord.setVersion(appVersion);
                appRecord.readAppManifest(true);
                ReactLog.i(TAG, "updateApp: success, name=%s,version=%d", appName, appVersion);
                return true;
            }
        }

        final AppRecord appRecord = AppRecord.builder().name(appName).version(appVersion).build();
        // A new record has no pages yet, so there is nothing to clear before reading.
        appRecord.readAppManifest(false);
        appVersionList.add(appRecord);
        ReactLog.i(TAG, "updateApp: add, name=%s,version=%d", appName, appVersion);
        return true;
    }
}
