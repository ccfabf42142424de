package com.dalveren.react.sdk.bridge.modules.base;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.activity.IReactHostActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * A native module whose state lives in a helper kept on the current page (the IReactHost), one
 * per page, keyed by the module name. Calls carry the page's react tag so that only the page
 * that made them is served.
 */
public abstract class ReactBaseModule<T extends ReactBaseModuleHelper> extends ReactContextBaseJavaModule {

    public ReactBaseModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    public abstract T initHelper(IReactHost host);

    @Nullable
    protected IReactHost getReactHost() {
        Activity activity = getCurrentActivity();
        if (activity instanceof IReactHostActivity
                && ((IReactHostActivity) activity).getPluginActivity() instanceof IReactHost) {
            return (IReactHost) ((IReactHostActivity) activity).getPluginActivity();
        }
        return activity instanceof IReactHost ? (IReactHost) activity : null;
    }

    public boolean isMatchingReactTag(int reactTag) {
        IReactHost host = getReactHost();
        return host != null && host.getReactTag() == reactTag;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public T getHelper() {
        IReactHost host = getReactHost();
        if (host == null) {
            return null;
        }
        ReactBaseModuleHelper helper = host.getHelper(getName());
        if (helper == null) {
            helper = initHelper(host);
            if (helper != null) {
                host.putHelper(getName(), helper);
                if (helper instanceof com.dalveren.app.react.util.HelperLifecycleListener) {
                    ((com.dalveren.app.react.util.HelperLifecycleListener) helper).onInit();
                }
            }
        }
        return (T) helper;
    }
}
