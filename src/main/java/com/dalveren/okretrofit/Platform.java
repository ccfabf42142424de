/*
 * Chooses runtime-specific behavior once per process: which call adapter factories to install,
 * which executor delivers callbacks, and whether and how interface default methods are invoked
 * reflectively. findPlatform checks the VM name and Android API level to pick one of three nested
 * implementations. The Android variants post callbacks to the main looper through
 * MainThreadExecutor, while the Java 8 variant supplies no executor. Default-method calls go
 * through a MethodHandles.Lookup built from its private constructor, cached on each platform
 * object.
 */
package com.dalveren.okretrofit;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class Platform {
    /**
     * Set during class initialization, so detection runs once and getInstance always returns this
     * object.
     */
    public static final Platform INSTANCE = findPlatform();

    public static Platform getInstance() {
        return INSTANCE;
    }

    public static Platform findPlatform() {
        // On Dalvik, API level 24 or higher picks Android24Platform and anything lower picks
        // AndroidPlatform; any other VM name picks Java8Platform.
        if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
            if (Android24Platform.isSdk24OrAbove()) {
                return new Android24Platform();
            }
            return new AndroidPlatform();
        }
        return new Java8Platform();
    }

    public abstract List<? extends CallAdapter.Factory> createCallAdapterFactories(
            Executor callbackExecutor);

    public abstract List<? extends Object> defaultConverterFactories();

    public abstract Executor defaultCallbackExecutor();

    public abstract Object invokeDefaultMethod(Method method,
                                               Class<?> declaringClass, Object object, Object... args) throws Throwable;

    public abstract boolean isDefaultMethod(Method method);

    /**
     * Below API 24, only the executor-based factory is offered, and no method is reported as
     * default, so invokeDefaultMethod throws AssertionError if reached.
     */
    public static final class AndroidPlatform extends Platform {
        @Override
        public List<? extends CallAdapter.Factory> createCallAdapterFactories(
                Executor callbackExecutor) {
            return Collections.singletonList(new ExecutorCallAdapterFactory(callbackExecutor));
        }

        @Override
        public List<? extends Object> defaultConverterFactories() {
            return Collections.emptyList();
        }

        @Override
        public Executor defaultCallbackExecutor() {
            return MainThreadExecutor.INSTANCE;
        }

        @Override
        public boolean isDefaultMethod(Method method) {
            return false;
        }

        @Override
        public Object invokeDefaultMethod(Method method,
                                          Class<?> declaringClass, Object object, Object... args) {
            throw new AssertionError();
        }
    }

    @TargetApi(24)
    public static final class Android24Platform extends Platform {
        /**
         * Null until the first default-method call fills it.
         */
        public Constructor<MethodHandles.Lookup> lookupConstructor;

        @Override
        public List<? extends CallAdapter.Factory> createCallAdapterFactories(
                Executor callbackExecutor) {
            // Adds DefaultCallAdapterFactory ahead of the executor-based factory.
            return Arrays.asList(new DefaultCallAdapterFactory(),
                    new ExecutorCallAdapterFactory(callbackExecutor));
        }

        @Override
        public List<? extends Object> defaultConverterFactories() {
            return Collections.emptyList();
        }

        @Override
        public Executor defaultCallbackExecutor() {
            return MainThreadExecutor.INSTANCE;
        }

        @Override
        public boolean isDefaultMethod(Method method) {
            return method.isDefault();
        }

        @Override
        public Object invokeDefaultMethod(Method method,
                                          Class<?> declaringClass, Object object, Object... args) throws Throwable {
            // On API 24 and 25, isDefault can return true, yet invocation here throws
            // UnsupportedOperationException, for example when SDK_INT is 25.
            if (Build.VERSION.SDK_INT < 26) {
                throw new UnsupportedOperationException(
                        "Calling default methods on API 24 and 25 is not supported");
            }

            // The Lookup constructor is cached after the first reflective access
            Constructor<MethodHandles.Lookup> lookupConstructor = this.lookupConstructor;
            // Filled lazily without locking, so concurrent first calls may each do the lookup and
            // one result is kept.
            if (lookupConstructor == null) {
                lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class,
                        int.class);
                lookupConstructor.setAccessible(true);
                this.lookupConstructor = lookupConstructor;
            }
            // unreflectSpecial targets the default body declared in declaringClass itself rather
            // than dispatching virtually, and bindTo makes object the receiver before the
            // arguments are applied.
            return lookupConstructor.newInstance(declaringClass, -1 /* trusted */)
                    .unreflectSpecial(method, declaringClass)
                    .bindTo(object)
                    .invokeWithArguments(args);
        }

        public static boolean isSdk24OrAbove() {
            return Build.VERSION.SDK_INT >= 24;
        }
    }

    /**
     * Used on any VM not named Dalvik, with no API-level check before invoking default methods.
     */
    public static final class Java8Platform extends Platform {
        public Constructor<MethodHandles.Lookup> lookupConstructor;

        @Override
        public List<? extends CallAdapter.Factory> createCallAdapterFactories(
                Executor callbackExecutor) {
            return Arrays.asList(new DefaultCallAdapterFactory(),
                    new ExecutorCallAdapterFactory(callbackExecutor));
        }

        @Override
        public List<? extends Object> defaultConverterFactories() {
            return Collections.emptyList();
        }

        @Override
        public Executor defaultCallbackExecutor() {
            // No callback executor is supplied on this platform.
            return null;
        }

        @Override
        public boolean isDefaultMethod(Method method) {
            return method.isDefault();
        }

        @Override
        public Object invokeDefaultMethod(Method method,
                                          Class<?> declaringClass, Object object, Object... args) throws Throwable {
            Constructor<MethodHandles.Lookup> lookupConstructor = this.lookupConstructor;
            if (lookupConstructor == null) {
                lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class,
                        int.class);
                lookupConstructor.setAccessible(true);
                this.lookupConstructor = lookupConstructor;
            }
            return lookupConstructor.newInstance(declaringClass, -1 /* trusted */)
                    .unreflectSpecial(method, declaringClass)
                    .bindTo(object)
                    .invokeWithArguments(args);
        }
    }

    /**
     * Each task is posted to a Handler on the main looper, so it runs later on the main thread in
     * post order rather than on the calling thread.
     */
    public static final class MainThreadExecutor implements Executor {
        public static final Executor INSTANCE = new MainThreadExecutor();

        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            handler.post(r);
        }
    }
}
