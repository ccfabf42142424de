package com.dalveren.app.react.modules.ui.video;

import androidx.annotation.NonNull;

import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ReactBaseLifecycleModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GAVideoPlayer": plays YouTube videos for the page whose react tag the call carries.
 */
@ReactModule(name = VideoPlayerModule.NAME)
public class VideoPlayerModule extends ReactBaseLifecycleModule<VideoPlayerModuleHelper> {

    public static final String NAME = "GAVideoPlayer";

    public VideoPlayerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public VideoPlayerModuleHelper initHelper(IShopeeReactHost host) {
        return new VideoPlayerModuleHelper(host);
    }

    @ReactMethod
    public void openYoutubeVideo(final int reactTag, final String data, final Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            if (isMatchingReactTag(reactTag)) {
                getHelper().openYoutubeVideo(getCurrentActivity(), data, promise);
            }
        });
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
