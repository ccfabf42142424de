/*
 * Configuration read by Zilean.init: factories for the reporter, event reporter, listener and
 * patcher, plus flags and the current version. assertSetting null-checks the @NonNull factories
 * and getGrayscale, and the create methods run more than once per init.
 */
package com.dalveren.zilean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.zilean.lib.listener.PatchListener;
import com.dalveren.zilean.lib.patch.PatchProcessor;
import com.dalveren.zilean.lib.reporter.EventReporter;
import com.dalveren.zilean.lib.reporter.Reporter;
import com.dalveren.zilean.lib.service.ResultService;
import com.dalveren.zilean.loader.shareutil.ZileanLog;
import com.dalveren.zilean.loader.shareutil.report.IReporter;

public interface ZileanSetting {

    boolean isDebug();

    @Nullable
    ZileanLog.ZileanLogImp getLogger();

    @NonNull
    Reporter createReporter(Context context);

    @Nullable
    IReporter getReporter();

    @NonNull
    EventReporter createEventReporter(Context context);

    @NonNull
    PatchProcessor createPatcher(int apkMode);

    @NonNull
    PatchListener createListener(Context context);

    @NonNull
    Class<? extends ResultService> getResultServiceClass();

    /**
     * 提供当前应用版本号
     *
     * @return 当前版本
     */
    String getAppVersion();

    boolean isFastCrashProtectEnabled();

    /**
     * Has effect only when isDebug also returns true.
     */
    boolean isApplyPatchInMainProcess();

    boolean isRetryEnabled();

    @NonNull
    RollbackGrayscale getGrayscale();
}
