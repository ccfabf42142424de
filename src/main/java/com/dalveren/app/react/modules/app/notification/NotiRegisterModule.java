package com.dalveren.app.react.modules.app.notification;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.module.annotations.ReactModule;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * "GANotiRegister": JavaScript registers the notification codes and task names whose server
 * events it wants; ReactServiceImpl reads them to decide which runtimes to call back.
 */
@ReactModule(name = NotiRegisterModule.NAME)
public class NotiRegisterModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GANotiRegister";

    private final Set<Integer> registeredNotiCodes = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> registeredTaskNames = Collections.synchronizedSet(new HashSet<>());

    public NotiRegisterModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void registerNotiCodes(ReadableArray codes) {
        for (int i = 0; i < codes.size(); i++) {
            registeredNotiCodes.add(codes.getInt(i));
        }
    }

    @ReactMethod
    public void unregisterNotiCodes(ReadableArray codes) {
        for (int i = 0; i < codes.size(); i++) {
            registeredNotiCodes.remove(codes.getInt(i));
        }
    }

    @ReactMethod
    public void registerTaskName(String taskName) {
        registeredTaskNames.add(taskName);
    }

    @ReactMethod
    public void unregisterTaskName(String taskName) {
        registeredTaskNames.remove(taskName);
    }

    public Set<Integer> getRegisteredNotiCodes() {
        return registeredNotiCodes;
    }

    public Set<String> getRegisteredTaskNames() {
        return registeredTaskNames;
    }
}
