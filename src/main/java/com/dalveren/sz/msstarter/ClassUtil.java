/*
 * Creates objects by reflection from a class and a list of argument values. newInstance passes
 * findConstructor to newInstanceWithFinder as the lookup. With no arguments the no-argument
 * constructor is used. Otherwise the finder must return a constructor that accepts the values, or
 * InstantiationException is thrown. isAssignable lets primitive parameters accept boxed values
 * through PRIMITIVE_WRAPPERS.
 */
package com.dalveren.sz.msstarter;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class ClassUtil {
    /**
     * Lets a boxed argument such as an Integer match an int parameter in isAssignable.
     */
    public static final HashMap<Class<?>, Class<?>> PRIMITIVE_WRAPPERS = new HashMap<>();

    static {
        PRIMITIVE_WRAPPERS.put(Boolean.TYPE, Boolean.class);
        PRIMITIVE_WRAPPERS.put(Byte.TYPE, Byte.class);
        PRIMITIVE_WRAPPERS.put(Character.TYPE, Character.class);
        PRIMITIVE_WRAPPERS.put(Short.TYPE, Short.class);
        PRIMITIVE_WRAPPERS.put(Integer.TYPE, Integer.class);
        PRIMITIVE_WRAPPERS.put(Long.TYPE, Long.class);
        PRIMITIVE_WRAPPERS.put(Float.TYPE, Float.class);
        PRIMITIVE_WRAPPERS.put(Double.TYPE, Double.class);
    }

    /**
     * Replaceable constructor lookup used by newInstanceWithFinder.
     */
    @VisibleForTesting
    public interface ConstructorFinder<T> {
        Constructor<T> findConstructorByArgs(Class<T> clazz, Object... args);
    }

    /**
     * Both arguments must be non-null. No widening happens: for an int parameter the check is
     * Integer.isAssignableFrom, so a Long value fails.
     */
    public static boolean isAssignable(@NonNull Class<?> argType, @NonNull Object argArg) {
        Class<?> parameterized = argType.isPrimitive() ? PRIMITIVE_WRAPPERS.get(argType) : argType;
        return parameterized.isAssignableFrom(argArg.getClass());
    }

    /**
     * Returns the first public constructor, in getConstructors order, whose parameter count equals
     * args.length and which every argument fits. A null fits any reference parameter but no
     * primitive one, and null is returned when nothing fits. Example: (null, 5) matches (String,
     * int), since null fits String and the Integer 5 fits int.
     */
    @VisibleForTesting
    public static <T> Constructor<T> findConstructor(Class<T> clazz, Object... args) {
        final Constructor<?>[] constructors = clazz.getConstructors();
        for (final Constructor<?> constructor : constructors) {
            final Class<?>[] parameterTypes = constructor.getParameterTypes();
            if (parameterTypes.length != args.length)
                continue;
            boolean match = true;
            for (int i = 0; match && i < parameterTypes.length; i++) {
                if (args[i] == null && parameterTypes[i].isPrimitive())
                    match = false;

                if (args[i] != null && !isAssignable(parameterTypes[i], args[i])) {
                    match = false;
                }
            }

            if (match) {
                return (Constructor<T>) constructor;
            }
        }

        return null;
    }

    public static <T> T newInstance(Class<T> clazz, Object... args)
            throws Exception
    {
        return newInstanceWithFinder(clazz, ClassUtil::findConstructor, args);
    }

    /**
     * Null or empty args take the no-argument path. On the constructor path, exceptions thrown by
     * the constructor arrive wrapped in InvocationTargetException.
     */
    @VisibleForTesting
    public static <T> T newInstanceWithFinder(Class<T> clazz, ConstructorFinder<T> finder, Object... args)
            throws Exception {
        try {
            final T obj;
            if (args == null || args.length == 0) {
                obj = clazz.newInstance();
            } else {
                Constructor<T> constructor = finder.findConstructorByArgs(clazz, args);
                if (constructor == null) {
                    throw new InstantiationException("Cannot find a Constructor matched to the given args!");
                }
                obj = constructor.newInstance(args);
            }

            return obj;
        } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
            throw e;
        }
    }
}
