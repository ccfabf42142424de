package com.dalveren.react.sdk.bridge.modules.ui.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.react.sdk.bridge.protocol.PopupData;
import com.dalveren.react.sdk.bridge.protocol.PopupResponse;

/**
 * Shows the popups of one page; the app gives the dialogs.
 */
public abstract class DialogHelper extends ReactBaseModuleHelper {

    public abstract void showDialog(@NonNull Activity activity, @NonNull ReactApplicationContext reactContext,
                                    int reactTag, PopupData data, PromiseResolver<PopupResponse> promise);
}
