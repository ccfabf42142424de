/*
 * Builds the object graph for the image editor and file preview screens from an ActivityModule and
 * a parent UserComponent. The constructor runs initialize once: activity-module bindings are
 * wrapped in Dagger's DoubleCheck, so each one yields a single cached instance for this component.
 * User-level values come through small Provider classes, and the inject and create methods also
 * read them straight from userComponent on every call. Each inject method fills a target's fields
 * through that type's members-injector helpers. Each create method builds a fresh helper object.
 * Instances come from builder(), which requires both inputs before build() succeeds.
 */
package com.dalveren.app.ui.image.editor;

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
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.LoginStore;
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
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.common.LoadingOverlay;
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

public final class ImageEditorComponent implements ImageEditorInjector {
   /**
    * Every provider field is assigned only in initialize, which the constructor calls, so all of
    * them are non-null once construction returns. Those wrapped in DoubleCheck hand back the same
    * object on every get().
    */
   public Provider<Navigator> navigatorProvider;
   /**
    * Typed as ViewLifecycleObserver and built from UtilFactory. The same cached instance goes to
    * action bars as their lifecycle observer and to file preview views as their utilities.
    */
   public Provider<ViewLifecycleObserver> appPreferencesProvider;
   public Provider<PermissionManager> permissionProviderField;
   /**
    * Read only through shakeHandler(); no inject method uses it.
    */
   public Provider<ShakeHandler> shakeHandlerProvider;
   /**
    * Not cached, so every get() asks userComponent for the login store again. Its main consumer is
    * PermissionsFactory in initialize.
    */
   public Provider<LoginStore> loginStoreProvider;
   public Provider<PermissionRequestStore> permissionStoreProvider;
   /**
    * Holds an ActionBar from ActionBarFactory; only FilePreviewView receives it.
    */
   public Provider<ActionBar> activityProvider;
   public Provider<Activity> activityInstanceProvider;
   /**
    * One cached LoadingOverlay shared by every activity's progress field and by the file preview
    * and image editor views.
    */
   public Provider<LoadingOverlay> viewCounterProvider;
   public Provider<EventBusWrapper> dataEventBusProvider;
   /**
    * A single AlertBar from DialogsFactory, built over dataEventBusProvider. Activities of the
    * action type receive this same instance twice, once through each members-injector.
    */
   public Provider<AlertBar> commonHelperProvider;
   public Provider<SettingConfigStore> settingConfigStoreProvider;
   /**
    * PageTracker from TrackingServiceFactory, created with settingConfigStoreProvider. Injected as
    * the V3 tracker into activities and into ImageEditorView.
    */
   public Provider<PageTracker> trackingManagerProvider;
   /**
    * Parent graph that every user-scoped value comes from. Inject and create methods read it
    * directly each time instead of caching the result.
    */
   public final UserComponent userComponent;

   /**
    * The field is set before initialize runs. initialize builds its user providers from the
    * parameter, while the create methods read the field, so both must be the same object; the
    * builder always passes one object to both.
    */
   public ImageEditorComponent(ActivityModule activityModule, UserComponent userComponent) {
      this.userComponent = userComponent;
      this.initialize(activityModule, userComponent);
   }

   /**
    * Builds a new interactor on every call from the user data event bus and HTTP client. If
    * userComponent returns null for either, Preconditions.checkNotNull throws NullPointerException
    * with the quoted message before construction.
    */
   public final FileDownloadInteractor createFileDownloadInteractor() {
      EventBusWrapper dataEventBus = userComponent.dataEventBus();
      Preconditions.checkNotNull(dataEventBus, "Cannot return null from a non-@Nullable component method");
      EventBusWrapper eventBus = (EventBusWrapper)dataEventBus;
      OkHttpClient okHttpClient = userComponent.okHttpClient();
      Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable component method");
      OkHttpClient client = (OkHttpClient)okHttpClient;
      return new FileDownloadInteractor(eventBus, client);
   }

