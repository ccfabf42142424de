/*
 * Supplies dependencies to the tutorial and language-setup screens, and to shared views and
 * activities that are injected through the same component. The constructor builds providers from
 * an ActivityModule and a parent UserComponent. Providers wrapped by DoubleCheck hand out one
 * instance for the life of this component. The other providers and the private accessors ask the
 * UserComponent again on every call and throw a NullPointerException if it returns null. Each
 * public inject method forwards to a typed helper that pushes values into the target through
 * static injector methods, so the component must be fully constructed, normally via builder(),
 * before any injection.
 */
package com.dalveren.app.ui.tutorial;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.activity.ActionBarFactory;
import com.dalveren.app.activity.ActivityFactory;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.activity.DialogsFactory;
import com.dalveren.app.activity.NavigatorFactory;
import com.dalveren.app.activity.PermissionsFactory;
import com.dalveren.app.activity.RegionConfigFactory;
import com.dalveren.app.activity.ShakeHandlerFactory;
import com.dalveren.app.activity.TrackingServiceFactory;
import com.dalveren.app.activity.UtilFactory;
import com.dalveren.app.activity.ViewHelperFactory;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbar.ActionBarMembersInjector;
import com.dalveren.app.ui.actionbar.ActionBarView;
import com.dalveren.app.ui.base.BaseActionActivity_MembersInjector;
import com.dalveren.app.ui.base.BaseActivity_MembersInjector;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.AvatarInjector;
import com.dalveren.app.ui.common.AvatarView;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.filepreview.FilePreviewActivity;
import com.dalveren.app.ui.filepreview.FilePreviewPresenter;
import com.dalveren.app.ui.filepreview.FilePreviewView;
import com.dalveren.app.ui.filepreview.FilePreviewViewInjector;
import com.dalveren.app.ui.home.activity.ActivityItemView;
import com.dalveren.app.ui.home.activity.ActivityItemViewInjector;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.shake.ShakeHandler;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class TutorialComponentImpl implements TutorialComponent {
  /**
   * Parent component that backs every non-memoized dependency; all private accessors and the five
   * nested Provider classes read from it on each call.
   */
  public final UserComponent userComponent;

  /**
   * Memoized, so the same Navigator reaches every activity, AvatarView, ActivityItemView,
   * LanguageSelectorView and ActionBarView injected by one component, and is also what navigator()
   * returns.
   */
  public Provider<Navigator> navigatorProvider;

  /**
   * Not memoized: each get() asks the UserComponent again. In the shown code its only consumer is
   * the PermissionsFactory wiring.
   */
  public Provider<LoginStore> loginStoreProvider;

  public Provider<PermissionRequestStore> permissionStoreProvider;

  /**
   * Memoized PermissionManager built from the login and permission-request stores;
   * permissionProvider() returns this single instance.
   */
  public Provider<PermissionManager> permissionManagerProvider;

  public Provider<Activity> activityProvider;

  /**
   * RegionConfig resolved once from the RegionConfigStore on first use; only TutorialView
   * injection reads it.
   */
  public Provider<RegionConfig> regionConfigProvider;

  /**
   * Delegating provider that feeds DialogsFactory; injection methods call dataEventBus() directly
   * instead, and both paths query the UserComponent.
   */
  public Provider<EventBusWrapper> dataEventBusProvider;

  public Provider<AlertBar> alertProvider;

  public Provider<RegionConfigStore> regionConfigStoreProvider;

  public Provider<ActionBar> actionBarProvider;

  /**
   * Memoized ViewLifecycleObserver from UtilFactory, shared by FilePreviewView and ActionBarView
   * when both come from the same component.
   */
  public Provider<ViewLifecycleObserver> contextProvider;

  public Provider<SettingConfigStore> settingConfigStoreProvider;

  /**
   * Memoized PageTracker; activities receive it through the BiTrackerV3 injector, separate from
   * the Tracker obtained via tracker().
   */
  public Provider<PageTracker> trackerProvider;

  public Provider<ShakeHandler> shakeHandlerProvider;

  /**
   * One LoadingOverlay per component, handed out as the activity progress view, the selector's
   * session helper and the file preview's UI helper.
   */
  public Provider<LoadingOverlay> toastHelperProvider;

  /**
   * The arguments are not null-checked here; the builder rejects nulls before calling this.
   * userComponent is stored first so that the private accessors work as soon as construction ends.
   */
  public TutorialComponentImpl(ActivityModule activityModuleParam,
      UserComponent userComponentParam) {
    this.userComponent = userComponentParam;
    initProviders(activityModuleParam, userComponentParam);
  }

  /**
   * Entry point for creating a component: both setters must be called before build().
   */
  public static TutorialComponentBuilder builder() {
    return new TutorialComponentBuilder();
  }

  @Override
  public void injectTutorialActivity(TutorialActivity activity) {
    injectTutorialMembers(activity);
  }

  @Override
  public void injectLanguageInitActivity(LanguageInitActivity activity) {
    injectLanguageInit(activity);
  }

  @Override
  public void injectLanguageSelectorView(LanguageSelectorView view) {
    injectTutorialFragmentMembers(view);
  }

  @Override
  public void injectTutorialView(TutorialView view) {
    injectViewMembers(view);
  }

  @CanIgnoreReturnValue
  public final TutorialView injectViewMembers(TutorialView instance) {
    TutorialViewMembersInjector.injectRegionConfig(instance, regionConfigProvider.get());
    return instance;
  }

  @Override
  public Navigator navigator() {
    return this.navigatorProvider.get();
  }

  @Override
  public PermissionManager permissionProvider() {
    return this.permissionManagerProvider.get();
  }

  @Override
  public ShakeHandler shakeHandler() {
    return this.shakeHandlerProvider.get();
  }

  /**
   * Assigns every provider field. The order matters wherever a field is passed to a factory: the
   * field's current value is captured, so a dependency assigned later would be handed over as
   * null. For example, the login and permission-request store providers must exist before
   * PermissionsFactory receives them.
   */
  public final void initProviders(final ActivityModule activityModuleParam,
      final UserComponent userComponentParam) {
    // DoubleCheck.provider caches the first result of the wrapped factory and returns it on every
    // later get().
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam));
    this.contextProvider = DoubleCheck.provider(UtilFactory.create(activityModuleParam));
    this.shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModuleParam));
    // The store providers wrap the UserComponent without caching, so each get() re-reads the
    // parent's current store.
    this.loginStoreProvider = new LoginStoreProvider(userComponentParam);
    this.permissionStoreProvider = new PermissionStoreProvider(userComponentParam);
    // Must follow the two store providers above, because both are passed in here.
    this.permissionManagerProvider =
        DoubleCheck.provider(PermissionsFactory.create(activityModuleParam, loginStoreProvider, permissionStoreProvider));
    this.actionBarProvider = DoubleCheck.provider(ActionBarFactory.create(activityModuleParam));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.toastHelperProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModuleParam));
    this.dataEventBusProvider =
        new DataEventBusProvider(userComponentParam);
    // Depends on dataEventBusProvider, which is assigned on the line just above.
    this.alertProvider =
        DoubleCheck.provider(DialogsFactory.create(activityModuleParam, dataEventBusProvider));
    this.settingConfigStoreProvider =
        new SettingConfigStoreProvider(userComponentParam);
    // Needs settingConfigStoreProvider, so that provider is assigned first.
    this.trackerProvider =
        DoubleCheck.provider(TrackingServiceFactory.create(activityModuleParam, settingConfigStoreProvider));
    this.regionConfigStoreProvider =
        new RegionConfigStoreProvider(userComponentParam);
    // Needs regionConfigStoreProvider, so it comes last among its pair; the store itself is
    // fetched lazily on first get().
    this.regionConfigProvider =
        DoubleCheck.provider(RegionConfigFactory.create(activityModuleParam, regionConfigStoreProvider));
  }

  @CanIgnoreReturnValue
  public final TutorialActivity injectTutorialMembers(TutorialActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, dataEventBus());
    BaseActivity_MembersInjector.injectMUIEventBus(instance, uiEventBus());
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, appLifeCycleManager());
    // The shared LoadingOverlay serves as the activity's progress indicator.
    BaseActivity_MembersInjector.injectMProgress(instance, toastHelperProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, tracker());
    BaseActivity_MembersInjector.injectMUser(instance, loggedInUser());
    BaseActivity_MembersInjector.injectMAlertBar(instance, alertProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        instance, clearNotificationInteractor());
    BaseActivity_MembersInjector.injectMActionTracker(instance, actionTracker());
    BaseActivity_MembersInjector.injectMBiTrackerV3(
        instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, loginStore());
    BaseActionActivity_MembersInjector.injectMActionCounter(
        instance, actionRequiredCounter());
    BaseActionActivity_MembersInjector.injectMActivityCounter(
        instance, activityCounter());
    // The same memoized AlertBar is injected at both levels, so the base and action layers refer
    // to one object.
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, alertProvider.get());
    // A fresh PageContainerHelper per injected activity, built over the current LoginStore.
    BaseActionActivity_MembersInjector.injectMInfoView(
        instance, createLoginUiHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(
        instance, createTrackLogHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  public final LanguageInitActivity injectLanguageInit(LanguageInitActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, dataEventBus());
    BaseActivity_MembersInjector.injectMUIEventBus(instance, uiEventBus());
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, appLifeCycleManager());
    BaseActivity_MembersInjector.injectMProgress(instance, toastHelperProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, tracker());
    BaseActivity_MembersInjector.injectMUser(instance, loggedInUser());
    BaseActivity_MembersInjector.injectMAlertBar(instance, alertProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        instance, clearNotificationInteractor());
    BaseActivity_MembersInjector.injectMActionTracker(instance, actionTracker());
    BaseActivity_MembersInjector.injectMBiTrackerV3(
        instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, loginStore());
    BaseActionActivity_MembersInjector.injectMActionCounter(
        instance, actionRequiredCounter());
    BaseActionActivity_MembersInjector.injectMActivityCounter(
        instance, activityCounter());
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, alertProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(
        instance, createLoginUiHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(
        instance, createTrackLogHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  public final LanguageSelectorView injectTutorialFragmentMembers(LanguageSelectorView instance) {
    LanguageSelectorViewMembersInjector.injectLanguageStore(instance, deviceStore());
    LanguageSelectorViewMembersInjector.injectActivity(instance, activityProvider.get());
    LanguageSelectorViewMembersInjector.injectSessionHelper(instance, toastHelperProvider.get());
    LanguageSelectorViewMembersInjector.injectAppConfig(instance, navigatorProvider.get());
    return instance;
  }

  public final TrackLogLayoutHelper createTrackLogHelper() {
    // Not cached: every call builds a new helper around a freshly checked LoginStore.
    return new TrackLogLayoutHelper(loginStore());
  }

  public final PageContainerHelper createLoginUiHelper() {
    // Also built anew on each call, so two injected activities never share a PageContainerHelper.
    return new PageContainerHelper(loginStore());
  }

  /**
   * Adapts the UserComponent's settingConfigStore() to a Provider, so that TrackingServiceFactory
   * can depend on it; there is no caching.
   */
  public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {

    public final UserComponent userComponent;

    public SettingConfigStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SettingConfigStore get() {
      // Preconditions.checkNotNull throws a NullPointerException with this message if the parent
      // returns null.
      return Preconditions.checkNotNull(
          userComponent.settingConfigStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for loginStore(); each get() asks the parent again and rejects null.
   */
  public static class LoginStoreProvider implements Provider<LoginStore> {

    public final UserComponent userComponent;

    public LoginStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LoginStore get() {
      return Preconditions.checkNotNull(
          userComponent.loginStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for permissionStore() used by PermissionsFactory; null from the parent raises a
   * NullPointerException.
   */
  public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {

    public final UserComponent userComponent;

    public PermissionStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PermissionRequestStore get() {
      return Preconditions.checkNotNull(
          userComponent.permissionStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for regionConfigStore(); it is consulted only when regionConfigProvider first
   * resolves.
   */
  public static class RegionConfigStoreProvider implements Provider<RegionConfigStore> {
    public final UserComponent userComponent;

    public RegionConfigStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public RegionConfigStore get() {
      return Preconditions.checkNotNull(
          userComponent.regionConfigStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for dataEventBus() used by DialogsFactory; it behaves like the private dataEventBus()
   * accessor.
   */
  public static class DataEventBusProvider implements Provider<EventBusWrapper> {
    public final UserComponent userComponent;

    public DataEventBusProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }
    @Override
    public EventBusWrapper get() {
      return Preconditions.checkNotNull(
          userComponent.dataEventBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; build() may be called more than once, and each call creates
   * a separate component with its own memoized instances.
   */
  public static final class TutorialComponentBuilder {

    public ActivityModule activityModule;

    public UserComponent userComponent;

    public TutorialComponentBuilder() {
    }

    public TutorialComponentBuilder setActivity(ActivityModule activityParam) {
      // A null argument fails here immediately with a NullPointerException, rather than later at
      // build().
      this.activityModule = Preconditions.checkNotNull(activityParam);
      return this;
    }

    public TutorialComponentBuilder setUserComponent(UserComponent userComponentParam) {
      // Same immediate null rejection as setActivity.
      this.userComponent = Preconditions.checkNotNull(userComponentParam);
      return this;
    }

    public TutorialComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming ActivityModule if
      // setActivity was never called, and the next line does the same for UserComponent.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new TutorialComponentImpl(activityModule, userComponent);
    }
  }

  @Override
  public void inject(AvatarView view) {
    injectAvatarView(view);
  }

  @CanIgnoreReturnValue
  public final AvatarView injectAvatarView(AvatarView instance) {
    AvatarInjector.injectProfileRouter(instance, this.navigatorProvider.get());
    return instance;
  }

  @Override
  public void inject(ActivityItemView view) {
    injectActivityItemView(view);
  }

  @CanIgnoreReturnValue
  public final ActivityItemView injectActivityItemView(ActivityItemView instance) {
    ActivityItemViewInjector.injectRouter(instance, this.navigatorProvider.get());
    return instance;
  }

  @Override
  public void inject(FilePreviewView view) {
    injectFilePreviewFragment(view);
  }

  @CanIgnoreReturnValue
  public final FilePreviewView injectFilePreviewFragment(FilePreviewView instance) {
    FilePreviewViewInjector.injectUtils(instance, contextProvider.get());
    // Each call creates presenter, then interactor, so every FilePreviewView gets its own download
    // pipeline.
    FilePreviewViewInjector.injectPresenter(instance, createFilePreviewHelper());
    FilePreviewViewInjector.injectActionBar(instance, actionBarProvider.get());
    FilePreviewViewInjector.injectActivity(instance, activityProvider.get());
    FilePreviewViewInjector.injectUiHelper(instance, toastHelperProvider.get());
    return instance;
  }

  public final FilePreviewPresenter createFilePreviewHelper() {
    // The presenter wraps a new FileDownloadInteractor; nothing here is cached.
    return new FilePreviewPresenter(createFileDownloadInteractor());
  }

  public final FileDownloadInteractor createFileDownloadInteractor() {
    // The interactor is given the data event bus and the OkHttpClient, both freshly fetched from
    // the UserComponent and null-checked.
    return new FileDownloadInteractor(dataEventBus(),
        okhttp3());
  }

  private OkHttpClient okhttp3() {
    // Throws a NullPointerException with the message below if the parent has no client to return.
    return Preconditions.checkNotNull(
        userComponent.okHttpClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  private EventBusWrapper dataEventBus() {
    return Preconditions.checkNotNull(
        userComponent.dataEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ActionBarView view) {
    injectActionBarWidget(view);
  }

  @CanIgnoreReturnValue
  public final ActionBarView injectActionBarWidget(ActionBarView instance) {
    ActionBarMembersInjector
        .injectUiEventBusHelper(instance, uiEventBus());
    ActionBarMembersInjector.injectLifecycleObserver(instance, this.contextProvider.get());
    ActionBarMembersInjector.injectPresenter(instance, createActionBarEventHelper());
    ActionBarMembersInjector.injectNavigator(instance, this.navigatorProvider.get());
    ActionBarMembersInjector
        .injectFeatureToggleManager(instance, featureToggleManager());
    return instance;
  }

  public final ActionBarView.ActionBarPresenter createActionBarEventHelper() {
    // A new presenter per call, built over the UI event bus obtained from the UserComponent on
    // this call.
    return new ActionBarView.ActionBarPresenter(uiEventBus());
  }

  private UiEventBusHelper uiEventBus() {
    // Queried for each use, so the helper and every injected activity receive whatever the parent
    // returns at that moment.
    return Preconditions.checkNotNull(
        userComponent.uiEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(MaterialTabView view) {

  }
  private FeatureToggleManager featureToggleManager() {
    // Used only by ActionBarView injection; null from the parent raises a NullPointerException.
    return Preconditions.checkNotNull(
        userComponent.featureToggleManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(FilePreviewActivity activity) {
    injectFilePreviewActivity(activity);
  }

  @CanIgnoreReturnValue
  public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, dataEventBus());
    BaseActivity_MembersInjector.injectMUIEventBus(instance, uiEventBus());
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, appLifeCycleManager());
    BaseActivity_MembersInjector.injectMProgress(instance, toastHelperProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, tracker());
    BaseActivity_MembersInjector.injectMUser(instance, loggedInUser());
    BaseActivity_MembersInjector.injectMAlertBar(instance, alertProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        instance, clearNotificationInteractor());
    BaseActivity_MembersInjector.injectMActionTracker(instance, actionTracker());
    BaseActivity_MembersInjector.injectMBiTrackerV3(
        instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, loginStore());
    BaseActionActivity_MembersInjector.injectMActionCounter(
        instance, actionRequiredCounter());
    BaseActionActivity_MembersInjector.injectMActivityCounter(
        instance, activityCounter());
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, alertProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(
        instance, createLoginUiHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(
        instance, createTrackLogHelper());
    return instance;
  }

  @Override
  public void inject(BetterBaseActivity activity) {
    injectBaseActivity(activity);
  }

  @CanIgnoreReturnValue
  public final BetterBaseActivity injectBaseActivity(BetterBaseActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, dataEventBus());
    BaseActivity_MembersInjector.injectMUIEventBus(instance, uiEventBus());
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, appLifeCycleManager());
    BaseActivity_MembersInjector.injectMProgress(instance, toastHelperProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, tracker());
    BaseActivity_MembersInjector.injectMUser(instance, loggedInUser());
    BaseActivity_MembersInjector.injectMAlertBar(instance, alertProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        instance, clearNotificationInteractor());
    BaseActivity_MembersInjector.injectMActionTracker(instance, actionTracker());
    BaseActivity_MembersInjector.injectMBiTrackerV3(
        instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, loginStore());
    return instance;
  }

  private DeviceStore deviceStore() {
    // Passed to LanguageSelectorView as its language store; it is looked up on each injection.
    return Preconditions.checkNotNull(
        userComponent.deviceStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  private ClearNotificationInteractor clearNotificationInteractor() {
    // Every injected activity receives the interactor the parent returns at injection time.
    return Preconditions.checkNotNull(
        userComponent.clearNotificationInteractor(),
        "Cannot return null from a non-@Nullable component method");
  }

  private ActivityCounter activityCounter() {
    return Preconditions.checkNotNull(
        userComponent.activityCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  private LoginStore loginStore() {
    // Shared by the two helper factories and the login-store injection; each call is a separate
    // lookup with its own null check.
    return Preconditions.checkNotNull(
        userComponent.loginStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  private ActionTracker actionTracker() {
    return Preconditions.checkNotNull(
        userComponent.actionTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  private ActionRequiredCounter actionRequiredCounter() {
    // Used only by the BaseActionActivity layer, so BetterBaseActivity injection never requests
    // it.
    return Preconditions.checkNotNull(
        userComponent.actionRequiredCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  private Tracker tracker() {
    return Preconditions.checkNotNull(
        userComponent.tracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  private UserInfo loggedInUser() {
    // Throws a NullPointerException if the parent returns no user info, which aborts the injection
    // of any activity that needs it.
    return Preconditions.checkNotNull(
        userComponent.loggedInUser(),
        "Cannot return null from a non-@Nullable component method");
  }

  private LifecycleDispatcher appLifeCycleManager() {
    // Supplies each injected activity's lifecycle manager; like the other accessors, it is not
    // cached here.
    return Preconditions.checkNotNull(
        userComponent.appLifeCycleManager(),
        "Cannot return null from a non-@Nullable component method");
  }
}
