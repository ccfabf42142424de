/*
 * Declares the injection entry points that the home screen's views, activities and a tracker use
 * to receive their dependencies. It extends ActivityComponent and several per-class injector
 * interfaces, so a single implementation has to serve all of their inject methods together with
 * the ones declared here. Each method takes an object that already exists and returns nothing, so
 * the object must be created before it is passed in.
 */
package com.dalveren.app.ui.home;

import com.dalveren.app.activity.ActivityComponent;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.react.modules.base.ReactHelperAPI;
import com.dalveren.app.ui.actionbox.ActionBoxActivity;
import com.dalveren.app.ui.actionbox.actionrequired.ActionRequiredItemView;
import com.dalveren.app.ui.actionbox.actionrequired.RatingShopeePanel;
import com.dalveren.app.ui.actionbox2.ActionBoxView;
import com.dalveren.app.ui.actionbox2.view.NotificationTab;
import com.dalveren.app.ui.actionbox2.view.head.BuyerActionBoxHeaderView;
import com.dalveren.app.ui.actionbox2.view.head.SellerActionBoxHeaderView;
import com.dalveren.app.ui.actionbox2.view.head.tracking.ActionBoxTrackerImpl;
import com.dalveren.app.ui.activity.ActivityActivity;
import com.dalveren.app.ui.activity.ActivityView;
import com.dalveren.app.ui.common.ShopCoverView;
import com.dalveren.app.ui.error.ErrorActivity;
import com.dalveren.app.ui.home.activity.ActivityHeaderView;
import com.dalveren.app.ui.home.activity.ActivityTabView;
import com.dalveren.app.ui.home.native_home.view.WalletBarView;
import com.dalveren.app.ui.home.react.ReactTabView;

/**
 * The extended interfaces add their own inject methods, and an implementation of this component
 * must provide all of them.
 */
public interface HomeViewComponent extends ActivityComponent, RatingShopeePanel.Injector, ShopCoverView.ShopCoverViewComponent, BottomSheetClient.BottomSheetListener, ErrorActivity.ErrorActivityInjector, ReactHelperAPI, ReactTabView.Injector {
    void injectBuyerHeader(BuyerActionBoxHeaderView view);

    void injectActionRequiredItem(ActionRequiredItemView view);

    void injectActivityTab(ActivityTabView view);

    void injectActionBox(ActionBoxView actionBoxView);

    void injectWalletBar(WalletBarView view);

    void injectSellerHeader(SellerActionBoxHeaderView view);

    void injectActivityContent(ActivityHeaderView view);

    /**
     * Activities are injected through the same component as the views, via this method and
     * injectActionBoxScreen.
     */
    void injectActivityScreen(ActivityActivity activity);

    void injectNotificationTab(NotificationTab view);

    void injectActivityView(ActivityView view);

    void injectActionBoxScreen(ActionBoxActivity activity);

    /**
     * Takes the tracker implementation object itself, not a view.
     */
    void injectBuyerHeaderTracking(ActionBoxTrackerImpl boxTracker);
}
