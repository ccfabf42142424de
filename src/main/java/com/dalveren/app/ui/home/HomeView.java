/*
 * Runs the home screen as a tab view whose pages come from a tab controller, with a bottom
 * navigation bar that mirrors the same tab positions. The constructor injects dependencies, and
 * initTabs must then run to attach the presenter, fill the bottom bar, set up the tab view and
 * select the starting tab. Bottom-bar clicks go through onNavItemClick, which selects a page and
 * notifies its cell. The tab view's change callback, onTabChanged, moves the active item, action
 * bar, feed badge and create-post button. Home config, store detail, user detail and consent
 * requests store their handles in requestHandles, which onDestroy cancels, and responses reach the
 * native home page through tabContent.
 */
package com.dalveren.app.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.react.ReactInstanceManager;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.uikit.tab.GTabView;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ViewIds;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.StoreDetailRepo;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.ToolTipStore;
import com.dalveren.app.data.store.theme.ActionBarTheme;
import com.dalveren.app.data.viewmodel.FollowCounter;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.pdpa.PdpaHelper;
import com.dalveren.app.services.home.HomeViewHelper;
import com.dalveren.home.HomeLayouts;
import com.dalveren.app.services.home.IHomeView;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.performance.FoodPerformanceTracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbox2.view.NotificationSubTab;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.base.ViewLifecycleListener;
import com.dalveren.app.ui.common.ShopView;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.ui.home.bottom.BottomNavItemView;
import com.dalveren.app.ui.home.bottom.BottomNavView;
import com.dalveren.app.ui.home.dagger.HomeComponent;
import com.dalveren.app.ui.home.handler.FabMenuHandler;
import com.dalveren.app.ui.home.handler.ReactHandler;
import com.dalveren.app.ui.home.handler.TabIconHandler;
import com.dalveren.app.ui.home.handler.TooltipHandler;
import com.dalveren.app.ui.home.helper.HomeCachedDataHelper;
import com.dalveren.app.ui.home.helper.HomeConfigHelper;
import com.dalveren.app.ui.home.helper.HomeTracker;
import com.dalveren.app.ui.home.native_home.NativeHomeView;
import com.dalveren.app.ui.home.react.ReactTabView;
import com.dalveren.app.ui.home.router.MainPageRoute;
import com.dalveren.app.ui.home.tabcontroller.TabController;
import com.dalveren.app.ui.home.tabcontroller.components.TabViewData;
import com.dalveren.app.ui.home.tabcontroller.components.home.HomeTabConfig;
import com.dalveren.app.ui.home.tabcontroller.components.native_tab.NativeTabConfig;
import com.dalveren.app.ui.home.tabcontroller.components.rn.RnTabData;
import com.dalveren.app.ui.home.tracking.HomeTrackingHelper;
import com.dalveren.app.ui.home.view.SelfPickupOrderViewHelper;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.AbnormalData;
import com.dalveren.networklib.request.Cancelable;

import edit_store_app.EditStoreApp;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mis_onboarding.OnboardingCommon;

import mis_partner.AppParam;

import protobuf.ErrorCodes;

