package com.dalveren.app.helper;

import android.text.TextUtils;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.util.NavigationHelper;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.navigator.Navigator;

/**
 * Opens what an action-box item points at: its app route (apprl), its React page, its app path,
 * or its web link, the first one it has.
 */
public final class ActionClickHandler {

    private ActionClickHandler() {
    }

    public static void handleClick(ActionContentInfo info, NavigationHelper helper, Navigator navigator,
                                   SettingConfigStore settingConfigStore) {
        if (info == null || helper == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getApprl())) {
            helper.navigateToPath(info.getApprl());
        } else if (!TextUtils.isEmpty(info.getActionReactNativePath()) && navigator != null
                && helper.getActivity() != null) {
            navigator.push(helper.getActivity(), NavigationPath.fromRoute(info.getActionReactNativePath()));
        } else if (!TextUtils.isEmpty(info.getActionAppPath())) {
            helper.navigateToPath(info.getActionAppPath());
        } else if (!TextUtils.isEmpty(info.getActionRedirectUrl())) {
            helper.navigateToPath(info.getActionRedirectUrl());
        }
    }
}
