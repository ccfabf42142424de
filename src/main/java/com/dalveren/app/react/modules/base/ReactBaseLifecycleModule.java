package com.dalveren.app.react.modules.base;

import androidx.annotation.Nullable;

import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.flow.ReactUtil;
import com.dalveren.app.react.util.HelperLifecycleListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * A native module whose state lives in a helper kept on the current page (its IShopeeReactHost),
 * one per page and keyed by the module name. Calls carry the page's react tag, so only the page
 * that made them is served; the page's resume, pause and destroy reach helpers that listen.
 */
public abstract class ReactBaseLifecycleModule<T extends ShopeeReactBaseModuleHelper> extends ReactContextBaseJavaModule
        implements LifecycleEventListener {

    public ReactBaseLifecycleModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addLifecycleEventListener(this);
    }

    public abstract T initHelper(IShopeeReactHost host);

    @Nullable
    protected IShopeeReactHost getReactHost() {
        return ReactUtil.getShopeeReactHost(getCurrentActivity());
    }

    public boolean isMatchingReactTag(int reactTag) {
        IShopeeReactHost host = getReactHost();
        return host != null && host.getReactTag() == reactTag;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public T getHelper() {
        IShopeeReactHost host = getReactHost();
        if (host == null) {
            return null;
        }
        ShopeeReactBaseModuleHelper helper = host.getShopeeHelper(getName());
        if (helper == null) {
            helper = initHelper(host);
            if (helper != null) {
                host.putShopeeHelper(getName(), helper);
                if (helper instanceof HelperLifecycleListener) {
                    ((HelperLifecycleListener) helper).onInit();
                }
            }
        }
        return (T) helper;
    }

    @Nullable
    private HelperLifecycleListener listener() {
        T helper = getReactHost() == null ? null : getHelper();
        return helper instanceof HelperLifecycleListener ? (HelperLifecycleListener) helper : null;
    }

    @Override
    public void onHostResume() {
        HelperLifecycleListener l = listener();
        if (l != null) l.onResume();
    }

    @Override
    public void onHostPause() {
        HelperLifecycleListener l = listener();
        if (l != null) l.onPause();
    }

    @Override
    public void onHostDestroy() {
        HelperLifecycleListener l = listener();
        if (l != null) l.onDestroy();
    }
}
