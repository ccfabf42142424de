/*
 * Builds the objects that the image browser, file preview, search preview and media screens need,
 * and injects them into those screens. A Builder collects an ActivityModule and a UserComponent.
 * The constructor turns the module's factories into providers once, in initialize, and each inject
 * method then copies values into its target through static injector helpers. Activity-level
 * objects such as the Navigator, AlertBar, ActionBar and PageTracker come from cached providers
 * and are shared by everything one component instance injects, while presenters, interactors and
 * helpers are built fresh on each call. User-level objects are read from the UserComponent when
 * they are needed, and any null it returns raises a NullPointerException carrying the message
 * shown.
 */
package com.dalveren.app.ui.image;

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
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.domain.interactor.SettingConfigInteractor;
import com.dalveren.app.domain.interactor.UserInteractorFactory;
import com.dalveren.app.domain.interactor.DataEventInteractor;
import com.dalveren.app.domain.interactor.ThreadedInteractorFactory;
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
import com.dalveren.app.ui.image.tracking.ImageTracker;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.shake.ShakeHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each public interface method below only delegates to an inject helper. Injection order inside a
 * helper follows the field lists, so a target sees its fields set one by one and none are left
 * partly built by this class.
 */
public final class ImageComponentImpl implements ImageBrowserComponent {
  /**
   * Held for the component's whole life. Every user-level dependency is fetched from it again on
   * each request, so this class caches none of them.
   */
  public final UserComponent userComponent;

  /**
   * Assigned in initialize, not at declaration. Those wrapped with DoubleCheck cache their first
   * result, so every injection from this component shares one Navigator, ActionBar, PageTracker
   * and so on. The nested provider classes cache nothing.
   */
  public Provider<Navigator> navigatorProvider;

  /**
   * Cached ViewLifecycleObserver from UtilFactory. The action bar, file preview view, image
   * browser view, search upload view and media view all receive this one instance.
   */
  public Provider<ViewLifecycleObserver> helperProvider;

  public Provider<ShakeHandler> shakeHandlerProvider;

  /**
   * Not cached. Within this class it only feeds PermissionsFactory, together with
   * permissionStoreProvider.
   */
  public Provider<LoginStore> loginStoreProvider;

  public Provider<PermissionRequestStore> permissionStoreProvider;

  public Provider<PermissionManager> permissionManagerProvider;

  public Provider<ActionBar> actionBarProvider;

  public Provider<Activity> activityProvider;

  public Provider<LoadingOverlay> uiHelperProvider;

  /**
   * Not cached; each get asks the UserComponent again. Within this class it only feeds
   * DialogsFactory, so the AlertBar is built around whatever bus the UserComponent returns at that
   * first get.
   */
  public Provider<EventBusWrapper> dataEventBusProvider;

  public Provider<AlertBar> dialogHelperProvider;

  /**
   * Not cached. Within this class it only feeds TrackingServiceFactory for the PageTracker.
   */
  public Provider<SettingConfigStore> settingConfigStoreProvider;

  public Provider<PageTracker> trackerProvider;

  /**
   * The field must be set before any create or inject method runs, because those read
   * this.userComponent and not the parameter. initialize runs in the constructor, so every
   * provider field is assigned before the instance is returned.
   */
  public ImageComponentImpl(ActivityModule activityModuleParam, UserComponent userComponent) {
    this.userComponent = userComponent;

    initialize(activityModuleParam, userComponent);
  }

