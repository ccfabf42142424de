/*
 * Holds the single process-wide patch runtime: init validates a ZileanSetting, stores it with the
 * application wrapper and apk mode, configures PatchConfig, optional crash protection and retry,
 * then installs the patch loader once. Afterwards it acts as the ZileanHost that RollbackHelper
 * and ZileanHelper call back into for the app, the current version and patch application. Apart
 * from enableRollback, getApkMode and setGrayscale, the public members read applicationLike or
 * setting and so need init first.
 */
package com.dalveren.zilean;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.zilean.crash.CrashProtectHandler;
import com.dalveren.zilean.entry.ApplicationLike;
import com.dalveren.zilean.lib.listener.PatchListener;
import com.dalveren.zilean.lib.patch.PatchProcessor;
import com.dalveren.zilean.lib.reporter.EventReporter;
import com.dalveren.zilean.lib.reporter.Reporter;
import com.dalveren.zilean.lib.util.PatchConfig;
import com.dalveren.zilean.lib.util.PatchRetry;
import com.dalveren.zilean.lib.zilean.ZileanCore;
import com.dalveren.zilean.lib.zilean.ZileanInstaller;
import com.dalveren.zilean.loader.shareutil.ShareIntentUtil;
import com.dalveren.zilean.loader.shareutil.SharePatchInfo;
import com.dalveren.zilean.loader.shareutil.ZileanLog;
import com.dalveren.zilean.loader.shareutil.report.IReporter;
import com.dalveren.zilean.util.Preconditions;

@Keep
public enum Zilean implements ZileanHost {
    Instance;

    private static final String TAG = "Zilean";


    private ApplicationLike applicationLike;

    private ZileanSetting setting;

    /**
     * Guards only installZilean; the other init steps run again on a repeated init.
     */
    private boolean isInstalled = false;

    /**
     * Non-null once a crash handler is installed, so a later init does not install a second one.
     */
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    /**
     * Stays 1 until init stores the caller's value; assertSetting admits only 0 or 1.
     */
    private int apkMode = 1;
    private RollbackGrayscale grayscale;

    /**
     * A null grayscale counts as enabled, which also holds before init and after
     * setGrayscale(null).
     */
    public boolean enableRollback() {
        return grayscale == null || grayscale.isEnabled();
    }

    /**
     * 初始化
     */
    public void init(ApplicationLike applicationLike,
                     int apkMode, @NonNull ZileanSetting setting) {
        // Runs first, so a rejected setting leaves every field unchanged.
        assertSetting(apkMode, applicationLike.getApplication(), setting);
        this.applicationLike = applicationLike;
        this.apkMode = apkMode;
        // Must be stored before the following steps, which all read it; setRetryEnable also needs
        // applicationLike for getApp.
        this.setting = setting;
        this.grayscale = setting.getGrayscale();
        initPatchConfig();
        initFastCrashProtectIfNeed();
        setRetryEnable(setting);
        // Comes after PatchConfig already holds a patcher; installZilean asks createPatcher for
        // another one.
        installZilean(applicationLike);
    }

    private void installZilean(ApplicationLike applicationLike) {
        if (isInstalled) {
            ZileanLog.w(TAG, "install Zilean, but has installed, ignore");
            return;
        }
        // Logger and reporter may be null per ZileanSetting and are passed on unchanged.
        ZileanLog.ZileanLogImp logger = setting.getLogger();
        ZileanInstaller.setLogImp(logger);

        IReporter reporter = setting.getReporter();
        ZileanInstaller.setReporter(reporter);

        Reporter reporter1 = setting.createReporter(applicationLike.getApplication());
        EventReporter eventReporter = setting.createEventReporter(applicationLike.getApplication());
        PatchListener listener = setting.createListener(applicationLike.getApplication());
        PatchProcessor patcher = setting.createPatcher(apkMode);

        ZileanInstaller.install(applicationLike, reporter1, eventReporter,
                listener, setting.getResultServiceClass(),
                patcher);
        // Set only after install returns normally, so an exception leaves it false and a later
        // init tries again.
        isInstalled = true;
        ZileanCore.onInstalled(applicationLike.getApplication());
    }

