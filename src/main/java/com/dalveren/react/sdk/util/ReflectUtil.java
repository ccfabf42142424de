package com.dalveren.react.sdk.util;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ReflectUtil {

    private ReflectUtil() {
    }

    /**
     * The first declared field of owner whose type is fieldType and, when given, whose first type
     * argument is typeArgument; made accessible. Null when there is none.
     */
    @Nullable
    public static Field getFieldByType(Class<?> owner, Class<?> fieldType, @Nullable Class<?> typeArgument) {
        for (Field field : owner.getDeclaredFields()) {
            if (!fieldType.isAssignableFrom(field.getType())) {
                continue;
            }
            if (typeArgument != null) {
                Type generic = field.getGenericType();
                if (!(generic instanceof ParameterizedType)) {
                    continue;
                }
                Type[] args = ((ParameterizedType) generic).getActualTypeArguments();
                if (args.length == 0 || args[0] != typeArgument) {
                    continue;
                }
            }
            field.setAccessible(true);
            return field;
        }
        return null;
    }
}
