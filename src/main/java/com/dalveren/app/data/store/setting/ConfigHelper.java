package com.dalveren.app.data.store.setting;

import com.dalveren.app.util.GsonPreference;

import java.lang.reflect.Field;
import java.util.Map;

public class ConfigHelper {

    private static final String TAG = ConfigHelper.class.getSimpleName();
    private static final String REGION_CODE = "VN";
    private static final String DEFAULT = "default";

    private ConfigHelper() {
    }

    /**
     * @return the given config if not null, otherwise the value of the first preference
     */
    public static <T1> T1 configFrom(T1 config, GsonPreference<T1> storeJsonPref, GsonPreference<T1> chatJsonPref) {
        if (config != null) {
            return config;
        }
        return storeJsonPref.get();
    }

    /**
     * The region key wins over "default"; a null map or one with neither key gives defaultConfig.
     */
    public static <T> T getConfig(Map<String, T> config, T defaultConfig) {
        if (config != null) {
            // containsKey decides, not a null check: a key mapped to null returns null without
            // falling back.
            if (config.containsKey(REGION_CODE)) {
                return config.get(REGION_CODE);
            } else if (config.containsKey(DEFAULT)) {
                return config.get(DEFAULT);
            }
        }
        return defaultConfig;
    }

    /**
     * Copies every non-null field declared by the source's class onto the target.
     *
     * @param source source object
     * @param target target object
     */
    private static <T1, T2> void copy(T1 source, T2 target) throws IllegalAccessException, NoSuchFieldException {
        // Only fields declared by the source's own class are visited, not inherited ones;
        // primitive fields box to non-null values, so they are always copied.
        for (Field field : source.getClass().getDeclaredFields()) {
            Object value = field.get(source);
            if (value != null) {
                field.set(target, value);
            }
        }
    }
}
