package com.dalveren.react.sdk.bridge.modules.ui.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModule;
import com.dalveren.react.sdk.bridge.protocol.PopupData;
import com.dalveren.react.sdk.util.GsonUtil;

/**
 * "GADialog": shows a popup for the page whose react tag a call carries; the popup is JSON
 * PopupData. Unreadable data or a page without an activity shows nothing.
 */
public abstract class DialogModule extends ReactBaseModule<DialogHelper> {
    public static final String NAME = "GADialog";

    public DialogModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    public void showPopup(int reactTag, String popupDataMap, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            if (!isMatchingReactTag(reactTag)) {
                return;
            }
            PopupData data = GsonUtil.fromJson(popupDataMap, PopupData.class);
            Activity activity = getCurrentActivity();
            DialogHelper helper = getHelper();
            if (data != null && activity != null && helper != null) {
                helper.showDialog(activity, getReactApplicationContext(), reactTag, data, new PromiseResolver<>(promise));
            }
        });
    }
}
