package com.dalveren.react.sdk.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Starts MMKV for the React layer and hands out its stores.
 */
public final class MMKVManager {

    private static final String SDK_ID = "react_sdk";
    private static final String TRACKER_ID = "react_sdk_tracker";

    private MMKVManager() {
    }

    public static void init(Context context) {
        MMKV.initialize(context.getApplicationContext());
    }

    public static MMKV sdkMMKV() {
        return MMKV.mmkvWithID(SDK_ID, MMKV.MULTI_PROCESS_MODE);
    }

    public static MMKV trackerMMKV() {
        return MMKV.mmkvWithID(TRACKER_ID, MMKV.MULTI_PROCESS_MODE);
    }
}
