/*
 * Lets JavaScript open a YouTube video under the bridge name "GAVideoPlayer". All of the work runs
 * in a runnable on the UI thread. There it goes ahead only if isMatchingReactTag accepts the tag.
 * The request JSON is then parsed and passed, with the current activity and the promise wrapped in
 * a PromiseResolver, to the helper, which settles the promise. The class is abstract, so a
 * concrete subclass is registered in its place.
 */
package com.dalveren.react.sdk.bridge.modules.ui.video;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;
import com.ixtefen.devalert.library.DevAlert;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseLifecycleModule;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.OpenYouTubeVideoRequest;
import com.dalveren.react.sdk.util.GsonUtil;

@ReactModule(name = VideoPlayerModule.NAME)
public abstract class VideoPlayerModule extends ReactBaseLifecycleModule<VideoPlayerModuleHelper> {

    public static final String NAME = "GAVideoPlayer";

    public VideoPlayerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void openYoutubeVideo(final int reactTag, final String openYouTubeVideoRequest,
                                 final Promise promise) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the tag does not match, nothing runs and this method leaves the promise
                // unsettled.
                if (isMatchingReactTag(reactTag)) {
                    try {
                        final OpenYouTubeVideoRequest request =
                                GsonUtil.GSON.fromJson(openYouTubeVideoRequest, OpenYouTubeVideoRequest.class);
                        // getCurrentActivity is read on the UI thread at the moment the request
                        // runs, so it may differ from the activity current when the call arrived.
                        getHelper().openYoutubeVideo(getCurrentActivity(), request,
                                new PromiseResolver<>(promise));
                    } catch (Exception e) {
                        // A parse or helper exception goes to DevAlert and settles the promise
                        // with an error response.
                        DevAlert.report(NAME, e);
                        new PromiseResolver<DataResponse<Object>>(promise).resolve(DataResponse.error(e.getMessage()));
                    }
                }
            }
        });
    }
}
