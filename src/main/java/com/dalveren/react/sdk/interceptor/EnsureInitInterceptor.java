/*
 * Runs before each intercepted method call, logging the method name and waiting until ReactSDK
 * reports it is initialised. The call result is passed through unchanged.
 */
package com.dalveren.react.sdk.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.sz.easyrpc.service.interceptor.MethodInterceptor;

import java.lang.reflect.Method;

public class EnsureInitInterceptor implements MethodInterceptor {

    private static final String TAG = "EnsureInitInterceptor";

    @Override
    public void before(@NonNull Object src, @NonNull Method method, @Nullable Object[] args) {
        ReactLog.d(TAG, "method name :" + method.getName());
        // The intercepted call proceeds only after this returns.
        ReactSDK.INSTANCE.waitInitReady();
    }

    @Nullable
    @Override
    public Object after(@Nullable Object obj) {
        return obj;
    }
}
