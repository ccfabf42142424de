/*
 * Stores typed key-value data in an MMKV instance, keeping each value under an encoded key that
 * TypeKeyUtil builds from the caller's key and a value class. Every typed getter and put wraps the
 * plain key with its class before calling MMKV, while allKeys, getAll and the untyped containsKey
 * and removeKey unwrap stored keys to match on the plain name. The constructor initializes MMKV
 * for the process when it has no root directory yet, registering the log and recovery handler at
 * that moment. It then opens the named instance that every other method reaches through the mmkv
 * field.
 */
package com.dalveren.mskv.storage.mmkv;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.baseconfig.BaseConfig;
import com.dalveren.mskv.MskvManager;
import com.dalveren.mskv.TypeConflictChecker;
import com.dalveren.mskv.storage.Storage;
import com.dalveren.mskv.storage.TypeKeyUtil;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MmkvStorage2 implements Storage {
    /**
     * Opened once in the constructor and shared by every method below.
     */
    public MMKV mmkv;
    /**
     * MMKV ID of the opened instance, always starting with "ms_"; getFileName returns this, not
     * the name passed to the constructor.
     */
    public String storeName;

    public MmkvStorage2(@NonNull Context context, String fileName, int mode, @NonNull String cryptKey) {
        // MMKV has no root directory until initialize runs, so the constructor initializes MMKV
        // and registers the logger only when nothing has done so yet; later instances reuse that
        // global setup.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(context);
            this.initLogger();
        }

        // A null or empty name falls back to the shared default store: "settings" becomes
        // "ms_settings", while "" or null becomes "ms_kv.default".
        if(fileName != null && !"".equals(fileName)){
            storeName = "ms_" + fileName;
        } else {
            storeName = "ms_kv.default";
        }

        // When MskvManager reports itself initialized, the instance opens without the crypt key;
        // cryptKey is passed to MMKV only before that.
        if (MskvManager.getInstance().isInitialized()) {
            mmkv = MMKV.mmkvWithID(storeName, mode);
        } else {
            mmkv = MMKV.mmkvWithID(storeName, mode, cryptKey);
        }
    }

    @Override
    public long getSize() {
        // MMKV's totalSize is the size of the backing file, which can be larger than
        // getActualSize, the bytes actually holding data.
        return mmkv.totalSize();
    }

    @Override
    public long getActualSize() {
        return mmkv.actualSize();
    }

    @Override
    public long getCount() {
        // Counts the encoded keys MMKV holds, not distinct plain names.
        return mmkv.count();
    }

    @Nullable
    public final String[] decodeKeys(String[] encodedKeys) {
        String[] realKeys = null;
        if (encodedKeys != null && encodedKeys.length > 0) {
            realKeys = new String[encodedKeys.length];
            for (int i = 0; i < encodedKeys.length; i++) {
                realKeys[i] = TypeKeyUtil.unwrapKey(encodedKeys[i]);
            }
        }
        return realKeys;
    }

    @Override
    @Nullable
    public String[] allKeys() {
        // Plain names come back in MMKV's key order, or null when MMKV reports no keys.
        String[] encodedKeys = mmkv.allKeys();
        return decodeKeys(encodedKeys);
    }

    public final void initLogger() {
        // Routes MMKV's native log output and its file-corruption callbacks into this handler; the
        // constructor calls this only when it performs the first-time initialization.
        MMKV.registerHandler(new MMKVHandler() {
            @Override
            public void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message) {
                // Messages arriving while MskvManager has no config are dropped, not buffered.
                BaseConfig config = MskvManager.getInstance().getConfig();
                if (config == null) {
                    return;
                }
                // LevelNone writes nothing, and any level without a case is ignored as well.
                switch (level) {
                    case LevelNone:
                        break;
                    case LevelDebug: {
                        config.d("MMKVProxy", message);
                        break;
                    }
                    case LevelInfo: {
                        config.i("MMKVProxy", message);
                        break;
                    }
                    case LevelWarning: {
                        config.w("MMKVProxy", message);
                        break;
                    }
                    case LevelError: {
                        // Only errors carry MMKV's source file and function name along with the
                        // message.
                        config.e(
                            "MMKVProxy",
                            String.format("Error case %s %s, %s", file, function, message));
                        break;
                    }
                }
            }

            @Override
            public boolean wantLogRedirecting() {
                // Returning true makes MMKV send its logs to mmkvLog instead of its own output.
                return true;
            }

            @Override
            public MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
                // On a CRC mismatch MMKV is asked to recover what data it can instead of
                // discarding the file; a wrong file length below gets the same choice.
                return MMKVRecoverStrategic.OnErrorRecover;
            }

            @Override
            public MMKVRecoverStrategic onMMKVFileLengthError(String mmapID) {
                return MMKVRecoverStrategic.OnErrorRecover;
            }
        });
        // Debug is the most verbose level, so debug, info, warning and error messages all reach
        // mmkvLog.
        MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
    }

    @Override
    public void clearAll() {
        mmkv.clearAll();
    }

    @Override
    public Map<String, ?> getAll() {
        // The class that TypeKeyUtil.getKeyClass reports for each encoded key picks the getter
        // used to read its value. The map is keyed by plain name, so if one name yields two
        // entries, the one put last wins.
        String[] encodedKeys = mmkv.allKeys();
        Map<String, Object> result = new HashMap<>();
        if (encodedKeys != null) {
            for (int i = 0; i < encodedKeys.length; i++) {
                String unwrappedKey = TypeKeyUtil.unwrapKey(encodedKeys[i]);
                Object value = null;

                Class boolClass = Boolean.class;
                Class realClass = TypeKeyUtil.getKeyClass(encodedKeys[i]);

                if (boolClass.equals(realClass)) {
                    value = getBool(encodedKeys[i]);
                } else if (Integer.class.equals(realClass)) {
                    value = getInt(encodedKeys[i]);
                } else if (Long.class.equals(realClass)) {
                    value = getLong(encodedKeys[i]);
                } else if (Float.class.equals(realClass)) {
                    value = getFloat(encodedKeys[i]);
                } else if (Double.class.equals(realClass)) {
                    value = getDouble(encodedKeys[i]);
                } else if (String.class.equals(realClass)) {
                    value = getString(encodedKeys[i]);
                } else if (Set.class.equals(realClass)) {
                    value = getStringSet(encodedKeys[i]);
                } else if (Byte.class.equals(realClass)) {
                    value = getBytes(encodedKeys[i]);
                } else if (Parcelable.class.equals(realClass)) {
                    // Parcelable entries also need their concrete class, taken from the encoded
                    // key, to be decoded.
                    Class parcelClass = TypeKeyUtil.getParcelClass(encodedKeys[i]);
                    value = getParcelable(encodedKeys[i], parcelClass);
                } else {
                    // Unsupported classes are logged at info level when a config exists, then
                    // skipped, so they never appear in the result.
                    if (MskvManager.getInstance().getConfig() != null) {
                        MskvManager.getInstance().getConfig()
                            .i("MMKVProxy",
                                String.format("Method getAll(): class %s cannot support!", realClass.getName()));
                    }
                    continue;
                }

                result.put(unwrappedKey, value);
            }
        }

        return result;
    }

    @Override
    public boolean containsKey(@NonNull String key) {
        // Matches the plain name across stored types, so this is true if the name exists with any
        // class; the overload below checks a single class.
        String[] encodedKeys = allKeys();
        if (encodedKeys != null) {
            for (int i = 0; i < encodedKeys.length; i++) {
                if (encodedKeys[i].equals(key)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean containsKey(@NonNull String key, @NonNull Class clazz) {
        // Only the entry written with clazz counts; the same name stored under another class does
        // not.
        String encodedKey = TypeKeyUtil.wrapKey(key, clazz);
        return mmkv.containsKey(encodedKey);
    }

    @Override
    public boolean getBool(@NonNull String key) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Boolean.class);
        // Without a default, MMKV returns false for a missing key; the int, long, float and double
        // getters return zero, and the string, set and byte getters return null.
        return mmkv.decodeBool(encodedKey);
    }

    @Override
    public boolean getBool(@NonNull String key, boolean defValue) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Boolean.class);
        return mmkv.decodeBool(encodedKey, defValue);
    }

    @Override
    public int getInt(@NonNull String key) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Integer.class);
        return mmkv.decodeInt(encodedKey);
    }

    @Override
    public int getInt(@NonNull String key, int defValue) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Integer.class);
        return mmkv.decodeInt(encodedKey, defValue);
    }

    @Override
    public long getLong(@NonNull String key) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Long.class);
        return mmkv.decodeLong(encodedKey);
    }

    @Override
    public long getLong(@NonNull String key, long defValue) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Long.class);
        return mmkv.decodeLong(encodedKey, defValue);
    }

    @Override
    public float getFloat(@NonNull String key) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Float.class);
        return mmkv.decodeFloat(encodedKey);
    }

    @Override
    public float getFloat(@NonNull String key, float defValue) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Float.class);
        return mmkv.decodeFloat(encodedKey, defValue);
    }

    @Override
    public double getDouble(@NonNull String key) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Double.class);
        return mmkv.decodeDouble(encodedKey);
    }

    @Override
    public double getDouble(@NonNull String key, double defValue) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Double.class);
        return mmkv.decodeDouble(encodedKey, defValue);
    }

    @Override
    @Nullable
    public String getString(@NonNull String key) {
        String encodedKey = TypeKeyUtil.wrapKey(key, String.class);
        return mmkv.decodeString(encodedKey);
    }

    @Override
    @Nullable
    public String getString(@NonNull String key, @Nullable String defValue) {
        String encodedKey = TypeKeyUtil.wrapKey(key, String.class);
        return mmkv.decodeString(encodedKey, defValue);
    }

    @Override
    @Nullable
    public Set<String> getStringSet(@NonNull String key) {
        // String sets are tagged with Set.class, matching put(String, Set).
        String encodedKey = TypeKeyUtil.wrapKey(key, Set.class);
        return mmkv.decodeStringSet(encodedKey);
    }

    @Override
    @Nullable
    public byte[] getBytes(@NonNull String key) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Byte.class);
        return mmkv.decodeBytes(encodedKey);
    }

    @Override
    @Nullable
    public byte[] getBytes(@NonNull String key, @Nullable byte[] defValue) {
        String encodedKey = TypeKeyUtil.wrapKey(key, Byte.class);
        return mmkv.decodeBytes(encodedKey, defValue);
    }

    @Nullable
    @Override
    public <T extends Parcelable> T getParcelable(@NonNull String key, Class<T> clazz) {
        // The key is wrapped with the caller's clazz, so this finds the entry written by
        // put(String, Parcelable) only when that wrapping equals the one built from the stored
        // value's runtime class.
        String encodedKey = TypeKeyUtil.wrapKey(key, clazz);
        return mmkv.decodeParcelable(encodedKey, clazz);
    }

    @Override
    public boolean put(@NonNull String key, boolean value) {
        // The conflict check runs on the plain key and the target type before anything is written;
        // every put below does the same with its own class.
        TypeConflictChecker.checkTypeConflict(mmkv, key, Boolean.class);
        String encodedKey = TypeKeyUtil.wrapKey(key, Boolean.class);
        return mmkv.encode(encodedKey, value);
    }

    @Override
    public boolean put(@NonNull String key, int value) {
        TypeConflictChecker.checkTypeConflict(mmkv, key, Integer.class);
        String encodedKey = TypeKeyUtil.wrapKey(key, Integer.class);
        return mmkv.encode(encodedKey, value);
    }

    @Override
    public boolean put(@NonNull String key, long value) {
        TypeConflictChecker.checkTypeConflict(mmkv, key, Long.class);
        String encodedKey = TypeKeyUtil.wrapKey(key, Long.class);
        return mmkv.encode(encodedKey, value);
    }

    @Override
    public boolean put(@NonNull String key, float value) {
        TypeConflictChecker.checkTypeConflict(mmkv, key, Float.class);
        String encodedKey = TypeKeyUtil.wrapKey(key, Float.class);
        return mmkv.encode(encodedKey, value);
    }

    @Override
    public boolean put(@NonNull String key, double value) {
        TypeConflictChecker.checkTypeConflict(mmkv, key, Double.class);
        String encodedKey = TypeKeyUtil.wrapKey(key, Double.class);
        return mmkv.encode(encodedKey, value);
    }

    @Override
    public boolean put(@NonNull String key, String value) {
        TypeConflictChecker.checkTypeConflict(mmkv, key, String.class);
        String encodedKey = TypeKeyUtil.wrapKey(key, String.class);
        return mmkv.encode(encodedKey, value);
    }

    @Override
    public boolean put(@NonNull String key, Set<String> value) {
        TypeConflictChecker.checkTypeConflict(mmkv, key, Set.class);
        String encodedKey = TypeKeyUtil.wrapKey(key, Set.class);
        return mmkv.encode(encodedKey, value);
    }

    @Override
    public boolean put(@NonNull String key, @Nullable byte[] value) {
        TypeConflictChecker.checkTypeConflict(mmkv, key, Byte.class);
        String encodedKey = TypeKeyUtil.wrapKey(key, Byte.class);
        return mmkv.encode(encodedKey, value);
    }

    @Override
    public boolean put(@NonNull String key, @Nullable Parcelable value) {
        // The check uses Parcelable.class, while the write below wraps the key with the value's
        // runtime class.
        TypeConflictChecker.checkTypeConflict(mmkv, key, Parcelable.class);
        if (value == null) {
            // A null value has no class to wrap the key with, so every Parcelable stored under
            // this name is cleared instead.
            String[] encodedKeys = mmkv.allKeys();
            if (encodedKeys != null) {
                for (String encodedKey : encodedKeys) {
                    if (TypeKeyUtil.unwrapKey(encodedKey).equals(key)
                        && Parcelable.class.equals(TypeKeyUtil.getKeyClass(encodedKey))) {
                        mmkv.removeValueForKey(encodedKey);
                    }
                }
            }
            // Returns true after the clearing loop even when no entry matched.
            return true;
        }
        String encodedKey = TypeKeyUtil.wrapKey(key, value.getClass());
        return mmkv.encode(encodedKey, value);
    }

    @Override
    public void removeKey(@NonNull String key) {
        // The decoded and encoded arrays share indexes, so the plain name at i identifies the
        // stored key to delete. Only the first match is removed; other entries under the same name
        // stay.
        String[] encodedKeys = mmkv.allKeys();
        String[] realKeys = decodeKeys(encodedKeys);
        if (realKeys != null && encodedKeys != null) {
            for (int i = 0; i < realKeys.length && i < encodedKeys.length; i++) {
                if (realKeys[i].equals(key)) {
                    mmkv.removeValueForKey(encodedKeys[i]);
                    return;
                }
            }
        }
    }

    @Override
    public void removeKey(@NonNull String key, @NonNull Class clazz) {
        // Removes only the entry written with clazz.
        String encodedKey = TypeKeyUtil.wrapKey(key, clazz);
        mmkv.removeValueForKey(encodedKey);
    }

    @Override
    public String getFileName() {
        // Returns the prefixed MMKV ID, for example "ms_settings".
        return storeName;
    }
}
