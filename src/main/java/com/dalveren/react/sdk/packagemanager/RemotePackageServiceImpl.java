/*
 * Server side of IRemotePackageService for the main process, with methods marked @Alias for the
 * remote-call layer. Hotfix listener registration is handed to HotfixRemoteNotifier on the UI
 * thread. Updates and queries go to the PackageManagerService singleton, and the three queries
 * first pass through EnsureInitInterceptor.
 */
package com.dalveren.react.sdk.packagemanager;

import androidx.annotation.MainThread;

import com.dalveren.react.sdk.annotation.MainProcess;
import com.dalveren.react.sdk.interceptor.EnsureInitInterceptor;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.app.AppVersion;
import com.dalveren.react.sdk.packagemanager.update.hotfix.HotfixRemoteNotifier;
import com.dalveren.react.sdk.util.CollectionUtil;
import com.dalveren.react.sdk.util.task.TaskManager;
import com.dalveren.sz.easyrpc.service.RemoteCallback;
import com.dalveren.sz.easyrpc.service.anotation.Alias;
import com.dalveren.sz.easyrpc.service.anotation.InterceptedBy;

import java.util.ArrayList;
import java.util.List;

@MainProcess
public class RemotePackageServiceImpl implements IRemotePackageService {

    private static final String TAG = "PackageServiceImpl";

    @Alias
    @MainThread
    @Override
    public void bindHotfixListener(int connectId, RemoteCallback callback) {
        // runOnUIThread hands the registration to the UI thread, so it may not be in place yet
        // when this method returns.
        TaskManager.runOnUIThread(() -> HotfixRemoteNotifier.INSTANCE.addRemoteHotfixListener(
                connectId, callback));
    }

    @Alias
    @MainThread
    @Override
    public void unBindHotfixListener(int connectId) {
        // Removal is keyed only by connectId, the same id used at bind time.
        TaskManager.runOnUIThread(() -> HotfixRemoteNotifier.INSTANCE.removeRemoteHotfixCallback(connectId));
    }

    @Alias
    @Override
    public boolean forceUpdateApp(ArrayList<AppVersion> appVersions) {
        // A null or empty list returns false rather than true.
        if (CollectionUtil.isEmpty(appVersions)) {
            return false;
        }
        // Apps are updated in list order and the loop stops at the first failure, so earlier
        // updates stay applied. For example, with [a,b,c] where b fails, a is updated, c is never
        // tried, and the result is false.
        for (AppVersion appVersion : appVersions) {
            String appName = appVersion.getName();
            int version = appVersion.getVersion();
            boolean updateSuccess = PackageManagerService.getInstance().forceUpdateApp(appName, version);
            ReactLog.i(TAG, "forceUpdateApp: name=%s, version=%d, updateSuccess=%b", appName, version, updateSuccess);
            if (!updateSuccess) {
                return false;
            }
        }
        return true;
    }

    @InterceptedBy(EnsureInitInterceptor.class)
    @Alias
    @Override
    public AppRecord getApp(String appName) {
        ReactLog.i(TAG, "getApp, appName = " + appName);
        // May return null when the SDK is not ready or the name is unknown.
        return PackageManagerService.getInstance().getApp(appName);
    }

    @InterceptedBy(EnsureInitInterceptor.class)
    @Alias
    @Override
    public List<AppRecord> getAppRecords() {
        ReactLog.i(TAG, "getAppRecords");
        // Null here means the SDK is not ready, not that there are no records.
        return PackageManagerService.getInstance().getAppRecords();
    }

    @InterceptedBy(EnsureInitInterceptor.class)
    @Alias
    @Override
    public List<AppRecord> getNewestAppRecords() {
        ReactLog.i(TAG, "getNewestAppRecords");
        return PackageManagerService.getInstance().getNewestAppRecords();
    }
}
