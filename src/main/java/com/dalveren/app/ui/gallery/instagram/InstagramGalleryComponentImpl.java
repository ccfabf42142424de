/*
 * Builds the object graph for the Instagram gallery screen. The constructor turns an
 * ActivityModule and a UserComponent into provider fields, and each inject method then writes
 * those objects into an activity or view. Objects from ActivityModule factories are wrapped in
 * DoubleCheck, so each one is created on first use and shared by every later injection through
 * this component. Objects from UserComponent are fetched at each use and checked for null.
 * Presenters, interactors and helpers are built anew on every injection. initProviders must run
 * before any inject or accessor method, and the constructor does that; instances normally come
 * from Builder.
 */
package com.dalveren.app.ui.gallery.instagram;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.activity.ActionBarFactory;
import com.dalveren.app.activity.ActivityFactory;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.activity.NavigatorFactory;
import com.dalveren.app.activity.PermissionsFactory;
import com.dalveren.app.activity.ShakeHandlerFactory;
import com.dalveren.app.activity.TrackingServiceFactory;
import com.dalveren.app.activity.UtilFactory;
import com.dalveren.app.activity.ViewHelperFactory;
import com.dalveren.app.activity.DialogsFactory;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.domain.interactor.LoadInstagramImageInteractor;
import com.dalveren.app.domain.interactor.LoadInstagramImageInteractorFactory;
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
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.shake.ShakeHandler;
import com.dalveren.social.instagram.InstagramClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class InstagramGalleryComponentImpl implements InstagramGalleryComponent {
  /**
   * The four fields filled with nested provider classes (this one, dataEventBusProvider,
   * loginStoreProvider and settingConfigStoreProvider) ask userComponent again on each get. The
   * rest wrap ActivityModule factories in DoubleCheck and return one cached instance.
   */
  public javax.inject.Provider<PermissionRequestStore> permissionStoreProvider;

  public javax.inject.Provider<EventBusWrapper> dataEventBusProvider;

  public javax.inject.Provider<Activity> activityProvider;

  public javax.inject.Provider<AlertBar> dialogProvider;

  public javax.inject.Provider<LoginStore> loginStoreProvider;

  public javax.inject.Provider<SettingConfigStore> settingConfigStoreProvider;

  public javax.inject.Provider<PermissionManager> permissionProviderProvider;

  public javax.inject.Provider<PageTracker> trackingV3Provider;

  public javax.inject.Provider<ActionBar> actionBarProvider;

  public javax.inject.Provider<Navigator> navigatorProvider;

  public javax.inject.Provider<ShakeHandler> shakeHandlerProvider;

  public javax.inject.Provider<LoadingOverlay> toastProvider;

  public javax.inject.Provider<ViewLifecycleObserver> toastHelperProvider;

  /**
   * Source of every user-scoped dependency. The private helper methods read it at each call and
   * keep no copy of the result.
   */
  public final UserComponent userComponent;

  /**
   * Builder.build calls this only after both arguments are checked non-null; a direct call skips
   * those checks.
   */
  public InstagramGalleryComponentImpl(ActivityModule activityModuleParam,
      UserComponent userComponentParam) {
    this.userComponent = userComponentParam;
    initProviders(activityModuleParam, userComponentParam);
  }

  /**
   * Both setters on the returned Builder must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills every provider field. DoubleCheck.provider memoizes its factory: the first get creates
   * the object, and later gets return that same object for the life of this component.
   */
  public final void initProviders(ActivityModule activityModuleParam,
      UserComponent userComponentParam) {
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam));
    this.toastHelperProvider = DoubleCheck.provider(UtilFactory.create(activityModuleParam));
    this.shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModuleParam));
    // These two must be assigned before PermissionsFactory.create below, which takes them as
    // arguments; with the order swapped it would receive null.
    this.loginStoreProvider = new LoginStoreProvider(userComponentParam);
    this.permissionStoreProvider = new PermissionStoreProvider(userComponentParam);
    this.permissionProviderProvider = DoubleCheck.provider(PermissionsFactory.create(activityModuleParam, loginStoreProvider, permissionStoreProvider));
    this.actionBarProvider = DoubleCheck.provider(ActionBarFactory.create(activityModuleParam));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.toastProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModuleParam));
    // Must precede DialogsFactory.create, which takes this provider as a dependency.
    this.dataEventBusProvider = new DataEventBusProvider(userComponentParam);
    this.dialogProvider = DoubleCheck.provider(DialogsFactory.create(activityModuleParam, dataEventBusProvider));
    // Must precede TrackingServiceFactory.create for the same reason.
    this.settingConfigStoreProvider = new SettingConfigStoreProvider(userComponentParam);
    this.trackingV3Provider = DoubleCheck.provider(TrackingServiceFactory.create(activityModuleParam, settingConfigStoreProvider));
  }

  @Override
  public void inject(MaterialTabView materialTabView) {
    // This component does not inject any members for this type.
  }

  @Override
  public void inject(ActivityItemView activityItemView) {
    injectHomeActivity(activityItemView);
  }

  /**
   * Sets only the router, taken from the cached Navigator, so every item view shares one
   * Navigator. Returns the same instance so callers can chain.
   */
  @CanIgnoreReturnValue
  public final ActivityItemView injectHomeActivity(ActivityItemView instance) {
    ActivityItemViewInjector.injectRouter(instance, navigatorProvider.get());
    return instance;
  }

  @Override
  public void inject(AvatarView avatarView) {
    injectAvatarView(avatarView);
  }

  /**
   * Receives the same shared Navigator as the item views, through AvatarInjector's profile-router
   * setter.
   */
  @CanIgnoreReturnValue
  public final AvatarView injectAvatarView(AvatarView instance) {
    AvatarInjector.injectProfileRouter(instance, navigatorProvider.get());
    return instance;
  }

  @Override
  public void injectInstagramGalleryView(InstagramGalleryView instagramGalleryView) {
    injectInstagramGalleryViewImpl(instagramGalleryView);
  }

  /**
   * The lifecycle observer, Activity, ActionBar and LoadingOverlay come from cached providers and
   * are shared with other views. The presenter is built fresh on each call, so injecting two
   * gallery views gives two presenters with separate selection state. UserInfo and InstagramClient
   * come from userComponent, and a null from it ends the injection with NullPointerException,
   * leaving the earlier fields already set.
   */
  @CanIgnoreReturnValue
  public final InstagramGalleryView injectInstagramGalleryViewImpl(InstagramGalleryView instance) {
    InstagramGalleryViewInjector.injectViewLifecycleObserver(instance, toastHelperProvider.get());
    InstagramGalleryViewInjector.injectActivity(instance, activityProvider.get());
    InstagramGalleryViewInjector.injectPresenter(instance, createGalleryPresenter());
    InstagramGalleryViewInjector.injectActionBar(instance, actionBarProvider.get());
    InstagramGalleryViewInjector.injectProgress(instance, toastProvider.get());
    InstagramGalleryViewInjector.injectUser(instance, loggedInUserprovider());
    InstagramGalleryViewInjector.injectInstagramClient(instance, p1Injection());
    return instance;
  }

  /**
   * Each call creates a new presenter and a new interactor. The interactor does its own lookup of
   * the same event bus and client, so both objects hold whatever userComponent returned at that
   * moment.
   */
  public final InstagramGalleryPresenter createGalleryPresenter() {
    return new InstagramGalleryPresenter(p0Injection(), p1Injection(), createLoadInstagramImageInteractor());
  }

  /**
   * Each userComponent-backed helper follows this pattern: fetch on each call, then
   * Preconditions.checkNotNull throws NullPointerException with the given message if the component
   * returned null. Nothing is cached here, so whether two callers share an instance depends on how
   * userComponent scopes it.
   */
  private EventBusWrapper p0Injection() {
    EventBusWrapper eventBusWrapper = userComponent.dataEventBus();
    Preconditions.checkNotNull(eventBusWrapper, "Cannot return null from a non-@Nullable component method");
    return eventBusWrapper;
  }

  /**
   * Serves the presenter, the interactor and the gallery view; instagramClientprovider does the
   * same lookup for the activity.
   */
  private InstagramClient p1Injection() {
    InstagramClient instagramClient = userComponent.instagramClient();
    Preconditions.checkNotNull(instagramClient, "Cannot return null from a non-@Nullable component method");
    return instagramClient;
  }

  /**
   * Built through the factory's static create from the same two userComponent objects the
   * presenter receives.
   */
  public final LoadInstagramImageInteractor createLoadInstagramImageInteractor() {
    return LoadInstagramImageInteractorFactory.create(p0Injection(), p1Injection());
  }

  @Override
  public void injectInstagramGalleryActivity(
      InstagramGalleryActivity instagramGalleryActivity) {
    injectInstagramGalleryActivityImpl(instagramGalleryActivity);
  }

  /**
   * Fields are set in superclass order: BaseActivity members first, then BaseActionActivity
   * members, then this class's InstagramClient. The info view and track-log overlay helpers are
   * new instances on every injection, each built over its own login store lookup.
   */
  @CanIgnoreReturnValue
  public final InstagramGalleryActivity injectInstagramGalleryActivityImpl(
      InstagramGalleryActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, p0Injection());
    BaseActivity_MembersInjector.injectMUIEventBus(instance, uiEventBusprovider());
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, lifecycleManagerprovider());
    BaseActivity_MembersInjector.injectMProgress(instance, toastProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, trackerprovider());
    BaseActivity_MembersInjector.injectMUser(instance, loggedInUserprovider());
    // The first get of dialogProvider builds the AlertBar with DataEventBusProvider. The
    // BaseActionActivity slot further down gets this same cached AlertBar.
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, clearNotificationInteractorprovider());
    BaseActivity_MembersInjector.injectMActionTracker(instance, actionTrackerprovider());
    // The first use creates the PageTracker through TrackingServiceFactory, which reads the
    // setting config store through its provider; later activities reuse that tracker.
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingV3Provider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, loginStoreprovider());
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, actionCounterprovider());
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, activityCounterprovider());
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createCommonLoginHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    // Uses the same static method as the standalone MembersInjector, so both paths set the field
    // the same way.
    InstagramGalleryActivityMembersInjector.injectInstagramClient(instance, instagramClientprovider());
    return instance;
  }

  /**
   * Called three times for each activity injection: once directly and once through each of the two
   * helpers, every time as a separate lookup.
   */
  private LoginStore loginStoreprovider() {
    LoginStore loginStore = userComponent.loginStore();
    Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
    return loginStore;
  }

  private ActionTracker actionTrackerprovider() {
    ActionTracker actionTracker = userComponent.actionTracker();
    Preconditions.checkNotNull(actionTracker, "Cannot return null from a non-@Nullable component method");
    return actionTracker;
  }

  private ClearNotificationInteractor clearNotificationInteractorprovider() {
    ClearNotificationInteractor clearNotificationInteractor = userComponent.clearNotificationInteractor();
    Preconditions.checkNotNull(clearNotificationInteractor, "Cannot return null from a non-@Nullable component method");
    return clearNotificationInteractor;
  }

  private UiEventBusHelper uiEventBusprovider() {
    UiEventBusHelper uiEventBusHelper = userComponent.uiEventBus();
    Preconditions.checkNotNull(uiEventBusHelper, "Cannot return null from a non-@Nullable component method");
    return uiEventBusHelper;
  }

  private LifecycleDispatcher lifecycleManagerprovider() {
    LifecycleDispatcher lifecycleDispatcher = userComponent.appLifeCycleManager();
    Preconditions.checkNotNull(lifecycleDispatcher, "Cannot return null from a non-@Nullable component method");
    return lifecycleDispatcher;
  }

  private Tracker trackerprovider() {
    Tracker tracker = userComponent.tracker();
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
    return tracker;
  }

  /**
   * Looked up per call; the gallery view and each activity receive whatever userComponent returns
   * at the time of injection.
   */
  private UserInfo loggedInUserprovider() {
    UserInfo userInfo = userComponent.loggedInUser();
    Preconditions.checkNotNull(userInfo, "Cannot return null from a non-@Nullable component method");
    return userInfo;
  }

  /**
   * A new presenter on each call, built over the user-scoped UI event bus; used by
   * injectActionBar.
   */
  public final ActionBarView.ActionBarPresenter createActionBarPresenter() {
    return new ActionBarView.ActionBarPresenter(uiEventBusprovider());
  }

  private ActivityCounter activityCounterprovider() {
    ActivityCounter activityCounter = userComponent.activityCounter();
    Preconditions.checkNotNull(activityCounter, "Cannot return null from a non-@Nullable component method");
    return activityCounter;
  }

  private ActionRequiredCounter actionCounterprovider() {
    ActionRequiredCounter actionRequiredCounter = userComponent.actionRequiredCounter();
    Preconditions.checkNotNull(actionRequiredCounter, "Cannot return null from a non-@Nullable component method");
    return actionRequiredCounter;
  }

  /**
   * Same lookup as p1Injection. The activity's client and the view's client are one object only if
   * userComponent returns the same instance each time.
   */
  private InstagramClient instagramClientprovider() {
    InstagramClient instagramClient = userComponent.instagramClient();
    Preconditions.checkNotNull(instagramClient, "Cannot return null from a non-@Nullable component method");
    return instagramClient;
  }

  /**
   * Both login helpers take the login store, and each call builds a new helper.
   */
  public final TrackLogLayoutHelper createTrackLogHelper() {
    return new TrackLogLayoutHelper(loginStoreprovider());
  }

  public final PageContainerHelper createCommonLoginHelper() {
    return new PageContainerHelper(loginStoreprovider());
  }

  public final FilePreviewPresenter createFilePreviewPresenter() {
    return new FilePreviewPresenter(fileDownloadInteractorprovider());
  }

  /**
   * A fresh download interactor for each presenter, built from the data event bus and OkHttpClient
   * that userComponent provides.
   */
  public final FileDownloadInteractor fileDownloadInteractorprovider() {
    return new FileDownloadInteractor(p0ForFileDownloadInteractor(), p1ForFileDownloadInteractor());
  }

  /**
   * Same lookup as p0Injection, used only on the file-download path.
   */
  private EventBusWrapper p0ForFileDownloadInteractor() {
    EventBusWrapper eventBusWrapper = userComponent.dataEventBus();
    Preconditions.checkNotNull(eventBusWrapper, "Cannot return null from a non-@Nullable component method");
    return eventBusWrapper;
  }

  private OkHttpClient p1ForFileDownloadInteractor() {
    OkHttpClient okHttpClient = userComponent.okHttpClient();
    Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable component method");
    return okHttpClient;
  }

  /**
   * The component accessors return the cached instances, so callers get the same objects that were
   * injected into views. The first permissionProvider call triggers PermissionsFactory with the
   * login and permission store providers.
   */
  @Override
  public PermissionManager permissionProvider() {
    return permissionProviderProvider.get();
  }

  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }

  @Override
  public ShakeHandler shakeHandler() {
    return shakeHandlerProvider.get();
  }

  @Override
  public void inject(ActionBarView instance) {
    injectActionBar(instance);
  }

  /**
   * The ActionBarView gets a fresh presenter on each injection, while the navigator and lifecycle
   * observer are the cached ones it shares with the gallery view.
   */
  @CanIgnoreReturnValue
  public final ActionBarView injectActionBar(ActionBarView instance) {
    ActionBarMembersInjector.injectUiEventBusHelper(instance, uiEventBusprovider());
    ActionBarMembersInjector.injectLifecycleObserver(instance, toastHelperProvider.get());
    ActionBarMembersInjector.injectPresenter(instance, createActionBarPresenter());
    ActionBarMembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActionBarMembersInjector.injectFeatureToggleManager(instance, toggleManagerprovider());
    return instance;
  }

  /**
   * Looked up at each action bar injection; this component keeps no copy.
   */
  private FeatureToggleManager toggleManagerprovider() {
    FeatureToggleManager featureToggleManager = userComponent.featureToggleManager();
    Preconditions.checkNotNull(featureToggleManager, "Cannot return null from a non-@Nullable component method");
    return featureToggleManager;
  }

  @Override
  public void inject(FilePreviewView filePreviewView) {
    injectFilePreviewFragment(filePreviewView);
  }

  /**
   * The file preview view gets the same cached observer, ActionBar, Activity and LoadingOverlay as
   * the gallery view, plus its own new FilePreviewPresenter.
   */
  @CanIgnoreReturnValue
  public final FilePreviewView injectFilePreviewFragment(FilePreviewView instance) {
    FilePreviewViewInjector.injectUtils(instance, toastHelperProvider.get());
    FilePreviewViewInjector.injectPresenter(instance, createFilePreviewPresenter());
    FilePreviewViewInjector.injectActionBar(instance, actionBarProvider.get());
    FilePreviewViewInjector.injectActivity(instance, activityProvider.get());
    FilePreviewViewInjector.injectUiHelper(instance, toastProvider.get());
    return instance;
  }

  @Override
  public void inject(FilePreviewActivity filePreviewActivity) {
    injectFilePreviewActivity(filePreviewActivity);
  }

  /**
   * Same base-class wiring as the Instagram gallery activity, without the InstagramClient field.
   */
  @CanIgnoreReturnValue
  public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, p0Injection());
    BaseActivity_MembersInjector.injectMUIEventBus(instance, uiEventBusprovider());
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, lifecycleManagerprovider());
    BaseActivity_MembersInjector.injectMProgress(instance, toastProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, trackerprovider());
    BaseActivity_MembersInjector.injectMUser(instance, loggedInUserprovider());
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, clearNotificationInteractorprovider());
    BaseActivity_MembersInjector.injectMActionTracker(instance, actionTrackerprovider());
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingV3Provider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, loginStoreprovider());
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, actionCounterprovider());
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, activityCounterprovider());
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createCommonLoginHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }

  @Override
  public void inject(BetterBaseActivity betterBaseActivity) {
    injectBaseActivity(betterBaseActivity);
  }

  /**
   * Sets only the BaseActivity members; no BaseActionActivity field is set for this type.
   */
  @CanIgnoreReturnValue
  public final BetterBaseActivity injectBaseActivity(BetterBaseActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, p0Injection());
    BaseActivity_MembersInjector.injectMUIEventBus(instance, uiEventBusprovider());
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, lifecycleManagerprovider());
    BaseActivity_MembersInjector.injectMProgress(instance, toastProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, trackerprovider());
    BaseActivity_MembersInjector.injectMUser(instance, loggedInUserprovider());
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, clearNotificationInteractorprovider());
    BaseActivity_MembersInjector.injectMActionTracker(instance, actionTrackerprovider());
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingV3Provider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, loginStoreprovider());
    return instance;
  }

  /**
   * Adapts a userComponent accessor to the Provider interface so a factory can take it. Each get
   * does a null-checked lookup and keeps nothing.
   */
  public static class SettingConfigStoreProvider implements javax.inject.Provider<SettingConfigStore> {
    public final UserComponent userComponent;

    public SettingConfigStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SettingConfigStore get() {
      SettingConfigStore settingConfigStore = userComponent.settingConfigStore();
      Preconditions.checkNotNull(settingConfigStore, "Cannot return null from a non-@Nullable component method");
      return settingConfigStore;
    }
  }

  /**
   * Same adapter for the data event bus; DialogsFactory consumes it.
   */
  public static class DataEventBusProvider implements javax.inject.Provider<EventBusWrapper> {
    public final UserComponent userComponent;

    public DataEventBusProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EventBusWrapper get() {
      EventBusWrapper eventBusWrapper = userComponent.dataEventBus();
      Preconditions.checkNotNull(eventBusWrapper, "Cannot return null from a non-@Nullable component method");
      return eventBusWrapper;
    }
  }

  /**
   * Consumed by PermissionsFactory.
   */
  public static class PermissionStoreProvider implements javax.inject.Provider<PermissionRequestStore> {
    public final UserComponent userComponent;

    public PermissionStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PermissionRequestStore get() {
      PermissionRequestStore permissionRequestStore = userComponent.permissionStore();
      Preconditions.checkNotNull(permissionRequestStore, "Cannot return null from a non-@Nullable component method");
      return permissionRequestStore;
    }
  }

  /**
   * Consumed by PermissionsFactory together with the permission store provider.
   */
  public static class LoginStoreProvider implements javax.inject.Provider<LoginStore> {
    public final UserComponent userComponent;

    public LoginStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LoginStore get() {
      LoginStore loginStore = userComponent.loginStore();
      Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
      return loginStore;
    }
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with NullPointerException,
   * and build rejects an input that was never set.
   */
  public static final class Builder {
    public ActivityModule activity;

    public UserComponent userComponent;

    public Builder() {
    }

    public Builder activity(ActivityModule activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    public Builder userComponent(UserComponent userComponentParam) {
      this.userComponent = Preconditions.checkNotNull(userComponentParam);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class whose setter was never
     * called. The caller sees only the interface type.
     */
    public InstagramGalleryComponent build() {
      Preconditions.checkBuilderRequirement(activity, ActivityModule.class);
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new InstagramGalleryComponentImpl(activity, userComponent);
    }
  }
}
