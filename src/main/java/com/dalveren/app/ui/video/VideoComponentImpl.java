/*
 * Wires dependencies into video screens and into the shared screens and views covered by the
 * activity-level component. The constructor runs initialize once, which builds per-component
 * providers from the ActivityModule and thin providers that forward to the UserComponent. Every
 * inject method then fills the target's fields from three sources: those providers, helper objects
 * created new for that call, or values read straight from the UserComponent with a null check.
 * Builder checks that both the module and the user component are set before build calls the
 * constructor.
 */
package com.dalveren.app.ui.video;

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
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.LoginStore;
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
import com.dalveren.app.ui.video.trim.VideoTrimActivity;
import com.dalveren.app.ui.video.trim.VideoTrimFragment;
import com.dalveren.app.ui.video.trim.VideoTrimInjector;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.shake.ShakeHandler;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Scoped objects come from the DoubleCheck-wrapped fields, so within one instance every get()
 * after the first returns the same object. The forwarding providers ask the UserComponent again on
 * each call.
 */
public final class VideoComponentImpl implements VideoComponent {
  /**
   * Every Provider field is assigned only in initialize and stays null until then, so no inject
   * method may run before the constructor finishes.
   */
  public Provider<ShakeHandler> shakeHandlerProvider;

  public Provider<ViewLifecycleObserver> sessionUtilProvider;

  public Provider<PermissionManager> permissionsProvider;

  public Provider<Activity> activityProvider;

  public Provider<LoadingOverlay> commonUiProvider;

  public Provider<AlertBar> commonDialogProvider;

  /**
   * Used only as an input to PermissionsFactory, not injected directly; user-level login store
   * injections read userComponent.loginStore() instead.
   */
  public Provider<LoginStore> loginStoreProvider;

  /**
   * Like loginStoreProvider, this is consumed only by PermissionsFactory.
   */
  public Provider<PermissionRequestStore> permissionStoreProvider;

  public Provider<ActionBar> actionBarProvider;

  /**
   * Feeds DialogsFactory only; activities receive the data event bus directly from userComponent.
   */
  public Provider<EventBusWrapper> dataEventBusProvider;

  /**
   * Feeds TrackingServiceFactory only.
   */
  public Provider<SettingConfigStore> settingConfigStoreProvider;

  public Provider<PageTracker> trackerV3Provider;

  public Provider<Navigator> navigatorProvider;

  /**
   * Read directly by the inject and create methods for user-level objects. Each read goes through
   * checkNotNull, so a null from any accessor fails with a NullPointerException at injection time
   * rather than later in the screen.
   */
  public final UserComponent userComponent;

  /**
   * Neither argument is null-checked here; Builder.build is the path that checks them before
   * calling this.
   */
  public VideoComponentImpl(
      ActivityModule activityModuleParam, UserComponent userComponentParam) {

    this.userComponent = userComponentParam;
    initialize(activityModuleParam, userComponentParam);
  }

  /**
   * Each build() from a new Builder makes a separate component whose scoped providers share no
   * instances with any other component.
   */
  public static Builder builder() {
    return new VideoComponentImpl.Builder();
  }

