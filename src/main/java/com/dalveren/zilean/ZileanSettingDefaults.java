/*
 * Stock implementations a ZileanSetting can delegate to, each taking the setting as first
 * argument; only isDebug reads it and the rest ignore it. The factories build a new object on
 * every call, which fits Zilean.init calling them several times. No defaults are given for the
 * logger, IReporter, app version or grayscale.
 */
package com.dalveren.zilean;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.zilean.lib.listener.DefaultPatchListener;
import com.dalveren.zilean.lib.listener.PatchListener;
import com.dalveren.zilean.lib.patch.PatchProcessor;
import com.dalveren.zilean.lib.patch.UpgradePatch;
import com.dalveren.zilean.lib.patch.aab.AabUpgradePatch;
import com.dalveren.zilean.lib.reporter.DefaultEventReporter;
import com.dalveren.zilean.lib.reporter.DefaultReporter;
import com.dalveren.zilean.lib.reporter.EventReporter;
import com.dalveren.zilean.lib.reporter.Reporter;
import com.dalveren.zilean.lib.service.DefaultResultService;

public final class ZileanSettingDefaults {

    public static boolean isDebug(ZileanSetting setting) {
        return setting.isDebug();
    }

    @NonNull
    public static Reporter createReporter(ZileanSetting setting, Context context) {
        return new DefaultReporter(context);
    }

    @NonNull
    public static PatchListener createListener(ZileanSetting setting, Context context) {
        return new DefaultPatchListener(context);
    }

    @NonNull
    public static PatchProcessor createPatcher(ZileanSetting setting, int apkMode) {
        // Mode 1 gives UpgradePatch; 0 and any other value give AabUpgradePatch, though
        // Zilean.init admits only 0 and 1.
        if (apkMode == 1) {
            return new UpgradePatch();
        } else {
            return new AabUpgradePatch();
        }
    }

    @NonNull
    public static EventReporter createEventReporter(ZileanSetting setting, Context context) {
        return new DefaultEventReporter(context);
    }

    /**
     * Raw Class, so returning it from getResultServiceClass's bounded type is an unchecked
     * conversion.
     */
    @NonNull
    public static Class getResultServiceClass(ZileanSetting setting) {
        return DefaultResultService.class;
    }

    public static boolean isFastCrashProtectEnabled(ZileanSetting setting) {
        return true;
    }

    /**
     * Even true here enables main-process patching only when isDebug is also true.
     */
    public static boolean isApplyPatchInMainProcess(ZileanSetting setting) {
        return true;
    }

    public static boolean isRetryEnabled(ZileanSetting setting) {
        return true;
    }
}
