/*
 * Config for the native home tab, labelled with the fixed string native_home, with one shared
 * instance built from the app's home tab title and icons.
 */
package com.dalveren.app.ui.home.tabcontroller.components.home;

import androidx.annotation.NonNull;

import com.dalveren.app.AppStrings;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.ui.home.HomeTab;
import com.dalveren.app.ui.home.tabcontroller.components.native_tab.NativeTabConfig;

public final class HomeTabConfig extends NativeTabConfig {

    public HomeTabConfig(@NonNull HomeTab tab) {
        super("native_home", tab);
    }

    /**
     * Created once at class load; the title and both icon resources come from AppStrings and
     * ResourceIds.
     */
    public static final HomeTabConfig homeTab = new HomeTabConfig(
        new HomeTab(AppStrings.homeTabTitle, ResourceIds.homeTabIcon,
            ResourceIds.homeTabIconSelected));

}
