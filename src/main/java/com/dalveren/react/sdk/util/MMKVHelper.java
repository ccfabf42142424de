package com.dalveren.react.sdk.util;

/**
 * Reads and writes single values in the SDK's MMKV store.
 */
public final class MMKVHelper {

    private MMKVHelper() {
    }

    public static boolean encode(String key, boolean value) {
        return MMKVManager.sdkMMKV().encode(key, value);
    }

    public static boolean encode(String key, int value) {
        return MMKVManager.sdkMMKV().encode(key, value);
    }

    public static boolean encode(String key, long value) {
        return MMKVManager.sdkMMKV().encode(key, value);
    }

    public static boolean encode(String key, String value) {
        return MMKVManager.sdkMMKV().encode(key, value);
    }

    public static boolean decodeBool(String key, boolean defaultValue) {
        return MMKVManager.sdkMMKV().decodeBool(key, defaultValue);
    }

    public static long decodeLong(String key, long defaultValue) {
        return MMKVManager.sdkMMKV().decodeLong(key, defaultValue);
    }

    public static String decodeString(String key, String defaultValue) {
        return MMKVManager.sdkMMKV().decodeString(key, defaultValue);
    }
}