   /**
    * Every call makes a new interactor and presenter, so each FilePreviewView injected gets its
    * own presenter rather than a shared one.
    */
   public final FilePreviewPresenter createFilePreviewPresenter() {
      FileDownloadInteractor interactor = this.createFileDownloadInteractor();
      return new FilePreviewPresenter(interactor);
   }

   /**
    * Start point for building a component; both setters must be called before build().
    */
   public static ImageEditorComponent.Builder builder() {
      return new ImageEditorComponent.Builder();
   }

   /**
    * Sets five action bar fields in a fixed order. The UI event bus and feature toggles are read
    * fresh from userComponent. The presenter is new per call, so action bars never share one. The
    * lifecycle observer and navigator are the cached instances. A null from userComponent throws
    * after the earlier fields are already set, leaving the view partly injected.
    */
   @CanIgnoreReturnValue
   public final ActionBarView injectActionBar(ActionBarView actionBar) {
      UiEventBusHelper uiEventBus = userComponent.uiEventBus();
      Preconditions.checkNotNull(uiEventBus, "Cannot return null from a non-@Nullable component method");
      ActionBarMembersInjector.injectUiEventBusHelper(actionBar, (UiEventBusHelper)uiEventBus);
      ActionBarMembersInjector.injectLifecycleObserver(actionBar, appPreferencesProvider.get());
      ActionBarMembersInjector.injectPresenter(actionBar, this.createActionBarHelper());
      ActionBarMembersInjector.injectNavigator(actionBar, navigatorProvider.get());
      FeatureToggleManager featureToggleManager = userComponent.featureToggleManager();
      Preconditions.checkNotNull(featureToggleManager, "Cannot return null from a non-@Nullable component method");
      ActionBarMembersInjector.injectFeatureToggleManager(actionBar, (FeatureToggleManager)featureToggleManager);
      return actionBar;
   }

   /**
    * Wraps the user-level UI event bus in a new presenter; the null check runs before
    * construction.
    */
   public final ActionBarView.ActionBarPresenter createActionBarHelper() {
      UiEventBusHelper uiEventBus = userComponent.uiEventBus();
      Preconditions.checkNotNull(uiEventBus, "Cannot return null from a non-@Nullable component method");
      UiEventBusHelper eventBus = (UiEventBusHelper)uiEventBus;
      return new ActionBarView.ActionBarPresenter(eventBus);
   }

   /**
    * Only the router field is set, using the same cached navigator the component exposes through
    * navigator().
    */
   @CanIgnoreReturnValue
   public final AvatarView injectAvatarView(AvatarView view) {
      AvatarInjector.injectProfileRouter(view, navigatorProvider.get());
      return view;
   }

