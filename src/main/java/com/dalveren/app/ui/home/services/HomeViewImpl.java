/*
 * ARouter-registered proxy for the home view that forwards calls to a real IHomeView installed by
 * setHomeView. While no view is set, each forwarded query returns a neutral default (null, false
 * or 0) and each setter or notification is ignored, so callers can use it before the home screen
 * exists. getHomeViewLayoutId alone works without a view and returns a fixed layout id.
 */
package com.dalveren.app.ui.home.services;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.app.services.home.IHomeView;
import com.dalveren.app.ui.actionbox2.view.NotificationSubTab;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.home.bottom.BottomNavView;
import com.dalveren.app.ui.home.tabcontroller.components.TabViewData;
import com.dalveren.app.ui.home.tabcontroller.components.native_tab.NativeTabConfig;
import com.dalveren.home.HomeLayouts;

@Route(path = "/home/HomeViewImpl")
public class HomeViewImpl implements IHomeView {

    /**
     * Set or cleared through setHomeView; a null argument returns the proxy to its
     * default-returning mode.
     */
    public IHomeView view;


    @Override
    public void init(Context context) {
    }

    @Override
    public BaseTabCell createTabCell(BaseActivity activity, NativeTabConfig tabData) {
        if (null == view) {
            return null;
        }
        return this.view.createTabCell(activity, tabData);
    }

    @Override
    public boolean isHomeViewReady() {
        if (null == view) {
            return false;
        }
        return this.view.isHomeViewReady();
    }

    /**
     * The generic type is inferred at the call site, so a mismatched view type shows up as a
     * ClassCastException in the caller.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        if (null == view) {
            return null;
        }
        return this.view.findViewById(id);
    }

    @Override
    public Activity getActivity() {
        if (null == view) {
            return null;
        }
        return this.view.getActivity();
    }

    @Override
    public BottomNavView getBottomNavView() {
        if (null == view) {
            return null;
        }
        return this.view.getBottomNavView();
    }

    @Override
    public TabViewData getCurrentTab() {
        if (null == view) {
            return null;
        }
        return this.view.getCurrentTab();
    }

    @Override
    public int getHomeViewLayoutId() {
        // Taken straight from HomeLayouts, so the layout id is available before any view is set.
        return HomeLayouts.homeViewLayout;
    }

    @Override
    public int getReactTag() {
        if (null == view) {
            // With no view the tag is 0, the same value ReactHostHandler returns when no tab view
            // is attached.
            return 0;
        }
        return this.view.getReactTag();
    }

    @Override
    public boolean isShowing() {
        if (null == view) {
            return false;
        }
        return this.view.isShowing();
    }

    @Override
    public void setHomeView(IHomeView homeView) {
        // Logs only that the call happened, not which view was set.
        Log.d("HomeViewImpl", "setHomeView: ");
        this.view = homeView;
    }

    @Override
    public void setMeSubTabIndex(int index) {
        if (null != view) {
            this.view.setMeSubTabIndex(index);
        }
    }

    @Override
    public void setNotificationSubTab(NotificationSubTab subTab) {
        if (null != view) {
            this.view.setNotificationSubTab(subTab);
        }
    }

    @Override
    public void setSelectedIndex(int index) {
        if (null != view) {
            this.view.setSelectedIndex(index);

        }
    }

    @Override
    public int getTabIndex(String tabId) {
        if (null == view) {
            // Falls back to index 0, the first tab position, when the view does not exist yet.
            return 0;
        }
        return this.view.getTabIndex(tabId);
    }

    @Override
    public void notifyTabLoaded(String tabId) {
        if (null != view) {
            this.view.notifyTabLoaded(tabId);
        }
    }
}
