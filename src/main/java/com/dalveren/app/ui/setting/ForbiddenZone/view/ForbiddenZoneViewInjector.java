/*
 * Fills the dependencies of a ForbiddenZoneView, with one static method per dependency; each takes
 * the view and the value to store. Some methods assign a field directly and others call a setter
 * on the view, so any checks or side effects in those setters apply only to the values routed
 * through them. injectMembers throws UnsupportedOperationException on every call, so a caller must
 * invoke each static method itself. Any method it skips leaves that member unset.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.view;

import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.viewmodel.FollowCounter;
import com.dalveren.app.network.http.api.TabRedDotApi;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZonePresenter;
import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;

import dagger.MembersInjector;

public final class ForbiddenZoneViewInjector
    implements MembersInjector<ForbiddenZoneView>
{

    public ForbiddenZoneViewInjector()
    {
    }

    public static void injectAbTestingConfigManager(ForbiddenZoneView forbiddenzoneview, ABTestingConfigManager abtestingconfigmanager)
    {
        forbiddenzoneview.abTestingConfigManager = abtestingconfigmanager;
    }

    /**
     * This takes com.dalveren.navigator.Navigator, not the app Navigator passed to injectNavigator.
     * The two are different types on different members.
     */
    public static void injectApprlNavigator(ForbiddenZoneView forbiddenzoneview, com.dalveren.navigator.Navigator navigator)
    {
        forbiddenzoneview.setApprlNavigator(navigator);
    }

    /**
     * The stored member is eventBusWrapper, which holds the app's EventBusWrapper type rather than
     * a bus passed in directly.
     */
    public static void injectEventBus(ForbiddenZoneView forbiddenzoneview, EventBusWrapper eventbuswrapper)
    {
        forbiddenzoneview.eventBusWrapper = eventbuswrapper;
    }

    public static void injectFeatureToggleManager(ForbiddenZoneView forbiddenzoneview, FeatureToggleManager featuretogglemanager)
    {
        forbiddenzoneview.featureToggleManager = featuretogglemanager;
    }

    public static void injectFilePickerPlugin(ForbiddenZoneView forbiddenzoneview, FilePickerPlugin filepickerplugin)
    {
        forbiddenzoneview.filePickerPlugin = filepickerplugin;
    }

    public static void injectFollowCounter(ForbiddenZoneView forbiddenzoneview, FollowCounter followcounter)
    {
        forbiddenzoneview.followCounter = followcounter;
    }

    public static void injectLoadingOverlay(ForbiddenZoneView forbiddenzoneview, LoadingOverlay loadingoverlay)
    {
        forbiddenzoneview.loadingOverlay = loadingoverlay;
    }

    /**
     * Goes through setMLoginStore rather than a field write, unlike the direct assignments such as
     * injectLoadingOverlay.
     */
    public static void injectLoginStore(ForbiddenZoneView forbiddenzoneview, LoginStore loginstore)
    {
        forbiddenzoneview.setMLoginStore(loginstore);
    }

    /**
     * Uses setNavigator; the argument type is the imported com.dalveren.app.util.Navigator.
     */
    public static void injectNavigator(ForbiddenZoneView forbiddenzoneview, Navigator navigator)
    {
        forbiddenzoneview.setNavigator(navigator);
    }

    public static void injectPermissionManager(ForbiddenZoneView forbiddenzoneview, PermissionManager permissionmanager)
    {
        forbiddenzoneview.permissionManager = permissionmanager;
    }

    /**
     * The presenter is handed over through setPresenter, so the view receives it by a call rather
     * than a field write.
     */
    public static void injectPresenter(ForbiddenZoneView forbiddenzoneview, ForbiddenZonePresenter forbiddenzonepresenter)
    {
        forbiddenzoneview.setPresenter(forbiddenzonepresenter);
    }

    /**
     * A ViewLifecycleObserver is stored under the name scope via setScope; the method name follows
     * that member, not the type.
     */
    public static void injectScope(ForbiddenZoneView forbiddenzoneview, ViewLifecycleObserver viewlifecycleobserver)
    {
        forbiddenzoneview.setScope(viewlifecycleobserver);
    }

    /**
     * Routed through setMSettingConfigStore, like the login store.
     */
    public static void injectSettingConfigStore(ForbiddenZoneView forbiddenzoneview, SettingConfigStore settingconfigstore)
    {
        forbiddenzoneview.setMSettingConfigStore(settingconfigstore);
    }

    public static void injectTabRedDotApi(ForbiddenZoneView forbiddenzoneview, TabRedDotApi tabreddotapi)
    {
        forbiddenzoneview.tabRedDotApi = tabreddotapi;
    }

    public static void injectUserInfo(ForbiddenZoneView forbiddenzoneview, UserInfo userinfo)
    {
        forbiddenzoneview.userInfo = userinfo;
    }

    /**
     * Never injects anything: it throws on every call, so the static methods above are the way to
     * fill a view.
     */
    @Override
    public void injectMembers(ForbiddenZoneView forbiddenzoneview)
    {
        throw new UnsupportedOperationException();
    }
}