   /**
    * Fills the base activity fields in declaration order. Values from userComponent are each
    * null-checked just before use, so a null from, for example, loggedInUser() throws
    * NullPointerException after the event buses, lifecycle manager, progress and tracker are
    * already injected.
    */
   @CanIgnoreReturnValue
   public final BetterBaseActivity injectBaseActivity(BetterBaseActivity activity) {
      EventBusWrapper dataEventBus = userComponent.dataEventBus();
      Preconditions.checkNotNull(dataEventBus, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMEventBus(activity, (EventBusWrapper)dataEventBus);
      UiEventBusHelper uiEventBus = userComponent.uiEventBus();
      Preconditions.checkNotNull(uiEventBus, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMUIEventBus(activity, (UiEventBusHelper)uiEventBus);
      LifecycleDispatcher lifeCycleManager = userComponent.appLifeCycleManager();
      Preconditions.checkNotNull(lifeCycleManager, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMLifeCycleManager(activity, lifeCycleManager);
      // Cached overlay, shared with the views injected by this component.
      BaseActivity_MembersInjector.injectMProgress(activity, viewCounterProvider.get());
      Tracker tracker = userComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMTracker(activity, (Tracker)tracker);
      UserInfo user = userComponent.loggedInUser();
      Preconditions.checkNotNull(user, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMUser(activity, (UserInfo)user);
      BaseActivity_MembersInjector.injectMAlertBar(activity, commonHelperProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(activity, navigatorProvider.get());
      ClearNotificationInteractor clearNotificationInteractor = userComponent.clearNotificationInteractor();
      Preconditions.checkNotNull(clearNotificationInteractor, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(activity, (ClearNotificationInteractor)clearNotificationInteractor);
      ActionTracker actionTracker = userComponent.actionTracker();
      Preconditions.checkNotNull(actionTracker, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMActionTracker(activity, (ActionTracker)actionTracker);
      // The V3 tracker is the cached PageTracker, while mTracker above is fetched anew from
      // userComponent.
      BaseActivity_MembersInjector.injectMBiTrackerV3(activity, trackingManagerProvider.get());
      LoginStore loginStore = userComponent.loginStore();
      Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMLoginStore(activity, (LoginStore)loginStore);
      return activity;
   }

   /**
    * Takes an ActivityItemView, not an activity, and sets only its router to the shared navigator.
    */
   @CanIgnoreReturnValue
   public final ActivityItemView injectHomeActivity(ActivityItemView view) {
      ActivityItemViewInjector.injectRouter(view, navigatorProvider.get());
      return view;
   }

   /**
    * Repeats the base activity steps of injectBaseActivity line for line, then adds the
    * action-activity fields. A field added to BetterBaseActivity's injection has to be added to
    * both this method and injectImageEditorActivity.
    */
   @CanIgnoreReturnValue
   public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity activity) {
      EventBusWrapper dataEventBus = userComponent.dataEventBus();
      Preconditions.checkNotNull(dataEventBus, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMEventBus(activity, (EventBusWrapper)dataEventBus);
      UiEventBusHelper uiEventBus = userComponent.uiEventBus();
      Preconditions.checkNotNull(uiEventBus, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMUIEventBus(activity, (UiEventBusHelper)uiEventBus);
      LifecycleDispatcher lifeCycleManager = userComponent.appLifeCycleManager();
      Preconditions.checkNotNull(lifeCycleManager, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMLifeCycleManager(activity, lifeCycleManager);
      BaseActivity_MembersInjector.injectMProgress(activity, viewCounterProvider.get());
      Tracker tracker = userComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMTracker(activity, (Tracker)tracker);
      UserInfo user = userComponent.loggedInUser();
      Preconditions.checkNotNull(user, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMUser(activity, (UserInfo)user);
      BaseActivity_MembersInjector.injectMAlertBar(activity, commonHelperProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(activity, navigatorProvider.get());
      ClearNotificationInteractor clearNotificationInteractor = userComponent.clearNotificationInteractor();
      Preconditions.checkNotNull(clearNotificationInteractor, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(activity, (ClearNotificationInteractor)clearNotificationInteractor);
      ActionTracker actionTracker = userComponent.actionTracker();
      Preconditions.checkNotNull(actionTracker, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMActionTracker(activity, (ActionTracker)actionTracker);
      BaseActivity_MembersInjector.injectMBiTrackerV3(activity, trackingManagerProvider.get());
      LoginStore loginStore = userComponent.loginStore();
      Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMLoginStore(activity, (LoginStore)loginStore);
      // Action-activity fields are set only after every base field; the counters come from
      // userComponent on each call.
      ActionRequiredCounter actionRequiredCounter = userComponent.actionRequiredCounter();
      Preconditions.checkNotNull(actionRequiredCounter, "Cannot return null from a non-@Nullable component method");
      BaseActionActivity_MembersInjector.injectMActionCounter(activity, (ActionRequiredCounter)actionRequiredCounter);
      ActivityCounter activityCounter = userComponent.activityCounter();
      Preconditions.checkNotNull(activityCounter, "Cannot return null from a non-@Nullable component method");
      BaseActionActivity_MembersInjector.injectMActivityCounter(activity, (ActivityCounter)activityCounter);
      // The alert bar was already set through BaseActivity_MembersInjector. Because
      // commonHelperProvider is cached, both fields receive the same AlertBar.
      BaseActionActivity_MembersInjector.injectMAlertBar(activity, commonHelperProvider.get());
      // Both helpers are built new for each activity, each over the current login store.
      BaseActionActivity_MembersInjector.injectMInfoView(activity, this.createCommonHelper());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(activity, this.createTrackLogHelper());
      return activity;
   }

   /**
    * Gets cached utilities, action bar, activity and overlay, plus a presenter and interactor
    * newly built for this view.
    */
   @CanIgnoreReturnValue
   public final FilePreviewView injectFilePreviewView(FilePreviewView view) {
      FilePreviewViewInjector.injectUtils(view, appPreferencesProvider.get());
      FilePreviewViewInjector.injectPresenter(view, this.createFilePreviewPresenter());
      FilePreviewViewInjector.injectActionBar(view, activityProvider.get());
      FilePreviewViewInjector.injectActivity(view, activityInstanceProvider.get());
      FilePreviewViewInjector.injectUiHelper(view, viewCounterProvider.get());
      return view;
   }

   /**
    * Same sequence as injectFilePreviewActivity: base fields first, then counters, the second
    * alert bar assignment and fresh info and track-log helpers.
    */
   @CanIgnoreReturnValue
   public final ImageEditorActivity injectImageEditorActivity(ImageEditorActivity activity) {
      EventBusWrapper dataEventBus = userComponent.dataEventBus();
      Preconditions.checkNotNull(dataEventBus, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMEventBus(activity, (EventBusWrapper)dataEventBus);
      UiEventBusHelper uiEventBus = userComponent.uiEventBus();
      Preconditions.checkNotNull(uiEventBus, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMUIEventBus(activity, (UiEventBusHelper)uiEventBus);
      LifecycleDispatcher lifeCycleManager = userComponent.appLifeCycleManager();
      Preconditions.checkNotNull(lifeCycleManager, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMLifeCycleManager(activity, lifeCycleManager);
      BaseActivity_MembersInjector.injectMProgress(activity, viewCounterProvider.get());
      Tracker tracker = userComponent.tracker();
      Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMTracker(activity, (Tracker)tracker);
      UserInfo user = userComponent.loggedInUser();
      Preconditions.checkNotNull(user, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMUser(activity, (UserInfo)user);
      BaseActivity_MembersInjector.injectMAlertBar(activity, commonHelperProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(activity, navigatorProvider.get());
      ClearNotificationInteractor clearNotificationInteractor = userComponent.clearNotificationInteractor();
      Preconditions.checkNotNull(clearNotificationInteractor, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(activity, (ClearNotificationInteractor)clearNotificationInteractor);
      ActionTracker actionTracker = userComponent.actionTracker();
      Preconditions.checkNotNull(actionTracker, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMActionTracker(activity, (ActionTracker)actionTracker);
      BaseActivity_MembersInjector.injectMBiTrackerV3(activity, trackingManagerProvider.get());
      LoginStore loginStore = userComponent.loginStore();
      Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
      BaseActivity_MembersInjector.injectMLoginStore(activity, (LoginStore)loginStore);
      ActionRequiredCounter actionRequiredCounter = userComponent.actionRequiredCounter();
      Preconditions.checkNotNull(actionRequiredCounter, "Cannot return null from a non-@Nullable component method");
      BaseActionActivity_MembersInjector.injectMActionCounter(activity, (ActionRequiredCounter)actionRequiredCounter);
      ActivityCounter activityCounter = userComponent.activityCounter();
      Preconditions.checkNotNull(activityCounter, "Cannot return null from a non-@Nullable component method");
      BaseActionActivity_MembersInjector.injectMActivityCounter(activity, (ActivityCounter)activityCounter);
      BaseActionActivity_MembersInjector.injectMAlertBar(activity, commonHelperProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(activity, this.createCommonHelper());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(activity, this.createTrackLogHelper());
      return activity;
   }

   /**
    * All three values come from cached providers, so the view shares the activity, overlay and
    * page tracker with the rest of this component.
    */
   @CanIgnoreReturnValue
   public final ImageEditorView injectImageEditorView(ImageEditorView view) {
      ImageEditorViewInjector.injectActivity(view, activityInstanceProvider.get());
      ImageEditorViewInjector.injectProgress(view, viewCounterProvider.get());
      ImageEditorViewInjector.injectBiTrackerV3(view, trackingManagerProvider.get());
      return view;
   }

   /**
    * Order matters. The login and permission store providers must exist before PermissionsFactory
    * receives them, dataEventBusProvider before DialogsFactory, and settingConfigStoreProvider
    * before TrackingServiceFactory; otherwise a factory would capture a null provider.
    * DoubleCheck.provider makes each factory's first get() result the one returned from then on,
    * with thread-safe lazy creation.
    */
   public final void initialize(ActivityModule activityModule, UserComponent userComponent) {
      this.navigatorProvider = dagger.internal.DoubleCheck.provider(NavigatorFactory.create(activityModule));
      this.appPreferencesProvider = dagger.internal.DoubleCheck.provider(UtilFactory.create(activityModule));
      this.shakeHandlerProvider = dagger.internal.DoubleCheck.provider(ShakeHandlerFactory.create(activityModule));
      // The user-level providers are not passed through dagger.internal.DoubleCheck.provider. Each get() asks
      // userComponent again.
      this.loginStoreProvider = new ImageEditorComponent.LoginStoreProvider(userComponent);
      this.permissionStoreProvider = new ImageEditorComponent.PermissionStoreProvider(userComponent);
      // Because the permission manager is cached, its factory runs at most once, so later changes
      // to the stores userComponent returns do not replace it.
      this.permissionProviderField = dagger.internal.DoubleCheck.provider(PermissionsFactory.create(activityModule, this.loginStoreProvider, this.permissionStoreProvider));
      this.activityProvider = dagger.internal.DoubleCheck.provider(ActionBarFactory.create(activityModule));
      this.activityInstanceProvider = dagger.internal.DoubleCheck.provider(ActivityFactory.create(activityModule));
      this.viewCounterProvider = dagger.internal.DoubleCheck.provider(ViewHelperFactory.create(activityModule));
      this.dataEventBusProvider = new ImageEditorComponent.DataEventBusProvider(userComponent);
      this.commonHelperProvider = dagger.internal.DoubleCheck.provider(DialogsFactory.create(activityModule, this.dataEventBusProvider));
      this.settingConfigStoreProvider = new ImageEditorComponent.SettingConfigStoreProvider(userComponent);
      // The page tracker is created lazily on first get(), which first happens when an activity or
      // ImageEditorView is injected.
      this.trackingManagerProvider = dagger.internal.DoubleCheck.provider(TrackingServiceFactory.create(activityModule, this.settingConfigStoreProvider));
   }

   /**
    * New PageContainerHelper per call over the login store; a null store throws before
    * construction.
    */
   public final PageContainerHelper createCommonHelper() {
      LoginStore loginStore = userComponent.loginStore();
      Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
      LoginStore store = (LoginStore)loginStore;
      return new PageContainerHelper(store);
   }

   /**
    * New TrackLogLayoutHelper per call over the login store, null-checked like createCommonHelper.
    */
   public final TrackLogLayoutHelper createTrackLogHelper() {
      LoginStore loginStore = userComponent.loginStore();
      Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
      LoginStore store = (LoginStore)loginStore;
      return new TrackLogLayoutHelper(store);
   }

   /**
    * The interface inject methods delegate to the matching inject* method and discard the returned
    * object.
    */
   @Override
   public void inject(ActionBarView actionBar) {
      this.injectActionBar(actionBar);
   }

   @Override
   public void inject(AvatarView view) {
      this.injectAvatarView(view);
   }

   @Override
   public void inject(BetterBaseActivity activity) {
      this.injectBaseActivity(activity);
   }

   @Override
   public void inject(ActivityItemView view) {
      this.injectHomeActivity(view);
   }

   @Override
   public void inject(FilePreviewActivity activity) {
      this.injectFilePreviewActivity(activity);
   }

   @Override
   public void inject(FilePreviewView view) {
      this.injectFilePreviewView(view);
   }

   @Override
   public void inject(MaterialTabView view) {
   }

   @Override
   public void inject(ImageEditorView view) {
      this.injectImageEditorView(view);
   }

   @Override
   public void inject(ImageEditorActivity activity) {
      this.injectImageEditorActivity(activity);
   }

   /**
    * Returns the cached navigator, the same one injected into views and activities.
    */
   @Override
   public Navigator navigator() {
      return navigatorProvider.get();
   }

   /**
    * Cached permission manager, created on first call from the two store providers.
    */
   @Override
   public PermissionManager permissionProvider() {
      return permissionProviderField.get();
   }

   /**
    * Cached shake handler from the activity module.
    */
   @Override
   public ShakeHandler shakeHandler() {
      return shakeHandlerProvider.get();
   }

   /**
    * Both setters reject null at once. build() throws IllegalStateException if either setter was
    * never called. Each build() creates a separate component with its own cached providers.
    */
   public static final class Builder {
      public ActivityModule activityModule;
      public UserComponent userComponent;

      /**
       * Returns the interface type, so callers only see the inject methods and the
       * ActivityComponent accessors.
       */
      public ImageEditorInjector build() {
         Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
         Preconditions.checkBuilderRequirement(this.userComponent, UserComponent.class);
         return new ImageEditorComponent(this.activityModule, this.userComponent);
      }

      /**
       * Returns this so setter calls can be chained before build().
       */
      public ImageEditorComponent.Builder activityModule(ActivityModule module) {
         this.activityModule = (ActivityModule)Preconditions.checkNotNull(module);
         return this;
      }

      public ImageEditorComponent.Builder userComponent(UserComponent component) {
         this.userComponent = (UserComponent)Preconditions.checkNotNull(component);
         return this;
      }
   }

   /**
    * Asks userComponent on every get() and throws NullPointerException if it returns null.
    * DialogsFactory receives it to create the alert bar.
    */
   public static class DataEventBusProvider implements Provider<EventBusWrapper> {
      public final UserComponent userComponent;

      public DataEventBusProvider(UserComponent component) {
         this.userComponent = component;
      }

      @Override
      public EventBusWrapper get() {
         EventBusWrapper dataEventBus = userComponent.dataEventBus();
         Preconditions.checkNotNull(dataEventBus, "Cannot return null from a non-@Nullable component method");
         return (EventBusWrapper)dataEventBus;
      }
   }

   /**
    * Uncached bridge to the user permission store, read by PermissionsFactory.
    */
   public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {
      public final UserComponent userComponent;

      public PermissionStoreProvider(UserComponent component) {
         this.userComponent = component;
      }

      @Override
      public PermissionRequestStore get() {
         PermissionRequestStore store = userComponent.permissionStore();
         Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable component method");
         return (PermissionRequestStore)store;
      }
   }

   /**
    * Uncached bridge to the login store. A null result throws inside get(), which happens when the
    * permission manager is first created.
    */
   public static class LoginStoreProvider implements Provider<LoginStore> {
      public final UserComponent userComponent;

      public LoginStoreProvider(UserComponent component) {
         this.userComponent = component;
      }

      @Override
      public LoginStore get() {
         LoginStore store = userComponent.loginStore();
         Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable component method");
         return (LoginStore)store;
      }
   }

   /**
    * Uncached bridge to the setting config store, which TrackingServiceFactory needs for the page
    * tracker.
    */
   public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
      public final UserComponent userComponent;

      public SettingConfigStoreProvider(UserComponent component) {
         this.userComponent = component;
      }

      @Override
      public SettingConfigStore get() {
         SettingConfigStore store = userComponent.settingConfigStore();
         Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable component method");
         return (SettingConfigStore)store;
      }
   }
}
