package com.dalveren.mskv.storage;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * @Description: enum, store the supported types and corresponding codes
 */
public enum TypeKeyEnum {

    /**
     * These codes are written into stored keys by TypeKeyUtil. If a code changes, keys already
     * stored with it are no longer recognised by getTypeFromKey.
     */
    TYPE_BOOL("b", Boolean.class),
    TYPE_INT("i", Integer.class),
    TYPE_LONG("l", Long.class),
    TYPE_FLOAT("f", Float.class),
    TYPE_DOUBLE("d", Double.class),
    TYPE_STRING("s", String.class),
    /**
     * A code must not contain "@" or "_", because TypeKeyUtil splits keys on both.
     */
    TYPE_STRING_SET("ss", Set.class),
    TYPE_BYTE_ARRAY("ba", Byte.class),
    TYPE_PARCEL("p", Parcelable.class);

    private String type;
    private Class clazz;

    // saves the mapping between the type and the class
    private static Map<String, Class> typeClassMap = new HashMap<>(TypeKeyEnum.values().length);
    /**
     * Each code and each class must be unique, otherwise a later constant overwrites an earlier
     * one in these maps.
     */
    private static Map<Class, String> classTypeMap = new HashMap<>(TypeKeyEnum.values().length);

    static {
        // The constants are constructed before this block runs, so values() is complete here.
        for (TypeKeyEnum tke : TypeKeyEnum.values()) {
            typeClassMap.put(tke.type, tke.clazz);
            classTypeMap.put(tke.clazz, tke.type);
        }
    }

    TypeKeyEnum(String type, Class clazz) {
        this.type = type;
        this.clazz = clazz;
    }

    /**
     * Check for support for corresponding code
     *
     * @param type target code, usually from key
     * @return whether it can be supported
     */
    public static boolean containType(String type) {
        return typeClassMap.containsKey(type);
    }

    public Class getClazz() {
        return clazz;
    }

    public String getType() {
        return type;
    }

    /**
     * Find the corresponding class of the code
     *
     * @param type coding, usually from key
     * @return the corresponding class, if it does not exist, null is returned
     */
    public static Class getClazz(String type) {
        return typeClassMap.get(type);
    }

    /**
     * Find the corresponding code corresponding to the class
     *
     * @param clazz specified class
     * @return the corresponding code, if it does not exist, null is returned
     */
    public static String getType(Class clazz) {
        // The lookup is by exact class. Primitive classes and Parcelable subclasses return null,
        // so wrapKey maps those itself.
        return classTypeMap.get(clazz);
    }
}
