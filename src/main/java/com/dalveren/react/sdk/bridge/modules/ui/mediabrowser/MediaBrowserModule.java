package com.dalveren.react.sdk.bridge.modules.ui.mediabrowser;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseActivityResultModule;
import com.dalveren.react.sdk.bridge.protocol.MediaBrowserData;
import com.dalveren.react.sdk.bridge.protocol.MediaBrowserResult;
import com.dalveren.react.sdk.util.GsonUtil;

/**
 * "GAMediaBrowser": shows images and videos full screen for the page whose react tag a call
 * carries; data is a JSON MediaBrowserData.
 */
public abstract class MediaBrowserModule extends ReactBaseActivityResultModule<MediaBrowserHelper> {
    public static final String NAME = "GAMediaBrowser";

    public MediaBrowserModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    public void startBrowsing(int reactTag, String data, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            if (!isMatchingReactTag(reactTag)) {
                return;
            }
            MediaBrowserData request = GsonUtil.fromJson(data, MediaBrowserData.class);
            Activity activity = getCurrentActivity();
            MediaBrowserHelper helper = getHelper();
            if (request == null || activity == null || helper == null) {
                new PromiseResolver<MediaBrowserResult>(promise).resolve(MediaBrowserResult.newError());
                return;
            }
            helper.startBrowsing(activity, request, new PromiseResolver<>(promise));
        });
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        MediaBrowserHelper helper = getHelper();
        if (helper != null) {
            helper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
