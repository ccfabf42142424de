package com.dalveren.apm.base.spear;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

/**
 * Callable that creates the implementation instance on demand.
 *
 * @param <T> service type
 */
public final class ServiceCallable<T> implements Callable<T> {

    @Override
    public T call() {
        // Each call builds a fresh instance and returns null if the type does not match or
        // construction fails.
        return SpearReflectHelper.INSTANCE.createWithCheck(mSuperCls, mImplCls);
    }

    public ServiceCallable(@NonNull Class<T> cls, @NonNull Class<?> targetCls) {
        mSuperCls = cls;
        mImplCls = targetCls;
    }

    @NonNull
    public final Class<T> mSuperCls;
    @NonNull
    public final Class<?> mImplCls;
}
