/*
 * Provider contract for the home screen view and its bottom navigation. It selects tabs and
 * sub-tabs, maps a tab key to its index and reports the current tab and readiness. It also finds
 * child views and builds tab cells for native tabs.
 */
package com.dalveren.app.services.home;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.app.ui.actionbox2.view.NotificationSubTab;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.home.bottom.BottomNavView;
import com.dalveren.app.ui.home.tabcontroller.components.TabViewData;
import com.dalveren.app.ui.home.tabcontroller.components.native_tab.NativeTabConfig;

public interface IHomeView extends IProvider {

    /**
     * HomeViewHelper.getInitialIndex returns 0 for any view, so a starting index taken from it
     * always selects index 0.
     */
    void setSelectedIndex(int newIndex);

    void setMeSubTabIndex(int index);

    void setNotificationSubTab(NotificationSubTab subTab);

    BottomNavView getBottomNavView();

    void setHomeView(IHomeView homeView);

    <T extends View> T findViewById(@IdRes int id);

    int getTabIndex(String arn);

    Activity getActivity();

    int getReactTag();

    TabViewData getCurrentTab();

    boolean isShowing();

    int getHomeViewLayoutId();

    BaseTabCell createTabCell(BaseActivity baseActivity, NativeTabConfig mockTabConfig);

    boolean isHomeViewReady();

    /**
     * A tab (e.g. "feed") tells the home view that its content has been built.
     */
    void notifyTabLoaded(String tabId);
}
