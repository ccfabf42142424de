/*
 * Presenter for HomeView that drives the home screen's tabs, badges and startup work through
 * injected interactors and stores. onInit registers the event handler, runs upgrade scripts,
 * starts polling, applies the action bar theme and requests the unread notification count. The
 * lifecycle methods onStart2, onStop and onDestroy switch UI event registration. Badge and counter
 * methods forward values to the view. handleTabRedirect turns a jump option's URL into a tab
 * selection plus jump parameters. Every view access goes through the view field from
 * BasePresenter, so these methods need a view to be attached.
 */
package com.dalveren.app.ui.home;

import android.util.Pair;

import com.ixtefen.android.appkit.eventbus.BaseEventSubscriber;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.JsonObject;
import com.dalveren.app.application.AppUpgradeHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ToolTipStore;
import com.dalveren.app.data.store.theme.ActionBarTheme;
import com.dalveren.app.data.store.theme.ThemeStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.viewmodel.FollowCounter;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo;
import com.dalveren.app.domain.interactor.PrepareHomeViewToolTipInteractor;
import com.dalveren.app.domain.interactor.home.GetHomeRedDotInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;
import com.dalveren.app.domain.interactor.util.UtilInteractor;
import com.dalveren.app.domain.interactor.util.SplashInteractor;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.ui.home.react.ReactTabView;
import com.dalveren.app.ui.home.router.MainPageRoute;
import com.dalveren.app.ui.home.tabcontroller.TabController;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.options.JumpOption;
import com.dalveren.navigator.routing.UrlRoute;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {
    public final LoginSession userManager;
    public final PrepareHomeViewToolTipInteractor tabOrderInteractor;
    public final ToolTipStore tabBadgeStore;
    public final UiEventBusHelper utilHelper;
    public final EventHandler uiEventRegistry;
    /**
     * dagger.Lazy creates the UtilInteractor on the first get() and returns that same instance on
     * later calls. The interactor is therefore built only when the delayed background task first
     * runs.
     */
    public final dagger.Lazy<UtilInteractor> backgroundTaskProvider;
    /**
     * Resolved only in startPolling, the first time polling starts.
     */
    public final dagger.Lazy<SplashInteractor> pollerProvider;
    public final AppUpgradeHelper appInitializer;
    public final GetHomeRedDotInteractor homeInteractor;
    public final TabController tabController;
    public final FollowCounter followCounter;
    public final ThemeStore themeStore;
    public GetNotiUnreadCountInteractor notiInteractor;
    public boolean loaded = false;

    public EventSubscriber iconLongClickListener = new BaseEventSubscriber() {
        @Override
        public void onEvent(EventData event) {
        }
    };

    public HomePresenter(
            EventBusWrapper appEventBus,
            UiEventBusHelper utilHelper,
            LoginSession userManager,
            AppUpgradeHelper appInitializer,
            LoginStore userStore,
            UserInfo userInfo,
            Tracker tracker,
            PrepareHomeViewToolTipInteractor tabOrderInteractor,
            dagger.Lazy<UtilInteractor> backgroundTaskProvider,
            dagger.Lazy<SplashInteractor> pollerProvider,
            ToolTipStore tabBadgeStore,
            TabController tabController,
            GetHomeRedDotInteractor homeInteractor,
            PageTracker pageTracker,
            FollowCounter followCounter,
            ThemeStore themeStore,
            GetNotiUnreadCountInteractor notiInteractor
    ) {
        this.utilHelper = utilHelper;
        this.userManager = userManager;
        this.appInitializer = appInitializer;
        this.tabOrderInteractor = tabOrderInteractor;
        this.tabBadgeStore = tabBadgeStore;
        this.tabController = tabController;
        this.backgroundTaskProvider = backgroundTaskProvider;
        this.pollerProvider = pollerProvider;
        // The handler receives this presenter. onInit calls register, onDestroy calls unregister,
        // and onStart2 and onStop toggle its UI registration.
        this.uiEventRegistry = new HomePresenterEventHandler(this);
        this.homeInteractor = homeInteractor;
        this.followCounter = followCounter;
        this.themeStore = themeStore;
        this.notiInteractor = notiInteractor;
    }

    private void runBackgroundTask() {
        backgroundTaskProvider.get().execute();
    }

    public final void applyJumpParams(String jumpParams) {
        // Reads the index the view currently reports. Only a ReactTabView at that index receives
        // the parameters. A null cell fails the instanceof test, and so does any other cell type,
        // so the call does nothing for them.
        BaseTabCell tabView = tabController.getTabViewOrNull(view.getCurrentIndex());
        if (tabView instanceof ReactTabView) {
            ((ReactTabView) tabView).setJumpParams(jumpParams);
        }
    }

    public void updateTabOrder(List<String> tabIds) {
        this.tabOrderInteractor.setTabIds(tabIds);
    }

    public final void startPolling() {
        // The application context is passed instead of the view's context, so the poller does not
        // keep a reference to the view's own context.
        pollerProvider.get().start(
                view.getContext().getApplicationContext(),
                10000
        );
        // View.postDelayed takes milliseconds, so the background task runs on the view's message
        // queue 10000 ms after onInit rather than during it.
        view.postDelayed(
                () -> runBackgroundTask(),
                10000);
    }

    /**
     * The flag has to be set before updateCreatePostFab so the refresh uses the new value.
     */
    public void updateFabOnMePost(boolean updateFab) {
        this.view.setCanUpdateFabOnMePost(updateFab);
        this.view.updateCreatePostFab();
    }

    public void refreshMeTab() {
        this.view.updateCreatePostFab();
    }

    /**
     * One count drives two things in the view: the badge keyed "notification" and the unread
     * counter.
     */
    public final void updateNotificationBadge(int badge) {
        this.view.setBadgeCount("notification", badge);
        this.view.setUnReadCount(badge);
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onStart2() {
        // Called with the UI event registry and the sticky long-click publication, in that order;
        // onStop does the reverse pair.
        uiEventRegistry.unregisterUI();
        utilHelper.publishSticky("ICON_BAR_ICON_ON_LONG_CLICK", iconLongClickListener);
    }

    @Override
    public void onStop() {
        uiEventRegistry.registerUI();
        utilHelper.publish("ICON_BAR_ICON_ON_LONG_CLICK", iconLongClickListener);
        // Runs only when the controller has data for a "feed" tab. The red-dot request is started,
        // and the feed badge is then set from followCounter's current value within the same call.
        if (tabController.findTabViewDataByKey("feed") != null) {
            homeInteractor.executeAsync();
            view.setFeedBadge(followCounter.isDotShown());
        }
    }

    public final void checkGooglePlayServices() {
        GooglePlayServicesUtil.isGooglePlayServicesAvailable(ShopeeApplication.get());
    }

    public void handleTabRedirect(JumpOption jumpOption) {
        LogUtil.info("HomePresenter", "handleTabRedirect");

        JsonObject homeData = jumpOption.getHomeData();

        // A missing option payload or a missing "__jmp__" key leaves the selected tab unchanged,
        // after logging a warning.
        if (homeData == null || !homeData.has("__jmp__")) {
            LogUtil.warn("HomePresenter", "handleTabRedirect: failed, homeData is null or '__jmp__' is not found");
            return;
        }

        LogUtil.info("HomePresenter", "handleTabRedirect: homeData=" + homeData);

        // Gson's getAsString throws when the value is a JSON object or JSON null, so "__jmp__" is
        // expected to hold a string.
        String urlString = homeData.get("__jmp__").getAsString();
        UrlRoute urlRoute = new UrlRoute(urlString);
        String path = urlRoute.getPath();

        String tabId = tabController.mapPathToTabId(path);
        // The check runs on the full URL string, not on the parsed path. Whenever the main page id
        // appears anywhere in the URL, the mapped tab id is replaced by MainPageRoute's selected
        // tab.
        if (urlString.contains(MainPageRoute.getMainPageId())) {
            tabId = MainPageRoute.getSelectedTabId();
        }

        view.setSelectTab(tabId);

        // The comparison is exact and case-sensitive. Example: a route whose path is "POSTS"
        // selects the mapped tab and then sets the Me sub-tab to index 1.
        if (path.equals("POSTS")) {
            view.setMeSubTabIndex(1);
        }

        // The entire homeData object, including "__jmp__", is sent as a JSON string to whichever
        // tab the view reports as current after the selection.
        applyJumpParams(homeData.toString());
    }

    /**
     * onBuyerBadgeChanged, onBuyerBadgeUpdated and onBuyerBadgeRefreshed all forward the buyer
     * unread count to updateNotificationBadge.
     */
    public void onBuyerBadgeChanged(NotiBadgeInfo buyerBadge) {
        updateNotificationBadge(buyerBadge.getBuyerUnreadCount());
    }

    public void onBuyerBadgeUpdated(NotiBadgeInfo buyerBadge) {
        updateNotificationBadge(buyerBadge.getBuyerUnreadCount());
    }

    public void onTabsReady() {
        view.showXiaomiPopup();
    }

    @Override
    public void onDestroy() {
        uiEventRegistry.unregister();
    }

    @Override
    public void onInit() {
        // The event handler is registered before the rest of the startup steps run.
        uiEventRegistry.register();
        appInitializer.runUpgradeScripts();
        checkGooglePlayServices();
        startPolling();
        // The theme stored at init time is applied right away; later changes arrive through
        // applyActionBarTheme.
        applyActionBarTheme(themeStore.getActionBarTheme());
        // Requests the unread notification count at the end of the startup sequence.
        notiInteractor.executeAsync();
    }

    public void updateMeCounter(MeCounter meCounter) {
        this.view.updateMeCounter(meCounter);
    }

    public void updateWalletBadge(int nativeBadgeCount) {
        view.onHomeNavChanged(nativeBadgeCount);
    }

    public void applyActionBarTheme(ActionBarTheme actionBarTheme) {
        view.setActionBarTheme(actionBarTheme);
    }

    public void clearTabBadges() {
        tabBadgeStore.setTabBadgeShown(false);
    }

    public void syncUserInfo() {
        userManager.hasShop();
    }

    public void checkUserStatus() {
        // The home spot is refreshed only when the session reports a shop; otherwise nothing
        // happens.
        if (userManager.hasShop()) {
            view.refreshHomeSpot();
        }
    }

    public void onMeTabHidden() {
        view.refreshMeTabOnResume();
    }

    public void hideMeTabBadge() {
        // Hides the badge in the view and records the hidden state in ToolTipStore.
        view.setShowMeTabBadge(false);
        tabBadgeStore.setMeTabBadgeShown(false);
    }

    public void onBuyerBadgeRefreshed(NotiBadgeInfo buyerBadge) {
        updateNotificationBadge(buyerBadge.getBuyerUnreadCount());
    }

    public void onTabJumpEvent(Pair<String, String> objectNodes) {
        // Only the pair's second element is used, as the jump parameters for the current tab.
        applyJumpParams(objectNodes.second);
    }

    public void updateFeedDot() {
        view.setFeedBadge(followCounter.isDotShown());
    }
}
