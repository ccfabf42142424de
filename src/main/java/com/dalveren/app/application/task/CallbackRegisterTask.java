package com.dalveren.app.application.task;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.ui.base.DensityChangeCallbacks;

/**
 * Registers the activity lifecycle callbacks of the app: each callback is handed to the user
 * component's LifecycleDispatcher (which tells its listeners and tracks foreground and
 * background), and DensityChangeCallbacks follows display density changes.
 */
public class CallbackRegisterTask extends PriorityZeroTask {

    public final ShopeeApplication application;
    public final ComponentBuildTask componentProvider;

    public CallbackRegisterTask(@NonNull ShopeeApplication application, @NonNull ComponentBuildTask componentProvider) {
        this.application = application;
        this.componentProvider = componentProvider;
    }

    @Override
    public void run() throws Throwable {
        application.registerActivityLifecycleCallbacks(new DispatchCallbacks());
        application.registerActivityLifecycleCallbacks(new DensityChangeCallbacks());
    }

    @Override
    public String name() {
        return "CallbackRegisterTask";
    }

    /**
     * Looks the dispatcher up on every callback, so that after a user change the new user
     * component's dispatcher gets the callbacks.
     */
    private final class DispatchCallbacks implements Application.ActivityLifecycleCallbacks {

        private LifecycleDispatcher dispatcher() {
            return application.getComponent() == null ? null : application.getComponent().appLifeCycleManager();
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            LifecycleDispatcher d = dispatcher();
            if (d != null) {
                d.dispatchActivityCreated(activity);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            LifecycleDispatcher d = dispatcher();
            if (d != null) {
                d.dispatchActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            LifecycleDispatcher d = dispatcher();
            if (d != null) {
                d.dispatchActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            LifecycleDispatcher d = dispatcher();
            if (d != null) {
                d.dispatchActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            LifecycleDispatcher d = dispatcher();
            if (d != null) {
                d.dispatchActivityStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            LifecycleDispatcher d = dispatcher();
            if (d != null) {
                d.dispatchActivityDestroyed(activity);
            }
        }
    }
}
