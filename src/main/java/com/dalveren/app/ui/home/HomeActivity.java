/*
 * Hosts the home screen: it reads routing extras into its fields, builds its HomeComponent and
 * injects itself with it, creates a set of handlers, and builds the tab view. onCreate injects
 * extras and starts keep-alive and deferred background work. onCreateComponent has to run before
 * onCreateUI, because initHandlers and the redirect chain use the injected stores, trackers and
 * helpers. onCreateUI turns a redirect that names a tab into tabId, builds the view, then tries
 * login, notification, saved and intent redirects in turn. Shared state is tabId and redirectUrl,
 * isFreshLaunch and currentStoreId; onStart rebuilds the view when the stored store id changes.
 */
package com.dalveren.app.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.ReactInstanceManager;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.addon.permissions.bridge.react.PermissionReactBridge;
import com.dalveren.addon.permissions.proto.PermissionRequest;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ColorRes;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.activity.lifecycle.FloatWindowToastListener;
import com.dalveren.app.androidadapt.ScreenAdapter;
import com.dalveren.app.application.AppTrace;
import com.dalveren.app.application.PermissionHandlerProvider;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.apm.ApmTrackerKt;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.helper.GspAuthHelper;
import com.dalveren.app.manager.IntentHelper;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundRing;
import com.dalveren.app.react.IShopeeReactHost2;
import com.dalveren.app.react.modules.base.ReactHelperAPI;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.app.react.modules.ui.navigator.intercept.HomeInterceptor;
import com.dalveren.app.services.INotification;
import com.dalveren.app.services.home.IHomeActivity;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.NotiShortcutTrackerKt;
import com.dalveren.app.tracking.autotrack.AutoTrackConfig;
import com.dalveren.app.tracking.performance.HomePerformanceTracker;
import com.dalveren.app.tracking.performance.StarterTmsPerformanceTracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.AbsEnhancedBaseActivity;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.ui.base.BaseActionView;
import com.dalveren.app.ui.common.ShopView;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.ui.home.animation.AnimatableTab;
import com.dalveren.app.ui.home.dagger.HomeComponent;
import com.dalveren.app.ui.home.dagger.HomeComponentImpl;
import com.dalveren.app.ui.home.handler.BackPressHandler;
import com.dalveren.app.ui.home.handler.BarOverlayHandler;
import com.dalveren.app.ui.home.handler.FabMenuHandler;
import com.dalveren.app.ui.home.handler.NotificationHandler;
import com.dalveren.app.ui.home.handler.ReactHandler;
import com.dalveren.app.ui.home.handler.StoreLaunchHandler;
import com.dalveren.app.ui.home.handler.TabIconHandler;
import com.dalveren.app.ui.home.handler.TooltipHandler;
import com.dalveren.app.ui.home.handler.WebSearchHandler;
import com.dalveren.app.ui.home.helper.HomeConfigHelper;
import com.dalveren.app.ui.home.interfaces.SwitchTabIconListener;
import com.dalveren.app.ui.home.native_home.HomeActivityHolder;
import com.dalveren.app.ui.home.noticheck.NotiCheckHelper;
import com.dalveren.app.ui.home.tabcontroller.TabController;
import com.dalveren.app.util.ActivityHelper;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.DeepLinkHelper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.StateListener;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.theme.ThemeDimensions;
import com.dalveren.app.web.WebRegister;
import com.dalveren.autotracker.interfaces.AutoTrackHost;
import com.dalveren.autotracker.interfaces.IAutoTrackConfig;
import com.dalveren.core.services.IKeepAlive;
import com.dalveren.network.task.TaskHandlers;
import com.dalveren.navigator.ActivityNavigator;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.navigator.Navigator;
import com.dalveren.navigator.interfaces.NavigationHandler;
import com.dalveren.navigator.options.JumpOption;
import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.react.sdk.bridge.protocol.PopData;
import com.dalveren.react.sdk.bridge.protocol.SwitchTabIconRequest;
import com.dalveren.log.LogUtil;

import java.net.URLDecoder;
import java.util.List;

import mis_partner.AppParam;

