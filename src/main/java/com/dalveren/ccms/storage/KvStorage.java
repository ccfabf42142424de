/*
 * Thin wrapper around one MMKV instance opened under a given id and root directory, giving string
 * and long reads and writes, key listing, removal and close. The constructor picks multi-process
 * or single-process mode and fails fast when MMKV returns no instance. Because of that check,
 * every later method can use the mmkv field without a null check. The root path is kept so callers
 * such as ConfigReader can place files under the same directory.
 */
package com.dalveren.ccms.storage;

import androidx.annotation.WorkerThread;

import com.tencent.mmkv.MMKV;

public final class KvStorage {

    public final MMKV mmkv;
    public final String rootPath;

    @WorkerThread
    public KvStorage(String mmapId, String rootPath, boolean multiProcess) {
        this(mmapId, rootPath, multiProcess, null);
    }

    @WorkerThread
    public KvStorage(String mmapId, String rootPath, boolean multiProcess, String cryptKey) {
        MMKV mmkv;
        if (multiProcess) {
            // Both branches pass the same id, key and directory and differ only in the process
            // mode flag.
            mmkv = MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE, cryptKey, rootPath);
        } else {
            mmkv = MMKV.mmkvWithID(mmapId, MMKV.SINGLE_PROCESS_MODE, cryptKey, rootPath);
        }
        if (mmkv == null) {
            // Throwing here means a KvStorage object never exists with a null mmkv.
            throw new IllegalArgumentException("KvStorage init failed! mmkvWithID return null!");
        }
        this.mmkv = mmkv;
        this.rootPath = rootPath;
    }

    public final String[] getAllKeys() {
        return mmkv.allKeys();
    }

    public final String getRootPath() {
        return rootPath;
    }

    public final long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public final String getString(String key) {
        return mmkv.decodeString(key);
    }

    public final String getStringWithDefault(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public final void close() {
        mmkv.close();
    }

    public final void remove(String key) {
        mmkv.removeValueForKey(key);
    }

    /**
     * Returns MMKV's encode result, so false tells the caller that the write did not succeed.
     */
    public final boolean putLong(String key, long value) {
        return mmkv.encode(key, value);
    }

    public final boolean putString(String key, String value) {
        return mmkv.encode(key, value);
    }
}
