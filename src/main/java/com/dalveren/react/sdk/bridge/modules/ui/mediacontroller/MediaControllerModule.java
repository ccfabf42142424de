package com.dalveren.react.sdk.bridge.modules.ui.mediacontroller;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseActivityResultModule;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.CropImageRequest;
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.EditImageRequest;
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetImageRequest;
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetRecentImageRequest;
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetVideoRequest;
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ResizeImageRequest;
import com.dalveren.react.sdk.util.GsonUtil;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UiThreadUtil;

/**
 * "GAMediaController": crops, edits, resizes and picks images and videos for the page whose
 * react tag a call carries. Each call's data is the JSON request; a request that can't be read,
 * or a page without an activity, is answered with an error.
 */
public abstract class MediaControllerModule extends ReactBaseActivityResultModule<MediaControllerHelper> {

    public static final String NAME = "GAMediaController";

    public MediaControllerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    private interface Call<R> {
        void run(MediaControllerHelper helper, Activity activity, R request);
    }

    private <R> void run(int reactTag, String data, Promise promise, Class<R> type, Call<R> call) {
        UiThreadUtil.runOnUiThread(() -> {
            if (!isMatchingReactTag(reactTag)) {
                return;
            }
            R request = GsonUtil.fromJson(data, type);
            Activity activity = getCurrentActivity();
            MediaControllerHelper helper = getHelper();
            if (request == null || activity == null || helper == null) {
                new PromiseResolver<DataResponse<Object>>(promise).resolve(DataResponse.error("Parameters are invalid"));
                return;
            }
            call.run(helper, activity, request);
        });
    }

    public void cropImage(int reactTag, String data, Promise promise) {
        run(reactTag, data, promise, CropImageRequest.class,
                (helper, activity, request) -> helper.cropImage(activity, request, new PromiseResolver<>(promise)));
    }

    public void editImage(int reactTag, String data, Promise promise) {
        run(reactTag, data, promise, EditImageRequest.class,
                (helper, activity, request) -> helper.editImage(activity, request, new PromiseResolver<>(promise)));
    }

    public void getImage(int reactTag, String data, Promise promise) {
        run(reactTag, data, promise, GetImageRequest.class,
                (helper, activity, request) -> helper.getImage(activity, request, new PromiseResolver<>(promise)));
    }

    public void getRecentImage(int reactTag, String data, Promise promise) {
        run(reactTag, data, promise, GetRecentImageRequest.class,
                (helper, activity, request) -> helper.getRecentImage(activity, request, new PromiseResolver<>(promise)));
    }

    public void getVideo(int reactTag, String data, Promise promise) {
        run(reactTag, data, promise, GetVideoRequest.class,
                (helper, activity, request) -> helper.getVideo(activity, request, new PromiseResolver<>(promise)));
    }

    public void resizeImage(int reactTag, String data, Promise promise) {
        run(reactTag, data, promise, ResizeImageRequest.class,
                (helper, activity, request) -> helper.resizeImage(activity, request, new PromiseResolver<>(promise)));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        MediaControllerHelper helper = getHelper();
        if (helper != null) {
            helper.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
