/*
 * Fans each remote runtime call out to every listed app record in this process. emitJsEvent
 * delivers a named event and its payload to each app's React context through the device event
 * emitter. handleMessage looks up each app's ReactRuntime and passes the action code and string
 * payload to ActionManager. An app with no live context or runtime is skipped with a warning, so
 * one missing app does not stop delivery to the others.
 */
package com.dalveren.react.sdk.reactmanager;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.reactmanager.action.ActionManager;
import com.dalveren.sz.easyrpc.service.anotation.Alias;

import java.util.ArrayList;

public class RemoteReactRuntimeServiceImpl implements IRemoteReactRuntimeService {
    private static final String TAG = "RemoteReactRuntimeServiceImpl";

    private void emitJsEventInternal(@NonNull AppRecord appRecord, String eventName, Object params) {
        ReactLog.i(TAG, "emitJsEventInternal: appRecord.name = " + appRecord.getName() + " eventName = " + eventName);
        ReactContext reactContext = ReactManagerService.get().getReactContext(appRecord);
        if (reactContext == null) {
            ReactLog.w(TAG, "emitJsEventInternal: reactContext == null");
            return;
        }
        // A WritableNativeMap is copied once per record, so each app gets its own map instead of
        // every app in the loop sharing the caller's instance.
        if (params instanceof WritableNativeMap) {
            params = ((WritableNativeMap) params).copy();
        }

        try {
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }  catch (Exception e) {
            ReactLog.e(TAG, "emitJsEvent: exception ", e);
        }
    }

    @Override
    public void emitJsEvent(@Alias String serviceAlias, @NonNull ArrayList<AppRecord> appRecords, String eventName, Object params) {
        ReactLog.i(TAG, "emitJsEvent: pid = " + android.os.Process.myPid());

        for (AppRecord appRecord : appRecords) {
            emitJsEventInternal(appRecord, eventName, params);
        }
    }

    @Override
    public void handleMessage(@Alias String serviceAlias, @NonNull ArrayList<AppRecord> appRecords, int actionCode, String params) {
        for (AppRecord appRecord : appRecords) {
            ReactRuntime reactRuntime = ReactManagerService.get().getReactRuntime(appRecord);
            if (reactRuntime == null) {
                ReactLog.w(TAG, "handleMessage, reactRuntime is not valid");
                continue;
            }
            // Each runtime receives the same code and payload; an unknown code is logged and
            // dropped inside ActionManager.
            ActionManager.findActionAndExecute(actionCode, params, reactRuntime);
        }
    }
}
