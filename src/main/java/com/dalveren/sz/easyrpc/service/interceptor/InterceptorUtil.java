/*
 * Reads a method's InterceptedBy annotation and returns a new instance of the named interceptor,
 * or null when the method has no annotation.
 */
package com.dalveren.sz.easyrpc.service.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.baseconfig.LogConfig;
import com.dalveren.sz.easyrpc.service.anotation.InterceptedBy;

import java.lang.reflect.Method;

public final class InterceptorUtil {

    public static MethodInterceptor getInterceptor(@Nullable Class clazz, @NonNull Method method) {
        try {
            // When a class is given, the method is looked up again on that class by name and
            // parameter types, so the annotation comes from that class's public method and not
            // from the Method passed in.
            InterceptedBy interceptedBy = clazz != null ?
                    clazz.getMethod(method.getName(), method.getParameterTypes())
                            .getAnnotation(InterceptedBy.class) :
                    method.getAnnotation(InterceptedBy.class);
            if (interceptedBy != null) {
                return interceptedBy.value().newInstance();
            }
        } catch (Throwable t) {
            LogConfig.getLogger().e("InterceptorUtil", "get getInterceptor error", t);
        }
        return null;
    }

    public static MethodInterceptor getInterceptor(@NonNull Method method) {
        return getInterceptor(null, method);
    }
}
