package com.dalveren.apm.base.spear;

import androidx.annotation.Nullable;

import com.dalveren.android.spear.SpearException;
import com.dalveren.android.spear.SpearServiceLoader;
import com.dalveren.apm.base.log.ApmLog;
import com.dalveren.apm.base.log.ApmLogState;

import java.util.concurrent.Callable;

/**
 * Helper to reflect service in spear.
 */
public final class SpearReflectHelper {

    /**
     * try find a implementation class as the given super class, if succeed, register it to spear,
     * otherwise just do nothing, don't regard it as error case.
     *
     * @param superClass super class of implementation class
     * @param implId     the class name of implementation
     * @param callable   callable which can obtain a instance of the super class,
     *                   events we can create instance even when the implementation class do not found;
     *                   such as the mocked version of implementation
     * @param <T>        param type
     */
    public <T> boolean registerService(Class<T> superClass,
                                       String implId,
                                       Callable<? extends T> callable
    ) throws SpearException {
        // An unresolved class gives a null serviceCallable; it is still registered alongside the
        // fallback callable, and the return value reports whether the class was found.
        Callable<T> serviceCallable = createCallable(superClass, implId);
        boolean ret = serviceCallable != null;
        SpearServiceLoader.register(superClass, callable, serviceCallable);
        return ret;
    }

    @Nullable
    public <T> T createWithCheck(Class<T> superClass, Class<?> targetImpl) {
        Object impl;
        if (superClass.isAssignableFrom(targetImpl)) {
            try {
                // Needs an accessible no-arg constructor; any failure, including errors thrown by
                // the constructor, yields null instead of propagating.
                impl = targetImpl.newInstance();
            } catch (Throwable t) {
                impl = null;
                // The failure is logged only at DEBUG level or above.
                if (ApmLog.INSTANCE.getLevel() >= ApmLogState.DEBUG.getValue()) {
                    ApmLog.INSTANCE.getLogPrinter().info(TAG, "[createWithCheck] " + targetImpl.getSimpleName() + " not found: " + t.getMessage());
                }
            }
        } else {
            // A class not assignable to superClass is never instantiated.
            if (ApmLog.INSTANCE.getLevel() >= ApmLogState.DEBUG.getValue()) {
                ApmLog.INSTANCE.getLogPrinter().info(TAG, "[createWithCheck] didn't match service:" + targetImpl.getSimpleName());
            }
            impl = null;
        }
        // The cast is unchecked, but impl is either null or an instance of a class assignable to
        // superClass.
        return (T) impl;
    }

    @Nullable
    public Class<?> tryGetClass(String implId) {
        Class<?> cls;
        try {
            // Passing false loads the class without running its static initializers; those run on
            // first instantiation.
            cls = Class.forName(implId, false, getClass().getClassLoader());
        } catch (Throwable e) {
            // Any failure, not only ClassNotFoundException, gives null.
            cls = null;
            if (ApmLog.INSTANCE.getLevel() >= ApmLogState.DEBUG.getValue()) {
                ApmLog.INSTANCE.getLogPrinter().info(TAG, "[tryGetClass] can't found class:" + implId);
            }
        }
        return cls;
    }

    @Nullable
    public <T> Callable<T> createCallable(Class<T> superCls, String implId) {
        Class<?> implCls = tryGetClass(implId);
        if (implCls != null) {
            // Only the class is resolved now; instantiation waits until call().
            return new ServiceCallable<>(superCls, implCls);
        } else {
            return null;
        }
    }

    private static final String TAG = "SpearReflectHelper";
    public static final SpearReflectHelper INSTANCE = new SpearReflectHelper();

}
