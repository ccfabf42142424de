package com.dalveren.app.react.modules.app.networkinfo;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactMethod;

/**
 * "GANetworkInfo": the current connection type (see NetworkInfoHelper).
 */
@ReactModule(name = NetworkInfoModule.NAME)
public class NetworkInfoModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GANetworkInfo";

    public NetworkInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void getNetworkType(Promise promise) {
        promise.resolve(NetworkInfoHelper.getNetworkType(getReactApplicationContext()));
    }
}
