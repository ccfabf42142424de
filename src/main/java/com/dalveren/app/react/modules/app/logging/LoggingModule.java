package com.dalveren.app.react.modules.app.logging;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.bridge.ReactMethod;
import com.dalveren.log.LogUtil;

/**
 * "GALogging": writes JavaScript log lines to the app's log.
 */
@ReactModule(name = LoggingModule.NAME)
public class LoggingModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GALogging";

    public LoggingModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void log(String tag, String message) {
        LogUtil.info(tag, message);
    }
}
