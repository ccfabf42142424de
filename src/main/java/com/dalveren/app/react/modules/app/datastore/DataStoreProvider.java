/*
 * Sends each StorageProvider call to a provider chosen by key. Keys registered in the
 * specified-provider map go to their own provider, and all other keys use the MMKV-backed default.
 * The only key registered is the global config key, built in the constructor, whose values go to
 * SharedPreferences instead. Each load is timed, and the elapsed milliseconds are logged.
 */
package com.dalveren.app.react.modules.app.datastore;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.dalveren.addon.HashMapAddon;
import com.dalveren.addon.datastore.StorageProvider;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.log.LogUtil;

public class DataStoreProvider implements StorageProvider {

    private static final String TAG = "DataStoreProvider";

    @NonNull
    private final MMKVDataStoreProvider defaultProvider;
    private final HashMapAddon<String, StorageProvider> mSpecifiedDataProviders;

    public DataStoreProvider() {
        defaultProvider = new MMKVDataStoreProvider();
        mSpecifiedDataProviders = new HashMapAddon<>();
        registerSpecifiedDataProviders();
    }

    private void registerSpecifiedDataProviders() {
        // The key includes a device-store suffix that is read once, at construction, so this
        // instance never picks up a later change to that suffix.
        String key = "global_config_data_" + ShopeeApplication.get().getComponent().deviceStore().getGlobalConfigSuffix();
        mSpecifiedDataProviders.put(key, new ConfigDataStoreProvider());
    }

    @Override
    public void clear(String key) {
        mSpecifiedDataProviders.safeGet(key, defaultProvider).clear(key);
    }

    public MMKVDataStoreProvider getMMKVDataStoreProvider() {
        return defaultProvider;
    }

    @Override
    public String load(String key) {
        long start = SystemClock.elapsedRealtime();
        // safeGet is given the default provider as its fallback, so a key with no specified
        // provider still gets a provider; elapsedRealtime is a monotonic clock, so changes to
        // wall-clock time do not distort the measured span.
        final String value = mSpecifiedDataProviders.safeGet(key, defaultProvider).load(key);
        long end = SystemClock.elapsedRealtime();
        LogUtil.info(TAG, "load: spendTime=" + (end - start));
        return value;
    }

    @Override
    public void save(String key, String value, boolean persist) {
        mSpecifiedDataProviders.safeGet(key, defaultProvider).save(key, value, persist);
    }

}
