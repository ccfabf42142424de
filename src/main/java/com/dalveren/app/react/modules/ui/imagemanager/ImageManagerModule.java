package com.dalveren.app.react.modules.ui.imagemanager;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ReactBaseLifecycleModule;
import com.dalveren.app.react.modules.unused.imagemanager.ImageManagerHelper;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GAImageManager": saves an image to the gallery and opens the image browser for the page whose
 * react tag the call carries.
 */
@ReactModule(name = ImageManagerModule.NAME)
public class ImageManagerModule extends ReactBaseLifecycleModule<ImageManagerHelper> {

    public static final String NAME = "GAImageManager";

    public ImageManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public ImageManagerHelper initHelper(IShopeeReactHost host) {
        return new ImageManagerHelper(host);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void saveImage(int reactTag, String imageUrl, String filename, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            Activity activity = getCurrentActivity();
            if (activity != null && isMatchingReactTag(reactTag) && getHelper() != null) {
                getHelper().saveImage(activity, imageUrl, filename, promise);
            }
        });
    }

    @ReactMethod
    public void startBrowsing(int reactTag, ReadableArray images, int position, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            Activity activity = getCurrentActivity();
            if (activity != null && isMatchingReactTag(reactTag) && getHelper() != null) {
                getHelper().startBrowsing(activity, images, position, promise);
            }
        });
    }
}