    private void initPatchConfig() {
        PatchConfig patchConfig = PatchConfig.Instance;
        patchConfig.setResultServiceClassName(setting.getResultServiceClass().getName());
        // Main-process patching is on only for a debug setting that also asks for it; debug true
        // with the flag false gives false.
        boolean enableApplyPatchInMainProcess = setting.isDebug() && setting.isApplyPatchInMainProcess();
        patchConfig.setEnableApplyPatchInMainProcess(enableApplyPatchInMainProcess);
        patchConfig.setPatchProcessor(setting.createPatcher(apkMode));
    }

    private void initFastCrashProtectIfNeed() {
        boolean fastCrashProtectEnabled = setting.isFastCrashProtectEnabled();
        // Turning the option off in a later init leaves an installed handler in place.
        if (fastCrashProtectEnabled && uncaughtExceptionHandler == null) {
            uncaughtExceptionHandler = new CrashProtectHandler(applicationLike);
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
    }

    private void setRetryEnable(@NonNull ZileanSetting setting) {
        PatchRetry.getInstance(getApp()).setRetryEnable(setting.isRetryEnabled());
    }


    /**
     * 补丁文件地址
     *
     * @param path
     */
    @Override
    public void applyPatch(String path) {
        ZileanInstaller.applyPatch(getApp(), path);
    }

    public Intent getResultIntent() {
        return applicationLike.getZileanResultIntent();
    }

    public boolean isRollbackInstalled() {
        return RollbackHelper.isRollbackInstalled(this);
    }

    /**
     * True only when a result intent exists and its return code is 0; a null intent gives false.
     */
    public boolean isRollbackSuccess() {
        Intent intent = getResultIntent();
        if (intent == null) {
            return false;
        }
        int returnCode = ShareIntentUtil.getIntentReturnCode(intent);
        if (returnCode == 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isDebug() {
        return setting.isDebug();
    }

    @Override
    @NonNull
    public String getCurrentAppVersion() {
        return setting.getAppVersion();
    }

    @Nullable
    public String getInternalPatchVersion() {
        return RollbackHelper.getInternalPatchVersion(this);
    }

    @Override
    @Nullable
    public String getAppliedPatchVersion() {
        // Null when no patch info is stored; otherwise its newVersion, even if empty.
        SharePatchInfo sharePatchinfo = SharePatchInfo.readSharePatchInfo(getApp());
        return sharePatchinfo == null ? null : sharePatchinfo.newVersion;
    }

    public void rollback() {
        // Reaches RollbackHelper.rollback, which does nothing when the stored patch's old version
        // equals getCurrentAppVersion.
        ZileanHelper.rollback(this);
    }

    @Override
    public Application getApp() {
        return applicationLike.getApplication();
    }

    public int getApkMode() {
        return apkMode;
    }

    /**
     * Replaces the value init took from the setting; another init resets it.
     */
    public void setGrayscale(RollbackGrayscale grayscale) {
        this.grayscale = grayscale;
    }

    public String getFullVersion() {
        return ZileanHelper.getFullVersion(this);
    }

    private void assertSetting(int apkMode, Context context, ZileanSetting setting) {
        Preconditions.checkNotNull(setting);
        // ZileanSettingDefaults.createPatcher maps 1 to UpgradePatch and any other value to
        // AabUpgradePatch.
        Preconditions.checkArgument(apkMode == 1 || apkMode == 0,
                "apkMode expect to be [APK_MODE_APK|APK_MODE_AAB], but actual is " + apkMode);
        // The factories are invoked here only to test for null, so each runs more than once per
        // init.
        Preconditions.checkNotNull(setting.createPatcher(apkMode));
        Preconditions.checkNotNull(setting.createReporter(context));
        Preconditions.checkNotNull(setting.createEventReporter(context));
        Preconditions.checkNotNull(setting.createListener(context));
        Preconditions.checkNotNull(setting.getResultServiceClass());
        Preconditions.checkNotNull(setting.getGrayscale());
    }
}
