/*
 * Forwards React calls to a DeviceScreenManager. setScreenState sets the brightness from a
 * BrightnessRequest, resetScreen resets the brightness, and applyConfig enables auto-lock with an
 * AutoLockRequest. It holds no state beyond the manager.
 */
package com.dalveren.addon.screen.bridge.react;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.addon.screen.DeviceScreenManager;
import com.dalveren.addon.screen.proto.AutoLockRequest;
import com.dalveren.addon.screen.proto.BrightnessRequest;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;

public final class ScreenReactBridge extends ReactBaseModuleHelper {

    @NonNull
    public final DeviceScreenManager screenManager;

    public ScreenReactBridge(@NonNull DeviceScreenManager screenManager) {
        this.screenManager = screenManager;
    }

    public final void setScreenState(@NonNull Activity activity, @NonNull BrightnessRequest brightnessRequest) {
        screenManager.setBrightness(activity, brightnessRequest);
    }

    public final void resetScreen(@NonNull Activity activity) {
        screenManager.resetBrightness(activity);
    }

    /**
     * Needs only a Context, not an Activity, unlike the two brightness calls.
     */
    public final void applyConfig(@NonNull Context context, @NonNull AutoLockRequest autoLockRequest) {
        screenManager.enableAutoLock(context, autoLockRequest);
    }
}
