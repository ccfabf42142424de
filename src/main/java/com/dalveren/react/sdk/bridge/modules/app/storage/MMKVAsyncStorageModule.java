package com.dalveren.react.sdk.bridge.modules.app.storage;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.module.annotations.ReactModule;
import com.tencent.mmkv.MMKV;

/**
 * "MMKVAsyncStorage": the AsyncStorage calls (multiGet, multiSet, multiRemove, getAllKeys, clear)
 * kept in one MMKV file. Each callback gets (error, result) as AsyncStorage's do.
 */
@ReactModule(name = MMKVAsyncStorageModule.NAME)
public class MMKVAsyncStorageModule extends ReactContextBaseJavaModule {

    public static final String NAME = "MMKVAsyncStorage";

    private final MMKV mmkv;

    public MMKVAsyncStorageModule(ReactApplicationContext reactContext) {
        super(reactContext);
        MMKV.initialize(reactContext);
        mmkv = MMKV.mmkvWithID("rn_async_storage", MMKV.MULTI_PROCESS_MODE);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void multiGet(ReadableArray keys, Callback callback) {
        WritableArray result = Arguments.createArray();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.getString(i);
            WritableArray pair = Arguments.createArray();
            pair.pushString(key);
            pair.pushString(mmkv.decodeString(key, null));
            result.pushArray(pair);
        }
        callback.invoke(null, result);
    }

    @ReactMethod
    public void multiSet(ReadableArray keyValuePairs, Callback callback) {
        for (int i = 0; i < keyValuePairs.size(); i++) {
            ReadableArray pair = keyValuePairs.getArray(i);
            mmkv.encode(pair.getString(0), pair.getString(1));
        }
        callback.invoke();
    }

    @ReactMethod
    public void multiRemove(ReadableArray keys, Callback callback) {
        String[] names = new String[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
            names[i] = keys.getString(i);
        }
        mmkv.removeValuesForKeys(names);
        callback.invoke();
    }

    @ReactMethod
    public void getAllKeys(Callback callback) {
        WritableArray result = Arguments.createArray();
        String[] keys = mmkv.allKeys();
        if (keys != null) {
            for (String key : keys) {
                result.pushString(key);
            }
        }
        callback.invoke(null, result);
    }

    @ReactMethod
    public void clear(Callback callback) {
        mmkv.clearAll();
        callback.invoke();
    }
}
