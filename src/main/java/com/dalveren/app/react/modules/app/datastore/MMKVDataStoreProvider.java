/*
 * A two-tier string store for web cache data. Values saved with persist go to a disk-backed
 * storage opened through MskvManager, and all other values stay in an in-memory map for the life
 * of this instance. Loads check memory first and then disk. The constructor initialises MMKV when
 * needed and migrates existing MMKV data with the same name once, recording the outcome through
 * KVDataMigrate.
 */
package com.dalveren.app.react.modules.app.datastore;

import com.dalveren.addon.datastore.StorageProvider;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.mskv.MskvManager;
import com.dalveren.mskv.storage.Storage;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class MMKVDataStoreProvider implements StorageProvider {

    private final static String TAG = "MMKVDataStoreProvider";
    private final static String KV_WEB_CACHE = "web_cache";
    private static final int APPROX_VALUE_SIZE_KB = 10;

    private final Storage dataPreference;
    private final HashMap<String, String> mDataStore;

    public MMKVDataStoreProvider() {
        // migrateData calls mmkvWithID, which needs MMKV to be initialised; a null root directory
        // is taken to mean MMKV has not been initialised yet.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(ShopeeApplication.get().getApplicationContext());
        }
        dataPreference = MskvManager.getInstance().openStorage(KV_WEB_CACHE, 2);
        mDataStore = new HashMap<>(16);
        if (KVDataMigrate.get().shouldMigrateData(KV_WEB_CACHE)) {
            migrateData();
        }
    }

    private void migrateData() {
        MMKV kv = MMKV.mmkvWithID(KV_WEB_CACHE, 2);
        // Every existing key is declared as a String for the migration, which matches save only
        // ever writing strings.
        String[] allKeys = kv.allKeys();
        Map<String,Class> keysMap = new HashMap<>();
        if (allKeys != null && allKeys.length > 0) {
            for (int i = 0; i < allKeys.length; ++i) {
                keysMap.put(allKeys[i], String.class);
            }
        }
        boolean result = MskvManager.getInstance().migrateFrom(kv, keysMap, KV_WEB_CACHE, 2);
        KVDataMigrate.get().saveMigrateRecord(KV_WEB_CACHE, result);
    }

    @Override
    public void clear(String key) {
        if (key != null) {
            dataPreference.removeKey(key);
            // Removes the key from both tiers, so an in-memory copy cannot hide the deletion from
            // load.
            mDataStore.remove(key);
        }
    }

    public Map<String, String> getAll() {
        Map map = dataPreference.getAll();
        // Memory entries are copied over disk entries, so on a shared key the result agrees with
        // load, where memory wins.
        for (Map.Entry<String, String> eachValue : mDataStore.entrySet()) {
            map.put(eachValue.getKey(), eachValue.getValue());
        }
        return map;
    }

    public Storage getDataPreference() {
        return dataPreference;
    }

    @Override
    public String load(String key) {
        if (key != null) {
            // If a key was saved both ways, the non-persisted in-memory value is the one returned.
            String ret = mDataStore.get(key);
            if (ret != null) {
                return ret;
            }
            return dataPreference.getString(key);
        }
        return null;
    }

    @Override
    public void save(String key, String value, boolean persist) {
        if (key != null && value != null) {
            // A non-persisted value is lost when this instance goes away, and until then it
            // overrides any persisted value saved under the same key.
            if (persist) {
                dataPreference.put(key, value);
            } else {
                mDataStore.put(key, value);
            }
        }
    }
}
