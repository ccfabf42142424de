package com.dalveren.sz.library.livechat.utils;

import android.util.Log;

import java.lang.reflect.Field;

/**
 * Reflection helpers for reading fields by name, including non-public and inherited ones.
 */
public final class ReflectUtils {

    public static final ReflectUtils INSTANCE = new ReflectUtils();

    /**
     * @param clazz     the class of the field
     * @param fieldName the name of the field to look for
     * @return The field with the given name
     * <p>
     * Find field by name recursively
     */
    public final Field findField(Class<?> clazz, String fieldName) {
        Field field = null;
        try {
            // getField finds public fields, including inherited ones.
            field = clazz.getField(fieldName);
        } catch (NoSuchFieldException ignored) {
        }
        if (field == null) {
            try {
                // getDeclaredField adds non-public fields declared on this exact class.
                field = clazz.getDeclaredField(fieldName);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Walks up superclasses. Returns null when no class up to Object declares the name.
        if (field == null) {
            Class<?> cs = clazz.getSuperclass();
            if (cs != null) {
                field = findField(cs, fieldName);
            }
        }
        return field;
    }

    /**
     * @param obj       the object containing the field
     * @param fieldName the name of the field to look for
     * @return The object value stored under the given name
     */
    public final Object getFieldValue(Object obj, String fieldName) {
        // A null obj throws on getClass().
        Field field = findField(obj.getClass(), fieldName);

        if (field != null) {
            // Needed to read private or protected fields.
            field.setAccessible(true);
            try {
                return field.get(obj);
            } catch (IllegalAccessException e) {
                Log.e("ReflectUtils", "getFieldValue", e);
            }
        } else {
            Log.e("ReflectUtils", "Field is not exist");
        }
        // Null here can mean a missing field, a failed read, or a stored null.
        return null;
    }

}
