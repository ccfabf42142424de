/*
 * Wires the dependencies of activity-level screens and views by combining objects built from an
 * ActivityModule with objects fetched from a parent UserComponent. Builder collects both inputs,
 * and build constructs the component, whose constructor runs initialize to assign every Provider
 * field before any inject call can use them. Providers wrapped by DoubleCheck hand out one cached
 * instance for the life of this component, while the four nested providers and the create methods
 * fetch or build anew on each call. The interface inject methods forward to inject* helpers, which
 * fill fields through per-class injector helpers and return the instance.
 */
package com.dalveren.app.ui.base;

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
import com.dalveren.app.react.util.image.MediaControllerProxyActivity;
import com.dalveren.app.react.util.image.ReactPhotoProxyActivity;
import com.dalveren.app.react.util.image.ReactPhotoProxyActivity_MembersInjector;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbar.ActionBarMembersInjector;
import com.dalveren.app.ui.actionbar.ActionBarView;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.AvatarInjector;
import com.dalveren.app.ui.common.AvatarView;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.LoginStoreHelper;
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.filepreview.FilePreviewActivity;
import com.dalveren.app.ui.filepreview.FilePreviewPresenter;
import com.dalveren.app.ui.filepreview.FilePreviewView;
import com.dalveren.app.ui.filepreview.FilePreviewViewInjector;
import com.dalveren.app.ui.home.activity.ActivityItemView;
import com.dalveren.app.ui.home.activity.ActivityItemViewInjector;
import com.dalveren.app.ui.photo.PhotoProxyActivity;
import com.dalveren.app.ui.photo.PhotoProxyActivityInjector;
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

