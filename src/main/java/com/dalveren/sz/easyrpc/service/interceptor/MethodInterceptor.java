/*
 * Hook pair around a call: before sees the target, method and arguments, and after returns a
 * result that may replace the original.
 */
package com.dalveren.sz.easyrpc.service.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

public interface MethodInterceptor {

    void before(@NonNull Object servant, @NonNull Method method, @Nullable Object[] args);

    @Nullable
    Object after(@Nullable Object value);
}