  /**
   * Returns an empty Builder; build fails until both activity and userComponent have been set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a provider has to be assigned before it is passed to a factory that depends on
   * it, or the factory receives null. For example, loginStoreProvider and permissionStoreProvider
   * are set before permissionManagerProvider, dataEventBusProvider before dialogHelperProvider,
   * and settingConfigStoreProvider before trackerProvider. DoubleCheck.provider only wraps the
   * factory, so nothing is built here; each object is created on its first get().
   */
  public final void initialize(final ActivityModule activityModuleParam, final UserComponent userComponent) {
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam));
    this.helperProvider = DoubleCheck.provider(UtilFactory.create(activityModuleParam));
    this.shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModuleParam));
    this.loginStoreProvider = new LoginStoreProvider(userComponent);
    this.permissionStoreProvider = new PermissionStoreProvider(userComponent);
    // The factory receives the two provider objects, not store values, so the stores are pulled
    // from the UserComponent only when the PermissionManager is first built.
    this.permissionManagerProvider = DoubleCheck.provider(PermissionsFactory.create(activityModuleParam, loginStoreProvider, permissionStoreProvider));
    this.actionBarProvider = DoubleCheck.provider(ActionBarFactory.create(activityModuleParam));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.uiHelperProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModuleParam));
    this.dataEventBusProvider = new DataEventBusProvider(userComponent);
    // The AlertBar depends on the data event bus provider, which must already be assigned above.
    this.dialogHelperProvider = DoubleCheck.provider(DialogsFactory.create(activityModuleParam, dataEventBusProvider));
    this.settingConfigStoreProvider = new SettingConfigStoreProvider(userComponent);
    // The PageTracker depends on the setting config store provider. Once built, the same
    // PageTracker goes to every activity, view and ImageTracker this component serves.
    this.trackerProvider = DoubleCheck.provider(TrackingServiceFactory.create(activityModuleParam, settingConfigStoreProvider));
  }

  /**
   * Sets only the router field, using the cached Navigator, so home list items share the Navigator
   * that activities get.
   */
  @CanIgnoreReturnValue
  public final com.dalveren.app.ui.home.activity.ActivityItemView injectHomeActivity(ActivityItemView instance) {
    ActivityItemViewInjector.injectRouter(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Builds a new interactor each call from the UserComponent's data event bus and HTTP client. A
   * null from either throws NullPointerException before construction.
   */
  public final FileDownloadInteractor createFileDownloadInteractor() {
    return new FileDownloadInteractor(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each presenter gets its own interactor; two calls give two presenters and two separate
   * interactors.
   */
  public final FilePreviewPresenter createFilePreviewHelper() {
    return new FilePreviewPresenter(createFileDownloadInteractor());
  }

  @CanIgnoreReturnValue
  public final AvatarView injectAvatarView(AvatarView instance) {
    AvatarInjector.injectProfileRouter(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Sets twelve base-activity fields in a fixed sequence. Eight come straight from the
   * UserComponent (event buses, lifecycle manager, tracker, user, notification interactor, action
   * tracker, login store) and four from cached providers (LoadingOverlay, AlertBar, Navigator,
   * PageTracker). The same twelve steps open the three other activity injectors below, so a change
   * to the base fields must be made in all four.
   */
  @CanIgnoreReturnValue
  public final BetterBaseActivity injectBetterBaseActivity(BetterBaseActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, uiHelperProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs the twelve base steps, then five action-activity steps. injectMAlertBar is called on both
   * injectors; because dialogHelperProvider caches, both layers hold the very same AlertBar. The
   * info view and track log overlay are built fresh for this activity, each around the
   * UserComponent's login store.
   */
  @CanIgnoreReturnValue
  public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, uiHelperProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    // The action-required and activity counters come from the UserComponent and are not cached
    // here.
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }

  /**
   * Only the presenter is new per view, with its own download interactor; the observer, ActionBar,
   * Activity and LoadingOverlay are the cached, shared instances.
   */
  @CanIgnoreReturnValue
  public final FilePreviewView injectFilePreviewFragment(FilePreviewView instance) {
    FilePreviewViewInjector.injectUtils(instance, helperProvider.get());
    FilePreviewViewInjector.injectPresenter(instance, createFilePreviewHelper());
    FilePreviewViewInjector.injectActionBar(instance, actionBarProvider.get());
    FilePreviewViewInjector.injectActivity(instance, activityProvider.get());
    FilePreviewViewInjector.injectUiHelper(instance, uiHelperProvider.get());
    return instance;
  }

  /**
   * Each presenter gets a fresh DataEventInteractor and a fresh ImageTracker, plus the data event
   * bus and chat media data injector from the UserComponent.
   */
  public final ChatMediaPresenter createChatMediaPresenter() {
    return new ChatMediaPresenter(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), createDataEventInteractor(), Preconditions.checkNotNull(userComponent.chatMediaDataInjector(), "Cannot return null from a non-@Nullable component method"), createImageTracker());
  }

  /**
   * Passes four UserComponent objects to the factory: data event bus, setting config store, server
   * manager and logged-in user. A new interactor results on each call.
   */
  public final SettingConfigInteractor createSettingConfigInteractor() {
    return UserInteractorFactory.newInstance(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.serverManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps the UserComponent's data event bus in a new interactor per call.
   */
  public final DataEventInteractor createDataEventInteractor() {
    return ThreadedInteractorFactory.newInstance(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One new presenter per call, built on the UI event bus.
   */
  public final ActionBarView.ActionBarPresenter createActionBarBuilder() {
    return new ActionBarView.ActionBarPresenter(Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets five fields. The presenter is new for each action bar; the observer and Navigator are
   * shared, while the UI event bus and feature toggle manager come from the UserComponent.
   */
  @CanIgnoreReturnValue
  public final ActionBarView injectActionBar(ActionBarView instance) {
    ActionBarMembersInjector.injectUiEventBusHelper(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    ActionBarMembersInjector.injectLifecycleObserver(instance, helperProvider.get());
    ActionBarMembersInjector.injectPresenter(instance, createActionBarBuilder());
    ActionBarMembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActionBarMembersInjector.injectFeatureToggleManager(instance, Preconditions.checkNotNull(userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * createImageTracker is called twice per view, once inside createChatMediaPresenter and once
   * here. The presenter and the view therefore hold two different ImageTracker objects, both
   * wrapping the one cached PageTracker.
   */
  @CanIgnoreReturnValue
  public final ImageBrowserView injectChatMediaFragment(ImageBrowserView instance) {
    ImageBrowserViewMembersInjector.injectActivity(instance, activityProvider.get());
    ImageBrowserViewMembersInjector.injectPresenter(instance, createChatMediaPresenter());
    ImageBrowserViewMembersInjector.injectLifecycleHelper(instance, helperProvider.get());
    ImageBrowserViewMembersInjector.injectTrackingHelper(instance, Preconditions.checkNotNull(userComponent.chatMediaDataInjector(), "Cannot return null from a non-@Nullable component method"));
    ImageBrowserViewMembersInjector.injectImageTracker(instance, createImageTracker());
    return instance;
  }

  /**
   * A new ImageTracker per call around the cached PageTracker, so any number of ImageTrackers
   * share one PageTracker.
   */
  public final ImageTracker createImageTracker() {
    return new ImageTracker(trackerProvider.get());
  }

  /**
   * Builds a new SearchPreviewPresenter per call from the data event bus and a fresh
   * SettingConfigInteractor. The search upload view and the media view each receive their own
   * presenter.
   */
  public final SearchPreviewPresenter createEventNavigator() {
    return new SearchPreviewPresenter(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), createSettingConfigInteractor());
  }

  /**
   * Same seventeen steps, in the same order, as the file preview activity: twelve base fields,
   * then five action-activity fields.
   */
  @CanIgnoreReturnValue
  public final SearchPreviewActivity injectSearchPreviewActivity2(SearchPreviewActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, uiHelperProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }

  /**
   * Sets four fields: a fresh presenter, then the shared observer, Activity and PageTracker.
   */
  @CanIgnoreReturnValue
  public final SearchUploadView injectMediaPreview2(SearchUploadView instance) {
    SearchUploadViewMembersInjector.injectPresenter(instance, createEventNavigator());
    SearchUploadViewMembersInjector.injectAttachHelper(instance, helperProvider.get());
    SearchUploadViewMembersInjector.injectActivity(instance, activityProvider.get());
    SearchUploadViewMembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Eighteen steps: the twelve base fields, the five action-activity fields, then one tracking
   * helper. The tracking helper and MBiTrackerV3 both receive trackerProvider.get(), so they point
   * at the same PageTracker.
   */
  @CanIgnoreReturnValue
  public final ImageBrowserActivity injectImageBrowserActivity2(ImageBrowserActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, uiHelperProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    ImageBrowserActivityMembersInjector.injectTrackingHelper(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Sets five fields. Unlike the search upload view, it also gets the UserComponent's UI status
   * store, which is not cached here.
   */
  @CanIgnoreReturnValue
  public final MediaView injectMediaView2(MediaView instance) {
    MediaViewMembersInjector.injectPresenter(instance, createEventNavigator());
    MediaViewMembersInjector.injectLifecycleHelper(instance, helperProvider.get());
    MediaViewMembersInjector.injectActivity(instance, activityProvider.get());
    MediaViewMembersInjector.injectUiStatusStore(instance, Preconditions.checkNotNull(userComponent.uiStatusStore(), "Cannot return null from a non-@Nullable component method"));
    MediaViewMembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * New per call; each action activity gets its own instance around the login store.
   */
  public final PageContainerHelper createLoginHelper() {
    return new PageContainerHelper(Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like createLoginHelper, a new instance per call on the login store.
   */
  public final TrackLogLayoutHelper createTrackLogHelper() {
    return new TrackLogLayoutHelper(Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the cached Navigator, the same object injected into activities, views and the action
   * bar.
   */
  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }

  /**
   * Within this class the ShakeHandler is never injected into a target; it is handed out only
   * here, built on the first call and reused after.
   */
  @Override
  public ShakeHandler shakeHandler() {
    return shakeHandlerProvider.get();
  }

  /**
   * The first call builds the PermissionManager, which pulls the login and permission stores from
   * the UserComponent at that moment; later calls return that same instance.
   */
  @Override
  public PermissionManager permissionProvider() {
    return permissionManagerProvider.get();
  }

  /**
   * Java picks among the inject overloads by the argument's compile-time type; this one handles
   * home list items.
   */
  @Override
  public void inject(ActivityItemView injectHome) {
    injectHomeActivity(injectHome);
  }

  /**
   * Each interface method returns nothing; the helper's returned instance is discarded, which its
   * annotation allows.
   */
  @Override
  public void injectImageBrowserView(ImageBrowserView view) {
    injectChatMediaFragment(view);
  }

  @Override
  public void injectSearchPreviewActivity(SearchPreviewActivity injectSearchPreview) {
    injectSearchPreviewActivity2(injectSearchPreview);
  }

  @Override
  public void injectSearchUploadView(SearchUploadView injectMediaPreview) {
    injectMediaPreview2(injectMediaPreview);
  }

  /**
   * Delegates to the eighteen-step activity injector.
   */
  @Override
  public void injectImageBrowserActivity(ImageBrowserActivity activity) {
    injectImageBrowserActivity2(activity);
  }

  @Override
  public void inject(ActionBarView actionBarView) {
    injectActionBar(actionBarView);
  }

  @Override
  public void injectMediaView(MediaView view) {
    injectMediaView2(view);
  }

  @Override
  public void inject(AvatarView view) {
    injectAvatarView(view);
  }

  @Override
  public void inject(FilePreviewView view) {
    injectFilePreviewFragment(view);
  }

  @Override
  public void inject(BetterBaseActivity activity) {
    injectBetterBaseActivity(activity);
  }

  @Override
  public void inject(FilePreviewActivity activity) {
    injectFilePreviewActivity(activity);
  }

  @Override
  public void inject(MaterialTabView view) {
  }

  /**
   * Re-reads the UserComponent on every get and caches nothing. Being a static nested class, it
   * keeps its own reference to the UserComponent instead of reaching the outer instance.
   */
  public static class DataEventBusProvider implements Provider<EventBusWrapper> {
    public final UserComponent userComponent;

    public DataEventBusProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EventBusWrapper get() {
      // A null bus from the UserComponent throws here, at the moment a dependent object is being
      // built.
      return Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as DataEventBusProvider, for the login store.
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
   * Same pattern, for the permission request store; it is read only when the PermissionManager is
   * first built.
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
   * Same pattern, for the setting config store used by the PageTracker factory.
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
   * Both setters are required and may be called in any order. A later call to the same setter
   * replaces the earlier value.
   */
  public static final class Builder {
    public ActivityModule activity;

    public UserComponent userComponent;

    public Builder() {
    }

    /**
     * A null argument throws NullPointerException at once, so a missing module surfaces here and
     * not later in build.
     */
    public Builder activity(ActivityModule activityModuleParam) {
      this.activity = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    /**
     * Rejects null the same way as activity.
     */
    public Builder userComponent(UserComponent userComponentParam) {
      this.userComponent = Preconditions.checkNotNull(userComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException naming the type of whichever part was never set. Each call
     * builds a new component, and each component has its own cached Navigator, PageTracker and
     * other shared objects.
     */
    public ImageBrowserComponent build() {
      Preconditions.checkBuilderRequirement(activity, ActivityModule.class);
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new ImageComponentImpl(activity, userComponent);
    }
  }
}
