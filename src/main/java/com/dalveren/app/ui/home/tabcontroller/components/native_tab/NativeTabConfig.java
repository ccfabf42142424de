/*
 * Tab data for native tabs that adds nothing to TabViewData: it passes the tab id and HomeTab
 * straight to the parent constructor.
 */
package com.dalveren.app.ui.home.tabcontroller.components.native_tab;

import androidx.annotation.NonNull;

import com.dalveren.app.ui.home.HomeTab;
import com.dalveren.app.ui.home.tabcontroller.components.TabViewData;

/**
 * Config for native tabs
 */
public class NativeTabConfig extends TabViewData {

    public NativeTabConfig(
        @NonNull String tabId,
        @NonNull HomeTab homeTab
    ) {
        super(tabId, homeTab);
    }
}