/**
 * Built only from code through the seven-argument constructor, so the lint check for a missing
 * inflation constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
public class HomeView extends RelativeLayout
        implements ViewLifecycleListener, GTabView.TabChangeListener, IHomeView {

    /**
     * Shows or hides a tooltip anchored on the first bottom-nav item. It is built in the
     * constructor from the activity field after injection has run, so it receives whatever
     * activity the injection supplied.
     */
    public final SelfPickupOrderViewHelper selfPickupHelper;

    public Navigator homeActionHelper;

    public MeCounter meCounter;

    public UiEventBusHelper eventPoster;

    /**
     * Optional and checked for null at every use. Its active tab index is compared with the
     * selected position so that a click on that tab dismisses the tooltip.
     */
    @Nullable
    public TooltipHandler tooltipHandler;

    /**
     * Optional, like tooltipHandler. Selecting its active tab dismisses or hides the pinned icon,
     * depending on whether the selection came from a click or from selectTabById.
     */
    @Nullable
    public TabIconHandler tabIconHandler;

    public UserInfo userInfo;

    public FollowCounter followCounter;

    public HomePresenter presenter;

    public Tracker trackingHelper;

    public ActionTracker tabTracker;

    public FeatureToggleManager featureToggle;

    public ViewLifecycleObserver lifecycleHelper;

    public ToolTipStore mallTabPopupStore;

    public SettingConfigStore settingConfigStore;

    public ChatBadgeStore chatBadgeStore;

    public PageTracker trackingV3;

    /**
     * Holds the tab order, ids, data and cells. Positions from indexOfTabId are used directly as
     * positions in bottomNav and tabView, so all three must keep the same order.
     */
    public TabController tabsController;

    public final HomeConfigHelper homeDataHelper;

    /**
     * Id of the selected tab. It may arrive empty, in which case initTabs chooses one.
     * onTabChanged updates it, onSaveInstanceState and onRestoreInstanceState carry it across
     * recreation, and onHideView publishes it to MainPageRoute.
     */
    public String currentTabId;

    @Nullable
    public FabMenuHandler fabMenuHandler;

    /**
     * Passed negated to the native home content view when createTabCell builds it.
     */
    public final boolean isTabsLocked;

    /**
     * Read only when the Me tab is a React cell and the feature toggle checked in
     * updateCreatePostFab is on. In that case it alone decides whether the create-post button is
     * shown.
     */
    public boolean canUpdateFabOnMePost = false;

    public BottomNavView bottomNav;

    public ReactHandler reactHandler;

    public HomeTabHost tabAdapter;

    public Activity activity;

    public GTabView tabView;

    public SimpleDraweeView headerImage;

    public View placeholderView;

    /**
     * When true and headerImage exists, onShowView makes the header visible and the placeholder
     * invisible.
     */
    public boolean shouldPlay3rdTabAnimation = false;

    /**
     * The native home content view from the latest createTabCell call, and null before that. Every
     * network callback reaches it through getContent and checks for null, because a response can
     * arrive before the page exists.
     */
    public NativeHomeTabContentView tabContent;

    /**
     * Position from the previous notifyTabSelected call. A repeat of the same position on the
     * native home view counts as a reselection.
     */
    public int lastSelectedIndex = 0;

    /**
     * Set on the first window visibility change and never reset in this class, so every later
     * refreshIfWindowVisible call refetches.
     */
    public boolean windowVisibilityChanged = false;

    /**
     * Collects cancel handles from every fetch. Entries are only added here, so the list grows
     * with each refresh until onDestroy cancels all non-null ones. The capacity of 2 is only an
     * initial size.
     */
    public final List<Cancelable> requestHandles = new ArrayList<>(2);

    /**
     * Stores the handlers and flags, gives the view its id, injects the remaining fields when the
     * context is a ComponentProvider, and registers this view with the IHomeView service.
     */
    public HomeView(Context context, String currentTabId,
            @Nullable FabMenuHandler fabMenuHandler,
            @Nullable TooltipHandler tooltipHandler,
            @Nullable TabIconHandler tabIconHandler,
            boolean isTabsLocked,
            HomeConfigHelper homeDataHelper) {
        super(context);
        // Lets child views draw outside their own bounds within this layout.
        setClipChildren(false);
        this.currentTabId = currentTabId;
        this.fabMenuHandler = fabMenuHandler;
        this.tooltipHandler = tooltipHandler;
        this.tabIconHandler = tabIconHandler;
        this.isTabsLocked = isTabsLocked;
        this.homeDataHelper = homeDataHelper;
        // Android saves and restores a view's state only when the view has an id, so without this
        // onSaveInstanceState and onRestoreInstanceState would not run.
        this.setId(ViewIds.home_view);
        // Injection fills presenter, tabsController, bottomNav and the other non-final fields.
        // With any other context they stay null, and later calls such as initTabs would fail.
        if (context instanceof ComponentProvider) {
            ((HomeComponent) ((ComponentProvider) context).getComponent()).injectHomeTab(this);
        }
        // Registers this instance with the IHomeView service obtained through ARouter, so code
        // that only knows the interface can reach the current home view.
        ARouter.getInstance().navigation(IHomeView.class).setHomeView(this);
        // Must follow injection, because it reads the injected activity field.
        selfPickupHelper = new SelfPickupOrderViewHelper(activity);
        LogUtil.infoFormatted(TAG, "HomeView: mCurrentTabId=%s", this.currentTabId);
    }

    private static final String TAG = "HomeView";


    /**
     * Refresh callback given to the native home content view in createTabCell. It refetches the
     * home config and runs the consent check.
     */
    private void refreshPanels() {
        fetchHomeConfig();
        checkPdpaConsent();
    }

    /**
     * Handles a bottom-bar click. It tracks the tab title, reloads the native home page when that
     * tab is clicked, clears the tooltip and pinned icon, selects the page, notifies the cell,
     * then runs feed clearing, tracking and the self-pickup tooltip update.
     */
    private void onNavItemClick(int selectedPos, BottomNavItemView navItemView) {
        showTabTitle(navItemView);
        FoodPerformanceTracker.INSTANCE.beginBackgroundLaunch();
        LogUtil.infoFormatted(TAG, "onNavItemClick: selectedPos=%d", selectedPos);
        // Clicking the native home tab, even when it is already selected, refetches its config and
        // checks consent.
        if (tabsController != null && tabsController.getTabViewOrNull(selectedPos) instanceof NativeHomeTabContentView) {
            fetchHomeConfig();
            checkPdpaConsent();
        }

        // Records whether the click landed on the tab that had the tooltip; that flag is sent with
        // the navigation click tracking below.
        boolean isClickOnTooltip = false;
        if (tooltipHandler != null && selectedPos == tooltipHandler.getActiveTabIndex()) {
            tooltipHandler.dismissTooltip(true);
            isClickOnTooltip = true;
        }


        if (tabIconHandler != null && selectedPos == tabIconHandler.getActiveTabIndex()) {
            tabIconHandler.dismissPinnedIcon();
        }
        // 判断是否跳转相同的tab
        boolean reselectTab = (tabView.getSelectedIndex() == selectedPos);

        if (reselectTab) {
            // tab 被reselected 时发生event
            eventPoster.subscribe("TAB_RESELECTED", new EventData(selectedPos));
        }
        // The tab view is updated first, so the cell notified next is already the selected one.
        tabView.setSelectedIndex(selectedPos, false);

        // notifyTabSelected receives true here when the click moved to a different tab, and false
        // on a reselect.
        TabViewData tabViewData = tabsController.getTabViewDataAt(selectedPos);
        notifyTabSelected(selectedPos, !reselectTab);

        // Unknown data stops here, after the cell has already been notified.
        if (tabViewData == null) {
            return;
        }

        String tabId = tabViewData.getTabId();

        // Leaving the feed unread state happens on click too, not only in onTabChanged, so a
        // reselect of the feed also clears its dot.
        onTabClearFeed(tabId);

        HomeTrackingHelper.INSTANCE.trackNavigationClick(
                selectedPos, tabViewData.getBottomNavData(), isClickOnTooltip);

        // The promotion tab gets one extra click event on top of the general navigation click
        // tracking.
        if ("food_promotion".equals(tabId)) {
            trackingV3.trackClick(
                    "promotions", "bottom_tab", PageTracker.EMPTY_DATA, "shopee_pay_merchant");
        }
        updateBottomNavSelfPickup(selectedPos);
    }

    /**
     * Posted from initTabs, so both requests start after the current message finishes rather than
     * during tab setup.
     */
    private void fetchUserAndStoreDetail() {
        fetchUserDetail();
        fetchStoreDetail();
    }

    /**
     * Sends the React event for a tab. It returns null to satisfy the Function0<Unit> form that
     * NativeHomeView stores when React Native is not ready yet. The cached value is taken from the
     * bottom-nav item's data when both exist, otherwise null is passed.
     */
    private Unit sendRnToggleScroll(BottomNavItemView bottomNavItemView, TabViewData tabViewData, boolean reselectTab) {
        String navCachedValue = (bottomNavItemView != null && bottomNavItemView.getData() != null)
                ? bottomNavItemView.getData().getCachedValue()
                : null;
        if (reactHandler != null) {
            reactHandler.handleEvent(tabViewData.getTabId(), navCachedValue, reselectTab);
        }
        return null;
    }

    public final void refreshFeedBadge() {
        updateFeedDot();
    }

    /**
     * Only HomeTabConfig produces a cell here; every other config type is logged and gets null.
     * The new view receives the cached config (null when there is no helper), refreshPanels as its
     * refresh action and the negated lock flag. It is also kept in tabContent so later config and
     * sales responses can reach it.
     */
    @Override
    public BaseTabCell createTabCell(BaseActivity activity, NativeTabConfig tabViewData) {
        LogUtil.infoFormatted(TAG, "createTabContentView tabViewData:%s, tabViewData.id:%s", tabViewData, tabViewData != null ? tabViewData.getTabId() : "null");
        NativeHomeTabContentView view = null;
        AppParam.GetHomePageConfigListResp.Data nativeData =
                null == homeDataHelper ? null : homeDataHelper.getCachedHomePageConfigData();
        if (tabViewData instanceof HomeTabConfig) {
            view = tabContent = new NativeHomeTabContentView(activity, nativeData, this::refreshPanels, !isTabsLocked);
            return view;
        } else {
            LogUtil.error(TAG, "createTabContentView unsupported type. An empty page return!");
            return null;
        }
    }

    public void refreshHomeSpot() {
        homeActionHelper.refreshHomeSpot();
    }

    /**
     * The Me tab refresh is skipped for logged-out users.
     */
    public final void refreshMeTabIfLoggedIn() {
        if (userInfo.isLoggedIn()) {
            homeActionHelper.refreshMeTab();
        }
    }

    /**
     * Counts as showing only while the first tab position is selected.
     */
    @Override
    public boolean isShowing() {
        return tabView.getSelectedIndex() == 0;
    }

    public boolean isBackHandled() {
        return false;
    }

    /**
     * Only refreshes when the Me tab is the current tab, and then only if the user is logged in.
     */
    public void refreshMeTabOnResume() {
        if ("me".equals(currentTabId)) {
            refreshMeTabIfLoggedIn();
        }
    }

    /**
     * Refetches config and consent once the window visibility has changed at least once since
     * construction.
     */
    public void refreshIfWindowVisible() {
        if (windowVisibilityChanged) {
            fetchHomeConfig();
            checkPdpaConsent();
        }
    }

    /**
     * Forwards start to the selected cell when it is a React tab. A native home view instead
     * receives the first bottom-nav item.
     */
    public void onTabStart() {
        LogUtil.debug(TAG, "onStart");
        BaseTabCell activeCell = tabsController.getTabViewOrNull(getCurrentIndex());
        if (activeCell instanceof ReactTabView) {
            ((ReactTabView) activeCell).onStart();
        }
        if (activeCell instanceof NativeHomeView) {
            BottomNavItemView navItemView = bottomNav.getItem(0);
            NativeHomeView nativeHomeView = (NativeHomeView) activeCell;
            nativeHomeView.setBottomNavItemView(navItemView);
        }
    }

    /**
     * Unknown ids give a negative index and are ignored. Unlike onNavItemClick, this hides the
     * pinned icon rather than dismissing it, and it tracks nothing.
     */
    public void selectTabById(String tabId) {
        int index = tabsController.indexOfTabId(tabId);
        if (index >= 0) {
            // hide the entrance btn when the target tab is selected.
            if (tabIconHandler != null && index == tabIconHandler.getActiveTabIndex()) {
                tabIconHandler.hidePinnedIcon();
            }
            // As in onNavItemClick, the flag passed on is true when the selection moves to another
            // index.
            boolean reselectTab = (tabView.getSelectedIndex() != index);
            tabView.setSelectedIndex(index, false);
            notifyTabSelected(index, reselectTab);
        }
    }

    /**
     * Must run after injection and after bottomNav, tabView and tabAdapter are set. The presenter
     * is attached before any tab work, and the tab view is fully set up before setSelectTab
     * selects currentTabId.
     */
    public void initTabs() {
        lifecycleHelper.attach(presenter);
        presenter.attach(this);

        // With an empty id and tabs [feed, native_home], native_home is chosen. With [feed, me],
        // the first tab, feed, is chosen.
        if (TextUtils.isEmpty(currentTabId) && tabsController.getTabCount() > 0) {
            // 默认显示native_home，不存在时显示第一个tab
            currentTabId = !tabsController.hasTab("native_home") ? tabsController.getTabViewDataAt(0).getTabId() : "native_home";
        }

        // With no tabs the bottom bar is hidden, and no click listener or badge is set.
        if (tabsController.getTabCount() <= 0) {
            bottomNav.setVisibility(GONE);
        } else {
            bottomNav.setData(tabsController.getBottomNavDataArray());
            // The bottom bar's click positions map one-to-one onto tab controller positions.
            bottomNav.setOnNavItemClickListener((position, navItemView) -> onNavItemClick(position, navItemView));
            refreshFeedBadge();
        }

        tabView.setAdapter(tabAdapter);
        // ViewPager keeps up to four pages on each side of the current one, so with up to nine
        // tabs every page can stay alive instead of being rebuilt.
        tabView.getViewPager().setOffscreenPageLimit(4);
        tabView.setScrollLock(true);
        tabView.setup();
        tabView.setTabChangeListener(this);
        setSelectTab(currentTabId);
        // Runs on a later message so the requests start after the first selection has been
        // applied.
        post(this::fetchUserAndStoreDetail);
        HomeTrackingHelper.reportNonGoogleServiceOpen(trackingV3);
    }

    public final void setTabActionBar(String tabId) {
        tabsController.notifyTabSelectedById(tabId);
    }

    /**
     * Acts only while the mall-tab popup flag is set and a feed tab exists. On the feed tab it
     * clears the flag and hides the feed badge, so later calls return at once. On any other tab it
     * shows the badge at the feed position.
     */
    public final void updateFeedDot() {
        if (!mallTabPopupStore.isMallTabPopupVisible()) {
            return;
        }

        if (tabsController.findTabViewDataByKey("feed") == null) {
            return;
        }

        TabViewData tabViewData = tabsController.getTabViewDataAt(tabView.getSelectedIndex());
        int feedIndex = tabsController.indexOfTabId("feed");
        if ("feed".equals(tabViewData.getTabId())) {
            mallTabPopupStore.setMallTabPopupVisible(false);
            bottomNav.setBadgeShown(feedIndex, false);
        } else {
            bottomNav.setBadgeShown(feedIndex, true);
        }

    }

    /**
     * Starts two requests, home page config and the application list, and stores both handles.
     * Nothing happens when there is no helper.
     */
    public final void fetchHomeConfig() {
        if (null == homeDataHelper) {
            return;
        }
        Cancelable cancelable = homeDataHelper.requestHomePageConfigData(new HomeConfigHelper.ConfigListener<AppParam.GetHomePageConfigListResp.Data>() {
            @Override
            public boolean handleError(int code, String message) {
                // On error, setFetchingConfig with false still fetches the sales summary, but
                // without reporting its own errors.
                setFetchingConfig(HomeView.this, false);
                // The same-return error code is the one failure not sent to the monitor as
                // abnormal.
                if (code != ErrorCodes.ErrorCode.ErrorCode_Partner_App_Request_Same_Return.getNumber()) {
                    ARouter.getInstance().navigation(IMonitorManager.class
                    ).reportAbnormal(new AbnormalData.Builder(
                            "NATIVE_HOME_PAGE",
                            "GET_HOME_PAGE_CONFIG",
                            "API",
                            "FATAL")
                            .errorCode(code).errorMsg(message)
                            .build());
                }

                return super.handleError(code, message);
            }

            @Override
            public void onFinishUI() {
                super.onFinishUI();
                // Ends the pull-to-refresh state whether the request succeeded or failed.
                if (HomeView.getContent(HomeView.this) != null) {
                    HomeView.getContent(HomeView.this).stopRefresh();
                }
            }

            @Override
            public void onStartUI() {
                super.onStartUI();
            }

            @Override
            public void onSuccess(@Nullable AppParam.GetHomePageConfigListResp.Data nativeData) {
                super.onSuccess(nativeData);
                // A full response goes through handleHomePageConfig, which may reload all tabs or
                // bind the new config.
                applyHomePageConfig(HomeView.this, nativeData);
            }

            // An incremental response updates only the changed items, then fetches the sales
            // summary with error reporting. Without a content view nothing happens.
            @Override
            public void onSuccessWithDiff(@NonNull AppParam.GetHomePageConfigListResp.Data nativeData, @NonNull List<Integer> diff) {
                //增量更新
                if (HomeView.getContent(HomeView.this) != null) {
                    HomeView.getContent(HomeView.this).updateConfigPartially(nativeData, diff);
                    setFetchingConfig(HomeView.this, true);
                }
            }
        });
        requestHandles.add(cancelable);

        Cancelable request = homeDataHelper.requestApplicationListByTob(new CommonHttpListener<EditStoreApp.GetApplicationListByTobResp.Data>() {
            @Override
            public void onSuccessData(@NonNull EditStoreApp.GetApplicationListByTobResp.Data nativeData) {
                super.onSuccessData(nativeData);
                // Two flags go to the page: whether any application request exists, and whether
                // the overall status is ongoing.
                boolean ongoing = nativeData.getMyApplicationStatus() == OnboardingCommon.MyApplicationStatus.MyApplicationStatus_Ongoing;
                if (HomeView.getContent(HomeView.this) != null) {
                    HomeView.getContent(HomeView.this).updateMyApplication(nativeData.getApplicationRequestListList().size() > 0, ongoing, nativeData);
                }
            }

            @Override
            public void onErrorResult(int code, String message) {
                if (HomeView.getContent(HomeView.this) != null) {
                    // A failed request clears the application section by passing false, false and
                    // no data.
                    HomeView.getContent(HomeView.this).updateMyApplication(false, false, null);
                }
            }

        });
        requestHandles.add(request);
    }

    /**
     * Tells the selected cell about a selection. A React cell gets the event at once. A native
     * home view gets it immediately when React Native is ready, or stores it to send later.
     * Selecting position 0 twice in a row on a native home view also calls onTabReselected.
     */
    public final void notifyTabSelected(int selectedPos, boolean isReselectTab) {
        BottomNavItemView bottomItem = bottomNav.getItem(selectedPos);
        BaseTabCell tabView = tabsController.getTabViewOrNull(selectedPos);
        TabViewData tabViewData = tabsController.getTabViewDataAt(selectedPos);

        if (tabView instanceof ReactTabView) {
            if (reactHandler != null && tabViewData != null) {
                String navCachedValue = (bottomItem != null && bottomItem.getData() != null)
                        ? bottomItem.getData().getCachedValue()
                        : null;
                reactHandler.handleEvent(tabViewData.getTabId(), navCachedValue, isReselectTab);
            }
        } else if (tabView instanceof NativeHomeView) {
            if (reactHandler != null && tabViewData != null) {
                // RN未就绪时先暂存，就绪后再发送
                Function0<Unit> rnScroll = () -> sendRnToggleScroll(bottomItem, tabViewData, isReselectTab);
                NativeHomeView nativeHomeView = (NativeHomeView) tabView;
                if (nativeHomeView.isRNReady()) {
                    rnScroll.invoke();
                } else {
                    nativeHomeView.setPendingRNToggleScrollMessage(rnScroll);
                }
            }
            // Compared before lastSelectedIndex is overwritten below, which is what makes a repeat
            // visible.
            if (lastSelectedIndex == selectedPos) {
                ((NativeHomeView) tabView).onTabReselected();
            }
        }
        // Updated for every position, including ones without a cell or data.
        lastSelectedIndex = selectedPos;
    }

    /**
     * Only the feed tab clears the follow counter and hides the feed dot.
     */
    public final void onTabClearFeed(String tabId) {
        if ("feed".equals(tabId)) {
            followCounter.clearDot();
            followCounter.clear();
            setFeedBadge(false);
        }
    }

    /**
     * A tab's content has been built. If it is the current tab, what the home view takes from the
     * current tab's cell (its action bar, the create-post button) is set up again now that the
     * cell exists. Deferred to the message queue, as the tab may still be inside its own creation.
     */
    @Override
    public void notifyTabLoaded(String tabId) {
        LogUtil.infoFormatted(TAG, "notifyTabLoaded: tabId=%s", tabId);
        post(() -> {
            // currentTabId is read when the posted action runs, so a tab changed in the meantime
            // is not set up for an old load.
            if (tabId != null && tabId.equals(currentTabId)) {
                setTabActionBar(tabId);
                updateCreatePostFab();
            }
        });
    }

    @Override
    public int getTabIndex(String tabId) {
        // Negative for an unknown id, which is how the callers here detect a missing tab.
        return tabsController.indexOfTabId(tabId);
    }

    /**
     * Called by the tab view on a page change. It moves the bottom-bar highlight, fires Me or feed
     * handling on an actual id change, updates currentTabId and the action bar, refreshes the feed
     * badge, tells a React tab it was left, refreshes the create-post button and informs the
     * activity.
     */
    @Override
    public void onTabChanged(int oldIndex, int newIndex) {
        LogUtil.infoFormatted(TAG, "onTabChanged: from=%d, to=%d", oldIndex, newIndex);
        // With at most one tab component, only the current action bar is re-applied, and no
        // highlight or tracking is done.
        if (tabsController.getTabComponentCount() <= 1) {
            setTabActionBar(currentTabId);
            return;
        }

        // An old index of -1 means there was no previous selection, so no tab-change tracking
        // happens and the activity is not informed below.
        if (oldIndex != -1) {
            tabTracker.trackTabChange(newIndex);
        }
        bottomNav.setInactive(oldIndex);
        bottomNav.setActive(newIndex);

        TabViewData tabVData = tabsController.getTabViewDataAt(newIndex);
        // Compared before currentTabId is overwritten below. Switching from feed to me posts
        // ME_TAB_SHOW, and switching to any other new id runs the feed clearing for it.
        if (tabVData != null && !currentTabId.equals(tabVData.getTabId())) {
            if ("me".equals(tabVData.getTabId())) {
                eventPoster.subscribe("ME_TAB_SHOW", new EventData());
            } else {
                onTabClearFeed(tabVData.getTabId());
            }
        }

        if (tabVData != null) {
            currentTabId = tabVData.getTabId();
            setTabActionBar(currentTabId);
        }

        updateFeedDot();

        // 离开RN Tab时通知该Tab
        if (oldIndex != newIndex) {
            List<TabViewData> backendTabList = HomeCachedDataHelper.buildTabList(
                    null == homeDataHelper ? null : homeDataHelper.getCachedHomePageConfigData());
            if (oldIndex >= 0 && backendTabList.size() > oldIndex && backendTabList.get(oldIndex) instanceof RnTabData) {
                BaseTabCell tabView = tabsController.getTabViewOrNull(oldIndex);
                if (tabView instanceof ReactTabView) {
                    ((ReactTabView) tabView).onTabLeave();
                }
            }
        }
        updateCreatePostFab();
        // After a real change, the hosting activity, cast to HomeActivity, receives
        // onResult(false, 0).
        if (oldIndex != -1) {
            HomeActivity homeActivity = (HomeActivity) this.getActivity();
            homeActivity.onResult(false, 0);
        }
    }

    public void onHomeNavChanged(int destination) {

    }

    public void updateMeCounter(MeCounter counter) {
    }

    public ShopView getCurrentWebPage() {
        return null;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Only records that visibility changed, whatever the value.
        windowVisibilityChanged = true;
        super.onWindowVisibilityChanged(visibility);
    }

    public int getCurrentIndex() {
        return tabView.getSelectedIndex();
    }

    @Override
    public TabViewData getCurrentTab() {
        return tabsController.getTabViewDataAt(getCurrentIndex());
    }

    /**
     * The native home tab draws its own title bar, so the activity's action bar is not shown.
     */
    public boolean isNativeTabWithoutActionBar() {
        return getCurrentTab() instanceof HomeTabConfig;
    }

    /**
     * Other native tabs sit below the activity's action bar.
     */
    public boolean isNativeTabWithActionBar() {
        TabViewData tab = getCurrentTab();
        return tab instanceof NativeTabConfig && !(tab instanceof HomeTabConfig);
    }

    @Override
    public BottomNavView getBottomNavView() {
        return bottomNav;
    }

    @Override
    public int getReactTag() {
        return tabAdapter.getReactTag(getCurrentIndex());
    }

    public List<Integer> getReactTags() {
        return tabAdapter.getReactTags(getCurrentIndex());
    }

    /**
     * Collects the React instance managers of all React cells, each manager once, in the order
     * first seen, so tabs that share a manager appear once.
     */
    @NonNull
    public List<ReactInstanceManager> getReactReactInstanceManagers() {
        List<BaseTabCell> views = tabsController.getTabViews();
        List<ReactInstanceManager> reactManagers = new ArrayList<>(4);
        for (BaseTabCell view : views) {
            if (view instanceof ReactTabView) {
                ReactTabView reactTabView = (ReactTabView) view;
                ReactInstanceManager manager = reactTabView.getReactInstanceManager();
                if (!reactManagers.contains(manager)) {
                    reactManagers.add(manager);
                }
            }
        }
        return reactManagers;
    }

    public ReactHandler getReactHandler() {
        return reactHandler;
    }

    /**
     * Reports ready when the second tab position is selected.
     */
    @Override
    public boolean isHomeViewReady() {
        return tabView.getSelectedIndex() == 1;
    }

    /**
     * Dismisses the self-pickup tooltip, destroys the tab view and cancels every stored request
     * handle, skipping nulls.
     */
    @Override
    public void onDestroy() {
        selfPickupHelper.dismissTooltip();
        tabView.onDestroy();
        for (Cancelable handle : requestHandles) {
            if (null != handle) {
                handle.cancel();
            }
        }
    }

    @Override
    public void onHideView() {
        this.tabView.onHideView();
        // Publishes the selected tab id to the route holder while the view is hidden.
        MainPageRoute.setSelectedTabId(currentTabId);
    }

    @Override
    public void onShowView() {
        this.tabView.onShowView();
        if (headerImage != null && shouldPlay3rdTabAnimation) {
            headerImage.setVisibility(VISIBLE);
            placeholderView.setVisibility(INVISIBLE);
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Unwraps the Bundle written by onSaveInstanceState: it takes the saved tab id, missing as an
     * empty string, selects that tab and passes the inner super state on. Any other state object
     * goes to super unchanged.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        LogUtil.info(TAG, "onRestoreInstanceState: ");
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentTabId = bundle.getString("currentTabId", "");
            setSelectTab(currentTabId);
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Wraps the parent state and the current tab id in one Bundle. Restoring relies on the keys
     * superState and currentTabId.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putString("currentTabId", currentTabId);
        LogUtil.infoFormatted(TAG, "onSaveInstanceState: mCurrentTabId=%s", currentTabId);
        return bundle;
    }

    public TabController getTabsController() {
        return tabsController;
    }

    public void setShowMallTabPopup(boolean visible) {
        mallTabPopupStore.setShowMallTabPopup(visible);
    }

    public void setShouldPlay3rdTabAnimation(boolean shouldPlay) {
        shouldPlay3rdTabAnimation = shouldPlay;
    }

    public void setActionBarTheme(ActionBarTheme tabExposeTheme) {
        setTabActionBar(currentTabId);
    }

    /**
     * Skipped while the repository already has a request in flight. A successful response is saved
     * in the repository and the native home title bar is redrawn. Business errors are ignored.
     */
    public void fetchStoreDetail() {
        if (StoreDetailRepo.isFetching()) {
            return;
        }
        LogUtil.info(TAG, "fetchStoreDetail");
        Cancelable cancelable2 = StoreDetailRepo.requestStoreDetail(
                new CommonHttpListener<AppParam.GetStoreDetailResp.Data>() {
                    @Override
                    public void onSuccessData(@NonNull AppParam.GetStoreDetailResp.Data data) {
                        super.onSuccessData(data);
                        LogUtil.info(TAG, "fetchStoreDetail success:" + data.getRole());
                        StoreDetailRepo.saveStoreDetail(data);
                        if (HomeView.getContent(HomeView.this) != null) {
                            HomeView.getContent(HomeView.this).refreshTitleBar();
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String errorMessage) {
                    }
                });

        requestHandles.add(cancelable2);
    }

    /**
     * Requests the user detail and saves the role as a string under currentUserRole in the app
     * data store.
     */
    public void fetchUserDetail() {
        Cancelable request = NewHttpManager.INSTANCE.request(ApiUrls.getShopeeBaseUrl() + "/mss/app-api/PartnerAppServer/GetUserDetail", AppParam.GetUserDetailReq.newBuilder().build(), new CommonHttpListener<AppParam.GetUserDetailResp.Data>() {
            @SuppressLint("WrongThread")
            @Override
            public void onSuccessData(@NonNull AppParam.GetUserDetailResp.Data data) {
                LogUtil.info(TAG, "fetchUserInfo success:" + data.getRole());
                ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().save("currentUserRole",
                        String.valueOf(data.getRole()),
                        true);
            }

        });
        requestHandles.add(request);
    }

    /**
     * The handle is stored so onDestroy can cancel the consent check.
     */
    public final void checkPdpaConsent() {
        Cancelable cancelable2 = PdpaHelper.INSTANCE.checkConsentUpdate();
        requestHandles.add(cancelable2);
    }

    public void setCanUpdateFabOnMePost(boolean canUpdate) {
        canUpdateFabOnMePost = canUpdate;
    }

    /**
     * Shows the create-post button only for logged-in users who can post. On feed it needs a React
     * cell. On Me it needs either a sticky HomeTabCell, or a React cell with the feature toggle on
     * and canUpdateFabOnMePost set. Every other case hides it.
     */
    public void updateCreatePostFab() {
        if (userInfo.isLoggedIn() && userInfo.canPostFeed()) {
            BaseTabCell activeCell = tabsController.getTabViewById(currentTabId);
            switch (currentTabId) {
                case "feed":
                    if (activeCell instanceof ReactTabView) {
                        setCreatePostFabVisible(true);
                    } else {
                        setCreatePostFabVisible(false);
                    }
                    break;
                case "me":
                    if (activeCell instanceof HomeTabCell) {
                        if (((HomeTabCell) activeCell).isSticky()) {
                            setCreatePostFabVisible(true);
                            // only track the view impression of create_new_post if fab menu is not enabled
                            if (fabMenuHandler != null && !fabMenuHandler.isFabMenuEnabled()) {
                                trackingV3.trackImpressionByType("me", "create_new_post");
                            }
                        } else {
                            setCreatePostFabVisible(false);
                        }
                    } else if (activeCell instanceof ReactTabView) {
                        if (featureToggle.isEnabled("3154d1d7e88ffc4b0c0f2bd2660cb8b6fff88e45110d4311df00911e4052bce4")) {
                            if (canUpdateFabOnMePost) {
                                setCreatePostFabVisible(true);
                                // only track the view impression of create_new_post if fab menu is not enabled
                                if (fabMenuHandler != null && !fabMenuHandler.isFabMenuEnabled()) {
                                    trackingV3.trackImpressionByType("me", "create_new_post");
                                }
                            } else {
                                setCreatePostFabVisible(false);
                            }
                        } else {
                            setCreatePostFabVisible(false);
                        }
                    } else {
                        setCreatePostFabVisible(false);
                    }
                    break;
                default:
                    setCreatePostFabVisible(false);
            }
        } else {
            setCreatePostFabVisible(false);
        }
    }

    public final void setCreatePostFabVisible(boolean visible) {
    }

    /**
     * Forwards the unread count to the native home tab when the adapter has one.
     */
    public void setUnReadCount(int count) {
        NativeHomeTabContentView content = tabAdapter.getNativeHomeTab();
        if (content != null) {
            content.setUnReadCount(count);
        }
    }

    /**
     * Turns a position into a tab id and selects by id. Positions outside 0 to tabCount-1 are
     * ignored.
     */
    @Override
    @Deprecated
    public void setSelectedIndex(int index) {
        LogUtil.infoFormatted(TAG, "setSelectedIndex: homeTabIndex=%d", index);
        if (index >= 0 && index < tabsController.getTabCount()) {
            setSelectTab(tabsController.getTabIds().get(index));
        }
    }

    @Override
    public void setMeSubTabIndex(int subTabIndex) {

        tabAdapter.setMeSubIndex(subTabIndex);
    }

    @Override
    public void setNotificationSubTab(NotificationSubTab notificationSubTab) {
        // Selects the notification tab before the adapter is given its sub-tab.
        setSelectTab("notification");
        tabAdapter.setNotificationSubIndex(notificationSubTab);
    }

    /**
     * Selects the page only. Unknown ids are ignored, and notifyTabSelected is not called from
     * here.
     */
    public void setSelectTab(String tabId) {
        int tabPos = tabsController.indexOfTabId(tabId);
        LogUtil.infoFormatted(TAG, "setSelectTab: tabId=%s,tabPos=%d", tabId, tabPos);
        if (tabPos >= 0) {
            tabView.setSelectedIndex(tabPos, false);
        }
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    /**
     * Tracks a navigation click with the tab key, or with the item's label resource when the key
     * is empty. A failed string lookup is logged and leaves the title empty. Tracking runs only
     * when the activity is a BaseActivity.
     */
    public final void showTabTitle(BottomNavItemView bottomItemView) {
        if (bottomItemView == null) {
            return;
        }
        HomeTab homeTab = bottomItemView.getData();
        if (homeTab == null) {
            return;
        }
        String tabTitle = homeTab.getTabKey();
        if (TextUtils.isEmpty(tabTitle)) {
            try {
                tabTitle = getActivity().getString(homeTab.getLabelRes());
            } catch (Throwable t) {
                LogUtil.error(TAG, "cannot get string", t);
            }
        }
        if (activity instanceof BaseActivity) {
            HomeTracker.trackNavigationClick((BaseActivity) activity, tabTitle);
        }
    }

    /**
     * Unknown ids are ignored, and the index is looked up again for the call.
     */
    public void setBadgeCount(String tabId, int badgeCount) {
        if (tabsController.indexOfTabId(tabId) != -1) {
            bottomNav.setBadgeNumber(tabsController.indexOfTabId(tabId), badgeCount);
        }
    }

    public void setBadgeVisible(String tabId, boolean visible) {
        if (tabsController.indexOfTabId(tabId) != -1) {
            bottomNav.setBadgeDot(tabsController.indexOfTabId(tabId), visible);
        }
    }

    public void setFeedBadge(boolean visible) {
        setBadgeVisible("feed", visible);
    }

    /**
     * With position 2 selected, the tooltip is shown on the first item. With position 0 selected,
     * it is dismissed. Without a first item nothing happens.
     */
    public final void updateBottomNavSelfPickup(int selectedPos) {
        //选中首页的时候dismiss自提tooltip
        BottomNavItemView navItem = bottomNav.getItem(0);
        LogUtil.info(TAG, "bottomItemView=" + navItem);
        if (navItem == null) {
            return;
        }
        if (selectedPos != 0) {
            selfPickupHelper.showTooltip(navItem, false);
        } else {
            selfPickupHelper.dismissTooltip();
        }
    }

    /**
     * Sends the current tab id order to the presenter.
     */
    public void fetchBottomBarMessage() {
        LogUtil.info(TAG, "fetchBottomBarMessage");
        presenter.updateTabOrder(tabsController.getTabIds());
    }

    /**
     * Shows a dialog with a message and two buttons. Only the positive button acts, through
     * homeActionHelper; the negative button and cancel do nothing.
     */
    public void showXiaomiPopup() {
        LogUtil.info(TAG, "showXiaomiPopup: ");
        DialogHelper.showDialog(
                getContext(),
                AppStrings.xiaomi_popup_message,
                AppStrings.xiaomi_popup_first_button,
                AppStrings.xiaomi_popup_second_button,
                new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        homeActionHelper.onXiaomiPopupConfirm();
                    }

                    @Override
                    public void onNegative() {
                    }
                },
                new DialogHelper.CancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }
        );
    }

    @Override
    public int getHomeViewLayoutId() {
        return HomeLayouts.homeViewLayout;
    }

    @Override
    public void setHomeView(IHomeView homeView) {
        // Hands this view and the given one to HomeViewHelper.attachView.
        HomeViewHelper.attachView(this, homeView);
    }

    /**
     * Unknown Me tab leaves the bar untouched.
     */
    public void setShowMeTabBadge(boolean show) {
        final int index = tabsController.indexOfTabId("me");
        if (index > -1) {
            bottomNav.setBadgeShown(index, show);
        }
    }

    @Override
    public void init(Context context) {
    }

    /**
     * Static bridge used by the config listener to call handleHomePageConfig on this view.
     */
    public static void applyHomePageConfig(HomeView homeView, AppParam.GetHomePageConfigListResp.Data nativeData) {
        homeView.handleHomePageConfig(nativeData);
    }

    /**
     * Non-null data with no config infos returns without binding. If any info has config type 4,
     * tabs are reloaded, a HomeActivity replaces the home view, refresh ends and binding is
     * skipped. Otherwise, including null data, the content binds the config and fetches the sales
     * summary with error reporting.
     */
    public final void handleHomePageConfig(@Nullable AppParam.GetHomePageConfigListResp.Data nativeData) {
        if (nativeData != null) {
            List<AppParam.ConfigInfo> list = nativeData.getInfosList();
            if (list == null || list.size() == 0) {
                return;
            }
            // 配置类型为4时需要刷新Tab
            boolean hasMyConfig = false;
            for (AppParam.ConfigInfo configInfo : list) {
                if (configInfo.getConfigType() == 4) {
                    hasMyConfig = true;
                    break;
                }
            }

            //是否刷新Tab
            if (hasMyConfig) {
                tabsController.reloadTabs();
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).replaceHomeView();
                }
                if (tabContent != null) {
                    tabContent.onRefreshComplete();
                }
                return;
            }
        }

        if (tabContent != null) {
            tabContent.bindConfig(nativeData);
            fetchStoreTrxIfVisible(true);
        }
    }

    /**
     * The sales summary is fetched only when the native home page exists and shows that section.
     */
    public final void fetchStoreTrxIfVisible(boolean reportError) {
        if (tabContent != null && tabContent.hasSalesSummary()) {
            fetchStoreTrxForToday(reportError);
        }
    }

    /**
     * On error the summary is cleared. With reportError the failure goes to the monitor and the
     * parent handler decides the result; without it, true is returned. This handle is not added to
     * requestHandles.
     */
    public final void fetchStoreTrxForToday(boolean reportError) {
        if (null == homeDataHelper) {
            return;
        }

        homeDataHelper.requestStoreTrxData(new HomeConfigHelper.ConfigListener<AppParam.GetStoreTrxForTodayResp.Data>() {
            @Override
            public boolean handleError(int code, String message) {
                if (HomeView.getContent(HomeView.this) != null) {
                    HomeView.getContent(HomeView.this).updateSalesSummary(null);
                }
                if (reportError) {
                    ARouter.getInstance().navigation(IMonitorManager.class
                    ).reportAbnormal(new AbnormalData.Builder(
                            "NATIVE_HOME_PAGE",
                            "GET_STORE_TRX",
                            "API",
                            "FATAL")
                            .errorCode(code).errorMsg(message)
                            .build());
                    return super.handleError(code, message);
                }
                return true;
            }

            @Override
            public void onSuccess(@Nullable AppParam.GetStoreTrxForTodayResp.Data nativeData) {
                super.onSuccess(nativeData);
                if (HomeView.getContent(HomeView.this) != null) {
                    HomeView.getContent(HomeView.this).updateSalesSummary(nativeData);
                }
            }
        });
    }

    /**
     * Stores no fetching state. It only passes the flag on as reportError to
     * fetchStoreTrxIfVisible.
     */
    public static void setFetchingConfig(HomeView homeView, boolean isFetchingConfig) {
        homeView.fetchStoreTrxIfVisible(isFetchingConfig);
    }

    /**
     * Null until createTabCell has built the native home content, so callers check it first.
     */
    public static NativeHomeTabContentView getContent(HomeView homeView) {
        return homeView.tabContent;
    }

    public String getCurrentTabId() {
        return currentTabId;
    }
}
