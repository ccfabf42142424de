package com.dalveren.addon.screen;

import android.app.Activity;
import android.content.Context;

import com.dalveren.addon.screen.proto.AutoLockRequest;
import com.dalveren.addon.screen.proto.BrightnessRequest;

/**
 * Window-level screen controls: brightness and whether the screen may lock itself.
 */
public interface DeviceScreenManager {
    void resetBrightness(Activity activity);

    void setBrightness(Activity activity, BrightnessRequest request);

    void enableAutoLock(Context context, AutoLockRequest request);
}
