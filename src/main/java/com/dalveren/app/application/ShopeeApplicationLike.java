/*
 * Bridges the Zilean framework's application lifecycle to the app object. The constructor builds
 * the delegate class by reflection through its ShopeeApplicationLike constructor, and each
 * lifecycle override calls super first, then invokes the same-named method on that delegate by
 * reflection. getZileanSetting supplies the framework's configuration, mostly deferring to
 * ZileanSettingDefaults and routing its logs into the app Logger. If the delegate could not be
 * created, every forwarded callback throws IllegalArgumentException.
 */
package com.dalveren.app.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.dalveren.log.Logger;
import com.dalveren.zilean.RollbackGrayscale;
import com.dalveren.zilean.ZileanApplicationLike;
import com.dalveren.zilean.ZileanSetting;
import com.dalveren.zilean.ZileanSettingDefaults;
import com.dalveren.zilean.firebase.analytics.FirebaseAnalyticsReporter;
import com.dalveren.zilean.lib.reporter.Reporter;
import com.dalveren.zilean.loader.shareutil.ZileanLog;
import com.dalveren.zilean.loader.shareutil.report.IReporter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ShopeeApplicationLike extends ZileanApplicationLike{

    private static final String TAG = "ShopeeApplicationLike";

    /**
     * Null if reflection failed in the constructor; invokeAppMethod checks it before each
     * forwarded call.
     */
    private final Object shopeeApp;
    public ShopeeApplicationLike(Application application, int tinkerFlags, int buildVersion, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent resultIntent) {
        super(application, tinkerFlags, buildVersion, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, resultIntent);
        shopeeApp = reflectNewShopeeApp();
    }

    /**
     * Builds a new settings object on each call. Debug is off, the version string is fixed,
     * rollback grayscale always answers false, and reports go to Firebase Analytics; the factory
     * methods defer to ZileanSettingDefaults, passing this settings object.
     */
    @Override
    public ZileanSetting getZileanSetting() {
        return new ZileanSetting() {
            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public String getAppVersion() {
                return "3.15.0";
            }

            @Override
            public boolean isRetryEnabled() {
                return ZileanSettingDefaults.isRetryEnabled(this);
            }

            @Override
            public boolean isFastCrashProtectEnabled() {
                return ZileanSettingDefaults.isFastCrashProtectEnabled(this);
            }

            @Override
            public boolean isApplyPatchInMainProcess() {
                return ZileanSettingDefaults.isApplyPatchInMainProcess(this);
            }

            @NonNull
            @Override
            public RollbackGrayscale getGrayscale() {
                return () -> false;
            }

            @Override
            public IReporter getReporter() {
                return new FirebaseAnalyticsReporter();
            }

            @Override
            public ZileanLog.ZileanLogImp getLogger() {
                // Maps each framework log level onto the matching Logger call.
                return new ZileanLog.ZileanLogImp() {
                    @Override
                    public void i(String tag, String msg, Object... args) {
                        Logger.info(tag, msg, args);
                    }

                    @Override
                    public void printErrStackTrace(String tag, Throwable thr, String format, Object... args) {
                        String s;
                        // With no args, the format is used verbatim instead of going through
                        // String.format, so a message like "50% done" prints as is rather than
                        // failing on the bare percent sign; a null format becomes an empty string.
                        if (args == null || args.length == 0) {
                            s = (format == null) ? "" : format;
                        } else {
                            s = String.format(format, args);
                        }
                        // The stack trace text is appended after two spaces, so message and trace
                        // form one error entry.
                        Logger.error(tag, s + "  " + Log.getStackTraceString(thr));
                    }

                    @Override
                    public void d(String tag, String message, Object... args) {
                        Logger.debug(tag, message, args);
                    }

                    @Override
                    public void e(String tag, String message, Object... args) {
                        Logger.error(tag, message, args);
                    }

                    @Override
                    public void w(String tag, String message, Object... args) {
                        Logger.warn(tag, message, args);
                    }

                    @Override
                    public void v(String tag, String message, Object... args) {
                        Logger.verbose(tag, message, args);
                    }

                };
            }

            @Override
            public Reporter createReporter(Context context) {
                return ZileanSettingDefaults.createReporter(this, context);
            }

            @Override
            public com.dalveren.zilean.lib.reporter.EventReporter createEventReporter(Context context) {
                return ZileanSettingDefaults.createEventReporter(this, context);
            }

            @Override
            public com.dalveren.zilean.lib.patch.PatchProcessor createPatcher(int source) {
                return ZileanSettingDefaults.createPatcher(this, source);
            }

            @Override
            public com.dalveren.zilean.lib.listener.PatchListener createListener(Context context) {
                return ZileanSettingDefaults.createListener(this, context);
            }

            @Override
            public Class getResultServiceClass() {
                return ZileanSettingDefaults.getResultServiceClass(this);
            }
        };
    }

    /**
     * Looks the method up on the hard-coded delegate class with getDeclaredMethod, so it finds
     * only methods that class declares itself, not inherited ones; a null arrayType means a
     * no-argument call. Lookup and invocation failures, including exceptions thrown inside the
     * delegate's method, are logged and not rethrown.
     */
    private void invokeAppMethod(final String methodName, Class<?>[] arrayType, Object[] arrayValue) {

        if (shopeeApp == null) {
            throw new IllegalArgumentException("can not get ShopeeApplication");
        }

        try {
            Class<?> appClass = Class.forName("com.dalveren.app.application.ShopeeApplication");
            final Method method;
            if (arrayType == null) {
                method = appClass.getDeclaredMethod(methodName);
            } else {
                method = appClass.getDeclaredMethod(methodName, arrayType);
            }
            // Lets the call reach methods that are not public.
            method.setAccessible(true);
            if (arrayType == null) {
                method.invoke(shopeeApp);
            } else {
                method.invoke(shopeeApp, arrayValue);
            }
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException e) {
            ZileanLog.e(TAG, e);
        }
    }

    /**
     * Loads the class named by getDelegateClassName and calls its public constructor that takes a
     * ShopeeApplicationLike, passing this; any reflective failure is logged and yields null.
     */
    private Object reflectNewShopeeApp() {
        try {
            Class<?> appClass = Class.forName(getDelegateClassName());
            final Constructor<?> constructor = appClass.getConstructor(ShopeeApplicationLike.class);
            return constructor.newInstance(this);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            ZileanLog.e(TAG, e);
        }
        return null;
    }

    public Object getShopeeApp() {
        return shopeeApp;
    }

    @Override
    public void onBaseContextAttached(Context newBase) {
        // MultiDex is installed first, so classes in secondary dex files can be loaded when super
        // and the delegate's attachBaseContext run.
        MultiDex.install(newBase);
        super.onBaseContextAttached(newBase);
        invokeAppMethod("attachBaseContext", new Class<?>[]{Context.class}, new Object[]{newBase});
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The delegate's onCreate runs only after the superclass's onCreate has returned.
        invokeAppMethod("onCreate", null, null);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        invokeAppMethod("onTerminate", null, null);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        invokeAppMethod("onLowMemory", null, null);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The int level is boxed in the argument array, while int.class in the type array selects
        // onTrimMemory(int) rather than a boxed-Integer overload.
        invokeAppMethod("onTrimMemory", new Class<?>[]{int.class}, new Object[]{level});
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        invokeAppMethod("onConfigurationChanged", new Class<?>[]{Configuration.class}, new Object[]{newConfig});
    }

    /**
     * Must name a class with a public constructor taking ShopeeApplicationLike. invokeAppMethod
     * still looks methods up on the fixed class name, so the delegate must be that class or a
     * subclass of it.
     */
    public String getDelegateClassName() {
        return "com.dalveren.app.application.ShopeeApplication";
    }
}
