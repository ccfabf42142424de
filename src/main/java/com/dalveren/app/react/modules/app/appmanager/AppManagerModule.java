package com.dalveren.app.react.modules.app.appmanager;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.bridge.modules.app.application.IAppManagerModuleProvider;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.AdvertisingIdRequest;
import com.dalveren.react.sdk.bridge.protocol.Mmu1at0rDetectionRequest;
import com.dalveren.react.sdk.util.GsonUtil;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GAAppManager": app and device facts (AppManagerHelper) and the calls of AppManagerModuleProvider.
 */
@ReactModule(name = AppManagerModule.NAME)
public class AppManagerModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GAAppManager";

    private final IAppManagerModuleProvider provider;

    public AppManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        provider = new AppManagerModuleProvider(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void getAppData(Promise promise) {
        new PromiseResolver<>(promise).resolve(AppManagerHelper.getAppData());
    }

    @ReactMethod
    public void getAdvertisingId(String param, Promise promise) {
        provider.getAdvertisingId(GsonUtil.GSON.fromJson(param, AdvertisingIdRequest.class), new PromiseResolver<>(promise));
    }

    @ReactMethod
    public void getJai1br3akOrR00ted(Promise promise) {
        provider.getJai1br3akOrR00ted(new PromiseResolver<>(promise));
    }

    @ReactMethod
    public void is3mu1at0r(String param, Promise promise) {
        provider.is3mu1at0r(GsonUtil.GSON.fromJson(param, Mmu1at0rDetectionRequest.class), new PromiseResolver<>(promise));
    }

    @ReactMethod
    public void restartApp() {
        provider.restartApp();
    }
}
