package com.dalveren.app.react.modules.ui.imagepicker;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.GetRecentImageRequest;
import com.dalveren.react.sdk.util.GsonUtil;

/**
 * "GAImagePicker": the newest image on the device (see ImagePickerHelper).
 */
@ReactModule(name = ImagePickerModule.NAME)
public class ImagePickerModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GAImagePicker";

    private final ImagePickerHelper helper;

    public ImagePickerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        helper = ImagePickerHelper_.getInstance_(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void getRecentImage(String params, Promise promise) {
        GetRecentImageRequest request = GsonUtil.fromJson(params, GetRecentImageRequest.class);
        helper.getRecentImage(getCurrentActivity(), request, new PromiseResolver<>(promise));
    }
}
