/*
 * Main-process singleton that fronts PmInstaller.INSTANCE. Update, install, listener and hotfix
 * calls pass straight through. The three record queries return null until ReactSDK reports ready,
 * so callers must treat null as "not ready" rather than as "no apps".
 */
package com.dalveren.react.sdk.packagemanager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.annotation.Hide;
import com.dalveren.react.sdk.annotation.MainProcess;
import com.dalveren.react.sdk.config.InitListener;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.update.CheckUpdateListener;
import com.dalveren.react.sdk.packagemanager.update.PmInstaller;
import com.dalveren.react.sdk.packagemanager.update.hotfix.IHotfixPluginDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单例，getInstance 用同步关键字保证只在第一次新建对象
 */
@Hide
@MainProcess
public final class PackageManagerService {

    private static final String TAG = "PackageManagerService";

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile PackageManagerService instance;

    @Hide
    public static PackageManagerService getInstance() {
        if(instance == null){
            synchronized (PackageManagerService.class){
                if(instance == null){
                    instance = new PackageManagerService();
                }
            }
        }
        return instance;
    }

    private PackageManagerService() {

    }


    /**
     * ************************公开API********************************************************
     */
    @MainProcess
    public void addCheckUpdateListener(CheckUpdateListener listener) {
        PmInstaller.INSTANCE.addCheckUpdateListener(listener);
    }

    @Hide
    @MainProcess
    public void checkUpdate() {
        // A null listener is passed through, so only listeners registered through
        // addCheckUpdateListener are reached.
        checkUpdate(null);
    }

    @MainProcess
    public boolean forceUpdateApp(@NonNull String appName, int version) {
        // Returns PmInstaller's answer unchanged; RemotePackageServiceImpl relies on it to stop
        // its batch.
        return PmInstaller.INSTANCE.forceUpdateApp(appName, version);
    }

    @Hide
    @MainProcess
    public void clearAppRecords() {
        PmInstaller.INSTANCE.clearAppRecords();
    }

    @Hide
    @MainProcess
    public IHotfixPluginDataHelper getHotfixHelper() {
        return PmInstaller.INSTANCE.getHotfixDataHelper();
    }

    @Hide
    @MainProcess
    public void checkUpdate(@Nullable CheckUpdateListener listener) {
        PmInstaller.INSTANCE.checkUpdate(listener);
    }

    // 根据名称返回 app
    @Nullable
    @Hide
    @MainProcess
    public AppRecord getApp(String appName) {
        ReactLog.i(TAG, "getApp: appName = " + appName);
        // Returns null both when the SDK is not ready and when no record matches.
        if (!ReactSDK.INSTANCE.isReady()) {
            return null;
        }
        if (TextUtils.isEmpty(appName)) {
            return null;
        }
        List<AppRecord> appRecords = PmInstaller.INSTANCE.getAppRecords();
        // A linear scan that returns the first record whose name equals appName. If names repeat,
        // earlier entries in PmInstaller's order win.
        for (int i = 0; i < appRecords.size(); i++) {
            AppRecord app = appRecords.get(i);
            if (appName.equals(app.getName())) {
                return app;
            }
        }
        return null;
    }

    /**
     * 返回应用的记录列表
     *
     * @return List&lt;AppRecord&gt;
     */
    @Nullable
    @Hide
    @MainProcess
    public ArrayList<AppRecord> getAppRecords() {
        // Null means the SDK is not ready, which is distinct from an empty list of records.
        if (!ReactSDK.INSTANCE.isReady()) {
            ReactLog.i(TAG, "checkUpdate SDK not ready");
            return null;
        }
        return PmInstaller.INSTANCE.getAppRecords();
    }

    @Nullable
    @Hide
    @MainProcess
    public ArrayList<AppRecord> getNewestAppRecords() {
        if (!ReactSDK.INSTANCE.isReady()) {
            ReactLog.i(TAG, "checkUpdate SDK not ready");
            return null;
        }
        return PmInstaller.INSTANCE.getNewestAppRecords();
    }

    @Hide
    @MainProcess
    public void installAppIfNeed(@NonNull InitListener initListener) {
        // Forwards the listener to PmInstaller.installAppBundle.
        PmInstaller.INSTANCE.installAppBundle(initListener);
    }
}
