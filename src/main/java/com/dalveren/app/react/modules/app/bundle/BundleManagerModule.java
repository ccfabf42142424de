package com.dalveren.app.react.modules.app.bundle;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.update.CheckUpdateListener;

import java.util.List;

/**
 * "GABundleManager": the React bundles installed (name and version of each) and a bundle update
 * check, resolved with whether it succeeded.
 */
@ReactModule(name = BundleManagerModule.NAME)
public class BundleManagerModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GABundleManager";

    public BundleManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void getBundles(Promise promise) {
        JsonArray bundles = new JsonArray();
        List<AppRecord> records = ReactSDK.INSTANCE.getAppRecords();
        if (records != null) {
            for (AppRecord record : records) {
                JsonObject bundle = new JsonObject();
                bundle.addProperty("name", record.getName());
                bundle.addProperty("version", record.getVersion());
                bundles.add(bundle);
            }
        }
        promise.resolve(bundles.toString());
    }

    @ReactMethod
    public void checkUpdate(Promise promise) {
        ReactSDK.INSTANCE.checkUpdate(new CheckUpdateListener() {
            @Override
            public void onSuccess() {
                promise.resolve(true);
            }

            @Override
            public void onFail() {
                promise.resolve(false);
            }
        });
    }
}
