/*
 * Keeps a persisted set of debug app versions that override hot-update records. The lazily created
 * singleton loads this set from the MMKV key debug_appversions in an instance initializer. It
 * falls back to an empty AppRecords when the stored JSON is absent, empty or unreadable.
 * updateApp, resetApp and resetAllApp change the in-memory list and write it back to storage.
 * mixHotUpdateBundleAndDebugBundle runs only when debug bundles are enabled, and it moves each
 * debug record to the end of the caller's list.
 */
package com.dalveren.react.sdk.debug;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.app.AppRecords;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.react.sdk.util.MMKVHelper;

import java.util.List;

public class DebugPackageManagerService {

    private static final String TAG = "DebugPackageManagerService";

    /**
     * volatile lets the double-checked locking in get() publish a fully constructed instance to
     * other threads.
     */
    private static volatile DebugPackageManagerService instance;

    private static final String DEBUG_APPVERSIONS = "debug_appversions";

    private DebugPackageManagerService() {
    }

    public static DebugPackageManagerService get() {
        if (instance == null) {
            synchronized (DebugPackageManagerService.class) {
                if (instance == null) {
                    instance = new DebugPackageManagerService();
                }
            }
        }
        return instance;
    }

    /**
     * record apps version
     */
    @NonNull
    private final AppRecords debugAppRecords;

    /**
     * Never returns null, so debugAppRecords can be final and non-null.
     */
    private AppRecords readAppRecord() {
        String appVersionJson = MMKVHelper.decodeString(DEBUG_APPVERSIONS, null);
        ReactLog.i(TAG, "mixHotUpdateBundleAndDebugBundle: debugAppRecords=" + appVersionJson);
        AppRecords tempAppRecords = null;
        if (!TextUtils.isEmpty(appVersionJson)) {
            try {
                tempAppRecords = GsonUtil.GSON.fromJson(appVersionJson, AppRecords.class);
            } catch (Throwable throwable) {
                ReactLog.e(TAG, "readAppRecord json error", throwable);
                throwable.printStackTrace();
            }
        }
        // Covers a missing or empty value, a parse exception, and JSON that Gson maps to null.
        if (tempAppRecords == null) {
            tempAppRecords = new AppRecords();
        }
        return tempAppRecords;
    }

    {
        // Runs once per instance, before the constructor body. resetAllApp clears both storage and
        // the in-memory list.
        debugAppRecords = readAppRecord();
    }

    /**
     * Changes the caller's list in place; a null argument or disabled debug bundles leave it
     * untouched.
     */
    public void mixHotUpdateBundleAndDebugBundle(AppRecords appRecords) {
        if (!ReactSDK.INSTANCE.getDebugConfig().isEnableDebugBundle()) {
            return;
        }
        if (appRecords != null) {
            List<AppRecord> appVersionList = appRecords.getAppVersionList();
            List<AppRecord> debugAppVersionList = debugAppRecords.getAppVersionList();
            ReactLog.i(TAG, "mixHotUpdateBundleAndDebugBundle: debugAppRecords=" + debugAppVersionList);
            for (AppRecord appRecord : debugAppVersionList) {
                // Removing before adding drops the first entry that AppRecord.equals matches and
                // puts the debug record last. For example, [A1, B3] with debug [A5] becomes [B3,
                // A5] when A1 equals A5.
                appVersionList.remove(appRecord);
                appVersionList.add(appRecord);
            }
            ReactLog.i(TAG, "mixHotUpdateBundleAndDebugBundle: appRecords=" + appRecords.toJson());
        }
    }

    public void resetAllApp () {
        debugAppRecords.getAppVersionList().clear();
        // Stores an empty string rather than JSON; readAppRecord reads that as empty and builds a
        // fresh AppRecords.
        ReactLog.i(TAG, "resetAllApp: encodeResult=" + MMKVHelper.encode(DEBUG_APPVERSIONS, ""));
    }

    public void resetApp(String appName) {
        if (!TextUtils.isEmpty(appName)) {
            // Only the name is set on this probe; remove drops the first list entry that
            // AppRecord.equals reports as equal to it.
            AppRecord oldAppRecord = AppRecord.builder().name(appName).build();
            debugAppRecords.getAppVersionList().remove(oldAppRecord);

            // Writes the list back even when nothing was removed.
            String appVersions = debugAppRecords.toJson();
            MMKVHelper.encode(DEBUG_APPVERSIONS, appVersions);
        }
    }

    public boolean updateApp(String appName, int bundleVer) {
        ReactLog.i(TAG, "updateApp: name = " + appName + " version = " + bundleVer);
        // Rejects empty names and versions of 0 or less; it saves to storage only when
        // AppRecords.updateApp reports a change.
        if (!TextUtils.isEmpty(appName) && bundleVer > 0) {
            boolean isUpdate = debugAppRecords.updateApp(appName, bundleVer);
            if (isUpdate) {
                String appVersions = debugAppRecords.toJson();
                ReactLog.i(TAG, "updateApp: appVersions.json=" + appVersions + " encodeResult=" + MMKVHelper.encode(DEBUG_APPVERSIONS, appVersions));
                return true;
            }
        }
        return false;
    }
}
