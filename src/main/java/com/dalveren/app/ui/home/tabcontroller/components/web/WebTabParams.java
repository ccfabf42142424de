/*
 * Tab data for a web tab that pairs the tab id and HomeTab passed to TabViewData with the
 * WebTabConfig that WebTabComponent reads to build its view.
 */
package com.dalveren.app.ui.home.tabcontroller.components.web;

import androidx.annotation.NonNull;

import com.dalveren.app.ui.home.HomeTab;
import com.dalveren.app.ui.home.tabcontroller.components.TabViewData;

public class WebTabParams extends TabViewData {

    public final WebTabConfig config;

    public WebTabParams(
        @NonNull String tabId,
        @NonNull WebTabConfig config,
        @NonNull HomeTab homeTabConfig
    ) {
        super(tabId, homeTabConfig);
        this.config = config;
    }

    public WebTabConfig getConfig() {
        return config;
    }
}
