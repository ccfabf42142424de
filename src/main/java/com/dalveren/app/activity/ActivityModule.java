/*
 * Supplies per-activity objects for dependency injection from an activity and a
 * ViewLifecycleObserver kept in final fields. Some providers build a new helper around the
 * activity, such as ShakeHandler, LoadingOverlay and Navigator. Others create an API interface
 * from ApiClientConfig. The rest branch on the activity's type: a BaseActionActivity or
 * BaseActivity answers through its own methods, and an IReactHostActivity through the IReact
 * service looked up with ARouter. actionBar2, activityLifecycle and createTracker return null for
 * other activity types, which the matching factories turn into a NullPointerException.
 */
package com.dalveren.app.activity;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.activity.lifecycle.LifecycleRegistrar;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.network.http.api.FacebookGraphApi;
import com.dalveren.app.network.http.api.FriendApi;
import com.dalveren.app.network.http.api.TabRedDotApi;
import com.dalveren.app.network.http.api.UserAccessTokenApi;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.tracking.trackingv3.NoOpPageTracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.permissions.AppPermissionManager;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.shake.ShakeHandler;
import com.dalveren.okretrofit.ApiClientConfig;
import com.dalveren.react.sdk.activity.IReactHostActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    public final Activity activity;

    public final ViewLifecycleObserver activityHelper;

    /**
     * The activity is stored in both fields, which compiles only because BaseActivity is itself a
     * ViewLifecycleObserver.
     */
    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
        this.activityHelper = activity;
    }

    /**
     * For activities outside BaseActivity, the caller supplies the observer, which may be a
     * separate object.
     */
    public ActivityModule(Activity activity, ViewLifecycleObserver activityHelper) {
        this.activity = activity;
        this.activityHelper = activityHelper;
    }

    @Provides
    public ShakeHandler createShakeHandler() {
        return new ShakeHandler(activity);
    }

    @Provides
    public ActionBar actionBar2() {
        ActionBar actionBar = null;
        // BaseActionActivity is tested first, so an activity that is also an IReactHostActivity
        // takes its bar from actionBar() and not from IReact.
        if (activity instanceof BaseActionActivity) {
            actionBar = ((BaseActionActivity) activity).actionBar();
        } else if (activity instanceof IReactHostActivity) {
            actionBar = ARouter.getInstance().navigation(IReact.class).getActionBar(activity);
        }
        return actionBar;
    }

    @Provides
    public Context getContext() {
        return activity;
    }

    @Provides
    public Activity getActivity() {
        return activity;
    }

    @Provides
    public LifecycleRegistrar activityLifecycle() {
        // Only a BaseActivity gets a LifecycleRegistrar; any other activity yields null, and
        // LifecycleFactory.provideActivityLifecycle then throws.
        return activity instanceof BaseActivity
                ? new LifecycleRegistrar((BaseActivity) activity)
                : null;
    }

    @Provides
    public AlertBar createDialogs(EventBusWrapper eventBusWrapper) {
        return new AlertBar(eventBusWrapper);
    }

    @Provides
    public PageTracker createTracker(SettingConfigStore settingConfigStore) {
        // For example, a BaseActivity with biEnabled() false gets a NoOpPageTracker, and with true
        // it gets a PageTracker keyed by its getPageId() and getScreenName(). An activity that
        // matches neither branch gets null.
        if (activity instanceof BaseActivity) {
            return settingConfigStore.biEnabled()
                    ? new PageTracker(
                            ((BaseActivity) activity).getPageId(),
                            ((BaseActivity) activity).getScreenName())
                    : new NoOpPageTracker();
        } else if (activity instanceof IReactHostActivity) {
            // Both IReact lookups run before biEnabled() is checked, so they happen even when the
            // result is the no-op tracker.
            String pageId = ARouter.getInstance().navigation(IReact.class).getActivityName(activity);
            String screenName = ARouter.getInstance().navigation(IReact.class).getSceneName(activity);
            return settingConfigStore.biEnabled()
                    ? new PageTracker(pageId, screenName)
                    : new NoOpPageTracker();
        } else {
            return null;
        }
    }

    @Provides
    public FriendApi createGApi(ApiClientConfig apiClientConfig) {
        // Each of these API providers asks ApiClientConfig to create the interface on every call,
        // and the module keeps no instance of its own.
        return apiClientConfig.create(FriendApi.class);
    }

    @Provides
    public LoadingOverlay createViewHelper() {
        return new LoadingOverlay(activity);
    }

    @Provides
    public ViewLifecycleObserver getActivityHelper() {
        return activityHelper;
    }

    @Provides
    public FacebookGraphApi createIApi(ApiClientConfig apiClientConfig) {
        return apiClientConfig.create(FacebookGraphApi.class);
    }

    @Provides
    public TabRedDotApi createWApi(ApiClientConfig apiClientConfig) {
        return apiClientConfig.create(TabRedDotApi.class);
    }

    @Provides
    public UserAccessTokenApi createXApi(ApiClientConfig apiClientConfig) {
        return apiClientConfig.create(UserAccessTokenApi.class);
    }

    @Provides
    public Navigator createNavigator() {
        return new Navigator(activity);
    }

    @Provides
    public RegionConfig createRegionConfig(RegionConfigStore regionConfigStore) {
        // Returns whatever the store holds when the binding is resolved, and a null from the store
        // makes RegionConfigFactory throw.
        return regionConfigStore.getRegionConfig();
    }

    @Provides
    public PermissionManager createPermissions(
            LoginStore loginStore,
            PermissionRequestStore permissionRequestStore) {
        return new AppPermissionManager(loginStore, permissionRequestStore);
    }
}
