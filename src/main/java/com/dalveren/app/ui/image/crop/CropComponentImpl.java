/*
 * Supplies dependencies to the crop and file-preview screens and to a few shared views, combining
 * objects built from an ActivityModule with objects fetched from a UserComponent. The Builder
 * collects both inputs, and the constructor runs initialize, which sets up one provider per
 * activity-level dependency. Most providers are wrapped in DoubleCheck, so each makes its object
 * once and reuses it for the life of this component; the four nested provider classes instead
 * forward every get() to the UserComponent. Each inject overload delegates to an injectX method
 * that fills the target's fields through member-injector helpers, while presenters and helpers
 * without a provider are built anew on every call.
 */
package com.dalveren.app.ui.image.crop;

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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CropComponentImpl implements CropComponent {
   /**
    * Activity-level providers; every one is assigned only in initialize, so all are null until the
    * constructor has returned, and the injection methods must not run earlier.
    */
   public Provider<Navigator> navigatorProvider;
   public Provider<ViewLifecycleObserver> viewLifecycleObserverProvider;
   public Provider<ShakeHandler> shakeHandlerProvider;
   public Provider<LoginStore> loginStoreProvider;
   public Provider<PermissionRequestStore> permissionStoreProvider;
   public Provider<PermissionManager> permissionManagerProvider;
   public Provider<ActionBar> actionBarProvider;
   public Provider<Activity> activityProvider;
   public Provider<LoadingOverlay> loadingOverlayProvider;
   public Provider<EventBusWrapper> dataEventBusProvider;
   public Provider<AlertBar> alertBarProvider;
   public Provider<SettingConfigStore> settingConfigStoreProvider;
   /**
    * Source of user-level objects; the injection methods ask it again on every call instead of
    * caching results, so each lookup goes through Preconditions.checkNotNull and a null answer
    * throws NullPointerException at injection time.
    */
   public final UserComponent userComponent;
   public Provider<PageTracker> pageTrackerProvider;

   /**
    * The field is set before initialize runs; initialize works from its parameter, while the
    * injection and factory methods read the field, so both refer to the same UserComponent.
    */
   public CropComponentImpl(ActivityModule activityModule, UserComponent userComponent) {
      this.userComponent = userComponent;
      this.initialize(activityModule, userComponent);
   }

   /**
    * Fills an ActionBarView: the UI event bus and the feature toggle manager come from the user
    * component, the lifecycle observer and navigator are this component's cached instances, and
    * the presenter is a new ActionBarPresenter made by actionBarPresenter() for each call.
    */
   @CanIgnoreReturnValue
   public final ActionBarView injectActionBarView(ActionBarView view) {
      ActionBarMembersInjector.injectUiEventBusHelper(view, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      ActionBarMembersInjector.injectLifecycleObserver(view, this.viewLifecycleObserverProvider.get());
      ActionBarMembersInjector.injectPresenter(view, this.actionBarPresenter());
      ActionBarMembersInjector.injectNavigator(view, this.navigatorProvider.get());
      ActionBarMembersInjector.injectFeatureToggleManager(view, Preconditions.checkNotNull(this.userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
      return view;
   }

   /**
    * Entry point for creating the component; see Builder for which inputs are required.
    */
   public static CropComponentImpl.Builder builder() {
      return new CropComponentImpl.Builder();
   }

   /**
    * Assignment order matters: a provider handed to a factory must already be set, or the factory
    * receives null. For example, permissionManagerProvider reads loginStoreProvider and
    * permissionStoreProvider, so those two lines must stay above it.
    */
   public final void initialize(ActivityModule activityModule, UserComponent userComponent) {
      // DoubleCheck keeps the first Navigator its factory makes, so navigator() and every
      // injection below share one instance per component.
      this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule));
      this.viewLifecycleObserverProvider = DoubleCheck.provider(UtilFactory.create(activityModule));
      this.shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModule));
      // Not wrapped in DoubleCheck: each get() asks the user component again, so whether the same
      // LoginStore comes back depends on the user component.
      this.loginStoreProvider = new CropComponentImpl.LoginStoreProvider(userComponent);
      this.permissionStoreProvider = new CropComponentImpl.PermissionStoreProvider(userComponent);
      // Built from the activity module plus the two user-level store providers set just above.
      this.permissionManagerProvider = DoubleCheck.provider(PermissionsFactory.create(activityModule, this.loginStoreProvider, this.permissionStoreProvider));
      this.actionBarProvider = DoubleCheck.provider(ActionBarFactory.create(activityModule));
      this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
      this.loadingOverlayProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModule));
      // Plain forwarding provider; it must be assigned before alertBarProvider, which is built
      // from it.
      this.dataEventBusProvider = new CropComponentImpl.DataEventBusProvider(userComponent);
      // The cached AlertBar built here is the one handed to both the base-activity and
      // action-activity injectors, so an activity sees a single instance in both fields.
      this.alertBarProvider = DoubleCheck.provider(DialogsFactory.create(activityModule, this.dataEventBusProvider));
      this.settingConfigStoreProvider = new CropComponentImpl.SettingConfigStoreProvider(userComponent);
      // Depends on settingConfigStoreProvider from the previous line; the resulting PageTracker is
      // cached and shared by every activity and CropView injected by this component.
      this.pageTrackerProvider = DoubleCheck.provider(TrackingServiceFactory.create(activityModule, this.settingConfigStoreProvider));
   }

   /**
    * Sets only the router, using the cached navigator.
    */
   @CanIgnoreReturnValue
   public final ActivityItemView injectActivityItemView(ActivityItemView view) {
      ActivityItemViewInjector.injectRouter(view, this.navigatorProvider.get());
      return view;
   }

   /**
    * Sets only the profile router, again from the cached navigator.
    */
   @CanIgnoreReturnValue
   public final AvatarView injectAvatarView(AvatarView view) {
      AvatarInjector.injectProfileRouter(view, this.navigatorProvider.get());
      return view;
   }

   /**
    * Sets the twelve base-activity fields. The event buses, lifecycle manager, trackers, user,
    * notification interactor and login store come from the user component and are null-checked as
    * fetched; the progress overlay, alert bar, navigator and page tracker come from cached
    * providers, so they are shared with views injected by this component.
    */
   @CanIgnoreReturnValue
   public final BetterBaseActivity injectBetterBaseActivity(BetterBaseActivity activity) {
      BaseActivity_MembersInjector.injectMEventBus(activity, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(activity, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(activity, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(activity, this.loadingOverlayProvider.get());
      BaseActivity_MembersInjector.injectMTracker(activity, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(activity, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(activity, this.alertBarProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(activity, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(activity, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(activity, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(activity, this.pageTrackerProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(activity, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      return activity;
   }

   /**
    * Sets the same twelve base fields in the same order as injectBetterBaseActivity, then the
    * action-activity fields, then the crop-specific tracker. Base fields go first, so an
    * action-activity field of the same name set afterwards holds the final value.
    */
   @CanIgnoreReturnValue
   public final CropActivity injectCropActivity(CropActivity activity) {
      BaseActivity_MembersInjector.injectMEventBus(activity, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(activity, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(activity, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(activity, this.loadingOverlayProvider.get());
      BaseActivity_MembersInjector.injectMTracker(activity, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(activity, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(activity, this.alertBarProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(activity, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(activity, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(activity, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(activity, this.pageTrackerProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(activity, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(activity, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(activity, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(activity, this.alertBarProvider.get());
      // pageContainerHelper() and trackLogLayoutHelper() construct new objects here, so each
      // injected activity gets its own helper instances, each built over the user component's
      // login store.
      BaseActionActivity_MembersInjector.injectMInfoView(activity, this.pageContainerHelper());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(activity, this.trackLogLayoutHelper());
      // Receives the same cached PageTracker already passed to injectMBiTrackerV3 above.
      CropActivityMembersInjector.injectTracker(activity, this.pageTrackerProvider.get());
      return activity;
   }

   /**
    * Each call gives the view a new CropPresenter, while the other six values come from cached
    * providers and are therefore the same objects the crop activity of this component received.
    */
   @CanIgnoreReturnValue
   public final CropView injectCropView(CropView view) {
      CropViewMembersInjector.injectLanguage(view, this.viewLifecycleObserverProvider.get());
      CropViewMembersInjector.injectNavigator(view, this.cropPresenter());
      CropViewMembersInjector.injectSettings(view, this.navigatorProvider.get());
      CropViewMembersInjector.injectActionBar(view, this.actionBarProvider.get());
      CropViewMembersInjector.injectActivity(view, this.activityProvider.get());
      CropViewMembersInjector.injectToaster(view, this.loadingOverlayProvider.get());
      CropViewMembersInjector.injectTracker(view, this.pageTrackerProvider.get());
      return view;
   }

   /**
    * Matches injectCropActivity field for field, except that no crop-specific tracker is set.
    */
   @CanIgnoreReturnValue
   public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity activity) {
      BaseActivity_MembersInjector.injectMEventBus(activity, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(activity, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(activity, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(activity, this.loadingOverlayProvider.get());
      BaseActivity_MembersInjector.injectMTracker(activity, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(activity, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(activity, this.alertBarProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(activity, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(activity, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(activity, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(activity, this.pageTrackerProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(activity, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(activity, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(activity, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(activity, this.alertBarProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(activity, this.pageContainerHelper());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(activity, this.trackLogLayoutHelper());
      return activity;
   }

   /**
    * Each call builds a fresh chain for the view: a new FilePreviewPresenter over a new
    * FileDownloadInteractor. The remaining values are the cached lifecycle observer, action bar,
    * activity and loading overlay.
    */
   @CanIgnoreReturnValue
   public final FilePreviewView injectFilePreviewView(FilePreviewView view) {
      FilePreviewViewInjector.injectUtils(view, this.viewLifecycleObserverProvider.get());
      FilePreviewViewInjector.injectPresenter(view, this.filePreviewPresenter());
      FilePreviewViewInjector.injectActionBar(view, this.actionBarProvider.get());
      FilePreviewViewInjector.injectActivity(view, this.activityProvider.get());
      FilePreviewViewInjector.injectUiHelper(view, this.loadingOverlayProvider.get());
      return view;
   }

   /**
    * Not cached: every call returns a new presenter over the user component's data event bus, so
    * two CropViews injected by one component do not share a presenter.
    */
   public final CropPresenter cropPresenter() {
      return new CropPresenter(Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
   }

   /**
    * New helper per call, built over the user component's login store; a null store throws before
    * construction.
    */
   public final PageContainerHelper pageContainerHelper() {
      return new PageContainerHelper(Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
   }

   /**
    * New presenter per call over the UI event bus, used only by injectActionBarView.
    */
   public final ActionBarView.ActionBarPresenter actionBarPresenter() {
      return new ActionBarView.ActionBarPresenter(Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
   }

   /**
    * Same pattern as pageContainerHelper: a new instance per call over the login store.
    */
   public final TrackLogLayoutHelper trackLogLayoutHelper() {
      return new TrackLogLayoutHelper(Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
   }

   /**
    * Each presenter owns its own download interactor, because fileDownloadInteractor() is called
    * afresh here.
    */
   public final FilePreviewPresenter filePreviewPresenter() {
      return new FilePreviewPresenter(this.fileDownloadInteractor());
   }

   /**
    * Fetches the data event bus and then the OkHttp client; if either lookup returns null,
    * NullPointerException is thrown before any interactor is created.
    */
   public final FileDownloadInteractor fileDownloadInteractor() {
      EventBusWrapper eventBus = Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
      OkHttpClient client = Preconditions.checkNotNull(this.userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
      return new FileDownloadInteractor(eventBus, client);
   }

   /**
    * The inject overloads are picked by the argument's static type, and each drops the object its
    * injectX method returns.
    */
   @Override
   public void inject(ActivityItemView view) {
      this.injectActivityItemView(view);
   }

   @Override
   public void inject(AvatarView view) {
      this.injectAvatarView(view);
   }

   @Override
   public void inject(BetterBaseActivity activity) {
      this.injectBetterBaseActivity(activity);
   }

   /**
    * Has no body, so a MaterialTabView passed here receives no fields from this component.
    */
   @Override
   public void inject(MaterialTabView view) {
   }

   @Override
   public void inject(ActionBarView view) {
      this.injectActionBarView(view);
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
   public void inject(CropActivity activity) {
      this.injectCropActivity(activity);
   }

   @Override
   public void inject(CropView view) {
      this.injectCropView(view);
   }

   /**
    * Returns the cached Navigator, the same one handed to the injected activities and views.
    */
   @Override
   public Navigator navigator() {
      return this.navigatorProvider.get();
   }

   /**
    * Returns the cached PermissionManager; the first call creates it from the activity module and
    * the two user-level store providers.
    */
   @Override
   public PermissionManager permissionProvider() {
      return this.permissionManagerProvider.get();
   }

   /**
    * Returns the cached ShakeHandler, created on first request.
    */
   @Override
   public ShakeHandler shakeHandler() {
      return this.shakeHandlerProvider.get();
   }

   /**
    * Both setters must be called before build, in either order. A setter rejects null at once with
    * NullPointerException, and calling one twice keeps the last value. build creates a new
    * component each time, so each build has its own cached providers.
    */
   public static final class Builder {
      public ActivityModule activityModule;
      public UserComponent userComponent;

      public Builder() {
      }

      public Builder activityModule(ActivityModule activityModule) {
         this.activityModule = Preconditions.checkNotNull(activityModule);
         return this;
      }

      /**
       * checkBuilderRequirement throws IllegalStateException naming the missing type, so a build
       * without either input fails here rather than inside initialize.
       */
      public CropComponent build() {
         Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
         Preconditions.checkBuilderRequirement(this.userComponent, UserComponent.class);
         return new CropComponentImpl(this.activityModule, this.userComponent);
      }

      public Builder userComponent(UserComponent userComponent) {
         this.userComponent = Preconditions.checkNotNull(userComponent);
         return this;
      }
   }

   /**
    * Adapts dataEventBus() to a Provider so DialogsFactory can take it; with no caching, the user
    * component is asked and null-checked on every get().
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
    * Forwards each get() to loginStore(); PermissionsFactory receives this provider rather than a
    * LoginStore value.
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
    * Forwards each get() to permissionStore(); used only as the second store input to
    * PermissionsFactory.
    */
   public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {
      public final UserComponent userComponent;

      public PermissionStoreProvider(UserComponent userComponent) {
         this.userComponent = userComponent;
      }

      @Override
      public PermissionRequestStore get() {
         return Preconditions.checkNotNull(this.userComponent.permissionStore(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Forwards each get() to settingConfigStore(); TrackingServiceFactory receives this provider
    * when the page tracker is set up.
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
