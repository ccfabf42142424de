/*
 * Adapts one Android activity to the React view handler and view lifecycle interfaces. It resolves
 * a dependency component, keeps module helpers by key, builds a React host handler on demand, and
 * forwards lifecycle and permission calls. The constructor uses the activity's own SdkHost
 * component when the activity provides one, otherwise builds a dedicated component; in both cases
 * it hands this host to the component through attachSdk. permissionsManager and activityTrackers
 * are plain public fields set from outside, and the permission methods, onResume and the first
 * host-handler request all read them.
 */
package com.dalveren.app.sdk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.addon.permissions.proto.PermissionRequest;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.sdk.dagger2.ActivityComponentImpl;
import com.dalveren.app.sdk.dagger2.SdkHost;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.ui.home.react.ReactHostHandler;
import com.dalveren.app.ui.home.react.ReactTabView;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.sdk.modules.ui.react.ReactViewHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dagger.Lazy;

public class ActivityHost implements ReactViewHandler, ViewLifecycleObserver {

    public Lazy<ActivityTracker> activityTrackers;
    public PermissionManager permissionsManager;

    /**
     * Presenters are notified in attach order on resume, pause and destroy; attach and detach do
     * nothing if this list has been set to null.
     */
    public List<BasePresenter> lifecycleListeners = new ArrayList<>();

    public final Activity activity;
    public final SdkHost component;

    /** Module helpers registered by the React view, by key; shared with the Shopee host. */
    public final Map<String, ReactBaseModuleHelper> helpers = new HashMap<>();

    /**
     * The view last passed to bindView; each host-handler request reads it to choose the React
     * tab.
     */
    public View boundView;

    /**
     * Created on the first host-handler request and reused afterwards.
     */
    private ReactHostHandler shopeeHost;

    public ActivityHost(Activity activity) {
        this.activity = activity;
        SdkHost component = null;
        if (activity instanceof ComponentProvider) {
            ComponentProvider provider = (ComponentProvider) activity;
            // getComponent is called twice here; the cast applies only when it returns an SdkHost,
            // so any other component type falls through to the dedicated build below.
            if (provider.getComponent() instanceof SdkHost) {
                component = (SdkHost) provider.getComponent();
            }
        }

        // Fall back to a dedicated component when the activity does not provide one
        if (component == null) {
            // The dedicated component takes its React component from the IReactApplication service
            // found through the router, plus an ActivityModule that receives this host.
            component = ActivityComponentImpl
                    .builder().reactComponent(ARouter.getInstance().navigation(IReactApplication.class).getComponent())
                    .activity(new ActivityModule(activity, this)).build();
        }

        this.component = component;
        // Runs for both a provided and a built component, after activity and component are set.
        component.attachSdk(this);
    }

    /**
     * The React host the app's own React modules look for: made once, on this host's activity,
     * component and helpers, and kept on the bound React tab.
     */
    @Override
    public Object getShopeeHost() {
        // The first call copies this host's activity, component and helpers map into a new
        // handler. The map is shared by reference, so later putHelper calls are visible to the
        // handler. activityTrackers must already be set, or the get call fails.
        if (shopeeHost == null) {
            ReactHostHandler host = new ReactHostHandler();
            host.activity = activity;
            host.appComponent = component;
            host.helpers = helpers;
            host.shopeeHelpers = new HashMap<>();
            host.activityTracker = activityTrackers.get();
            // Reads tabView each time it is called, so it follows later rebinds and returns null
            // while no ReactTabView is bound.
            host.reactInstanceManager = () -> host.tabView != null ? host.tabView.getReactInstanceManager() : null;
            shopeeHost = host;
        }
        // Refreshed on every call: if the bound view is missing or is not a ReactTabView, the
        // handler's tab is cleared.
        shopeeHost.tabView = boundView instanceof ReactTabView ? (ReactTabView) boundView : null;
        return shopeeHost;
    }

    public void bindView(View view) {
        this.boundView = view;
    }

    @Override
    public void onEvent(String s, Object params) {
    }

    @Override
    public Activity getContext() {
        return activity;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public ReactBaseModuleHelper getHelper(String name) {
        // Returns null for a name no helper was put under.
        return helpers.get(name);
    }

    @Override
    public void putHelper(String key, ReactBaseModuleHelper helper) {
        // A repeated key replaces the earlier helper.
        helpers.put(key, helper);
    }

    public SdkHost getComponent() {
        return component;
    }

    @Override
    public void attach(BasePresenter listener) {
        if (lifecycleListeners != null) {
            lifecycleListeners.add(listener);
        }
    }

    @Override
    public void detach(BasePresenter listener) {
        if (lifecycleListeners != null) {
            lifecycleListeners.remove(listener);
        }
    }

    @Override
    public void requestPermissions(List<String> permissions,
                                   String rationale,
                                   Object callback) {
        // callback must be a PermissionManager.PermissionResultCallback, or the cast throws
        // ClassCastException.
        permissionsManager.requestPermissions(getContext(),
                new PermissionRequest(permissions, rationale),
                (PermissionManager.PermissionResultCallback) callback);
    }

    @Override
    public void onDestroy() {
        // Calls each presenter's onDestroy but leaves it in the list.
        for (BasePresenter listener : lifecycleListeners) {
            listener.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // Host pause maps to each presenter's onStop.
        for (BasePresenter listener : lifecycleListeners) {
            listener.onStop();
        }
    }

    @Override
    public int getReactTag() {
        // Always 0.
        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionsManager.onRequestPermissionsResult(getContext(),
                requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Attaches the permission manager to the activity before the presenters start.
        permissionsManager.attach(getContext());
        for (BasePresenter listener : lifecycleListeners) {
            listener.onStart2();
        }
    }
}
