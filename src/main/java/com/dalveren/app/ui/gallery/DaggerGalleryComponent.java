/*
 * Builds and hands out the object graph for the gallery screens. An ActivityModule and a
 * UserComponent go in through the Builder, and the constructor calls initialize to wire one
 * memoized provider per activity-level object. Each inject method then writes dependencies into a
 * given activity or view. Objects such as the Navigator, Activity, ActionBar, LoadingOverlay,
 * AlertBar and PageTracker come from DoubleCheck providers, so every view injected by one
 * component instance gets the same object. Presenters, interactors and helpers are built fresh by
 * the create methods on every injection. Objects from UserComponent are fetched at the moment of
 * use, and a null one is rejected with a NullPointerException.
 */
package com.dalveren.app.ui.gallery;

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
import com.dalveren.app.domain.interactor.GalleryInteractor;
import com.dalveren.app.domain.interactor.GetVideoGalleryInteractor;
import com.dalveren.app.domain.interactor.LoadInstagramImageInteractor;
import com.dalveren.app.domain.interactor.LoadInstagramImageInteractorFactory;
import com.dalveren.app.manager.image.gallery.GalleryManager;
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
import com.dalveren.app.ui.gallery.video.VideoGalleryPresenter;
import com.dalveren.app.ui.gallery.video.VideoGalleryView;
import com.dalveren.app.ui.gallery.video.VideoGalleryViewInjector;
import com.dalveren.app.ui.home.activity.ActivityItemView;
import com.dalveren.app.ui.home.activity.ActivityItemViewInjector;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.shake.ShakeHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provider fields are public but set only in initialize, which the constructor calls.
 * Reassigning one after the first injection would hand later views a different instance from
 * earlier ones.
 */
public final class DaggerGalleryComponent implements GalleryComponent {
  /**
   * Like the other DoubleCheck fields, the first get() builds the ActionBar from the
   * ActivityModule and every later get() returns that same object for the life of this component.
   */
  public Provider<ActionBar> actionTrackerProvider;

  public Provider<Activity> activityProvider;

  public Provider<LoadingOverlay> bannerProvider;

  /**
   * Not memoized: a plain DataEventBusProvider, so each get() calls userComponent.dataEventBus()
   * again and repeats the null check.
   */
  public Provider<EventBusWrapper> dataEventBusProvider;

  public Provider<AlertBar> dialogProvider;

  /**
   * A plain LoginStoreProvider handed to PermissionsFactory; each get() does a fresh, null-checked
   * lookup on userComponent.
   */
  public Provider<LoginStore> loginStoreProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<PermissionRequestStore> permissionStoreProvider;

  /**
   * Memoized PermissionManager built from the module plus the login and permission store
   * providers; permissionProvider() returns this same instance.
   */
  public Provider<PermissionManager> permissionProviderField;

  /**
   * The ViewLifecycleObserver from UtilFactory; the FilePreview, GalleryBrowser, Gallery,
   * ActionBar and video views all receive this one instance.
   */
  public Provider<ViewLifecycleObserver> sessionProvider;

  public Provider<SettingConfigStore> settingConfigStoreProvider;

  public Provider<ShakeHandler> shakeHandlerProvider;

  /**
   * Memoized PageTracker built with the SettingConfigStore provider; each of the four activity
   * inject methods passes it as the BI tracker.
   */
  public Provider<PageTracker> trackerProvider;

  /**
   * Source of user-level objects. Every getter result is passed through
   * Preconditions.checkNotNull, which throws NullPointerException with the given message when a
   * getter returns null.
   */
  public final UserComponent userComponent;

