package com.dalveren.app.react.modules.ui.share;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ReactBaseLifecycleModule;
import com.dalveren.sharing.Sharing;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GAShare": the share sheet of the page whose react tag the call carries (shareItem), or a
 * share straight to one app through Sharing (shareToApp), answered with the share result's text.
 */
@ReactModule(name = ShareModule.NAME)
public class ShareModule extends ReactBaseLifecycleModule<ShareModuleHelper> {

    public static final String NAME = "GAShare";

    private final Sharing sharing;

    public ShareModule(ReactApplicationContext reactContext, Sharing sharing) {
        super(reactContext);
        this.sharing = sharing;
    }

    @Override
    public ShareModuleHelper initHelper(IShopeeReactHost host) {
        return new ShareModuleHelper(host);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void shareItem(int reactTag, String data, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            Activity activity = getCurrentActivity();
            if (activity != null && isMatchingReactTag(reactTag)) {
                getHelper().shareItem(activity, data, promise);
            }
        });
    }

    @ReactMethod
    public void shareToApp(int reactTag, String sharingAppId, String data, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            Activity activity = getCurrentActivity();
            if (activity != null && isMatchingReactTag(reactTag)) {
                sharing.shareJsonStringAsync(activity, sharingAppId, data,
                        result -> promise.resolve(String.valueOf(result)), null);
            }
        });
    }
}