@Route(path = "/home/HomeActivity")
public class HomeActivity
    extends AbsEnhancedBaseActivity
    implements IReactHost,
    IShopeeReactHost2,
    ComponentProvider<HomeComponent>,
    StateListener,
    PermissionReactBridge,
    NavigationHandler,
    AutoTrackHost,
    AnimatableTab,
    SwitchTabIconListener,
    IHomeActivity,
    PermissionHandlerProvider {

  /**
   * Final, so provideAutoTrackConfig returns this same instance on every call.
   */
  public final AutoTrackConfig autoTrackConfig = new AutoTrackConfig();

  /**
   * Filled by ARouter.getInstance().inject(this), which runs in onCreate and again in every
   * setIntent. A key missing from the new intent leaves the field's previous value in place.
   */
  @Autowired(name = "tabId")
  public String tabId;

  @Autowired(name = "redirect")
  public String redirectUrl;

  @Autowired(name = "httpURL")
  public String httpUrl;

  /**
   * Stays 0 unless an intent carries a notiTaskId extra.
   */
  @Autowired(name = "notiTaskId")
  public int notiTaskId = 0;

  @Autowired(name = "resetLocale")
  public boolean resetLocale;

  @Autowired(name = "reset_home_view")
  public boolean resetHomeView;

  /**
   * Set in onCreateUI to true only when there is no saved state, and cleared at the end of
   * onResume. It gates the notification and jump redirects and the first bottom-bar fetch.
   */
  public boolean isFreshLaunch;
  /**
   * Store id in effect when the home view was last built; isStoreChanged compares the stored value
   * against it on each onStart.
   */
  public String currentStoreId;
  public HomeView homeView;
  /**
   * Built in onCreateComponent; getComponent and getInjector return it, so both give null before
   * that runs.
   */
  public HomeComponent homeComponent;

  /**
   * None of the fields from here through activityTracker is assigned in this class. They must be
   * non-null before onCreateUI, because initHandlers passes them on and the redirect methods
   * dereference userStore, deepLinkHelper and navigator.
   */
  public com.dalveren.app.util.Navigator userSessionHelper;
  public LoginStore userStore;
  public Navigator navigator;
  public UiEventBusHelper searchHelper;
  public DeepLinkHelper deepLinkHelper;
  public ActionTracker trackerFactory;
  public PageTracker biTracker;
  public FeatureToggleManager homeRouter;
  public PermissionManager permissionHandler;
  public ActivityTracker activityTracker;
  /**
   * Created in onCreate before the base class's onCreate; getHomePageConfig returns null while it
   * is unset.
   */
  public HomeConfigHelper homeConfigHelper;

  /**
   * All of these are created in initHandlers. Those added as lifecycle observers also receive this
   * activity's lifecycle events; the others are only called directly.
   */
  public FabMenuHandler tabsHandler;
  public BackPressHandler backPressHandler;
  public TabIconHandler tabIconHandler;
  public StoreLaunchHandler storeLaunchHandler;
  public NotificationHandler notificationRedirectHandler;
  public ReactHandler reactHandler;
  public WebSearchHandler webSearchHandler;
  public BarOverlayHandler bottomBarHandler;
  public TooltipHandler tooltipHandler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The app-level trace is ended before the home start markers are set. The extras are then
    // injected so that tabId, redirectUrl and resetLocale hold intent values before the base
    // class's onCreate runs.
    AppTrace appTrace = AppTrace.Companion.getInstance();
    appTrace.end();
    StarterTmsPerformanceTracker.getInstance().markHomeStart();
    HomePerformanceTracker.getInstance().markHomeCreate();
    ARouter.getInstance().inject(this);
    ARouter.getInstance().navigation(IHomeActivity.class).setHomeActivity(this);

    AppTrace appTrace1 = new AppTrace("activity_home_oncreate_total");
    ApmTrackerKt.enable();
    getApplication();
    HomeActivityHolder.setActivity(this);
    // Assigned before super.onCreate, so anything that runs during the base class's creation
    // already sees a non-null helper.
    homeConfigHelper = new HomeConfigHelper();
    super.onCreate(savedInstanceState);

    appTrace1.end();
    getLifecycle().addObserver(new FloatWindowToastListener());
    // Must run here: registerForActivityResult, used inside setupKeepAlive, is only allowed before
    // the activity reaches STARTED.
    setupKeepAlive();
    // Posted rather than called inline, so screen adaptation, the notification check and listener
    // registration stay off the creation path.
    TaskHandlers.postMain(this::initBackgroundTasks);
  }

  @Override
  public void onCreateComponent(UserComponent userComponent) {
    AppTrace appTrace = new AppTrace("activity_home_onCreateComponent");
    // Combines the React application's component with an ActivityModule bound to this activity.
    // injectHomeScreen then fills this activity from the result.
    homeComponent =
        HomeComponentImpl.builder()
            .reactComponent(
                ARouter.getInstance().navigation(IReactApplication.class).getComponent())
            .activityModule(new ActivityModule(this))
            .build();

    homeComponent.injectHomeScreen(this);
    appTrace.end();
  }

  @Override
  public void onCreateUI(Bundle savedInstanceState) {
    LogUtil.infoFormatted("HomeActivity", "[%s] onCreateUI", this);

    // Runs first so a redirect that names a tab has already replaced tabId when
    // HomeLayoutView.create reads it below.
    interceptRedirectUrl(savedInstanceState);

    AppTrace appTrace1 = new AppTrace("activity_home_onCreateUI");

    ThemeDimensions.getInstance().apply(this);
    // Must come before the view is built, because tabsHandler, tooltipHandler and tabIconHandler
    // are passed into HomeLayoutView.create.
    initHandlers();

    // The locale is applied before the home view is built, so the view is created under the reset
    // locale.
    if (resetLocale) {
      LogUtil.debugFormatted("HomeActivity", "[%s] onCreateUI:resetLocale", this);
      ((ShopeeApplication) getApplication()).setLocale();
    }

    IntentHelper.handleIntent(getIntent(), this);

    // Recorded here so that a later onStart can detect a store switch and rebuild the view.
    currentStoreId = getCurrentStoreId();
    LogUtil.infoFormatted("HomeActivity", "[%s] onCreateUI: mCurrentStoreId=%s ", this, currentStoreId);

    AppTrace appTrace2 = new AppTrace("activity_home_homeview_build");
    homeView = HomeLayoutView.create(this, tabId, tabsHandler, tooltipHandler, tabIconHandler,false, homeConfigHelper);
    appTrace2.end();
    setContentView(homeView);
    getWindow().setBackgroundDrawable(new ColorDrawable(ResourceUtils.getColor(ColorRes.homeBackground)));

    // A null bundle means a new creation rather than a restore.
    isFreshLaunch = (savedInstanceState == null);
    LogUtil.debugFormatted("HomeActivity", "[%s] onCreateUI: mIsFreshLaunch=%s", this, isFreshLaunch);
    // Runs after setContentView, because navigate uses homeView.presenter.
    handleRedirectChain();
    appTrace1.end();
  }

  private void initBackgroundTasks() {
    ScreenAdapter.adapt(this);
    NotiCheckHelper.checkNotification(this);
    // On a fresh launch, handleRedirectChain has already run the notification check, which
    // unregisters the listener; this posted task registers it again.
    registerNotificationListener();

    // The keep-alive state is reported together with the notification shortcut status.
    boolean isKeepAlive = ARouter.getInstance().navigation(IKeepAlive.class).isKeepAliveActive();
    NotiShortcutTrackerKt.trackNotiShortcutStatus(getBiTrackerV3(), isKeepAlive);
  }

  /**
   * Intercept redirect url, if it matches any tabId, ignore the redirect url and just show that tab.
   */
  public final void interceptRedirectUrl(Bundle savedInstanceState) {
    // The raw path is tried first and the URL-decoded path second, and the first non-empty tab id
    // wins. If decoding throws, the raw path is reused, so the second try repeats the first and
    // finds nothing new.
    if (!TextUtils.isEmpty(redirectUrl)) {
      boolean replaced = false;
      String path = HomeInterceptor.getPathNoQueryString(redirectUrl);
      String decodedPath;
      try {
        // URLDecoder.decode throws IllegalArgumentException on a malformed escape such as a
        // trailing '%'; the catch then falls back to the raw path.
        decodedPath = HomeInterceptor.getPathNoQueryString(URLDecoder.decode(redirectUrl));
      } catch (Throwable e) {
        decodedPath = path;
      }

      String convert = HomeInterceptor.tryConvertToTabId(path);
      if (!TextUtils.isEmpty(convert)) {
        tabId = convert;
        replaced = true;
        LogUtil.debugFormatted("HomeActivity", "[%s] interceptRedirectUrl:origin match tabId=%s", this, convert);
      } else {
        convert = HomeInterceptor.tryConvertToTabId(decodedPath);
        if (!TextUtils.isEmpty(convert)) {
          tabId = convert;
          replaced = true;
          LogUtil.debugFormatted("HomeActivity", "[%s] interceptRedirectUrl:decoded path match tabId=%s", this, convert);
        }
      }

      LogUtil.infoFormatted("HomeActivity", "[%s] interceptRedirectUrl: tabId=%s, redirect=%s, replace=%b", this, tabId, redirectUrl, replaced);

      // The cleared redirect and the new tabId are also written into the intent. Without that, the
      // re-injection in setIntent would bring back the old redirect and tab.
      if (replaced) {
        redirectUrl = "";
        if (getIntent() != null) {
          getIntent().putExtra("tabId", tabId);
          getIntent().putExtra("redirect", redirectUrl);
        }
        // Null on a fresh launch. From onNewIntent this argument is the new intent's extras, not
        // saved state.
        if (savedInstanceState != null) {
          savedInstanceState.putString("tabId", tabId);
          savedInstanceState.putString("redirect", redirectUrl);
        }
      }
    }
  }

  /**
   * Each call creates new handlers and adds new observers, so it runs once per creation, from
   * onCreateUI. The injected fields it passes must already be set.
   */
  public final void initHandlers() {
    storeLaunchHandler = new StoreLaunchHandler(this, userStore, userSessionHelper);
    getLifecycle().addObserver(storeLaunchHandler);

    backPressHandler = new BackPressHandler(this);

    notificationRedirectHandler =
        new NotificationHandler(this, deepLinkHelper, trackerFactory, biTracker);

    reactHandler = new ReactHandler(this, activityTracker);
    getLifecycle().addObserver(reactHandler);

    webSearchHandler = new WebSearchHandler(this, searchHelper);
    getLifecycle().addObserver(webSearchHandler);

    bottomBarHandler = new BarOverlayHandler(this);

    tooltipHandler = new TooltipHandler(this);
    getLifecycle().addObserver(tooltipHandler);

    tabIconHandler = new TabIconHandler(this);
    getLifecycle().addObserver(tabIconHandler);

    tabsHandler = new FabMenuHandler(this, biTracker, homeRouter);
  }

  public final void setupKeepAlive() {
    // Devices of this brand skip keep-alive completely, whatever the setting.
    if ("sunmi".equalsIgnoreCase(Build.BRAND)) {
      return;
    }

    boolean isOpenKeepAlive =
        ShopeeApplication.get().getComponent().settingConfigStore().isOpenKeepAlive();
    LogUtil.info("HomeActivity", "keepAlive: isOpenKeepAlive=" + isOpenKeepAlive);

    if (isOpenKeepAlive) {
      // On API 28 and later, keep-alive starts only if the FOREGROUND_SERVICE permission request
      // comes back granted. Below that, it starts directly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> {
              if (granted) {
                ARouter.getInstance().navigation(IKeepAlive.class).startKeepAlive();
              }
            })
            .launch(Manifest.permission.FOREGROUND_SERVICE);
      } else {
        ARouter.getInstance().navigation(IKeepAlive.class).startKeepAlive();
      }
    }
  }

  /**
   * Tries each redirect in order and stops at the first one that happens. Example: a logged-out
   * user gets the login route pushed and this activity finished, and nothing else runs. The saved
   * redirect is tried on every creation; the notification and intent jumps only on a fresh launch.
   */
  public final void handleRedirectChain() {
    boolean gotoLoginPageIfNeed = handleLoginRedirect();
    LogUtil.info("HomeActivity", "handleRedirectChain: gotoLoginPageIfNeed=" + gotoLoginPageIfNeed);

    if (gotoLoginPageIfNeed) {
      return;
    }

    if (isFreshLaunch) {
      boolean redirectOnNotificationClick = onNotificationClickToRedirect(getIntent());
      LogUtil.info("HomeActivity", "handleRedirectChain: redirectOnNotificationClick=" + redirectOnNotificationClick);

      if (redirectOnNotificationClick) {
        return;
      }
    }
    boolean redirectAfterRestartIfNeed = redirectAfterRestartIfNeed();
    LogUtil.info("HomeActivity", "handleRedirectChain: redirectAfterRestartIfNeed=" + redirectAfterRestartIfNeed);

    if (redirectAfterRestartIfNeed) {
      return;
    }

    if (isFreshLaunch) {
      // The result is only logged; nothing follows it in the chain.
      boolean doJumpIfNeeded = doJumpIfNeeded();
      LogUtil.info("HomeActivity", "handleRedirectChain: doJumpIfNeeded=" + doJumpIfNeeded);
    }
  }

  /**
   * Returns true after pushing the login route and finishing this activity. The caller must then
   * stop, since the activity is going away.
   */
  public final boolean handleLoginRedirect() {
    boolean loggedIn = userStore.getUserInfo().isLoggedIn();
    if (!loggedIn) {
      LogUtil.info("HomeActivity", "handleRedirectChain: goto login page");
      ShopeeApplication.get()
          .getComponent()
          .navigator()
          .push(this, NavigationPath.fromRoute("/n/LOGIN"));
      finish();
      return true;
    }
    return false;
  }

  /**
   * Wraps whatever getIntent returns at call time. onNewIntent calls setIntent first, so it reads
   * the newest intent.
   */
  public ActivityNavigator parseJumpIntent() {
    ActivityNavigator jumpIntent = new ActivityNavigator(getIntent());
    return jumpIntent;
  }

  public final boolean doJumpIfNeeded() {
    ActivityNavigator jumpIntent = parseJumpIntent();
    LogUtil.infoFormatted("HomeActivity", "[%s] doJumpIfNeeded: need=%s", this, jumpIntent.needsJump());

    if (jumpIntent.needsJump()) {
      if (jumpIntent.getPath() != null) {
        LogUtil.infoFormatted("HomeActivity", "[%s] doJumpIfNeeded: path=%s", this, jumpIntent.getPath().getAppRoute());
      }

      // markHandled runs before navigate, so it happens even when navigate drops the redirect
      // because the tutorial is unseen.
      jumpIntent.markHandled();

      navigate(jumpIntent.getPath(), jumpIntent.getData(), jumpIntent.getOption());
      return true;
    }
    return false;
  }

  @Override
  public void navigate(NavigationPath path, JsonObject extra, JumpOption option) {
    if (path != null) {
      LogUtil.infoFormatted("HomeActivity", "[%s] doRedirect, appRoute=%s", this, path.getAppRoute());
    } else {
      LogUtil.infoFormatted("HomeActivity", "[%s] doRedirect, navigationPath=null", this);
    }

    boolean tutorialSeen = userStore.isTutorialSeen();
    if (tutorialSeen) {
      homeView.presenter.handleTabRedirect(option);
      navigator.push(this, path, extra);
      ApmTrackerKt.setForeground(true);
    } else {
      LogUtil.warnFormatted("HomeActivity", "[%s] doRedirect: tutorial have not seen, redirection discarded", this);
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    LogUtil.infoFormatted("HomeActivity", "[%s] onNewIntent intent=%s", this, intent);
    // setIntent comes first, so the re-injection updates the fields and parseJumpIntent reads this
    // intent. redirectUrl is then read again and checked for a tab match.
    super.onNewIntent(intent);
    setIntent(intent);
    if (intent != null) {
      redirectUrl = intent.getStringExtra("redirect");
      interceptRedirectUrl(intent.getExtras());
    }

    // Unlike the creation chain, the notification check here does not depend on isFreshLaunch. The
    // listener is registered again right after it, because the check unregisters it.
    boolean redirectOnNotificationClick = onNotificationClickToRedirect(intent);
    registerNotificationListener();
    LogUtil.info("HomeActivity", "onNewIntent: redirectOnNotificationClick=" + redirectOnNotificationClick);
    if (redirectOnNotificationClick) {
      return;
    }

    boolean doJumpIfNeeded = doJumpIfNeeded();
    LogUtil.info("HomeActivity", "onNewIntent: doJumpIfNeeded=" + doJumpIfNeeded);
  }

  public final boolean onNotificationClickToRedirect(Intent intent) {
    // The listener is dropped on every notification-click check. initBackgroundTasks and
    // onNewIntent register it again.
    ARouter.getInstance().navigation(INotification.class).unregisterListener(this);

    // Any notification sound still playing is released before the click is handled.
    if (NotificationSoundRing.getInstance().isPlaying()) {
      NotificationSoundRing.getInstance().releasePlayer();
    }

    boolean redirect = notificationRedirectHandler.handleNotificationIntent(intent);
    LogUtil.info("HomeActivity", "onNotificationClickToRedirect: hasRedirect=" + redirect);

    return redirect;
  }

  @Override
  public IAutoTrackConfig provideAutoTrackConfig() {
    return autoTrackConfig;
  }

  /**
   * The stored redirect is cleared before the deep link is handled, so it is acted on once, even
   * if handling fails.
   */
  public final boolean redirectAfterRestartIfNeed() {
    String redirectUrl = userStore.getRedirectUrl();
    boolean redirect = !TextUtils.isEmpty(redirectUrl);
    if (redirect) {
      LogUtil.infoFormatted("HomeActivity", "[%s] redirectAfterRestartIfNeed: redirect=%s", this, redirectUrl);
      userStore.setRedirectUrl("");
      deepLinkHelper.handleDeepLink(getView(), redirectUrl, null);
    }
    return redirect;
  }

  @Nullable
  public HomeView getCurrentHomeView() {
    return homeView;
  }

  public void redirect(String redirectionPath) {
    LogUtil.infoFormatted("HomeActivity", "[%s] redirect: %s", this, redirectionPath);
    // Passes the path to the notification handler; notificationRedirectHandler is null until
    // initHandlers has run.
    notificationRedirectHandler.redirect(redirectionPath);
  }

  @Override
  public AppParam.GetHomePageConfigListResp.Data getHomePageConfig() {
    if (homeConfigHelper == null) {
      return null;
    }
    return homeConfigHelper.getCachedHomePageConfigData();
  }

  /**
   * Result for request code 3. Nothing happens when no web page is current.
   */
  public final void onWebPageResult(int resultCode, Intent data) {
    ShopView currentWebPage = homeView.getCurrentWebPage();
    if (currentWebPage != null) {
      currentWebPage.handleActivityResult(resultCode, data);
    }
  }

  /**
   * Only RESULT_OK is handled. With no extras, the empty bundle yields a null popData string; Gson
   * returns null for it, and popData.getData() then throws into the catch, which logs and shows
   * nothing.
   */
  public final void onCartPanelResult(int resultCode, Intent data) {
    switch (resultCode) {
      case Activity.RESULT_OK:
        final Bundle bundle;
        if (data != null && data.getExtras() != null) {
          bundle = data.getExtras();
        } else {
          bundle = new Bundle();
        }

        final String popDataString = bundle.getString("popData");
        try {
          PopData popData = WebRegister.GSON.fromJson(popDataString, PopData.class);
          JsonObject eventJson = WebRegister.GSON.fromJson(popData.getData(), JsonObject.class);

          // Events for other pages are ignored. Status 0 shows the fixed message; any other status
          // shows the event's errorMessage, or the generic error string when that is empty or
          // missing.
          if ("CART_PANEL_PAGE".equals(eventJson.get("page").getAsString())) {
            if (eventJson.get("status").getAsInt() == 0) {
              ToastManager
                  .getInstance()
                  .showResource(AppStrings.cartPanelStatusMessage);
            } else {
              JsonObject data2 = eventJson.get("data").getAsJsonObject();
              if (data2.has("errorMessage") && !TextUtils.isEmpty(data2.get("errorMessage").getAsString())) {
                ToastManager.getInstance().showText(data2.get("errorMessage").getAsString());
              } else {
                ToastManager.getInstance().showText(ResourceUtils.getString(AppStrings.cartPanelErrorMessage));
              }
            }
          }
        } catch (Exception e) {
          LogUtil.logException("HomeActivity", e);
        }
    }
  }

  @Override
  public void putHelper(String key, ReactBaseModuleHelper helper) {
    // reactHandler only exists after initHandlers, so these React host calls rely on onCreateUI
    // having run.
    reactHandler.putReactHelper(key, helper);
  }

  @Override
  public ReactBaseModuleHelper getHelper(String key) {
    return reactHandler.getReactHelper(key);
  }

  @Override
  public ReactHelperAPI getInjector() {
    // The HomeComponent also serves as the ReactHelperAPI; it is null before onCreateComponent.
    return getComponent();
  }

  @Override
  public List<Integer> getReactTags() {
    return reactHandler.getReactTags();
  }

  @Override
  public List<ReactInstanceManager> getReactReactInstanceManagers() {
    return reactHandler.getReactInstanceManagers();
  }

  @Override
  public int getReactTag() {
    return reactHandler.getReactTag();
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    ARouter.getInstance().inject(this);
  }

  public void checkLoginDialog() {
    // Checked on every onResume. The dialog is shown only for a logged-in user when the store asks
    // for it, and setLoginDialogShown(false) is called right after.
    if (userStore.getUserInfo().isLoggedIn() && userStore.shouldShowLoginDialog()) {
      DialogHelper.showPhoneDialog(this, userStore.getUserInfo().getPhone(), dialog -> {
      });
      userStore.setLoginDialogShown(false);
    }
  }

  @Override
  public void onResume() {
    LogUtil.infoFormatted("HomeActivity", "[%s] onResume", this);
    super.onResume();

    showVoucherInfo();
    // The bottom-bar message is fetched only on the first resume after a fresh creation.
    // isFreshLaunch is cleared after the refresh, so later resumes skip the fetch.
    if (isFreshLaunch) {
      homeView.fetchBottomBarMessage();
    }

    // check refresh
    homeView.refreshIfWindowVisible();
    isFreshLaunch = false;

    checkLoginDialog();
    // The permission handler is attached again on every resume.
    permissionHandler.attach(this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onPause() {
    LogUtil.infoFormatted("HomeActivity", "[%s] onPause", this);
    super.onPause();
  }

  @Override
  public void onStart() {
    LogUtil.infoFormatted("HomeActivity", "[%s] onStart", this);
    super.onStart();
    // On a store change, replaceHomeView already calls onTabStart, so the return avoids a second
    // call.
    boolean storeChanged = isStoreChanged();
    if (storeChanged) {
      LogUtil.infoFormatted("HomeActivity", "[%s] onStart: store changed", this);
      replaceHomeView();
      return;
    }
    homeView.onTabStart();
  }

  public void replaceHomeView() {
    LogUtil.infoFormatted("HomeActivity", "[%s] replaceHomeView", this);
    // The old view's tabs are reloaded, then a new view is built with no tabId (so the tab choice
    // is left to HomeLayoutView.create), the true flag and the same handlers.
    TabController controller = homeView.getTabsController();
    if (controller != null) {
      controller.reloadTabs();
    }
    homeView = HomeLayoutView.create(this, null, tabsHandler,tooltipHandler ,tabIconHandler,true, homeConfigHelper);
    if (getActionView() != null) {
      getActionView().removeActionBar();
    }

    setContentView(homeView);
    homeView.onTabStart();
    // The new view is reported as resumed through activityTracker when that is set.
    if (activityTracker != null) {
      activityTracker.markResumed(this);
    }
  }

  @Override
  public boolean shouldTrack() {
    return false;
  }

  @Override
  public HomeComponent getComponent() {
    return homeComponent;
  }

  @Override
  @Nullable
  public HomeView getView() {
    return homeView;
  }

  public BaseActionView getActionView() {
    return null;
  }

  public boolean isBottomBarShown() {
    return bottomBarHandler.isOverlayShowing();
  }

  @Override
  public void onBackPressed() {
    LogUtil.infoFormatted("HomeActivity", "[%s] onBackPressed", this);
    invokeDefaultOnBackPressed();
  }

  @Override
  public void invokeDefaultOnBackPressed() {
    // backPressHandler gets the first chance. Only when it returns false does the activity go back
    // and apply the back transition.
    if (!backPressHandler.onBackPress()) {
      super.onBackPressed();
      ActivityHelper.applyBackTransition(this);
    }
  }

  @Override
  public void putShopeeHelper(String key, ShopeeReactBaseModuleHelper helper) {
    reactHandler.putShopeeHelper(key, helper);
  }

  @Override
  public ShopeeReactBaseModuleHelper getShopeeHelper(String key) {
    return reactHandler.getShopeeHelper(key);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    LogUtil.infoFormatted("HomeActivity", "[%s] onActivityResult: requestCode=%d, resultCode=%d", this, requestCode, resultCode);

    super.onActivityResult(requestCode, resultCode, data);

    // Only these two request codes get their own handling. Every result, whatever its code, still
    // reaches reactHandler and GspAuthHelper below.
    switch (requestCode) {
      case 9281:
        onCartPanelResult(resultCode, data);
        break;
      case 3:
        onWebPageResult(resultCode, data);
        break;
    }

    reactHandler.onActivityResult(requestCode, resultCode, data);
    GspAuthHelper.handleAuthPopup(this, data);
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public Activity getContext() {
    return this;
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public void init(Context context) {
  }

  @Override
  public void onResult(boolean isAstShown, int tabShown) {
    // The same isAstShown value drives both the tooltip and the bottom-bar overlay.
    tooltipHandler.onTabSelected(isAstShown);
    bottomBarHandler.showOverlay(isAstShown, tabShown);
  }

  @Override
  public boolean isAnimating() {
    // Returns true when the presenter reports loaded or a tooltip is showing; false only when both
    // are false.
    boolean loaded = homeView.presenter.isLoaded();
    boolean tooltipShowing = tooltipHandler.isTooltipShowing();
    return loaded || tooltipShowing;
  }

  @Override
  public boolean canHandle(int tabId) {
    return bottomBarHandler.matchesTab(tabId);
  }

  public final void registerNotificationListener() {
    // Registered from initBackgroundTasks and onNewIntent. It is removed in
    // onNotificationClickToRedirect and onDestroy.
    ARouter.getInstance().navigation(INotification.class).registerListener(this);
  }

  public final String getCurrentStoreId() {
    // Reads the "currentStoreId" key from the data store; the result may be null.
    return ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().load("currentStoreId");
  }

  public final boolean isStoreChanged() {
    String storeId = getCurrentStoreId();
    // TextUtils.equals treats two nulls as equal. Example: the field is "A" and the store now
    // holds "B", so this returns true and the field becomes "B"; the next onStart then returns
    // false.
    boolean storeChanged = !TextUtils.equals(storeId, currentStoreId);
    if (storeChanged) {
      currentStoreId = storeId;
    }
    LogUtil.infoFormatted("HomeActivity", "[%s] isStoreChanged: mCurrentStoreId=%s", this, currentStoreId);
    return storeChanged;
  }

  @Override
  public void onDestroy() {
    LogUtil.infoFormatted("HomeActivity", "[%s] onDestroy", this);
    super.onDestroy();
    // The design toast queue is cleared and the notification listener removed, so neither remains
    // after this activity is destroyed.
    com.dalveren.design.toast.ToastManager.INSTANCE.clearQueue();
    ARouter.getInstance().navigation(INotification.class).unregisterListener(this);
  }

  @Override
  public PermissionManager getPermissionHandler() {
    return permissionHandler;
  }

  @Override
  public void requestPermissions(
      @NonNull PermissionRequest permissionRequest,
      @NonNull PermissionManager.PermissionResultCallback callback) {
    // The request runs against this activity, and the result comes back through
    // onRequestPermissionsResult.
    permissionHandler.requestPermissions(this, permissionRequest, callback);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // The base class handles the result first; the permission handler then gets the same arrays.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    permissionHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  @Override
  public void onSwitchTabIcon(SwitchTabIconRequest request) {
    tabIconHandler.onSwitchTabIcon(request);
  }

  /**
   * Switches the home view to the tab with the given id; unknown ids are ignored.
   */
  @Override
  public void sendAction(String tabId) {
    // homeView is null until onCreateUI has built it, so an earlier call does nothing.
    if (homeView != null) {
      homeView.selectTabById(tabId);
    }
  }

  /**
   * This activity is the home activity itself: it links to no other.
   */
  @Override
  public void setHomeActivity(IHomeActivity homeActivity) {
  }
}
