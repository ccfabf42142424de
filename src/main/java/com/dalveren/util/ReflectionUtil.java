/*
 * Calls a static method by class name and method name through reflection.
 */
package com.dalveren.util;

import java.lang.reflect.Method;

public class ReflectionUtil {

    /**
     * 反射调用静态方法，失败时（class或方法没有找到、调用异常）返回null
     */
    public static Object invokeStaticMethod(
        String className,
        String methodName,
        Class<?>[] parameterTypes,
        Object... args) {
        try {
            Class<?> clazz = Class.forName(className);
            if (clazz == null) {
                return null;
            }

            // Finds only methods declared by that class itself, of any visibility; setAccessible
            // allows private ones to be invoked.
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                // A method that returns void or null also yields null, as does one that throws, so
                // callers cannot tell these cases from a failed lookup.
                return method.invoke(null, args);
            }
        } catch (Exception e) {
        }

        return null;
    }
}
