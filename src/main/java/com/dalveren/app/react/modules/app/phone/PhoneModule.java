package com.dalveren.app.react.modules.app.phone;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.bridge.modules.app.phone.IPhoneModuleProvider;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GAPhone": phone number formatting through PhoneModuleProvider.
 */
@ReactModule(name = PhoneModule.NAME)
public class PhoneModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GAPhone";

    private final IPhoneModuleProvider provider;

    public PhoneModule(ReactApplicationContext reactContext) {
        super(reactContext);
        provider = new PhoneModuleProvider(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void formatPhoneNumber(String number, Promise promise) {
        provider.formatPhoneNumber(number, new PromiseResolver<>(promise));
    }
}
