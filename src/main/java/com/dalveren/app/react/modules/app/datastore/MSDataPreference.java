/*
 * Implements Storage by wrapping another Storage opened through MskvManager under the same name
 * and mode. Almost every call is forwarded unchanged. The constructor migrates the named file once
 * and records the result through KVDataMigrate. The extra logic is in reading Parcelable and
 * string-set values: when the typed read gives null, the value is looked for as a JSON string,
 * parsed, written back under the same key in typed form and returned, so later reads succeed on
 * the typed path.
 */
package com.dalveren.app.react.modules.app.datastore;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.app.web.WebRegister;
import com.dalveren.log.LogUtil;
import com.dalveren.mskv.MskvManager;
import com.dalveren.mskv.storage.Storage;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class MSDataPreference implements Storage {

    private static final String TAG = "MSDataPreference";

    /**
     * name and mode are kept so migration can be run and log messages can name the file.
     */
    private String name;
    private int mode;
    private Storage dataPreference;

    /**
     * This no-argument constructor leaves every field null.
     */
    private MSDataPreference() {
    }

    public MSDataPreference(@NonNull String name, int mode) {
        this.name = name;
        this.mode = mode;
        // The wrapped storage is opened before the migration check, so it exists whatever the
        // migration outcome is.
        dataPreference = MskvManager.getInstance().openStorage(name, mode);
        if (KVDataMigrate.get().shouldMigrateData(name)) {
            migrateData();
        }
    }

    private void migrateData() {
        // The same name is used for source and target; a false result is recorded, so migration is
        // tried again the next time an instance with this name is built.
        boolean result = MskvManager.getInstance().migrateFile(name, name, mode);
        KVDataMigrate.get().saveMigrateRecord(name, result);
    }

    @Nullable
    private <T extends Parcelable> T tryGetParcelValue(@NonNull String key, Class<T> clz) {
        String value = dataPreference.getString(key);
        // A missing or empty string goes straight to null without a parse attempt.
        if (!TextUtils.isEmpty(value)) {
            try {
                T ret = WebRegister.GSON.fromJson(value, clz);
                // The string entry is removed before the typed put, so the key ends up holding
                // only the typed value.
                dataPreference.removeKey(key);
                dataPreference.put(key, ret);
                return ret;
            } catch (Throwable t) {
                // Any Throwable thrown while parsing or rewriting is logged with the key, the
                // class and the file name, and the method returns null.
                LogUtil.error(TAG, "Get %s - %s in file %s error: %s", key, clz.getName(), name, t.getMessage());
                return null;
            }
        }
        return null;
    }

    @Nullable
    private Set<String> tryGetStringSetValue(@NonNull String key) {
        String value = dataPreference.getString(key);
        // Only values that start with "[" and end with "]" are tried; for example "[\"a\",\"b\"]"
        // becomes {a, b}, while "a,b" returns null without parsing.
        if (!TextUtils.isEmpty(value) && value.startsWith("[") && value.endsWith("]")) {
            try {
                JSONArray array = new JSONArray(value);
                Set<String> ret = new HashSet<>();
                for (int i = 0; i < array.length(); i++) {
                    // optString gives non-string elements their string form, and duplicates
                    // collapse in the set, so ["a","a",1] becomes {a, 1}.
                    ret.add(array.optString(i));
                }
                // As for parcelables, the string form is removed and the set is stored in its
                // place, so the next getStringSet reads it directly.
                dataPreference.removeKey(key);
                dataPreference.put(key, ret);
                return ret;
            } catch (Throwable t) {
                LogUtil.error(TAG, "Get %s - set<string> in file %s error: %s", key, name, t.getMessage());
                return null;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String[] allKeys() {
        // From here on, most methods simply forward to the wrapped storage; only the Parcelable
        // and string-set reads add conversion.
        return dataPreference.allKeys();
    }

    @Override
    public void clearAll() {
        dataPreference.clearAll();
    }

    @Override
    public boolean containsKey(@NonNull String key) {
        return dataPreference.containsKey(key);
    }

    @Override
    public boolean containsKey(@NonNull String key, @NonNull Class type) {
        return dataPreference.containsKey(key, type);
    }

    @Override
    public long getActualSize() {
        return dataPreference.getActualSize();
    }

    @Override
    public Map<String, ?> getAll() {
        return dataPreference.getAll();
    }

    @Override
    public boolean getBool(@NonNull String key) {
        return dataPreference.getBool(key);
    }

    @Override
    public boolean getBool(@NonNull String key, boolean defValue) {
        return dataPreference.getBool(key, defValue);
    }

    @Nullable
    @Override
    public byte[] getBytes(@NonNull String key) {
        return dataPreference.getBytes(key);
    }

    @Nullable
    @Override
    public byte[] getBytes(@NonNull String key, @Nullable byte[] defValue) {
        return dataPreference.getBytes(key, defValue);
    }

    @Override
    public long getCount() {
        return dataPreference.getCount();
    }

    @Override
    public double getDouble(@NonNull String key) {
        return dataPreference.getDouble(key);
    }

    @Override
    public double getDouble(@NonNull String key, double defValue) {
        return dataPreference.getDouble(key, defValue);
    }

    @Override
    public String getFileName() {
        return dataPreference.getFileName();
    }

    @Override
    public float getFloat(@NonNull String key) {
        return dataPreference.getFloat(key);
    }

    @Override
    public float getFloat(@NonNull String key, float defValue) {
        return dataPreference.getFloat(key, defValue);
    }

    @Override
    public int getInt(@NonNull String key) {
        return dataPreference.getInt(key);
    }

    @Override
    public int getInt(@NonNull String key, int defValue) {
        return dataPreference.getInt(key, defValue);
    }

    @Override
    public long getLong(@NonNull String key) {
        return dataPreference.getLong(key);
    }

    @Override
    public long getLong(@NonNull String key, long defValue) {
        return dataPreference.getLong(key, defValue);
    }

    @Nullable
    @Override
    public <T extends Parcelable> T getParcelable(@NonNull String key, Class<T> clz) {
        T v = dataPreference.getParcelable(key, clz);
        // A null from the typed read triggers the JSON-string fallback, which may convert the
        // stored value in place as a side effect.
        if (v == null) {
            return tryGetParcelValue(key, clz);
        }
        return v;
    }

    @Nullable
    public <T extends Parcelable> T getParcelable(@NonNull String key, Class<T> clz, @Nullable T defValue) {
        // This overload is not part of Storage; it returns defValue only when both the typed read
        // and the string fallback give null.
        T v = getParcelable(key, clz);
        if (v == null) {
            return defValue;
        }
        return v;
    }

    @Override
    public long getSize() {
        return dataPreference.getSize();
    }

    @Nullable
    @Override
    public String getString(@NonNull String key) {
        return dataPreference.getString(key);
    }

    @Nullable
    @Override
    public String getString(@NonNull String key, @Nullable String defValue) {
        return dataPreference.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(@NonNull String key) {
        Set<String> v = dataPreference.getStringSet(key);
        // A null from the typed read triggers the JSON-array fallback, which may rewrite the
        // stored entry as a typed set.
        if (v == null) {
            return tryGetStringSetValue(key);
        }
        return v;
    }

    @Nullable
    public Set<String> getStringSet(@NonNull String key, @Nullable Set<String> defValue) {
        // Returns defValue only when both the typed read and the string fallback give null; an
        // empty stored set is returned as it is.
        Set<String> v = getStringSet(key);
        if (v == null) {
            return defValue;
        }
        return v;
    }

    @Override
    public boolean put(@NonNull String key, boolean value) {
        return dataPreference.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, int value) {
        return dataPreference.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, long value) {
        return dataPreference.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, float value) {
        return dataPreference.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, double value) {
        return dataPreference.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, @Nullable String value) {
        return dataPreference.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, @Nullable Set<String> value) {
        return dataPreference.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, @Nullable byte[] value) {
        return dataPreference.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, @Nullable Parcelable value) {
        return dataPreference.put(key, value);
    }

    @Override
    public void removeKey(@NonNull String key) {
        dataPreference.removeKey(key);
    }

    @Override
    public void removeKey(@NonNull String key, @NonNull Class type) {
        dataPreference.removeKey(key, type);
    }
}
