/*
 * Builds a HomeView that inflates its own layout and then binds its child views through the
 * annotations library's view-changed notifier. The constructor registers the instance as a
 * listener on its own notifier. create() then calls onFinishInflate, which inflates the home
 * layout into the view and fires the notifier. The notifier calls onViewChanged, which looks up
 * the tab view and bottom navigation and sets up the tabs. The isInflated flag makes sure
 * inflation and binding happen once, even if onFinishInflate runs again.
 */
package com.dalveren.app.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtefen.android.uikit.tab.GTabView;
import com.dalveren.app.services.home.HomeViewHelper;
import com.dalveren.app.services.home.IHomeView;
import com.dalveren.app.ui.home.bottom.BottomNavView;
import com.dalveren.app.ui.home.handler.FabMenuHandler;
import com.dalveren.app.ui.home.handler.TabIconHandler;
import com.dalveren.app.ui.home.handler.TooltipHandler;
import com.dalveren.app.ui.home.helper.HomeConfigHelper;
import com.dalveren.home.HomeIds;
import com.dalveren.home.HomeLayouts;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("ViewConstructor")
public final class HomeLayoutView extends HomeView
        implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate, so later calls skip inflation and do not bind the children
     * twice.
     */
    public boolean isInflated = false;

    /**
     * Each instance has its own notifier, so notifyViewChanged reaches only this view's listener.
     */
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public HomeLayoutView(Context context, String tabId, FabMenuHandler fabMenuHandler, TooltipHandler tooltipHandler, TabIconHandler tabIconHandler, boolean isBubbleAddressBarEnabled, HomeConfigHelper homeConfigHelper) {
        super(context, tabId, fabMenuHandler, tooltipHandler, tabIconHandler, isBubbleAddressBarEnabled, homeConfigHelper);
        // This has to run before onFinishInflate fires the notifier; otherwise onViewChanged is
        // never called and tabView and bottomNav stay unset.
        registerViewNotifier();
    }

    public static HomeView create(Context context, String tabId, FabMenuHandler fabMenuHandler, TooltipHandler tooltipHandler, TabIconHandler tabIconHandler, boolean isBubbleAddressBarEnabled, HomeConfigHelper homeConfigHelper) {
        HomeLayoutView instance = new HomeLayoutView(context, tabId, fabMenuHandler, tooltipHandler, tabIconHandler, isBubbleAddressBarEnabled, homeConfigHelper);
        // The constructor does not inflate anything, so a view built without going through
        // create() has no children until onFinishInflate runs.
        instance.onFinishInflate();
        return instance;
    }

    public final void registerViewNotifier() {
        // replaceNotifier installs this view's notifier as the current one and returns the
        // previous one. That lets the next call attach the listener to viewNotifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring the previous notifier keeps this registration from affecting views built
        // later.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!isInflated) {
            isInflated = true;
            RelativeLayout.inflate(getContext(), HomeLayouts.home_view, this);
            // Fires while the just-inflated children exist, so onViewChanged can find tab_view and
            // bottom_nav.
            viewNotifier.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, including the calls that skip inflation.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabView = (GTabView) hasViews.internalFindViewById(HomeIds.tab_view);
        bottomNav = (BottomNavView) hasViews.internalFindViewById(HomeIds.bottom_nav);
        // initTabs runs only after both tabView and bottomNav have been assigned.
        initTabs();
    }

    @Override
    public int getHomeViewLayoutId() {
        return HomeViewHelper.getInitialIndex(this);
    }

    @Override
    public void setHomeView(IHomeView iHomeView) {
        HomeViewHelper.attachView(this, iHomeView);
    }
}
