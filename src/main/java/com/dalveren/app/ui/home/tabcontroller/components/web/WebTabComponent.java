/*
 * Tab component for web tabs. It builds a WebTabView from the params' tab id and the URL held in
 * their WebTabConfig, and on refresh it reapplies the tab theme for that same tab id.
 */
package com.dalveren.app.ui.home.tabcontroller.components.web;

import androidx.annotation.NonNull;

import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.home.tabcontroller.components.TabComponent;
import com.dalveren.app.ui.home.web.WebTabView;
import com.dalveren.app.util.theme.ThemeDimensions;

public class WebTabComponent extends TabComponent<WebTabParams> {

    public WebTabComponent(@NonNull BaseActivity activity, @NonNull WebTabParams params) {
        super(activity, params);
    }

    @NonNull
    @Override
    public BaseTabCell createTabView() {
        // The URL is read from the params' config each time a view is created.
        WebTabConfig webTabConfig = getTabData().getConfig();
        return new WebTabView(getActivity(), getTabData().getTabId(), webTabConfig.getUrl());
    }

    @Override
    public void refresh() {
        ThemeDimensions.getInstance().applyTabTheme(getActivity(), getTabData().getTabId());
    }
}
