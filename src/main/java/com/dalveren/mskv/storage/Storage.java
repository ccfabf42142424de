/*
 * Declares a typed key-value store: size and count queries, key listing, typed getters with and
 * without a default value, one put overload per supported type returning a boolean, and removal.
 * containsKey and removeKey also come in overloads that take a value class alongside the key.
 */
package com.dalveren.mskv.storage;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

public interface Storage {

    long getSize();

    long getActualSize();

    long getCount();

    @Nullable
    String[] allKeys();

    void clearAll();

    String getFileName();

    boolean containsKey(@NonNull String key);

    /**
     * Checks for the key as stored under the given value class rather than by name alone.
     */
    boolean containsKey(@NonNull String key, @NonNull Class clazz);

    Map<String, ?> getAll();

    @Nullable
    <T extends Parcelable> T getParcelable(@NonNull String key, Class<T> clazz);

    double getDouble(@NonNull String key, double defaultValue);

    double getDouble(@NonNull String key);

    boolean getBool(@NonNull String key);

    boolean getBool(@NonNull String key, boolean defaultValue);

    float getFloat(@NonNull String key);

    float getFloat(@NonNull String key, float defaultValue);

    long getLong(@NonNull String key);

    long getLong(@NonNull String key, long defaultValue);

    int getInt(@NonNull String key);

    int getInt(@NonNull String key, int defaultValue);

    @Nullable
    String getString(@NonNull String key);

    @Nullable
    String getString(@NonNull String key, @Nullable String defaultValue);

    @Nullable
    byte[] getBytes(@NonNull String key);

    @Nullable
    byte[] getBytes(@NonNull String key, @Nullable byte[] defaultValue);

    @Nullable
    Set<String> getStringSet(@NonNull String key);

    /**
     * Each put reports success as a boolean; Migrator stops and clears the target on the first
     * false.
     */
    boolean put(@NonNull String key, boolean value);

    boolean put(@NonNull String key, int value);

    boolean put(@NonNull String key, long value);

    boolean put(@NonNull String key, float value);

    boolean put(@NonNull String key, double value);

    boolean put(@NonNull String key, @Nullable String value);

    boolean put(@NonNull String key, @Nullable byte[] value);

    boolean put(@NonNull String key, @Nullable Set<String> value);

    /**
     * Parcelable values are read back through getParcelable, which needs the class to rebuild
     * them.
     */
    boolean put(@NonNull String key, @Nullable Parcelable value);

    void removeKey(@NonNull String key);

    void removeKey(@NonNull String key, @NonNull Class clazz);
}
