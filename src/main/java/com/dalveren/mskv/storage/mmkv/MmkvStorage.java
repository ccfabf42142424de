/*
 * Implements Storage as a thin adapter. The constructor builds a MmkvStorage2 from the context,
 * name and spName plus a string read from the MskvCore singleton. Every interface method forwards
 * its arguments unchanged to that delegate and returns its result, so return values, defaults and
 * null handling come entirely from MmkvStorage2. MskvCore.getInstance() must return an instance
 * before any MmkvStorage is constructed.
 */
package com.dalveren.mskv.storage.mmkv;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.mskv.MskvCore;
import com.dalveren.mskv.storage.Storage;

import java.util.Map;
import java.util.Set;

public class MmkvStorage implements Storage {

    /**
     * Public and not final, so outside code can read or replace the delegate; after a replacement
     * every forwarded call goes to the new object.
     */
    public MmkvStorage2 delegate;

    /**
     * spName is an int and is passed through as is; Migrator supplies it from its newSpName
     * argument.
     */
    public MmkvStorage(@NonNull Context context, String name, int spName) {
        // Read once per construction; a null getInstance() result throws NullPointerException
        // here, before the delegate exists.
        String secretKey = MskvCore.getInstance().readString();
        delegate = new MmkvStorage2(context, name, spName, secretKey);
    }

    @Override
    public long getSize() {
        return delegate.getSize();
    }

    @Override
    public long getActualSize() {
        return delegate.getActualSize();
    }

    @Override
    public long getCount() {
        return delegate.getCount();
    }

    @Nullable
    @Override
    public String[] allKeys() {
        return delegate.allKeys();
    }

    /**
     * Migrator relies on this call to empty the target after a failed migration; the effect is
     * whatever the delegate's clearAll does.
     */
    @Override
    public void clearAll() {
        delegate.clearAll();
    }

    @Override
    public String getFileName() {
        return delegate.getFileName();
    }

    @Override
    public boolean containsKey(@NonNull String key) {
        return delegate.containsKey(key);
    }

    /**
     * The value class goes to the delegate unchanged along with the key.
     */
    @Override
    public boolean containsKey(@NonNull String key, @NonNull Class clazz) {
        return delegate.containsKey(key, clazz);
    }

    @Override
    public Map<String, ?> getAll() {
        return delegate.getAll();
    }

    @Nullable
    @Override
    public <T extends Parcelable> T getParcelable(@NonNull String key, Class<T> tClass) {
        return delegate.getParcelable(key, tClass);
    }

    @Override
    public double getDouble(@NonNull String key, double defaultValue) {
        return delegate.getDouble(key, defaultValue);
    }

    @Override
    public double getDouble(@NonNull String key) {
        return delegate.getDouble(key);
    }

    @Override
    public boolean getBool(@NonNull String key) {
        return delegate.getBool(key);
    }

    @Override
    public boolean getBool(@NonNull String key, boolean defaultValue) {
        return delegate.getBool(key, defaultValue);
    }

    @Override
    public float getFloat(@NonNull String key) {
        return delegate.getFloat(key);
    }

    @Override
    public float getFloat(@NonNull String key, float defaultValue) {
        return delegate.getFloat(key, defaultValue);
    }

    @Override
    public long getLong(@NonNull String key) {
        return delegate.getLong(key);
    }

    @Override
    public long getLong(@NonNull String key, long defaultValue) {
        return delegate.getLong(key, defaultValue);
    }

    @Override
    public int getInt(@NonNull String key) {
        return delegate.getInt(key);
    }

    @Override
    public int getInt(@NonNull String key, int defaultValue) {
        return delegate.getInt(key, defaultValue);
    }

    @Nullable
    @Override
    public String getString(@NonNull String key) {
        return delegate.getString(key);
    }

    @Nullable
    @Override
    public String getString(@NonNull String key, @Nullable String defaultValue) {
        return delegate.getString(key, defaultValue);
    }

    @Nullable
    @Override
    public byte[] getBytes(@NonNull String key) {
        return delegate.getBytes(key);
    }

    @Nullable
    @Override
    public byte[] getBytes(@NonNull String key, @Nullable byte[] defaultValue) {
        return delegate.getBytes(key, defaultValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(@NonNull String key) {
        return delegate.getStringSet(key);
    }

    /**
     * Migrator feeds boxed values through these overloads, e.g. put(key, (Boolean) value) unboxes
     * to this boolean overload, and it treats a false return as a failed migration.
     */
    @Override
    public boolean put(@NonNull String key, boolean value) {
        return delegate.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, int value) {
        return delegate.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, long value) {
        return delegate.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, float value) {
        return delegate.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, double value) {
        return delegate.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, @Nullable String value) {
        return delegate.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, @Nullable byte[] value) {
        // Byte arrays decoded from MMKV for a Byte.class entry during migration land here.
        return delegate.put(key, value);
    }

    @Override
    public boolean put(@NonNull String key, @Nullable Set<String> value) {
        return delegate.put(key, value);
    }

    @Override
    public void removeKey(@NonNull String key) {
        delegate.removeKey(key);
    }

    /**
     * Type-aware removal, forwarding key and class together.
     */
    @Override
    public void removeKey(@NonNull String key, @NonNull Class clazz) {
        delegate.removeKey(key, clazz);
    }

    /**
     * Reached by migrateFromMap for any Parcelable subclass and forwarded as the same reference.
     */
    @Override
    public boolean put(@NonNull String key, @Nullable Parcelable value) {
        return delegate.put(key, value);
    }
}
