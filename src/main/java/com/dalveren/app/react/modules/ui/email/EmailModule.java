package com.dalveren.app.react.modules.ui.email;

import androidx.annotation.NonNull;

import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ReactBaseLifecycleModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GAEmail": opens the e-mail composer for the page whose react tag the call carries.
 */
@ReactModule(name = EmailModule.NAME)
public class EmailModule extends ReactBaseLifecycleModule<EmailHelper> {

    public static final String NAME = "GAEmail";

    public EmailModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public EmailHelper initHelper(IShopeeReactHost host) {
        return new EmailHelper(host);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void composeEmail(int reactTag, String data, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            if (isMatchingReactTag(reactTag)) {
                getHelper().composeEmail(data, promise);
            }
        });
    }
}
