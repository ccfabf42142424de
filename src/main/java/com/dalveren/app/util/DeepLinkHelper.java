package com.dalveren.app.util;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.ui.home.HomeView;

import javax.inject.Provider;

/**
 * Opens deep links (app paths or web links) from the home screen, push notifications and React
 * pages. A link's "sns" parameter waits in pendingSnsStr for the browse tab's web page.
 */
public class DeepLinkHelper extends RedirectHelper {

    /** Taken (and cleared) by the browse tab when it shows its web page. */
    public static String pendingSnsStr;

    public final UserInfo userInfo;
    public final Navigator navigator;
    public final SettingConfigStore settingConfigStore;
    public final com.dalveren.navigator.Navigator router;
    // Set after construction (SecondaryFieldInjector).
    public ActionTracker tracker;
    public LoginStore store;

    public DeepLinkHelper(UserInfo userInfo, Navigator navigator, SettingConfigStore settingConfigStore,
                          com.dalveren.navigator.Navigator router) {
        this.userInfo = userInfo;
        this.navigator = navigator;
        this.settingConfigStore = settingConfigStore;
        this.router = router;
    }

    /** The provider that builds a fully injected helper per get(). */
    public static ComponentProviderFactory create(Provider<UserInfo> userInfo, Provider<Navigator> navigator,
                                                  Provider<SettingConfigStore> settingConfigStore,
                                                  Provider<com.dalveren.navigator.Navigator> router,
                                                  Provider<ActionTracker> tracker, Provider<LoginStore> store) {
        return ComponentProviderFactory.create(userInfo, navigator, settingConfigStore, router, tracker, store);
    }

    @Override
    public boolean canRedirect(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String scheme = Uri.parse(path).getScheme();
        return scheme == null || "http".equals(scheme) || "https".equals(scheme);
    }

    /** Opens the link from the home view; data is unused extra page data (may be null). */
    public void handleDeepLink(HomeView view, String url, JsonObject data) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String sns = Uri.parse(url).getQueryParameter("sns");
        if (!TextUtils.isEmpty(sns)) {
            pendingSnsStr = sns;
        }
        if (tracker != null) {
            tracker.trackAction("deep_link", url, "home");
        }
        navigator.navigateToPath(url);
    }
}