  /**
   * Does not check its arguments itself; builder().build() rejects a missing module or
   * UserComponent first. The field is stored before initialize runs, although initialize reads its
   * parameter rather than the field.
   */
  public DaggerGalleryComponent(ActivityModule activityModule, UserComponent userComponent) {
    this.userComponent = userComponent;
    initialize(activityModule, userComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each inject override forwards to a helper that returns its argument. The return value is
   * dropped here, which CanIgnoreReturnValue on the helpers allows.
   */
  @Override
  public void inject(ActionBarView paramActionBarView) {
    injectActionBar(paramActionBarView);
  }

  @Override
  public void inject(AvatarView paramAvatarView) {
    injectAvatarView(paramAvatarView);
  }

  @Override
  public void inject(BetterBaseActivity paramBetterBaseActivity) {
    injectBaseActivity(paramBetterBaseActivity);
  }

  @Override
  public void inject(ActivityItemView paramHomeActivityView) {
    injectHomeActivity(paramHomeActivityView);
  }

  @Override
  public void inject(FilePreviewActivity paramFilePreviewActivity) {
    injectFilePreviewActivity(paramFilePreviewActivity);
  }

  @Override
  public void inject(FilePreviewView paramFilePreviewView) {
    injectFilePreviewFragment(paramFilePreviewView);
  }

  @Override
  public void injectVideoView(VideoGalleryView paramVideoView) {
    injectVideoView2(paramVideoView);
  }

  @Override
  public void inject(MaterialTabView paramMaterialTabView) {

  }

  @Override
  public void injectGalleryBrowserView(GalleryBrowserView fragment) {
    injectGalleryFragment(fragment);
  }

  @Override
  public void injectGalleryActivity(GalleryActivity initiateActivity) {
    injectGalleryActivity2(initiateActivity);
  }

  @Override
  public void injectGalleryBrowserActivity(GalleryBrowserActivity galleryBrowserActivity) {
    injectGalleryBrowserActivity2(galleryBrowserActivity);
  }

  @Override
  public void injectGalleryTabView(GalleryTabView view) {
    injectGalleryTabView2(view);
  }

  @Override
  public void injectGalleryView(GalleryView view) {
    injectGalleryView2(view);
  }

  /**
   * Returns a new interactor per call. The data event bus and Instagram client are read from
   * UserComponent each time, and a null from either throws before the factory runs, because
   * arguments are evaluated first.
   */
  public final LoadInstagramImageInteractor createInstagramInteractor() {
    return LoadInstagramImageInteractorFactory.create(
        Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(this.userComponent.instagramClient(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New presenter per ActionBarView, wired to the UI event bus rather than the data bus.
   */
  public final ActionBarView.ActionBarPresenter createActionBarPresenter() {
    return new ActionBarView.ActionBarPresenter(Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fresh interactor per call, combining the data event bus with the OkHttp client from
   * UserComponent, so each FilePreviewPresenter gets its own.
   */
  public final FileDownloadInteractor createFileDownloadInteractor() {
    return new FileDownloadInteractor(
        Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(this.userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method"));
  }

  public final FilePreviewPresenter createFilePreviewPresenter() {
    return new FilePreviewPresenter(createFileDownloadInteractor());
  }

  /**
   * Each call makes a new GalleryManager from the app object; createGalleryInteractor calls this,
   * so every GalleryInteractor has its own manager.
   */
  public final GalleryManager createGalleryManager() {
    // Ensures GalleryManager's companion is loaded.
    Object companion = GalleryManager.Companion;
    return new GalleryManager(Preconditions.checkNotNull(this.userComponent.app(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a three-level graph on each call: the presenter gets a new Instagram interactor and a
   * new GalleryInteractor, which in turn gets a new GalleryManager. Two GalleryBrowserView
   * injections therefore give 2 presenters, 2 interactors of each kind and 2 managers. The event
   * bus is whatever UserComponent returns at that moment.
   */
  public final GalleryAlbumPresenter createSessionPresenter() {
    return new GalleryAlbumPresenter(
        Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        createInstagramInteractor(),
        createGalleryInteractor());
  }

  /**
   * The data event bus is evaluated first, then createGalleryManager runs, so a null bus throws
   * before any GalleryManager is built.
   */
  public final GalleryInteractor createGalleryInteractor() {
    return new GalleryInteractor(
        Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        createGalleryManager());
  }

  /**
   * Used for GalleryView. It shares no interactor with GalleryAlbumPresenter, because
   * createGalleryInteractor builds a new one on every call.
   */
  public final GalleryPresenter createFeedPresenter() {
    return new GalleryPresenter(
        Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        createGalleryInteractor());
  }

  /**
   * Needs only the data event bus; a new interactor on each call, consumed by
   * createVideoPresenter.
   */
  public final GetVideoGalleryInteractor createEventInteractor() {
    return new GetVideoGalleryInteractor(
            Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New PageContainerHelper per call, backed by the login store; the activity inject methods pass
   * it as the info view.
   */
  public final PageContainerHelper createLoginPresenter() {
    return new PageContainerHelper(Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as createLoginPresenter but yields a TrackLogLayoutHelper, which the activity
   * inject methods set as the track-log overlay.
   */
  public final TrackLogLayoutHelper createTrackLogPresenter() {
    return new TrackLogLayoutHelper(Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each video view gets its own presenter and interactor. The data bus is fetched and
   * null-checked twice, once here and once inside createEventInteractor.
   */
  public final VideoGalleryPresenter createVideoPresenter() {
    return new VideoGalleryPresenter(
            Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
            createEventInteractor());
  }

  /**
   * Must run before any inject or accessor call, since those dereference the provider fields; the
   * constructor guarantees this. Nothing is built here: DoubleCheck only records the factory, and
   * each object is created on its first get(). Running it again would replace every holder, so
   * later injections would get new instances.
   */
  public final void initialize(ActivityModule activityModule, UserComponent userComponent) {
    navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule));
    sessionProvider = DoubleCheck.provider(UtilFactory.create(activityModule));
    shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModule));
    // The assignments inside the argument list store the LoginStore and PermissionRequestStore
    // wrappers in their fields and pass those same objects to PermissionsFactory in one step. The
    // wrappers are not memoized, but the resulting PermissionManager is.
    permissionProviderField =
        DoubleCheck.provider(
            PermissionsFactory.create(
                activityModule,
                loginStoreProvider = new LoginStoreProvider(userComponent),
                permissionStoreProvider = new PermissionStoreProvider(userComponent)));
    actionTrackerProvider = DoubleCheck.provider(ActionBarFactory.create(activityModule));
    activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
    bannerProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModule));
    // The only use of dataEventBusProvider. The memoized AlertBar built here is given to both the
    // BaseActivity and the BaseActionActivity alert bar slots, so both slots receive one object.
    dialogProvider = DoubleCheck.provider(DialogsFactory.create(activityModule, dataEventBusProvider = new DataEventBusProvider(userComponent)));
    // settingConfigStoreProvider is assigned here and read nowhere else in this class; the
    // PageTracker built from it is memoized like the others.
    trackerProvider = DoubleCheck.provider(TrackingServiceFactory.create(activityModule, settingConfigStoreProvider = new SettingConfigStoreProvider(userComponent)));
  }

  /**
   * Only the shared Navigator is set, so different item views injected by one component all
   * receive the same Navigator instance.
   */
  @CanIgnoreReturnValue
  public final ActivityItemView injectHomeActivity(ActivityItemView paramHomeActivityView) {
    ActivityItemViewInjector.injectRouter(paramHomeActivityView, this.navigatorProvider.get());
    return paramHomeActivityView;
  }

  /**
   * Receives the same shared Navigator as ActivityItemView, set as the profile router.
   */
  @CanIgnoreReturnValue
  public final AvatarView injectAvatarView(AvatarView paramAvatarView) {
    AvatarInjector.injectProfileRouter(paramAvatarView, this.navigatorProvider.get());
    return paramAvatarView;
  }

  /**
   * Fills the twelve base members in a fixed order. If a UserComponent getter returns null, the
   * NullPointerException leaves the members set before it in place, so the activity is left partly
   * injected.
   */
  @CanIgnoreReturnValue
  public final BetterBaseActivity injectBaseActivity(BetterBaseActivity paramBaseActivity) {
    BaseActivity_MembersInjector.injectMEventBus(
        paramBaseActivity,
        Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(
        paramBaseActivity,
        Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(
        paramBaseActivity,
        Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    // LoadingOverlay, AlertBar, Navigator and PageTracker come from this component's memoized
    // providers; the rest are read from UserComponent on each call.
    BaseActivity_MembersInjector.injectMProgress(paramBaseActivity, this.bannerProvider.get());
    BaseActivity_MembersInjector.injectMTracker(
        paramBaseActivity,
        Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(
        paramBaseActivity,
        Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(paramBaseActivity, this.dialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(paramBaseActivity, this.navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        paramBaseActivity,
        Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(
        paramBaseActivity,
        Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(paramBaseActivity, this.trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(
        paramBaseActivity,
        Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    return paramBaseActivity;
  }

  @CanIgnoreReturnValue
  public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity paramFilePreviewActivity) {
    BaseActivity_MembersInjector.injectMEventBus(paramFilePreviewActivity,
        Preconditions.checkNotNull(this.userComponent.dataEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(paramFilePreviewActivity,
        Preconditions.checkNotNull(this.userComponent.uiEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(paramFilePreviewActivity,
        Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector
        .injectMProgress(paramFilePreviewActivity, this.bannerProvider.get());
    BaseActivity_MembersInjector.injectMTracker(paramFilePreviewActivity,
        Preconditions.checkNotNull(this.userComponent.tracker(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(paramFilePreviewActivity,
        Preconditions.checkNotNull(this.userComponent.loggedInUser(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector
        .injectMAlertBar(paramFilePreviewActivity, this.dialogProvider.get());
    BaseActivity_MembersInjector
        .injectMNavigator(paramFilePreviewActivity, this.navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(paramFilePreviewActivity,
        Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(paramFilePreviewActivity,
        Preconditions.checkNotNull(this.userComponent.actionTracker(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector
        .injectMBiTrackerV3(paramFilePreviewActivity, this.trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(paramFilePreviewActivity,
        Preconditions.checkNotNull(this.userComponent.loginStore(),
            "Cannot return null from a non-@Nullable component method"));
    // The counters come from UserComponent. The info view and track-log overlay are new helper
    // objects built for this activity only.
    BaseActionActivity_MembersInjector.injectMActionCounter(paramFilePreviewActivity,
        Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(paramFilePreviewActivity,
        Preconditions.checkNotNull(this.userComponent.activityCounter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector
        .injectMAlertBar(paramFilePreviewActivity, this.dialogProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(paramFilePreviewActivity, createLoginPresenter());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(paramFilePreviewActivity, createTrackLogPresenter());
    return paramFilePreviewActivity;
  }

  /**
   * The presenter and its FileDownloadInteractor are new for each view. The ViewLifecycleObserver,
   * ActionBar, Activity and LoadingOverlay are the same instances given to every other view of
   * this component.
   */
  @CanIgnoreReturnValue
  public final FilePreviewView injectFilePreviewFragment(FilePreviewView paramFilePreviewView) {
    FilePreviewViewInjector.injectUtils(paramFilePreviewView, this.sessionProvider.get());
    FilePreviewViewInjector.injectPresenter(paramFilePreviewView, createFilePreviewPresenter());
    FilePreviewViewInjector.injectActionBar(paramFilePreviewView, this.actionTrackerProvider.get());
    FilePreviewViewInjector.injectActivity(paramFilePreviewView, this.activityProvider.get());
    FilePreviewViewInjector.injectUiHelper(paramFilePreviewView, this.bannerProvider.get());
    return paramFilePreviewView;
  }

  /**
   * Same sequence as injectFilePreviewActivity, applied to GalleryActivity. A change to the base
   * or action-activity members has to be made in injectBaseActivity, injectFilePreviewActivity,
   * this method and injectGalleryBrowserActivity2 to keep them in step.
   */
  @CanIgnoreReturnValue
  public final GalleryActivity injectGalleryActivity2(GalleryActivity paramInitiateActivity) {
    BaseActivity_MembersInjector.injectMEventBus(
        paramInitiateActivity,
        Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(
        paramInitiateActivity,
        Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(
        paramInitiateActivity,
        Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(paramInitiateActivity, this.bannerProvider.get());
    BaseActivity_MembersInjector.injectMTracker(
        paramInitiateActivity,
        Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(
        paramInitiateActivity,
        Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(paramInitiateActivity, this.dialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(paramInitiateActivity, this.navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(
        paramInitiateActivity,
        Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(
        paramInitiateActivity,
        Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(paramInitiateActivity, this.trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(
        paramInitiateActivity,
        Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(
        paramInitiateActivity,
        Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(
        paramInitiateActivity,
        Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(paramInitiateActivity, this.dialogProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(paramInitiateActivity, createLoginPresenter());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(paramInitiateActivity, createTrackLogPresenter());
    return paramInitiateActivity;
  }

  /**
   * Another copy of the activity sequence, for GalleryBrowserActivity. It gets the same Navigator,
   * AlertBar, LoadingOverlay and PageTracker as any other activity injected through this
   * component.
   */
  @CanIgnoreReturnValue
  public final GalleryBrowserActivity injectGalleryBrowserActivity2(GalleryBrowserActivity paramGalleryBrowserActivity) {
    BaseActivity_MembersInjector.injectMEventBus(paramGalleryBrowserActivity,
        Preconditions.checkNotNull(this.userComponent.dataEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(paramGalleryBrowserActivity,
        Preconditions.checkNotNull(this.userComponent.uiEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(paramGalleryBrowserActivity,
        Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector
        .injectMProgress(paramGalleryBrowserActivity, this.bannerProvider.get());
    BaseActivity_MembersInjector.injectMTracker(paramGalleryBrowserActivity,
        Preconditions.checkNotNull(this.userComponent.tracker(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(paramGalleryBrowserActivity,
        Preconditions.checkNotNull(this.userComponent.loggedInUser(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector
        .injectMAlertBar(paramGalleryBrowserActivity, this.dialogProvider.get());
    BaseActivity_MembersInjector
        .injectMNavigator(paramGalleryBrowserActivity, this.navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(paramGalleryBrowserActivity,
        Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(paramGalleryBrowserActivity,
        Preconditions.checkNotNull(this.userComponent.actionTracker(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector
        .injectMBiTrackerV3(paramGalleryBrowserActivity, this.trackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(paramGalleryBrowserActivity,
        Preconditions.checkNotNull(this.userComponent.loginStore(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(paramGalleryBrowserActivity,
        Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(paramGalleryBrowserActivity,
        Preconditions.checkNotNull(this.userComponent.activityCounter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector
        .injectMAlertBar(paramGalleryBrowserActivity, this.dialogProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(paramGalleryBrowserActivity, createLoginPresenter());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(paramGalleryBrowserActivity, createTrackLogPresenter());
    return paramGalleryBrowserActivity;
  }

  /**
   * The presenter comes from createSessionPresenter, so each browser view gets its own
   * GalleryAlbumPresenter graph, while Activity, ViewLifecycleObserver and LoadingOverlay are
   * shared. The logged-in user is null-checked last, after the other four members are set.
   */
  @CanIgnoreReturnValue
  public final GalleryBrowserView injectGalleryFragment(GalleryBrowserView fragment) {
    GalleryBrowserViewInjector.injectActivity(fragment, this.activityProvider.get());
    GalleryBrowserViewInjector.injectPresenter(fragment, createSessionPresenter());
    GalleryBrowserViewInjector.injectHelper(fragment, this.sessionProvider.get());
    GalleryBrowserViewInjector.injectProgressView(fragment, this.bannerProvider.get());
    GalleryBrowserViewInjector.injectUserInfo(
        fragment,
        Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    return fragment;
  }

  /**
   * Only shared objects are set: the memoized ActionBar and Activity, so every GalleryTabView of
   * this component sees the same two.
   */
  @CanIgnoreReturnValue
  public final GalleryTabView injectGalleryTabView2(GalleryTabView view) {
    GalleryTabViewInjector.injectActionBar(view, this.actionTrackerProvider.get());
    GalleryTabViewInjector.injectActivity(view, this.activityProvider.get());
    return view;
  }

  /**
   * GalleryView gets a new GalleryPresenter from createFeedPresenter plus the shared observer,
   * Navigator, ActionBar and Activity. The setTracker slot takes the UI event bus and setUserInfo
   * the logged-in user, both null-checked.
   */
  @CanIgnoreReturnValue
  public final GalleryView injectGalleryView2(GalleryView paramInitiateView) {
    GalleryViewMembersInjector.setLifecycleHelper(paramInitiateView, this.sessionProvider.get());
    GalleryViewMembersInjector.setPresenter(paramInitiateView, createFeedPresenter());
    GalleryViewMembersInjector.setSettings(paramInitiateView, this.navigatorProvider.get());
    GalleryViewMembersInjector.setActionBar(paramInitiateView, this.actionTrackerProvider.get());
    GalleryViewMembersInjector.setActivity(paramInitiateView, this.activityProvider.get());
    GalleryViewMembersInjector.setTracker(
        paramInitiateView,
        Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    GalleryViewMembersInjector.setUserInfo(
        paramInitiateView,
        Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    return paramInitiateView;
  }

  /**
   * The UI event bus is injected directly and also backs the new per-view presenter. The lifecycle
   * observer and Navigator are the shared ones, and the feature toggle manager is null-checked
   * last.
   */
  @CanIgnoreReturnValue
  public final ActionBarView injectActionBar(ActionBarView actionBarView) {
    ActionBarMembersInjector.injectUiEventBusHelper(
        actionBarView,
        Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    ActionBarMembersInjector.injectLifecycleObserver(actionBarView, sessionProvider.get());
    ActionBarMembersInjector.injectPresenter(actionBarView, createActionBarPresenter());
    ActionBarMembersInjector.injectNavigator(actionBarView, navigatorProvider.get());
    ActionBarMembersInjector.injectFeatureToggleManager(
        actionBarView,
        Preconditions.checkNotNull(
            userComponent.featureToggleManager(),
            "Cannot return null from a non-@Nullable component method"));
    return actionBarView;
  }

  /**
   * The VideoPresenter and its GetVideoGalleryInteractor are new for each view. Navigator,
   * ActionBar, Activity and ViewLifecycleObserver are shared with the rest of the component.
   */
  @CanIgnoreReturnValue
  public final VideoGalleryView injectVideoView2(VideoGalleryView paramVideoView) {
    VideoGalleryViewInjector.injectLifecycleObserver(paramVideoView, this.sessionProvider.get());
    VideoGalleryViewInjector.injectPresenter(paramVideoView, createVideoPresenter());
    VideoGalleryViewInjector.injectNavigator(paramVideoView, navigatorProvider.get());
    VideoGalleryViewInjector.injectActionBar(paramVideoView, this.actionTrackerProvider.get());
    VideoGalleryViewInjector.injectActivity(paramVideoView, this.activityProvider.get());
    // The UI bus and the user are fetched last, so a null from either throws after the shared
    // members and presenter are already set.
    VideoGalleryViewInjector.injectUiEventBusHelper(paramVideoView, Preconditions.checkNotNull(this.userComponent.uiEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    VideoGalleryViewInjector.injectUserInfo(paramVideoView, Preconditions.checkNotNull(this.userComponent.loggedInUser(),
            "Cannot return null from a non-@Nullable component method"));
    return paramVideoView;
  }

  /**
   * Returns the same Navigator the inject methods hand out; whichever caller asks first triggers
   * its creation.
   */
  @Override
  public Navigator navigator() {
    return this.navigatorProvider.get();
  }

  /**
   * The first call runs PermissionsFactory with the two store providers; later calls return that
   * same PermissionManager.
   */
  @Override
  public PermissionManager permissionProvider() {
    return this.permissionProviderField.get();
  }

  /**
   * The same memoized ShakeHandler on every call. No inject method uses shakeHandlerProvider, so
   * this accessor is its only consumer.
   */
  @Override
  public ShakeHandler shakeHandler() {
    return this.shakeHandlerProvider.get();
  }

  /**
   * Collects the two required inputs. The setters can be called in any order, and a second call to
   * the same setter replaces the earlier value.
   */
  public static final class Builder {
    public ActivityModule activity;

    public UserComponent userComponent;

    public Builder() {}

    public Builder activity(ActivityModule activity) {
      // Rejects null at once with NullPointerException, so build() only has to catch a setter that
      // was never called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException if activity or userComponent was never set. Each call creates a
     * new component, so calling build() twice yields two separate sets of DoubleCheck holders, and
     * nothing memoized in one is seen by the other.
     */
    public GalleryComponent build() {
      Preconditions.checkBuilderRequirement(activity, ActivityModule.class);
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new DaggerGalleryComponent(activity, userComponent);
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Adapts UserComponent.dataEventBus() to the Provider interface with no caching, so each get()
   * repeats the lookup and the null check.
   */
  public static class DataEventBusProvider implements Provider<EventBusWrapper> {
    public final UserComponent userComponent;

    public DataEventBusProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EventBusWrapper get() {
      return Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape, for loginStore(); every get() is a fresh, null-checked call.
   */
  public static class LoginStoreProvider implements Provider<LoginStore> {
    public final UserComponent userComponent;

    public LoginStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LoginStore get() {
      return Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape, for permissionStore(); a null result throws NullPointerException on each
   * get() that sees it.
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
   * Same adapter shape, for settingConfigStore(); the PageTracker factory is its only consumer.
   */
  public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
    public final UserComponent userComponent;

    public SettingConfigStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SettingConfigStore get() {
      return Preconditions.checkNotNull(this.userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
