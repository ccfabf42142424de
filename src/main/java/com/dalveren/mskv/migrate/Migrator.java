/*
 * Copies typed entries from an MMKV instance or a SharedPreferences file into a newly constructed
 * MmkvStorage. Each method writes entries one by one through the matching put overload and folds
 * each boolean result into a flag. The first false stops the loop, and clearAll then runs on the
 * target, so a false return leaves the target emptied. The source is only read; nothing is removed
 * from it.
 */
package com.dalveren.mskv.migrate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dalveren.mskv.MskvManager;
import com.dalveren.mskv.storage.mmkv.MmkvStorage;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;

public class Migrator {

    /**
     * 将 MMKV 中的数据迁移到 MmkvStorage
     *
     * @param context   context
     * @param oldKV     旧的 MMKV
     * @param oldKeys   需要迁移的 key 以及 value 的类型
     * @param newName   新 MmkvStorage 的 name
     * @param newSpName 新 MmkvStorage 的 spName
     * @return 是否迁移成功
     */
    public static boolean migrateFromMap(@NonNull Context context, @NonNull MMKV oldKV,
                                         Map<String, Class> oldKeys, @NonNull String newName,
                                         int newSpName) {

        // A null or empty key map counts as success and returns before any target storage is
        // constructed.
        if (oldKeys == null || oldKeys.size() <= 0) {
            return true;
        }

        boolean migrateSuccess = true;
        // If a storage with this name already holds data, a failed migration wipes that data too
        // through clearAll.
        MmkvStorage newKV = new MmkvStorage(context, newName, newSpName);

        for (Map.Entry<String, Class> entry : oldKeys.entrySet()) {
            String key = entry.getKey();
            Class clazz = entry.getValue();

            boolean preResult;

            // The declared class chooses the decode call, boxed or primitive alike: int.class and
            // Integer.class both read through decodeInt and write through put(String, int).
            if (Boolean.class.equals(clazz) || boolean.class.equals(clazz)) {
                preResult = newKV.put(key, oldKV.decodeBool(key));
            } else if (Integer.class.equals(clazz) || int.class.equals(clazz)) {
                preResult = newKV.put(key, oldKV.decodeInt(key));
            } else if (Long.class.equals(clazz) || long.class.equals(clazz)) {
                preResult = newKV.put(key, oldKV.decodeLong(key));
            } else if (Float.class.equals(clazz) || float.class.equals(clazz)) {
                preResult = newKV.put(key, oldKV.decodeFloat(key));
            } else if (Double.class.equals(clazz) || double.class.equals(clazz)) {
                preResult = newKV.put(key, oldKV.decodeDouble(key));
            } else if (String.class.equals(clazz)) {
                preResult = newKV.put(key, oldKV.decodeString(key));
            } else if (Set.class.equals(clazz)) {
                preResult = newKV.put(key, oldKV.decodeStringSet(key));
            } else if (Byte.class.equals(clazz)) {
                // Byte.class stands for a byte array here, as with TYPE_BYTE_ARRAY, so decodeBytes
                // is used.
                preResult = newKV.put(key, oldKV.decodeBytes(key));
            } else if (clazz != null && Parcelable.class.isAssignableFrom(clazz)) {
                // Any Parcelable subclass is decoded as its own class; the null check sends a null
                // map value to the failure branch instead of into isAssignableFrom.
                preResult = newKV.put(key, oldKV.decodeParcelable(key, clazz));
            } else {
                // Any other class, e.g. Short.class, fails the whole migration.
                preResult = false;
            }

            // Entries after the first failure are never tried; which ones were already written
            // depends on the map's iteration order.
            migrateSuccess = migrateSuccess & preResult;
            if (!migrateSuccess) {
                break;
            }
        }

        if (!migrateSuccess) {
            newKV.clearAll();
        }

        return migrateSuccess;
    }

    /**
     * 将 SharedPreferences 中的数据迁移到 MmkvStorage
     *
     * @param context   context
     * @param oldSpName 旧的 SharedPreferences name
     * @param newName   新 MmkvStorage 的 name
     * @param newSpName 新 MmkvStorage 的 spName
     * @return 是否迁移成功
     */
    public static boolean migrateFromPreferences(@NonNull Context context,
                                                 @NonNull String oldSpName, String newName,
                                                 int newSpName) {

        boolean migrateSuccess = true;
        // Unlike migrateFromMap, the target is constructed before the source is read, so an empty
        // preferences file still constructs it and returns true.
        MmkvStorage newKV = new MmkvStorage(context, newName, newSpName);

        SharedPreferences sp = context.getSharedPreferences(oldSpName, Context.MODE_PRIVATE);

        Map<String, ?> keyMap = sp.getAll();
        if (keyMap != null && keyMap.size() > 0) {
            for (Map.Entry<String, ?> entry : keyMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // Null keys or values are skipped, not counted as failures.
                if (key == null || value == null) {
                    continue;
                }

                boolean preResult;

                if (value instanceof Boolean) {
                    preResult = newKV.put(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    preResult = newKV.put(key, (Integer) value);
                } else if (value instanceof Long) {
                    preResult = newKV.put(key, (Long) value);
                } else if (value instanceof Float) {
                    preResult = newKV.put(key, (Float) value);
                } else if (value instanceof Double) {
                    preResult = newKV.put(key, (Double) value);
                } else if (value instanceof String) {
                    preResult = newKV.put(key, (String) value);
                } else if (value instanceof Set) {
                    // Unchecked cast; SharedPreferences stores only string sets, so this reaches
                    // put(String, Set<String>).
                    preResult = newKV.put(key, (Set<String>) value);
                } else {
                    // The unknown type is logged only when a manager instance exists; the
                    // migration fails either way.
                    if (MskvManager.getInstance() != null) {
                        MskvManager.getInstance().getConfig().e("MMKVDataMigrate", "unknown type: " + value.getClass());
                    }
                    preResult = false;
                }

                migrateSuccess = migrateSuccess & preResult;
                if (!migrateSuccess) {
                    break;
                }
            }
        }

        if (!migrateSuccess) {
            newKV.clearAll();
        }

        return migrateSuccess;
    }
}