  /**
   * Order matters where one provider feeds another. The login and permission store providers must
   * exist before PermissionsFactory.create, dataEventBusProvider before DialogsFactory.create, and
   * settingConfigStoreProvider before TrackingServiceFactory.create, because each factory receives
   * the field's current value and would get null otherwise. DoubleCheck.provider wraps a factory
   * so that its first get() creates the object and later calls return that same instance.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(
      ActivityModule activityModuleParam, final UserComponent userComponentParam) {
    // Scoped here, so navigator(), every activity injector, AvatarView and ActivityItemView all
    // receive one shared Navigator for the life of this component.
    navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam));
    sessionUtilProvider = DoubleCheck.provider(UtilFactory.create(activityModuleParam));
    shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModuleParam));
    // Not wrapped in DoubleCheck, so no copy is cached here and each get() asks the UserComponent
    // again.
    loginStoreProvider = new LoginStoreProvider(userComponentParam);
    permissionStoreProvider = new PermissionStoreProvider(userComponentParam);
    permissionsProvider =
        DoubleCheck.provider(
            PermissionsFactory.create(
                activityModuleParam, loginStoreProvider, permissionStoreProvider));
    actionBarProvider = DoubleCheck.provider(ActionBarFactory.create(activityModuleParam));
    activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    // One LoadingOverlay per component. It becomes the activities' progress field,
    // FilePreviewView's UI helper and VideoTrimFragment's presenter field, so all of them share
    // it.
    commonUiProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModuleParam));
    dataEventBusProvider = new DataEventBusProvider(userComponentParam);
    // The alert bar's factory takes the data event bus, which reaches it from the UserComponent
    // through dataEventBusProvider.
    commonDialogProvider =
        DoubleCheck.provider(
            DialogsFactory.create(activityModuleParam, dataEventBusProvider));
    settingConfigStoreProvider = new SettingConfigStoreProvider(userComponentParam);
    trackerV3Provider =
        DoubleCheck.provider(
            TrackingServiceFactory.create(activityModuleParam, settingConfigStoreProvider));
  }

  /**
   * Inherited component methods such as this one delegate to the matching inject helper. That
   * helper returns the instance for chaining, but the result is dropped here.
   */
  @Override
  public void inject(ActionBarView arg0) {
    injectActionBarView(arg0);
  }

  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }

  /**
   * Fills the fields handled by BaseActivity_MembersInjector first, then those handled by
   * BaseActionActivity_MembersInjector; VideoTrimActivity and VideoViewerActivity go through the
   * same sequence. If any userComponent accessor returns null, checkNotNull throws and every field
   * later in the sequence stays unset.
   */
  @CanIgnoreReturnValue
  public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(
        instance,
        Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(
        instance,
        Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(
        instance,
        Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    // The progress overlay and alert bar are this component's scoped instances, not user-level
    // ones.
    BaseActivity_MembersInjector.injectMProgress(instance, commonUiProvider.get());
    BaseActivity_MembersInjector.injectMTracker(
        instance,
        Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(
        instance,
        Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, commonDialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        instance,
        Preconditions.checkNotNull(
            userComponent.clearNotificationInteractor(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(
        instance,
        Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    // The V3 tracker is this component's scoped instance, while the other tracker fields come from
    // the UserComponent.
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackerV3Provider.get());
    BaseActivity_MembersInjector.injectMLoginStore(
        instance,
        Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(
        instance,
        Preconditions.checkNotNull(
            userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(
        instance,
        Preconditions.checkNotNull(
            userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    // The base and action-level alert bar fields get the same AlertBar, because
    // commonDialogProvider returns its cached first result.
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, commonDialogProvider.get());
    // createUserHelper and createTrackLogHelper build new objects on every call, so each injected
    // activity gets its own PageContainerHelper and TrackLogLayoutHelper, each holding the
    // UserComponent's LoginStore.
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createUserHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(
        instance, createTrackLogHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ActionBarView injectActionBarView(ActionBarView instance) {
    ActionBarMembersInjector.injectUiEventBusHelper(
        instance,
        Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    ActionBarMembersInjector.injectLifecycleObserver(instance, sessionUtilProvider.get());
    ActionBarMembersInjector.injectPresenter(instance, createActionBarBuilder());
    ActionBarMembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActionBarMembersInjector.injectFeatureToggleManager(
        instance,
        Preconditions.checkNotNull(userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Not scoped: each call returns a new presenter wired to the UserComponent's UI event bus.
   */
  public final ActionBarView.ActionBarPresenter createActionBarBuilder() {
    return new ActionBarView.ActionBarPresenter(Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new interactor per call from the UserComponent's data event bus and okHttpClient();
   * only createFilePreviewHelper uses it.
   */
  public final FileDownloadInteractor createFileDownloadInteractor() {
    return new FileDownloadInteractor(
        Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reached through injectTrimActivity and follows the same field sequence as
   * injectFilePreviewActivity.
   */
  @CanIgnoreReturnValue
  public final VideoTrimActivity injectVideoTrimActivity(VideoTrimActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(
        instance,
        Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(
        instance,
        Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(
        instance,
        Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, commonUiProvider.get());
    BaseActivity_MembersInjector.injectMTracker(
        instance,
        Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(
        instance,
        Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, commonDialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        instance,
        Preconditions.checkNotNull(
            userComponent.clearNotificationInteractor(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(
        instance,
        Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackerV3Provider.get());
    BaseActivity_MembersInjector.injectMLoginStore(
        instance,
        Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(
        instance,
        Preconditions.checkNotNull(
            userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(
        instance,
        Preconditions.checkNotNull(
            userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, commonDialogProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createUserHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(
        instance, createTrackLogHelper());
    return instance;
  }

  /**
   * Each call wraps the UserComponent's LoginStore in a new PageContainerHelper, which becomes the
   * action activity's info view field.
   */
  public final PageContainerHelper createUserHelper() {
    return new PageContainerHelper(Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds a new TrackLogLayoutHelper over the same LoginStore for the action activity's
   * track log overlay field.
   */
  public final TrackLogLayoutHelper createTrackLogHelper() {
    return new TrackLogLayoutHelper(Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The first get() builds the PermissionManager from the ActivityModule plus the login and
   * permission store providers; later calls return that same manager.
   */
  @Override
  public PermissionManager permissionProvider() {
    return permissionsProvider.get();
  }

  @Override
  public ShakeHandler shakeHandler() {
    return shakeHandlerProvider.get();
  }

  @Override
  public void inject(FilePreviewView arg0) {
    injectFilePreviewFragment2(arg0);
  }

  /**
   * Gives the view its own FilePreviewPresenter, backed by a new FileDownloadInteractor. The
   * utils, action bar, activity and UI helper are this component's shared scoped instances.
   */
  @CanIgnoreReturnValue
  public final FilePreviewView injectFilePreviewFragment2(FilePreviewView instance) {
    FilePreviewViewInjector.injectUtils(instance, sessionUtilProvider.get());
    FilePreviewViewInjector.injectPresenter(instance, createFilePreviewHelper());
    FilePreviewViewInjector.injectActionBar(instance, actionBarProvider.get());
    FilePreviewViewInjector.injectActivity(instance, activityProvider.get());
    FilePreviewViewInjector.injectUiHelper(instance, commonUiProvider.get());
    return instance;
  }

  public final FilePreviewPresenter createFilePreviewHelper() {
    return new FilePreviewPresenter(createFileDownloadInteractor());
  }

  /**
   * Runs only the BaseActivity_MembersInjector steps. Action counters, the info view and the track
   * log overlay are left unset, unlike the three activity injectors that also run
   * BaseActionActivity_MembersInjector.
   */
  @CanIgnoreReturnValue
  public final BetterBaseActivity injectBaseActivity(BetterBaseActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(
        instance,
        Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(
        instance,
        Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(
        instance,
        Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, commonUiProvider.get());
    BaseActivity_MembersInjector.injectMTracker(
        instance,
        Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(
        instance,
        Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, commonDialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        instance,
        Preconditions.checkNotNull(
            userComponent.clearNotificationInteractor(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(
        instance,
        Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackerV3Provider.get());
    BaseActivity_MembersInjector.injectMLoginStore(
        instance,
        Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  public final AvatarView injectAvatarView(AvatarView instance) {
    AvatarInjector.injectProfileRouter(instance, navigatorProvider.get());
    return instance;
  }

  @Override
  public void inject(MaterialTabView arg0) {
    // No members to inject
  }

  @Override
  public void inject(ActivityItemView arg0) {
    injectHomeActivity(arg0);
  }

  /**
   * Sets only the router field, from the scoped navigator.
   */
  @CanIgnoreReturnValue
  public final ActivityItemView injectHomeActivity(ActivityItemView instance) {
    ActivityItemViewInjector.injectRouter(instance, navigatorProvider.get());
    return instance;
  }

  @Override
  public void inject(AvatarView arg0) {
    injectAvatarView(arg0);
  }

  @Override
  public void inject(BetterBaseActivity arg0) {
    injectBaseActivity(arg0);
  }

  @Override
  public void inject(FilePreviewActivity arg0) {
    injectFilePreviewActivity(arg0);
  }

  /**
   * The four VideoComponent methods each forward to an inject helper and drop its return value.
   */
  @Override
  public void injectVideoTrimFragment(VideoTrimFragment videoTrimFragment) {
    injectTrimFragmentMembers(videoTrimFragment);
  }

  @Override
  public void injectVideoFrame(VideoViewerFrame frame) {
    injectVideoFrameMembers(frame);
  }

  @Override
  public void injectVideoViewerActivity(VideoViewerActivity activity) {
    injectVideoViewerMembers(activity);
  }

  @Override
  public void injectTrimActivity(VideoTrimActivity activity) {
    injectVideoTrimActivity(activity);
  }

  /**
   * Sets the fragment's activity and its presenter field; the presenter field receives the scoped
   * LoadingOverlay from commonUiProvider.
   */
  @CanIgnoreReturnValue
  public final VideoTrimFragment injectTrimFragmentMembers(VideoTrimFragment instance) {
    VideoTrimInjector.injectActivity(instance, activityProvider.get());
    VideoTrimInjector.injectPresenter(instance, commonUiProvider.get());
    return instance;
  }

  /**
   * The frame gets only the scoped Activity. VideoViewerFrame reaches this from its constructor
   * through injectVideoFrame.
   */
  @CanIgnoreReturnValue
  public final VideoViewerFrame injectVideoFrameMembers(VideoViewerFrame instance) {
    VideoViewerInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  /**
   * Same sequence as injectFilePreviewActivity, so a VideoViewerActivity gets the base fields, the
   * action counters, and its own new info view and track log helpers.
   */
  @CanIgnoreReturnValue
  public final VideoViewerActivity injectVideoViewerMembers(VideoViewerActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(
        instance,
        Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(
        instance,
        Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(
        instance,
        Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, commonUiProvider.get());
    BaseActivity_MembersInjector.injectMTracker(
        instance,
        Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(
        instance,
        Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, commonDialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        instance,
        Preconditions.checkNotNull(
            userComponent.clearNotificationInteractor(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(
        instance,
        Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackerV3Provider.get());
    BaseActivity_MembersInjector.injectMLoginStore(
        instance,
        Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(
        instance,
        Preconditions.checkNotNull(
            userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(
        instance,
        Preconditions.checkNotNull(
            userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, commonDialogProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createUserHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(
        instance, createTrackLogHelper());
    return instance;
  }

  /**
   * Both setters reject null at once through checkNotNull and may be called in either order;
   * calling one twice keeps the last value.
   */
  public static final class Builder {
    public ActivityModule activity;

    public UserComponent userComponent;

    public Builder activity(ActivityModule module) {
      this.activity = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for a part that was never set. For
     * example, builder().activity(module).build() fails on UserComponent before any provider is
     * created.
     */
    public VideoComponent build() {
      Preconditions.checkBuilderRequirement(activity, ActivityModule.class);
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new VideoComponentImpl(activity, userComponent);
    }

    public Builder userComponent(UserComponent component) {
      this.userComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Adapts a UserComponent accessor to the Provider type that the factories in initialize expect.
   * Its get() asks the UserComponent on every call and throws NullPointerException if the result
   * is null.
   */
  public static class DataEventBusProvider implements Provider<EventBusWrapper> {
    public final UserComponent userComponent;

    public DataEventBusProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EventBusWrapper get() {
      return Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern as DataEventBusProvider, for loginStore().
   */
  public static class LoginStoreProvider implements Provider<LoginStore> {
    public final UserComponent userComponent;

    public LoginStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LoginStore get() {
      return Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for permissionStore().
   */
  public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {
    public final UserComponent userComponent;

    public PermissionStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PermissionRequestStore get() {
      return Preconditions.checkNotNull(userComponent.permissionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for settingConfigStore().
   */
  public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
    public final UserComponent userComponent;

    public SettingConfigStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SettingConfigStore get() {
      return Preconditions.checkNotNull(userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
