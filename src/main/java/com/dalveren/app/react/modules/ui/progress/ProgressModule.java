package com.dalveren.app.react.modules.ui.progress;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModule;
import com.dalveren.react.sdk.bridge.protocol.progress.ProgressRequest;
import com.dalveren.react.sdk.util.GsonUtil;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GAProgress": shows and hides the loading overlay of the page whose react tag a call carries.
 */
@ReactModule(name = ProgressModule.NAME)
public class ProgressModule extends ReactBaseModule<ProgressHelper> {

    public static final String NAME = "GAProgress";

    public ProgressModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public ProgressHelper initHelper(IReactHost host) {
        return new ProgressHelper(host);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    /** config is the JSON of a ProgressRequest; empty for a plain spinner. */
    @ReactMethod
    public void showLoading(int reactTag, String config) {
        UiThreadUtil.runOnUiThread(() -> {
            if (isMatchingReactTag(reactTag) && getHelper() != null) {
                getHelper().showLoading(GsonUtil.fromJson(config, ProgressRequest.class));
            }
        });
    }

    @ReactMethod
    public void hideLoading(int reactTag) {
        UiThreadUtil.runOnUiThread(() -> {
            if (isMatchingReactTag(reactTag) && getHelper() != null) {
                getHelper().hideLoading();
            }
        });
    }
}
