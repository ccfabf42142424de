/*
 * Supplies dependencies to the image preview activity, file preview screens, action bar and
 * several shared views. The Builder passes an ActivityModule and a UserComponent to the
 * constructor, and initialize then sets up the Providers. Activity-module bindings are wrapped in
 * DoubleCheck, so each returns one cached instance for the life of this component. Providers
 * backed by UserComponent ask userComponent again on every get. Each injectX method writes values
 * into the target through static members-injector helpers: user-level objects come straight from
 * userComponent with a null check, and presenters and helpers are built fresh by the createX
 * methods. The inject overrides only delegate to these methods.
 */
package com.dalveren.app.ui.image.icimage;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.activity.ActionBarFactory;
import com.dalveren.app.activity.ActivityFactory;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.activity.DialogsFactory;
import com.dalveren.app.activity.NavigatorFactory;
import com.dalveren.app.activity.PermissionsFactory;
import com.dalveren.app.activity.ShakeHandlerFactory;
import com.dalveren.app.activity.TrackingServiceFactory;
import com.dalveren.app.activity.UtilFactory;
import com.dalveren.app.activity.ViewHelperFactory;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.PermissionRequestStore;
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

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class IcImageComponent implements IcImageInjector {
  /**
   * Source of every user-level object here; the inject and create methods read this field, and
   * initialize receives the same reference as a parameter.
   */
  public final UserComponent userComponent;

  public Provider<Activity> activityProvider;

  public Provider<ActionBar> actionBarProvider;

  /**
   * Cached LoadingOverlay; the same instance is injected as progress into activities, as common UI
   * into the image view and as UI helper into the file preview view.
   */
  public Provider<LoadingOverlay> toolbarProvider;

  public Provider<EventBusWrapper> dataEventBusProvider;

  /**
   * Cached AlertBar built from the activity module and dataEventBusProvider; action activities
   * receive this one instance twice, through the base and the action injector.
   */
  public Provider<AlertBar> dialogManagerProvider;

  /**
   * Cached PageTracker whose factory depends on settingConfigStoreProvider.
   */
  public Provider<PageTracker> trackerV3Provider;

  public Provider<Navigator> navigatorProvider;

  public Provider<ViewLifecycleObserver> utilityProvider;

  public Provider<ShakeHandler> shakeHandlerProvider;

  public Provider<PermissionManager> permissionHelperProvider;

  /**
   * Not cached; each get() calls userComponent.loginStore() again, and permissionHelperProvider
   * depends on it.
   */
  public Provider<LoginStore> loginStoreProvider;

  public Provider<PermissionRequestStore> permissionStoreProvider;

  public Provider<SettingConfigStore> settingConfigStoreProvider;

  /**
   * userComponent is stored before initialize runs, so it is already set when any later method
   * reads the field.
   */
  public IcImageComponent(ActivityModule activityModuleParam, UserComponent userComponent) {

    this.userComponent = userComponent;
    initialize(activityModuleParam, userComponent);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Returns the cached Navigator, the same instance injected into avatar, action bar, activity
   * item and activity targets.
   */
  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }

  @Override
  public PermissionManager permissionProvider() {
    return permissionHelperProvider.get();
  }

  @Override
  public ShakeHandler shakeHandler() {
    return shakeHandlerProvider.get();
  }

  /**
   * Sets only the profile router, using the shared Navigator, and returns the same instance for
   * chaining.
   */
  @CanIgnoreReturnValue
  public final AvatarView injectAvatarView(AvatarView instance) {
    AvatarInjector.injectProfileRouter(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Fills the base activity fields in a fixed order. Each user-level value is checked with
   * Preconditions.checkNotNull, which throws NullPointerException before that field is written, so
   * a failure partway leaves the earlier fields set. Activity-scoped values come from the cached
   * providers.
   */
  @CanIgnoreReturnValue
  public final BetterBaseActivity injectBaseActivity(BetterBaseActivity instance) {
    EventBusWrapper dataEventBus = userComponent.dataEventBus();
    Preconditions.checkNotNull(
        dataEventBus, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMEventBus(instance, dataEventBus);
    UiEventBusHelper uiEventBus = userComponent.uiEventBus();
    Preconditions.checkNotNull(
        uiEventBus, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMUIEventBus(instance, uiEventBus);
    LifecycleDispatcher lifeCycleManager = userComponent.appLifeCycleManager();
    Preconditions.checkNotNull(
        lifeCycleManager, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, lifeCycleManager);
    BaseActivity_MembersInjector.injectMProgress(instance, toolbarProvider.get());
    Tracker tracker = userComponent.tracker();
    Preconditions.checkNotNull(
        tracker, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMTracker(instance, tracker);
    UserInfo user = userComponent.loggedInUser();
    Preconditions.checkNotNull(user, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMUser(instance, user);
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    ClearNotificationInteractor clearNotificationInteractor =
        userComponent.clearNotificationInteractor();
    Preconditions.checkNotNull(
        clearNotificationInteractor, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        instance, clearNotificationInteractor);
    ActionTracker actionTracker = userComponent.actionTracker();
    Preconditions.checkNotNull(
        actionTracker, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMActionTracker(instance, actionTracker);
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackerV3Provider.get());
    LoginStore loginStore = userComponent.loginStore();
    Preconditions.checkNotNull(
        loginStore, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMLoginStore(instance, loginStore);
    return instance;
  }

  /**
   * Runs the same base-activity steps as injectBaseActivity, then the action-activity fields. The
   * counters come from userComponent. The info view and the track-log overlay are new objects on
   * every call, while the alert bar is the cached one.
   */
  @CanIgnoreReturnValue
  public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
    EventBusWrapper dataEventBus = userComponent.dataEventBus();
    Preconditions.checkNotNull(
        dataEventBus, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMEventBus(instance, dataEventBus);
    UiEventBusHelper uiEventBus = userComponent.uiEventBus();
    Preconditions.checkNotNull(
        uiEventBus, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMUIEventBus(instance, uiEventBus);
    LifecycleDispatcher lifeCycleManager = userComponent.appLifeCycleManager();
    Preconditions.checkNotNull(
        lifeCycleManager, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, lifeCycleManager);
    BaseActivity_MembersInjector.injectMProgress(instance, toolbarProvider.get());
    Tracker tracker = userComponent.tracker();
    Preconditions.checkNotNull(
        tracker, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMTracker(instance, tracker);
    UserInfo user = userComponent.loggedInUser();
    Preconditions.checkNotNull(user, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMUser(instance, user);
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    ClearNotificationInteractor clearNotificationInteractor =
        userComponent.clearNotificationInteractor();
    Preconditions.checkNotNull(
        clearNotificationInteractor, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        instance, clearNotificationInteractor);
    ActionTracker actionTracker = userComponent.actionTracker();
    Preconditions.checkNotNull(
        actionTracker, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMActionTracker(instance, actionTracker);
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackerV3Provider.get());
    LoginStore loginStore = userComponent.loginStore();
    Preconditions.checkNotNull(
        loginStore, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMLoginStore(instance, loginStore);
    ActionRequiredCounter actionRequiredCounter = userComponent.actionRequiredCounter();
    Preconditions.checkNotNull(
        actionRequiredCounter, "Cannot return null from a non-@Nullable component method");
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, actionRequiredCounter);
    ActivityCounter activityCounter = userComponent.activityCounter();
    Preconditions.checkNotNull(
        activityCounter, "Cannot return null from a non-@Nullable component method");
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, activityCounter);
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    // createLoginPresenter builds a new PageContainerHelper on each call, so two activities never
    // share one.
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginPresenter());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }

  /**
   * Reads loginStore from userComponent directly rather than through loginStoreProvider; the
   * result is the same null-checked value, wrapped in a new helper on each call.
   */
  public final TrackLogLayoutHelper createTrackLogHelper() {
    LoginStore loginStore = userComponent.loginStore();
    Preconditions.checkNotNull(
        loginStore, "Cannot return null from a non-@Nullable component method");
    return new TrackLogLayoutHelper(loginStore);
  }

  /**
   * Interface entry point; the returned instance is discarded because the caller already holds it.
   */
  @Override
  public void injectIcImagePreviewActivity(IcImagePreviewActivity activity) {
    injectIcImagePreviewScreen(activity);
  }

  /**
   * Gives the image view the cached Activity, LoadingOverlay and PageTracker; a second call
   * re-injects the same cached objects.
   */
  @CanIgnoreReturnValue
  public final IcImageBaseView injectIcImageView2(IcImageBaseView instance) {
    IcImageViewMembersInjector.injectActivity(instance, activityProvider.get());
    IcImageViewMembersInjector.injectCommonUi(instance, toolbarProvider.get());
    IcImageViewMembersInjector.injectTracker(instance, trackerV3Provider.get());
    return instance;
  }

  /**
   * The presenter is new on every call and owns its own FileDownloadInteractor. The other four
   * values are the cached activity-module instances.
   */
  @CanIgnoreReturnValue
  public final FilePreviewView injectFilePreviewFragment(FilePreviewView instance) {
    FilePreviewViewInjector.injectUtils(instance, utilityProvider.get());
    FilePreviewViewInjector.injectPresenter(instance, createFilePreviewController());
    FilePreviewViewInjector.injectActionBar(instance, actionBarProvider.get());
    FilePreviewViewInjector.injectActivity(instance, activityProvider.get());
    FilePreviewViewInjector.injectUiHelper(instance, toolbarProvider.get());
    return instance;
  }

  /**
   * The action bar gets a fresh presenter from createActionBarBuilder. The UI event bus passed to
   * the view is a separate userComponent call from the one inside the presenter.
   */
  @CanIgnoreReturnValue
  public final ActionBarView injectActionBarLayout(ActionBarView instance) {
    UiEventBusHelper uiEventBus = userComponent.uiEventBus();
    Preconditions.checkNotNull(
        uiEventBus, "Cannot return null from a non-@Nullable component method");
    ActionBarMembersInjector.injectUiEventBusHelper(instance, uiEventBus);
    ActionBarMembersInjector.injectLifecycleObserver(instance, utilityProvider.get());
    ActionBarMembersInjector.injectPresenter(instance, createActionBarBuilder());
    ActionBarMembersInjector.injectNavigator(instance, navigatorProvider.get());
    FeatureToggleManager featureToggleManager = userComponent.featureToggleManager();
    Preconditions.checkNotNull(
        featureToggleManager, "Cannot return null from a non-@Nullable component method");
    ActionBarMembersInjector.injectFeatureToggleManager(instance, featureToggleManager);
    return instance;
  }

  /**
   * Sets only the router, using the shared Navigator.
   */
  @CanIgnoreReturnValue
  public final ActivityItemView injectHomeActivity(ActivityItemView instance) {
    ActivityItemViewInjector.injectRouter(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Repeats the full injectFilePreviewActivity sequence for the image preview activity: base
   * fields, then counters, alert bar, a new info view and a new track-log overlay.
   */
  @CanIgnoreReturnValue
  public final IcImagePreviewActivity injectIcImagePreviewScreen(IcImagePreviewActivity instance) {
    EventBusWrapper dataEventBus = userComponent.dataEventBus();
    Preconditions.checkNotNull(
        dataEventBus, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMEventBus(instance, dataEventBus);
    UiEventBusHelper uiEventBus = userComponent.uiEventBus();
    Preconditions.checkNotNull(
        uiEventBus, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMUIEventBus(instance, uiEventBus);
    LifecycleDispatcher lifeCycleManager = userComponent.appLifeCycleManager();
    Preconditions.checkNotNull(
        lifeCycleManager, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, lifeCycleManager);
    BaseActivity_MembersInjector.injectMProgress(instance, toolbarProvider.get());
    Tracker tracker = userComponent.tracker();
    Preconditions.checkNotNull(
        tracker, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMTracker(instance, tracker);
    UserInfo user = userComponent.loggedInUser();
    Preconditions.checkNotNull(user, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMUser(instance, user);
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    ClearNotificationInteractor clearNotificationInteractor =
        userComponent.clearNotificationInteractor();
    Preconditions.checkNotNull(
        clearNotificationInteractor, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        instance, clearNotificationInteractor);
    ActionTracker actionTracker = userComponent.actionTracker();
    Preconditions.checkNotNull(
        actionTracker, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMActionTracker(instance, actionTracker);
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackerV3Provider.get());
    LoginStore loginStore = userComponent.loginStore();
    Preconditions.checkNotNull(
        loginStore, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMLoginStore(instance, loginStore);
    ActionRequiredCounter actionRequiredCounter = userComponent.actionRequiredCounter();
    Preconditions.checkNotNull(
        actionRequiredCounter, "Cannot return null from a non-@Nullable component method");
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, actionRequiredCounter);
    ActivityCounter activityCounter = userComponent.activityCounter();
    Preconditions.checkNotNull(
        activityCounter, "Cannot return null from a non-@Nullable component method");
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, activityCounter);
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginPresenter());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }

  @Override
  public void inject(AvatarView view) {
    injectAvatarView(view);
  }

  @Override
  public void inject(BetterBaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(FilePreviewActivity activity) {
    injectFilePreviewActivity(activity);
  }

  @Override
  public void injectIcImageView(IcImageBaseView view) {
    injectIcImageView2(view);
  }

  @Override
  public void inject(FilePreviewView view) {
    injectFilePreviewFragment(view);
  }

  @Override
  public void inject(ActionBarView view) {
    injectActionBarLayout(view);
  }

  @Override
  public void inject(ActivityItemView view) {
    injectHomeActivity(view);
  }

  /**
   * Leaves the tab view unchanged.
   */
  @Override
  public void inject(MaterialTabView view) {}

  /**
   * Order matters: each plain provider is assigned before the DoubleCheck binding that takes it as
   * an argument, so no factory receives a null provider.
   */
  public final void initialize(final ActivityModule activityModuleParam, final UserComponent userComponent) {
    // DoubleCheck.provider memoizes the first get(), so every later request in this component sees
    // the same Navigator.
    this.navigatorProvider = dagger.internal.DoubleCheck.provider(NavigatorFactory.create(activityModuleParam));
    this.utilityProvider = dagger.internal.DoubleCheck.provider(UtilFactory.create(activityModuleParam));
    this.shakeHandlerProvider =
        dagger.internal.DoubleCheck.provider(ShakeHandlerFactory.create(activityModuleParam));
    // The UserComponent-backed providers are not passed through dagger.internal.DoubleCheck.provider. Each of their
    // get() calls asks userComponent again.
    this.loginStoreProvider = new LoginStoreProvider(userComponent);
    this.permissionStoreProvider = new PermissionStoreProvider(userComponent);
    // Needs loginStoreProvider and permissionStoreProvider, which are assigned just above.
    this.permissionHelperProvider =
        dagger.internal.DoubleCheck.provider(
            PermissionsFactory.create(
                activityModuleParam, loginStoreProvider, permissionStoreProvider));
    this.actionBarProvider = dagger.internal.DoubleCheck.provider(ActionBarFactory.create(activityModuleParam));
    this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.toolbarProvider = dagger.internal.DoubleCheck.provider(ViewHelperFactory.create(activityModuleParam));
    this.dataEventBusProvider = new DataEventBusProvider(userComponent);
    // Needs dataEventBusProvider from the previous line; the AlertBar itself is cached while the
    // bus provider is not.
    this.dialogManagerProvider =
        dagger.internal.DoubleCheck.provider(
            DialogsFactory.create(activityModuleParam, dataEventBusProvider));
    this.settingConfigStoreProvider = new SettingConfigStoreProvider(userComponent);
    // Needs settingConfigStoreProvider from the previous line.
    this.trackerV3Provider =
        dagger.internal.DoubleCheck.provider(
            TrackingServiceFactory.create(activityModuleParam, settingConfigStoreProvider));
  }

  /**
   * Wraps a new FileDownloadInteractor, so each presenter downloads through its own interactor.
   */
  public final FilePreviewPresenter createFilePreviewController() {
    return new FilePreviewPresenter(createFileDownloadInteractor());
  }

  /**
   * Pairs the user-level data event bus with the user-level OkHttpClient; both are null-checked,
   * and the bus is checked first.
   */
  public final FileDownloadInteractor createFileDownloadInteractor() {
    EventBusWrapper dataEventBus = userComponent.dataEventBus();
    Preconditions.checkNotNull(
        dataEventBus, "Cannot return null from a non-@Nullable component method");
    OkHttpClient okHttpClient = userComponent.okHttpClient();
    Preconditions.checkNotNull(
        okHttpClient, "Cannot return null from a non-@Nullable component method");
    return new FileDownloadInteractor(dataEventBus, okHttpClient);
  }

  /**
   * Builds a PageContainerHelper over the current login store; used as the info view of action
   * activities.
   */
  public final PageContainerHelper createLoginPresenter() {
    LoginStore loginStore = userComponent.loginStore();
    Preconditions.checkNotNull(
        loginStore, "Cannot return null from a non-@Nullable component method");
    return new PageContainerHelper(loginStore);
  }

  /**
   * Builds a presenter bound to the user-level UI event bus.
   */
  public final ActionBarView.ActionBarPresenter createActionBarBuilder() {
    UiEventBusHelper uiEventBus = userComponent.uiEventBus();
    Preconditions.checkNotNull(
        uiEventBus, "Cannot return null from a non-@Nullable component method");
    return new ActionBarView.ActionBarPresenter(uiEventBus);
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately, and calling a setter
   * again replaces the earlier value.
   */
  public static final class Builder {
    public ActivityModule activity;

    public UserComponent userComponent;

    public Builder() {}

    /**
     * Fails through checkBuilderRequirement if either setter was never called, and returns the
     * component only through its interface type.
     */
    public IcImageInjector build() {
      Preconditions.checkBuilderRequirement(activity, ActivityModule.class);
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new IcImageComponent(activity, userComponent);
    }

    public Builder setActivity(ActivityModule activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    public Builder setUserComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Adapts userComponent.loginStore() to Provider without caching, so each get() reflects whatever
   * userComponent returns at that moment and throws if it is null.
   */
  public static class LoginStoreProvider implements Provider<LoginStore> {
    public final UserComponent userComponent;

    public LoginStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LoginStore get() {
      LoginStore instance = userComponent.loginStore();
      Preconditions.checkNotNull(
          instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same uncached, null-checked pattern for the permission request store; it feeds
   * PermissionsFactory.
   */
  public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {
    public final UserComponent userComponent;

    public PermissionStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PermissionRequestStore get() {
      PermissionRequestStore instance = userComponent.permissionStore();
      Preconditions.checkNotNull(
          instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same uncached pattern for the data event bus; it feeds DialogsFactory.
   */
  public static class DataEventBusProvider implements Provider<EventBusWrapper> {
    public final UserComponent userComponent;

    public DataEventBusProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EventBusWrapper get() {
      EventBusWrapper instance = userComponent.dataEventBus();
      Preconditions.checkNotNull(
          instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same uncached pattern for the setting config store; it feeds TrackingServiceFactory.
   */
  public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
    public final UserComponent userComponent;

    public SettingConfigStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SettingConfigStore get() {
      SettingConfigStore instance = userComponent.settingConfigStore();
      Preconditions.checkNotNull(
          instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }
}