// Activity-scoped injector built on top of the user component.
public final class UserActivityComponent implements PhotoActivityInjector {
  /**
   * Cached through DoubleCheck in initialize, so every view and activity injected by this
   * component, and every caller of navigator(), gets the same Navigator instance.
   */
  public Provider<Navigator> navigatorProvider;
  /**
   * Cached ViewLifecycleObserver, handed to FilePreviewView as its utils and to ActionBarView as
   * its lifecycle observer; both share one instance per component.
   */
  public Provider<ViewLifecycleObserver> appUtilProvider;
  public Provider<ShakeHandler> shakeHandlerProvider;
  /**
   * Not cached: each get asks the user component again, through LoginStoreProvider. Within this
   * class it is read only when the permission manager factory is created.
   */
  public Provider<LoginStore> loginStoreProvider;
  public Provider<PermissionRequestStore> permissionStoreProvider;
  /**
   * Cached PermissionManager, built from the activity module and the two store providers above;
   * exposed through permissionProvider().
   */
  public Provider<PermissionManager> permissionProvider;
  public Provider<ActionBar> actionBarHelperProvider;
  public Provider<Activity> activityProvider;
  /**
   * Cached LoadingOverlay. It is injected as the progress field of each activity and as the UI
   * helper of FilePreviewView, so these share one overlay per component.
   */
  public Provider<LoadingOverlay> progressProvider;
  public Provider<EventBusWrapper> dataEventBusProvider;
  /**
   * Cached AlertBar, built with the data event bus provider. Action activities receive it twice,
   * once for the base activity field and once for the action activity field, and both fields hold
   * the same object.
   */
  public Provider<AlertBar> dialogManagerProvider;
  public Provider<SettingConfigStore> settingConfigStoreProvider;
  /**
   * Cached PageTracker, whose factory takes the settings store provider; it is injected as the v3
   * tracker of each activity.
   */
  public Provider<PageTracker> trackingProvider;
  /**
   * Parent component that supplies user-level objects. The inject and create methods read this
   * field directly, and each lookup goes through checkNotNull.
   */
  public final UserComponent userComponent;
  /**
   * Runs initialize once, so all Provider fields are assigned before the object is returned.
   * Building through Builder ensures that neither argument is null.
   */
  public UserActivityComponent(ActivityModule activityModule, UserComponent userComponentParam) {
    this.userComponent = userComponentParam;
    initialize(activityModule, userComponentParam);
  }
  /**
   * Callers must set both activity and userComponent before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Builds a new presenter on every call, so each ActionBarView injected gets its own presenter
   * over the user component's UI event bus. A null bus throws NullPointerException with the shown
   * message.
   */
  public final ActionBarView.ActionBarPresenter createActionBarHelper() {
    return new ActionBarView.ActionBarPresenter(Preconditions.checkNotNull((UiEventBusHelper) userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Each call yields a fresh helper over the user component's LoginStore; action activities get it
   * as their track-log overlay.
   */
  public final TrackLogLayoutHelper createTrackLogHelper() {
    return new TrackLogLayoutHelper(Preconditions.checkNotNull((LoginStore) userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Assignment order matters: permissionProvider reads loginStoreProvider and
   * permissionStoreProvider, dialogManagerProvider reads dataEventBusProvider, and
   * trackingProvider reads settingConfigStoreProvider. Each of these fields must be assigned above
   * the line that reads it, or that factory receives a null field.
   */
  public final void initialize(final ActivityModule activityModule,
      final UserComponent userComponentParam) {
    // DoubleCheck.provider wraps the factory so that the first get builds the object and later
    // gets return that same one, with thread-safe double-checked locking.
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule));
    this.appUtilProvider = DoubleCheck.provider(UtilFactory.create(activityModule));
    this.shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModule));
    // Plain providers over the user component, not wrapped in DoubleCheck, so the user component
    // is asked again on each get.
    this.loginStoreProvider = new LoginStoreProvider(userComponentParam);
    this.permissionStoreProvider = new PermissionStoreProvider(userComponentParam);
    // The permission manager factory is given the store providers, not the stores themselves.
    this.permissionProvider = DoubleCheck.provider(PermissionsFactory.create(activityModule, loginStoreProvider, permissionStoreProvider));
    // Action bar, activity and loading overlay come only from the activity module, each cached for
    // this component.
    this.actionBarHelperProvider = DoubleCheck.provider(ActionBarFactory.create(activityModule));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
    this.progressProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModule));
    this.dataEventBusProvider = new DataEventBusProvider(userComponentParam);
    // Receives the event bus provider rather than the bus, so the bus is looked up through the
    // user component whenever that provider's get runs.
    this.dialogManagerProvider = DoubleCheck.provider(DialogsFactory.create(activityModule, this.dataEventBusProvider));
    this.settingConfigStoreProvider = new SettingConfigStoreProvider(userComponentParam);
    // The tracking factory is handed the settings store provider assigned just above.
    this.trackingProvider = DoubleCheck.provider(TrackingServiceFactory.create(activityModule, settingConfigStoreProvider));
  }
  /**
   * Sets only the router, from the cached navigator. The instance is returned so callers can
   * chain, and the interface inject methods discard it.
   */
  @CanIgnoreReturnValue
  public final ActivityItemView injectHomeActivity(ActivityItemView instance) {
    ActivityItemViewInjector.injectRouter(instance, navigatorProvider.get());
    return instance;
  }
  /**
   * Sets only the profile router, again from the cached navigator shared with activities.
   */
  @CanIgnoreReturnValue
  public final AvatarView injectAvatarView(AvatarView instance) {
    AvatarInjector.injectProfileRouter(instance, navigatorProvider.get());
    return instance;
  }
  /**
   * Fills twelve base activity fields in a fixed order. Progress, alert bar, navigator and v3
   * tracker come from this component's cached providers; the other eight come from the user
   * component through checkNotNull. A null value throws NullPointerException with the shown
   * message and leaves the fields already set in place.
   */
  @CanIgnoreReturnValue
  public final BetterBaseActivity injectBetterBaseActivity(BetterBaseActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull((EventBusWrapper) userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull((UiEventBusHelper) userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull((LifecycleDispatcher) userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull((Tracker) userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull((UserInfo) userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull((ClearNotificationInteractor) userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull((ActionTracker) userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull((LoginStore) userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
  /**
   * The same twelve base activity fields as injectBetterBaseActivity, then five action activity
   * fields. The counters come from the user component, the alert bar is the same cached object as
   * in the base field, and the info view and track-log overlay are new helpers built for this
   * injection.
   */
  @CanIgnoreReturnValue
  public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull((EventBusWrapper) userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull((UiEventBusHelper) userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull((LifecycleDispatcher) userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull((Tracker) userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull((UserInfo) userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull((ClearNotificationInteractor) userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull((ActionTracker) userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull((LoginStore) userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull((ActionRequiredCounter) userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull((ActivityCounter) userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    // createLoginStoreHelper and createTrackLogHelper each build a new object, so two activities
    // never share these helpers.
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginStoreHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }
  /**
   * New helper over the user component's LoginStore on every call; used as each action activity's
   * info view.
   */
  public final LoginStoreHelper createLoginStoreHelper() {
    return new LoginStoreHelper(Preconditions.checkNotNull((LoginStore) userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * The presenter is built fresh for each fragment, with its own FileDownloadInteractor, while
   * utils, action bar, activity and UI helper are this component's cached instances.
   */
  @CanIgnoreReturnValue
  public final FilePreviewView injectFilePreviewFragment(FilePreviewView instance) {
    FilePreviewViewInjector.injectUtils(instance, appUtilProvider.get());
    FilePreviewViewInjector.injectPresenter(instance, createFilePreviewPresenter());
    FilePreviewViewInjector.injectActionBar(instance, actionBarHelperProvider.get());
    FilePreviewViewInjector.injectActivity(instance, activityProvider.get());
    FilePreviewViewInjector.injectUiHelper(instance, progressProvider.get());
    return instance;
  }
  /**
   * Fills the same field set as injectFilePreviewActivity: twelve base activity fields, then five
   * action activity fields.
   */
  @CanIgnoreReturnValue
  public final MediaControllerProxyActivity injectMediaControllerActivity(MediaControllerProxyActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull((EventBusWrapper) userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull((UiEventBusHelper) userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull((LifecycleDispatcher) userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull((Tracker) userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull((UserInfo) userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull((ClearNotificationInteractor) userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull((ActionTracker) userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull((LoginStore) userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull((ActionRequiredCounter) userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull((ActivityCounter) userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginStoreHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }
  /**
   * Fills the same seventeen fields as injectFilePreviewActivity, then two fields of
   * PhotoProxyActivity itself.
   */
  @CanIgnoreReturnValue
  public final PhotoProxyActivity injectPhotoActivity(PhotoProxyActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull((EventBusWrapper) userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull((UiEventBusHelper) userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull((LifecycleDispatcher) userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull((Tracker) userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull((UserInfo) userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull((ClearNotificationInteractor) userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull((ActionTracker) userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull((LoginStore) userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull((ActionRequiredCounter) userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull((ActivityCounter) userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginStoreHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    // Lifecycle dispatcher and logged-in user are fetched again from the user component instead of
    // reusing the values injected into the base fields above.
    PhotoProxyActivityInjector.injectLifeCycleManager(instance, Preconditions.checkNotNull((LifecycleDispatcher) userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    PhotoProxyActivityInjector.injectUser(instance, Preconditions.checkNotNull((UserInfo) userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
  /**
   * Fills the seventeen shared base and action activity fields, then one field of
   * ReactPhotoProxyActivity itself.
   */
  @CanIgnoreReturnValue
  public final ReactPhotoProxyActivity injectReactPhotoActivity(ReactPhotoProxyActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull((EventBusWrapper) userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull((UiEventBusHelper) userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull((LifecycleDispatcher) userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull((Tracker) userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull((UserInfo) userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull((ClearNotificationInteractor) userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull((ActionTracker) userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull((LoginStore) userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull((ActionRequiredCounter) userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull((ActivityCounter) userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogManagerProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginStoreHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    // ReactPhotoProxyActivity's own progress field gets the same cached LoadingOverlay as its base
    // progress field.
    ReactPhotoProxyActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
    return instance;
  }
  /**
   * Every call makes a new presenter and a new interactor beneath it; nothing here is cached.
   */
  public final FilePreviewPresenter createFilePreviewPresenter() {
    return new FilePreviewPresenter(createFileDownloadInteractor());
  }
  /**
   * The interactor needs the data event bus and the user component's OkHttpClient; if either is
   * null, NullPointerException is thrown before construction.
   */
  public final FileDownloadInteractor createFileDownloadInteractor() {
    return new FileDownloadInteractor(Preconditions.checkNotNull((EventBusWrapper) userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull((OkHttpClient) userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * The presenter is new for each view, through createActionBarHelper. The lifecycle observer and
   * navigator are cached, and the UI event bus and feature toggle manager come from the user
   * component.
   */
  @CanIgnoreReturnValue
  public final ActionBarView injectActionBar(ActionBarView instance) {
    ActionBarMembersInjector.injectUiEventBusHelper(instance, Preconditions.checkNotNull((UiEventBusHelper) userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    ActionBarMembersInjector.injectLifecycleObserver(instance, appUtilProvider.get());
    ActionBarMembersInjector.injectPresenter(instance, createActionBarHelper());
    ActionBarMembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActionBarMembersInjector.injectFeatureToggleManager(instance, Preconditions.checkNotNull((FeatureToggleManager) userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
  /**
   * The interface entry points below forward to their matching inject helper and drop the returned
   * instance.
   */
  @Override
  public void inject(ActionBarView actionBar) {
    injectActionBar(actionBar);
  }
  @Override
  public void inject(ActivityItemView homeActivityItemView) {
    injectHomeActivity(homeActivityItemView);
  }
  @Override
  public void inject(FilePreviewView filePreviewFragment) {
    injectFilePreviewFragment(filePreviewFragment);
  }
  @Override
  public void inject(FilePreviewActivity filePreviewActivity) {
    injectFilePreviewActivity(filePreviewActivity);
  }
  @Override
  public void inject(BetterBaseActivity betterBaseActivity) {
    injectBetterBaseActivity(betterBaseActivity);
  }
  @Override
  public void inject(MaterialTabView materialTabView) {
  }
  /**
   * navigator, permissionProvider and shakeHandler expose cached instances, so repeated calls
   * return the same object for this component.
   */
  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }
  @Override
  public PermissionManager permissionProvider() {
    return permissionProvider.get();
  }
  @Override
  public ShakeHandler shakeHandler() {
    return shakeHandlerProvider.get();
  }
  @Override
  public void inject(AvatarView avatarView) {
    injectAvatarView(avatarView);
  }
  @Override
  public void injectMediaControllerProxyActivity(MediaControllerProxyActivity mediaControllerProxyActivity) {
    injectMediaControllerActivity(mediaControllerProxyActivity);
  }
  @Override
  public void injectReactPhotoProxyActivity(ReactPhotoProxyActivity photoProxyActivity) {
    injectReactPhotoActivity(photoProxyActivity);
  }
  @Override
  public void injectPhotoProxyActivity(PhotoProxyActivity photoProxyActivity) {
    injectPhotoActivity(photoProxyActivity);
  }
  /**
   * Adapts userComponent.loginStore() to a Provider so that factories can take it. Each get
   * repeats the lookup and throws NullPointerException on null.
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
   * Same adapter pattern for the permission request store, looked up again on every get.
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
   * Same adapter for the data event bus; the AlertBar factory receives this provider.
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
   * Same adapter for the settings store; the PageTracker factory receives this provider.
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
  /**
   * Collects both required inputs. The setters reject null at once, and build rejects a missing
   * input.
   */
  public static final class Builder {
    public ActivityModule activity;
    public UserComponent userComponent;
    public Builder() {
    }
    /**
     * checkNotNull throws NullPointerException here if the module is null, so a bad input is
     * caught before build.
     */
    public Builder activity(ActivityModule activityModule) {
      this.activity = Preconditions.checkNotNull(activityModule);
      return this;
    }
    /**
     * Each call creates a new component, so two builds yield separate cached Navigator, AlertBar
     * and other instances. checkBuilderRequirement throws IllegalStateException naming the missing
     * class. The return type is the interface, so callers reach only its methods.
     */
    public PhotoActivityInjector build() {
      Preconditions.checkBuilderRequirement(activity, ActivityModule.class);
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new UserActivityComponent(activity, userComponent);
    }
    /**
     * The two setters can be called in either order, since only build checks that both are set.
     */
    public Builder userComponent(UserComponent userComponentParam) {
      this.userComponent = Preconditions.checkNotNull(userComponentParam);
      return this;
    }
  }
}
