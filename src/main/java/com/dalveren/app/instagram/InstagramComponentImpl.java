/*
 * Dagger component implementation that wires the Instagram auth screen and the shared activity
 * types from an ActivityModule and a UserComponent. The builder requires both inputs. The
 * constructor stores the user component and creates the providers in initialize. Each inject
 * method then copies values from those providers, or from user component getters, into the target
 * through static injector helpers. Providers wrapped in DoubleCheck give one instance per
 * component; the rest, and the new-object helpers, fetch or build afresh on every call.
 */
package com.dalveren.app.instagram;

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
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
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
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.shake.ShakeHandler;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class InstagramComponentImpl
implements InstagramComponent {
  /**
   * Most inject methods read this at injection time, so each injection gets whatever the user
   * component returns at that moment.
   */
  private final UserComponent userComponent;

  /**
   * Scoped, so one Navigator per component is shared by every injection that takes a Navigator and
   * by navigator().
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Scoped observer shared by the file preview view and the action bar view.
   */
  private Provider<ViewLifecycleObserver> viewLifecycleObserverProvider;

  /**
   * Scoped; it is handed out only through shakeHandler().
   */
  private Provider<ShakeHandler> shakeHandlerProvider;

  /**
   * Unscoped, so each get() asks the user component again. Only PermissionsFactory uses it; the
   * inject methods read loginStore() directly.
   */
  private Provider<LoginStore> loginStoreProvider;

  /**
   * Unscoped and, like the login store provider, passed only to PermissionsFactory.
   */
  private Provider<PermissionRequestStore> permissionStoreProvider;

  /**
   * Scoped manager built from the module and the two store providers; only permissionProvider()
   * hands it out.
   */
  private Provider<PermissionManager> permissionManagerProvider;

  /**
   * Scoped action bar, used only by the file preview view injection.
   */
  private Provider<ActionBar> actionBar2Provider;

  /**
   * Scoped activity, used only by the file preview view injection.
   */
  private Provider<Activity> activityProvider;

  /**
   * Scoped overlay shared by the progress field of each activity injection and by the file preview
   * view's ui helper.
   */
  private Provider<LoadingOverlay> loadingOverlayProvider;

  /**
   * Unscoped and fed only into DialogsFactory, because the inject methods call dataEventBus()
   * directly.
   */
  private Provider<EventBusWrapper> dataEventBusProvider;

  /**
   * Scoped, so an action activity gets the same alert bar in both its BaseActivity and
   * BaseActionActivity fields.
   */
  private Provider<AlertBar> alertBarProvider;

  /**
   * Unscoped; it is used only to build the page tracker.
   */
  private Provider<SettingConfigStore> settingConfigStoreProvider;

  /**
   * Scoped tracker built from the module and the settings store provider, injected as the BI
   * tracker of each activity.
   */
  private Provider<PageTracker> pageTrackerProvider;

  /**
   * Private; instances come only from ComponentBuilder.build, which has already rejected missing
   * inputs.
   */
  private InstagramComponentImpl(ActivityModule activityModuleParam, UserComponent userComponentParam) {
    userComponent = userComponentParam;
    initialize(activityModuleParam, userComponentParam);
  }

  public static InstagramComponentImpl.ComponentBuilder builder() {
    return new InstagramComponentImpl.ComponentBuilder();
  }

  /**
   * Builds a new presenter on every call, so each action bar view gets its own presenter around
   * the user component's ui event bus.
   */
  private ActionBarView.ActionBarPresenter newUiEventBusBuilder() {
    return new ActionBarView.ActionBarPresenter(
    Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new helper for each injection, built from the user component's login store.
   */
  private TrackLogLayoutHelper newLoginTrackLogger() {
    return new TrackLogLayoutHelper(
    Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam, final UserComponent userComponentParam) {
    // DoubleCheck makes the factory's value on the first get() and returns that same object on
    // every later call for this component.
    navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam));
    viewLifecycleObserverProvider = DoubleCheck.provider(UtilFactory.create(activityModuleParam));
    shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModuleParam));
    // These plain providers are not cached: each get() calls the user component again.
    loginStoreProvider = new LoginStoreProvider(userComponentParam);
    permissionStoreProvider = new PermissionStoreProvider(userComponentParam);
    // For example, the first permissionProvider() call runs the factory once, and a second call
    // returns the same manager without running it again.
    permissionManagerProvider = DoubleCheck.provider(
    PermissionsFactory.create(activityModuleParam, loginStoreProvider, permissionStoreProvider));
    actionBar2Provider = DoubleCheck.provider(ActionBarFactory.create(activityModuleParam));
    activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    loadingOverlayProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModuleParam));
    dataEventBusProvider = new DataEventBusProvider(userComponentParam);
    alertBarProvider = DoubleCheck.provider(DialogsFactory.create(activityModuleParam, dataEventBusProvider));
    settingConfigStoreProvider = new SettingConfigStoreProvider(userComponentParam);
    pageTrackerProvider = DoubleCheck.provider(
    TrackingServiceFactory.create(activityModuleParam, settingConfigStoreProvider));
  }

  @CanIgnoreReturnValue
  private InstagramAuthView injectAuthView(InstagramAuthView member) {
    InstagramAuthViewInjector.injectClient(member,
    Preconditions.checkNotNull(userComponent.instagramClient(), "Cannot return null from a non-@Nullable component method"));
    return member;
  }

  @Override
  public void inject(InstagramAuthView authView) {
    // The returned member is not needed here; the view is filled in place.
    injectAuthView(authView);
  }

  @CanIgnoreReturnValue
  private InstagramAuthPage injectAuthPage(InstagramAuthPage member) {
    BaseActivity_MembersInjector.injectMEventBus(member,
    Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(member,
    Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(member,
    Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    // Scoped values such as this overlay, the alert bar, the navigator and the page tracker are
    // the same objects given to other targets of this component.
    BaseActivity_MembersInjector.injectMProgress(member, loadingOverlayProvider.get());
    BaseActivity_MembersInjector.injectMTracker(member,
    Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(member,
    Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(member, alertBarProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(member, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(member,
    Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(member,
    Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(member, pageTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(member,
    Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(member,
    Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(member,
    Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(member, alertBarProvider.get());
    // A fresh PageContainerHelper, and on the next line a fresh TrackLogLayoutHelper, are made for
    // each page injected.
    BaseActionActivity_MembersInjector.injectMInfoView(member, newLoginCounter());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(member, newLoginTrackLogger());
    // Uses the same getter as the view injection, so the page and its auth view receive whatever
    // instagramClient() returns at each call.
    InstagramAuthPageInjector.injectClient(member,
    Preconditions.checkNotNull(userComponent.instagramClient(), "Cannot return null from a non-@Nullable component method"));
    return member;
  }

  @Override
  public void inject(InstagramAuthPage activity) {
    injectAuthPage(activity);
  }

  @CanIgnoreReturnValue
  private AvatarView injectAvatarView(AvatarView member) {
    // The shared navigator is passed in as the avatar's profile router.
    AvatarInjector.injectProfileRouter(member, navigatorProvider.get());
    return member;
  }

  /**
   * These overrides come from ActivityComponent, since InstagramComponent itself declares only the
   * page and view inject methods.
   */
  @Override
  public void inject(AvatarView avatarView) {
    injectAvatarView(avatarView);
  }

  @CanIgnoreReturnValue
  private ActivityItemView injectHomeActivity(ActivityItemView member) {
    // The item view also receives the shared navigator, as its router.
    ActivityItemViewInjector.injectRouter(member, navigatorProvider.get());
    return member;
  }

  @Override
  public void inject(ActivityItemView activityItemView) {
    injectHomeActivity(activityItemView);
  }

  @CanIgnoreReturnValue
  private FilePreviewView injectFilePreviewFragment(FilePreviewView member) {
    // For the file preview view, the observer, action bar, activity and overlay are scoped, while
    // the presenter is built new for each injection.
    FilePreviewViewInjector.injectUtils(member, viewLifecycleObserverProvider.get());
    FilePreviewViewInjector.injectPresenter(member, newFilePreviewPresenter());
    FilePreviewViewInjector.injectActionBar(member, actionBar2Provider.get());
    FilePreviewViewInjector.injectActivity(member, activityProvider.get());
    FilePreviewViewInjector.injectUiHelper(member, loadingOverlayProvider.get());
    return member;
  }

  @Override
  public void inject(FilePreviewView filePreviewView) {
    injectFilePreviewFragment(filePreviewView);
  }

  @CanIgnoreReturnValue
  private FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity member) {
    BaseActivity_MembersInjector.injectMEventBus(member,
    Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(member,
    Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(member,
    Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(member, loadingOverlayProvider.get());
    BaseActivity_MembersInjector.injectMTracker(member,
    Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(member,
    Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(member, alertBarProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(member, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(member,
    Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(member,
    Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(member, pageTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(member,
    Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(member,
    Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(member,
    Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(member, alertBarProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(member, newLoginCounter());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(member, newLoginTrackLogger());
    return member;
  }

  @Override
  public void inject(FilePreviewActivity obj) {
    injectFilePreviewActivity(obj);
  }

  @CanIgnoreReturnValue
  private BetterBaseActivity injectBaseActivity(BetterBaseActivity member) {
    BaseActivity_MembersInjector.injectMEventBus(member,
    Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(member,
    Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(member,
    Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(member, loadingOverlayProvider.get());
    BaseActivity_MembersInjector.injectMTracker(member,
    Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(member,
    Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(member, alertBarProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(member, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(member,
    Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(member,
    Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(member, pageTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(member,
    Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    return member;
  }

  @Override
  public void inject(BetterBaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(MaterialTabView materialTabView) {
  }

  @CanIgnoreReturnValue
  private ActionBarView injectActionBarView(ActionBarView member) {
    ActionBarMembersInjector.injectUiEventBusHelper(member,
    Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    ActionBarMembersInjector.injectLifecycleObserver(member, viewLifecycleObserverProvider.get());
    ActionBarMembersInjector.injectPresenter(member, newUiEventBusBuilder());
    ActionBarMembersInjector.injectNavigator(member, navigatorProvider.get());
    ActionBarMembersInjector.injectFeatureToggleManager(member,
    Preconditions.checkNotNull(userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
    return member;
  }

  @Override
  public void inject(ActionBarView actionBarView) {
    injectActionBarView(actionBarView);
  }

  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }

  @Override
  public PermissionManager permissionProvider() {
    return permissionManagerProvider.get();
  }

  @Override
  public ShakeHandler shakeHandler() {
    return shakeHandlerProvider.get();
  }

  /**
   * New interactor for each presenter, combining the user component's data event bus and OkHttp
   * client; a null from either getter throws.
   */
  private FileDownloadInteractor newFileDownloadInteractor() {
    return new FileDownloadInteractor(
        Preconditions.checkNotNull(userComponent.dataEventBus(),
    "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method")
    );
  }

  private FilePreviewPresenter newFilePreviewPresenter() {
    // For example, injecting two file preview views yields two presenters and two interactors, but
    // one shared action bar.
    return new FilePreviewPresenter(newFileDownloadInteractor());
  }

  /**
   * New helper for each activity's info view, built from the login store.
   */
  private PageContainerHelper newLoginCounter() {
    return new PageContainerHelper(
    Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Collects the two required inputs. The setters reject null at once, and build rejects any input
   * that was never set.
   */
  public static final class ComponentBuilder {
    private ActivityModule activity;

    private UserComponent userComponent;

    private ComponentBuilder() {
    }

    public InstagramComponentImpl.ComponentBuilder activityModule(ActivityModule activityModuleParam) {
      // A null module throws NullPointerException here rather than at build time.
      activity = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public InstagramComponentImpl.ComponentBuilder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }

    public InstagramComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if its setter
      // was not called.
      Preconditions.checkBuilderRequirement(activity, ActivityModule.class);
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      // Each build makes a separate component with its own scoped instances.
      return new InstagramComponentImpl(activity, userComponent);
    }
  }

  /**
   * Adapts a user component getter to Provider for the factories. It caches nothing, and a null
   * result throws NullPointerException.
   */
  private static class DataEventBusProvider implements Provider<EventBusWrapper> {
    private final UserComponent userComponent;

    DataEventBusProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EventBusWrapper get() {
      return Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the login store passed to PermissionsFactory.
   */
  private static class LoginStoreProvider implements Provider<LoginStore> {
    private final UserComponent userComponent;

    LoginStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LoginStore get() {
      return Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the permission request store, which is also used only by PermissionsFactory.
   */
  private static class PermissionStoreProvider implements Provider<PermissionRequestStore> {
    private final UserComponent userComponent;

    PermissionStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PermissionRequestStore get() {
      return Preconditions.checkNotNull(userComponent.permissionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the settings store used by TrackingServiceFactory.
   */
  private static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
    private final UserComponent userComponent;

    SettingConfigStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SettingConfigStore get() {
      return Preconditions.checkNotNull(userComponent.settingConfigStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
