package com.dalveren.app.react.modules.app.checker;

import androidx.annotation.NonNull;

import com.dalveren.app.react.util.ActivityRecreateHandler;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GAActivityRecreateChecker": tells JavaScript whether the current page was restored by the
 * system, and keeps a bridge's promise data to replay after such a restore.
 */
@ReactModule(name = ActivityRecreateCheckerModule.NAME)
public class ActivityRecreateCheckerModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GAActivityRecreateChecker";

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void isActivityRecreated(Promise promise) {
        promise.resolve(ActivityRecreateHandler.INSTANCE.isActivityRecreated());
    }

    @ReactMethod
    public void emitPromiseData(String bridgeName, String data) {
        ActivityRecreateHandler.INSTANCE.emitPromiseData(bridgeName, data);
    }
}
