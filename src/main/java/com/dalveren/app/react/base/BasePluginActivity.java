/*
 * Base class for plugin-hosted screens that handles lifecycle forwarding, account-error dialogs
 * and screen tracking for its subclasses. Each callback runs on the proxy activity and is
 * forwarded to the lifecycle dispatcher and to a LifecycleRegistry, and also to the content view
 * and attached presenters when a ViewLifecycleListener view was set. Login and account events are
 * subscribed in onResume and unsubscribed in onPause, so they are handled only while the screen is
 * in the foreground; a response left in LoginSession.lastResponse is replayed on each resume. All
 * prompts share curDialog, so a new prompt is dropped while another one is showing. Subclasses
 * must call setContentView with their view during onCreateUI for view callbacks and screen
 * tracking to run.
 */
package com.dalveren.app.react.base;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;
import com.ixtefen.android.appkit.manager.CurrentActivityManager;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.WebRecord;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.dialogmanager.DialogHost;
import com.dalveren.app.dialogmanager.ReserveDialogManager;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.network.NetworkManager;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.model.ViewCommon;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.ui.base.ViewLifecycleListener;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.ui.proxy.ProxyActivity;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.LocaleContextWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.SmttParser;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.strictmode.StrictModeChecker;
import com.dalveren.app.web.protocol.RightItemMessage;
import com.dalveren.autotracker.interfaces.AutoTrackConfig;
import com.dalveren.autotracker.interfaces.AutoTrackHost;
import com.dalveren.log.LogUtil;
import com.dalveren.materialdialogs.MaterialDialog;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.protocol.action.Notification;
import com.dalveren.protocol.action.ResponseCommon;
import com.dalveren.react.sdk.activity.AbsPluginActivity;

import dialogmanager.DialogManagerDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePluginActivity extends AbsPluginActivity implements ViewLifecycleObserver, LifecycleOwner, AutoTrackHost, DialogHost {
    private static final String TAG = "BasePluginActivity";
    /**
     * Page id taken from the clock in onCreate and shared by the V2 and V3 view events, so every
     * resume of one instance reports the same id.
     */
    private String TRACKING_PAGE_ID;
    /**
     * Process-wide flag read on every resume; while it is true, each resumed screen tries to show
     * the not-usable prompt.
     */
    public static boolean APP_NOT_USABLE = false;
    /**
     * Fed by onStart, onResume, onPause, onStop and onDestroy, so the ON_CREATE event is never
     * sent to it from this class.
     */
    private final LifecycleRegistry mActivityLifecycleRegistry = new LifecycleRegistry(this);
    /**
     * The one prompt dialog this screen holds. Every prompt method checks it first, so at most one
     * of them is visible at a time.
     */
    private Dialog curDialog = null;
    /**
     * Registered in onCreate, resumed on each onResume and unregistered in onDestroy.
     */
    private DialogManagerDelegate anyDialogManagerDelegate = new DialogManagerDelegate(this);

    public AlertBar mAlertBar;

    public EventBusWrapper mEventBus;

    public ClearNotificationInteractor mClearNotificationInteractor;

    public Tracker mTracker;

    public ActionTracker mActionTracker;

    public PageTracker mBiTrackerV3;

    public UiEventBusHelper mUIEventBus;

    public LifecycleDispatcher mLifeCycleManager;

    public LoginStore mLoginStore;

    public UserInfo mUser;

    public Navigator mNavigator;

    /**
     * Created in initActivity just before onCreateUI and set to null in onDestroy. While it is
     * null, attach and detach do nothing.
     */
    private List<BasePresenter> mPresenterList;
    /**
     * Weak, so holding the view here does not stop it from being garbage collected. It stays null
     * unless the view given to setContentView implements ViewLifecycleListener.
     */
    private WeakReference<ViewLifecycleListener> mContentView;
    private UserComponent mComponent;
    public LoadingOverlay mProgress;

    /**
     * True until the first tracked resume, so only that resume reports the view as the first one.
     */
    private boolean mInitialTracking = true;

    /**
     * Built on the first provideAutoTrackConfig call and reused after that.
     */
    private AutoTrackConfig mAutoTrackConfig = null;

    public abstract boolean isValid();

    public void onCreateComponent(UserComponent userComponent) {
    }

    public abstract void onCreateUI(Bundle savedInstanceState);

    public List<Object> getModules() {
        return null;
    }

    public void onAppearInStack() {
    }

    public void onDisappearInStack() {
    }

    /**
     * The order matters. The user component is fetched and handed to onCreateComponent before the
     * presenter list exists, so a presenter attached inside onCreateComponent is silently dropped,
     * while one attached in onCreateUI is kept.
     */
    private void initActivity(Bundle savedInstanceState) {
        mComponent = ShopeeApplication.get(this.getProxyActivity()).getComponent();
        onCreateComponent(mComponent);
        mPresenterList = new ArrayList<>();
        onCreateUI(savedInstanceState);
    }

    @Override
    public void attach(BasePresenter presenter) {
        if (mPresenterList != null) {
            mPresenterList.add(presenter);
        }
    }

    @Override
    public void detach(BasePresenter presenter) {
        if (mPresenterList != null) {
            mPresenterList.remove(presenter);
        }
    }

    /**
     * On Android N and later, once the application class is initialised, the base context is
     * wrapped with the stored device language. Earlier versions, and the case where the
     * application is not yet initialised, use the plain context.
     */
    @Override
    public void attachBaseContext(Context base) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && ShopeeApplication.isInit()) {
            super.attachBaseContext(LocaleContextWrapper.wrap(base, ShopeeApplication.get().getComponent().deviceStore().getLanguage()));
        } else {
            super.attachBaseContext(base);
        }
    }

    public PageTracker getBiTrackerV3() {
        return mBiTrackerV3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A BadParcelableException from restoring state is logged and creation goes on, so the
        // subclass still builds its UI.
        try {
            super.onCreate(savedInstanceState);
        } catch (BadParcelableException e) {
            LogUtil.logException(TAG, e);
        }

        TRACKING_PAGE_ID = String.valueOf(System.currentTimeMillis());
        // The checker starts before initialisation and is finished only after the launcher check
        // below passes.
        StrictModeChecker strictModeChecker = new StrictModeChecker(getScreenName());
        strictModeChecker.start();

        lockOrientation();
        initActivity(savedInstanceState);
        // Registers onKillSelf under the kill-signal key; onDestroy passes the same handler to
        // publishSticky.
        mUIEventBus.publish("ACTIVITY_KILL_SIGNAL", onKillSelf);
        // a duplicate launcher instance that is not the task root closes itself
        if (!getProxyActivity().isTaskRoot()) {
            Intent intent = getProxyActivity().getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                getProxyActivity().finish();
                return;
            }
        }
        strictModeChecker.finish();
        mInitialTracking = true;
        mLifeCycleManager.dispatchActivityCreated(getProxyActivity());
        anyDialogManagerDelegate.register(this);
    }

    public void lockOrientation() {
        getProxyActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Presenters are told about the destroy only when a lifecycle-aware content view was set,
     * because their loop sits inside the mContentView check. After that, the list is null, so
     * later attach and detach calls do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mUIEventBus.publishSticky("ACTIVITY_KILL_SIGNAL", onKillSelf);
        mComponent = null;
        if (mContentView != null) {
            ViewLifecycleListener listener = mContentView.get();
            if (listener != null) {
                listener.onDestroy();
            }
            for (BasePresenter presenter : mPresenterList) {
                presenter.onDestroy();
            }
            mPresenterList = null;
            mContentView = null;
        }
        if (curDialog != null) {
            curDialog = null;
        }
        mLifeCycleManager.dispatchActivityDestroyed(getProxyActivity());
        mActivityLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        anyDialogManagerDelegate.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters exactly the pairs subscribed in onResume, including onUserDelete under the
        // second key, so both sides must be kept in step.
        mEventBus.unregister("DUPLICATE_LOGIN", onDuplicateLogin);
        mEventBus.unregister("LOGIN_FAIL", onLoginFailed);
        mEventBus.unregister("USER_BAN", onUserBan);
        mEventBus.unregister("USER_DELETE", onUserDelete);
        mEventBus.unregister("MIN_VERSION_PROBLEM", onMinVersionProblem);
        mEventBus.unregister("FACEBOOK_LOGIN_REGISTER", onUserDelete);
        mEventBus.unregister("NEW_LOGIN", onNewLogin);
        mEventBus.unregister("TOB_LOGIN_ERROR", onToBLoginError);

        // Hands the same three handlers that onResume passes to publish to publishSticky instead.
        mUIEventBus.publishSticky("CLICK", onActionMenuClick);
        mUIEventBus.publishSticky("PROMOTION_VOUCHER", onPromotionVoucher);
        mUIEventBus.publishSticky("more", onMenuClick);
        mAlertBar.pause();
        // View and presenter callbacks run only when a lifecycle-aware view exists and the
        // subclass reports itself valid. Presenters get onStart2 here.
        if (mContentView != null && isValid()) {
            ViewLifecycleListener contentView = mContentView.get();
            if (contentView != null) {
                contentView.onHideView();
            }
            for (BasePresenter presenter : mPresenterList) {
                presenter.onStart2();
            }
        }

        mLifeCycleManager.dispatchActivityPaused(getProxyActivity());
        mActivityLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);

        // Clears the current activity so that nothing sees a paused screen as the foreground one
        // until the next onResume sets it again.
        CurrentActivityManager.getInstance().setCurrentActivity(null);
    }

    public String getUrl() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifeCycleManager.dispatchActivityResumed(getProxyActivity());
        mActivityLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        // The locale is reapplied before the pending login error below is handled, so any dialog
        // that error opens uses the current language.
        ShopeeApplication.get().setLocale();

        // Replays a login error stored while no screen was listening. handleLoginError does
        // nothing when the stored value is null, and it does not clear the value itself.
        handleLoginError(LoginSession.lastResponse);
        mEventBus.subscribe("DUPLICATE_LOGIN", onDuplicateLogin);
        mEventBus.subscribe("LOGIN_FAIL", onLoginFailed);
        mEventBus.subscribe("USER_BAN", onUserBan);
        mEventBus.subscribe("USER_DELETE", onUserDelete);
        mEventBus.subscribe("MIN_VERSION_PROBLEM", onMinVersionProblem);
        mEventBus.subscribe("FACEBOOK_LOGIN_REGISTER", onUserDelete);
        mEventBus.subscribe("NEW_LOGIN", onNewLogin);
        mEventBus.subscribe("TOB_LOGIN_ERROR", onToBLoginError);

        mUIEventBus.publish("CLICK", onActionMenuClick);
        mUIEventBus.publish("PROMOTION_VOUCHER", onPromotionVoucher);
        mUIEventBus.publish("more", onMenuClick);
        mAlertBar.resume();
        CurrentActivityManager.getInstance().setCurrentActivity(getProxyActivity());

        // Tracking fires on each resume, not just the first. mInitialTracking decides whether the
        // event is marked first or repeat.
        if (mContentView != null && isValid()) {
            if (shouldTrack()) {
                trackScreenView(getScreenName());
                trackScreenViewV2(mInitialTracking);
                trackScreenViewV3(mInitialTracking, SmttParser.getSmttValue(getProxyActivity().getIntent()));
                if (mInitialTracking) {
                    mInitialTracking = false;
                }
            }
            ViewLifecycleListener view = mContentView.get();
            if (view != null) {
                view.onShowView();
            }
            // Presenters get onStop during resume, the counterpart of the onStart2 call made in
            // onPause.
            for (BasePresenter presenter : mPresenterList) {
                presenter.onStop();
            }
        }

        if (BasePluginActivity.APP_NOT_USABLE) {
            onAppNotUsable();
        }
        // Runs last, after the app-not-usable prompt may have filled curDialog.
        anyDialogManagerDelegate.resume(this);
    }

    @Override
    public boolean needFetchAnyDialog() {
        return true;
    }

    @Override
    public void fetchAnyDialog() {
        // Asks the reserve manager to show every reserved dialog, passing Integer.MAX_VALUE and
        // this screen as host.
        ReserveDialogManager.getInstance().showAllReservedDialogs(Integer.MAX_VALUE, this);
    }

    /**
     * True only when a subclass overrides getScreenName. For example, a screen that keeps the
     * default name equal to its simple class name is not tracked, while one returning "order_list"
     * is.
     */
    public boolean shouldTrack() {
        return !getClass().getSimpleName().equals(getScreenName());
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifeCycleManager.dispatchActivityStarted(getProxyActivity());
        mActivityLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        // Any exception from the superclass stop is reported to the crash client, and the stopped
        // events are still dispatched afterwards.
        try {
            super.onStop();
        } catch (Exception ex) {
            ShopeeApplication.get().getComponent().fabricClient().logException(ex, "BaseActivity");
        }
        mLifeCycleManager.dispatchActivityStopped(getProxyActivity());
        mActivityLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void setContentView(View view) {
        // Other views are still set, but they get no show, hide or destroy callbacks and turn off
        // resume tracking.
        if (view instanceof ViewLifecycleListener) {
            ViewLifecycleListener listener = (ViewLifecycleListener) view;
            mContentView = new WeakReference<>(listener);
        }
        super.setContentView(view);
    }

    @Override
    public void onBackPressed() {
        // The back action is tracked before the back press is delegated. If delegation throws
        // IllegalStateException, the proxy activity is simply finished.
        try {
            mActionTracker.trackAction("back", getUrl(), getScreenName());
            super.onBackPressed();
        } catch (IllegalStateException e) {
            getProxyActivity().finish();
        }
    }

    public void trackScreenView(String screenName) {
        mActionTracker.trackScreenView(screenName);
    }

    public void trackScreenViewV2(boolean isFirstView) {
        mActionTracker.trackScreenViewV2(TRACKING_PAGE_ID, getScreenName(), isFirstView, getTrackPageParams());
    }

    public void trackScreenViewV3(boolean isFirstView, String smttString) {
        // The second flag is the inverse of the first, so a view event is marked either first or
        // repeat, never both.
        ViewCommon common = new ViewCommon(isFirstView, !isFirstView, TRACKING_PAGE_ID, smttString);
        mBiTrackerV3.trackView(common, getTrackPageParamsV3());
    }

    public String getTrackPageParams() {
        return "";
    }

    public JsonObject getTrackPageParamsV3() {
        // to be override if any
        return null;
    }

    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public FragmentActivity getRealContext() {
        return getProxyActivity();
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return mActivityLifecycleRegistry;
    }

    /**
     * The deep link is saved before logging out, because the redirect step only runs while
     * LoginSession.lastResponse is still set.
     */
    private void logoutAndRedirectDeepLinkAfterRestartIfNeeded() {
        redirectDeepLinkAfterRestartIfNeeded();
        mProgress.show();
        ShopeeApplication.get().logout();
    }

    /**
     * Only the first call after an error does anything: it clears lastResponse and stores
     * ProxyActivity.deepLinkAfterRestart for use after the restart. Later calls are no-ops.
     */
    private void redirectDeepLinkAfterRestartIfNeeded() {
        if (LoginSession.lastResponse != null) {
            LoginSession.lastResponse = null;
            mLoginStore.setDeepLinkAfterRestart(ProxyActivity.deepLinkAfterRestart);
        }
    }

    /**
     * Maps error codes to prompts. Code 25 shows the device-limit prompt, 9 the ban prompt, 13 the
     * deleted-user prompt, and 11 and 36 share the password-changed prompt. Code 10 is ignored.
     * Code -100 only marks the app outdated and shows no dialog. Every other code logs out at
     * once.
     */
    private void handleLoginError(@Nullable ResponseCommon response) {
        if (response == null) {
            return;
        }
        switch (response.errcode) {
            case 25:
                onLoginDeviceLimit(response.err_message);
                break;
            case 10:
                break;
            case 9:
                onUserBan(response.err_message);
                break;
            case -100:
                NetworkManager.getInstance().setAppOutdated(true);
                break;
            case 13:
                onUserDelete();
                break;
            case 11:
            case 36:
                onPasswordChanged(AppStrings.prompt_password_changed);
                break;
            default:
                onLoginFailed();
                break;
        }
    }

    /**
     * Both buttons lead to the same logout. onDuplicateLogin reuses this method with a different
     * prompt id.
     */
    public void onPasswordChanged(int promptId) {
        if (getProxyActivity().isFinishing()) {
            return;
        }
        if (curDialog != null && curDialog.isShowing()) {
            return;
        }
        curDialog = DialogHelper.showResourceDialog(getProxyActivity(), 0, promptId, 0,
                AppStrings.button_ok, new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        logoutAndRedirectDeepLinkAfterRestartIfNeeded();
                    }

                    @Override
                    public void onNegative(MaterialDialog materialDialog) {
                        logoutAndRedirectDeepLinkAfterRestartIfNeeded();
                    }
                }, false);

    }

    /**
     * A null or empty server message is replaced with the built-in banned text.
     */
    public void onUserBan(@Nullable String msg) {
        if (getProxyActivity().isFinishing()) {
            return;
        }
        if (curDialog != null && curDialog.isShowing()) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = ResourceUtils.getString(AppStrings.error_user_banned);
        }
        curDialog = DialogHelper.showMessageDialog(getProxyActivity(), "",
                msg, AppStrings.button_help, AppStrings.button_ok, new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        // The OK button logs out.
                        logoutAndRedirectDeepLinkAfterRestartIfNeeded();
                    }

                    @Override
                    public void onNegative(MaterialDialog materialDialog) {
                        // The help button keeps the user signed in: it only saves the deep link,
                        // then opens account help.
                        redirectDeepLinkAfterRestartIfNeeded();
                        mNavigator.openAccountHelp(true);
                    }
                }, false);
    }

    /**
     * Logs out directly with no prompt, saving the deep link first.
     */
    public void onLoginFailed() {
        logoutAndRedirectDeepLinkAfterRestartIfNeeded();
    }

    public void onUserDelete() {
        if (getProxyActivity().isFinishing()) {
            return;
        }
        if (curDialog != null && curDialog.isShowing()) {
            return;
        }

        curDialog = DialogHelper.showResourceDialog(getProxyActivity(), 0, AppStrings.prompt_user_deleted, 0,
                AppStrings.button_ok, new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        logoutAndRedirectDeepLinkAfterRestartIfNeeded();
                    }

                    @Override
                    public void onNegative(MaterialDialog materialDialog) {
                        logoutAndRedirectDeepLinkAfterRestartIfNeeded();
                    }
                }, false);
    }

    public void onAppNotUsable() {
        if (getProxyActivity().isFinishing()) {
            return;
        }
        if (curDialog != null && curDialog.isShowing()) {
            return;
        }

        // Either button passes the proxy activity to the navigator. Neither one logs out.
        curDialog = DialogHelper.showResourceDialog(getProxyActivity(), 0, AppStrings.prompt_app_not_usable, 0,
                AppStrings.button_ok, new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        mNavigator.handleAppNotUsable(getProxyActivity());
                    }

                    @Override
                    public void onNegative(MaterialDialog materialDialog) {
                        mNavigator.handleAppNotUsable(getProxyActivity());
                    }
                }, false);
    }

    /**
     * A null or empty message falls back to the built-in device-limit text.
     */
    public void onLoginDeviceLimit(@Nullable String msg) {
        if (getProxyActivity().isFinishing()) {
            return;
        }
        if (curDialog != null && curDialog.isShowing()) {
            return;
        }

        if (TextUtils.isEmpty(msg)) {
            msg = ResourceUtils.getString(AppStrings.error_login_device_limit);
        }

        curDialog = DialogHelper.showMessageDialog(getProxyActivity(), "",
                msg, AppStrings.button_help, AppStrings.button_ok, new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        logoutAndRedirectDeepLinkAfterRestartIfNeeded();
                    }

                    @Override
                    public void onNegative(MaterialDialog materialDialog) {
                        // The help path marks the session active again and opens a fixed help
                        // article instead of logging out.
                        redirectDeepLinkAfterRestartIfNeeded();
                        LoginSession.sessionActive = true;
                        mNavigator.openHelpArticle("3841");
                    }
                }, false);
    }

    /**
     * The guard returns early only when the screen is not finishing and a prompt is already
     * showing. A finishing screen still goes on to build the dialog.
     */
    public void onMinVersionProblem(boolean forced) {
        if (!getProxyActivity().isFinishing()) {
            if (curDialog != null && curDialog.isShowing()) {
                return;
            }
        }
        // The label is "V" followed by whatever AppManagerHelper.getAppVersionWithRnVersion
        // returns.
        String newVersion = "V" + AppManagerHelper.getAppVersionWithRnVersion();
        // In the forced case both buttons dismiss the dialog, clear the outdated flag and open a
        // store. In the optional case only the confirm button opens a store, and "later" does
        // nothing.
        if (forced) {
            curDialog = DialogHelper.showUpdateDialog(getProxyActivity(), ResourceIds.update_app, AppStrings.update_app_title,
                    newVersion, AppStrings.update_app_message, AppStrings.update_app_confirm, new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog materialDialog) {
                            materialDialog.dismiss();
                            NetworkManager.getInstance().setAppOutdated(false);
                            // Devices whose Build.BRAND matches this string, ignoring case, go to
                            // that brand's own store; every other device goes to the default
                            // store.
                            if ("sunmi".equalsIgnoreCase(Build.BRAND)) {
                                mNavigator.openSunmiAppStore();
                            } else {
                                mNavigator.openAppStore();
                            }
                        }

                        @Override
                        public void onNegative(MaterialDialog materialDialog) {
                            materialDialog.dismiss();
                            NetworkManager.getInstance().setAppOutdated(false);
                            if ("sunmi".equalsIgnoreCase(Build.BRAND)) {
                                mNavigator.openSunmiAppStore();
                            } else {
                                mNavigator.openAppStore();
                            }
                        }
                    }, false);

        } else {
            curDialog = DialogHelper.showOptionalUpdateDialog(getProxyActivity(), ResourceIds.update_app, AppStrings.update_app_title, newVersion,
                    AppStrings.update_app_message, AppStrings.update_app_confirm, AppStrings.update_app_later, new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog materialDialog) {
                            if ("sunmi".equalsIgnoreCase(Build.BRAND)) {
                                mNavigator.openSunmiAppStore();
                            } else {
                                mNavigator.openAppStore();
                            }
                        }

                        @Override
                        public void onNegative(MaterialDialog materialDialog) {

                        }
                    }, true);
        }

    }

    public LoadingOverlay getLoadingProgress() {
        return mProgress;
    }

    public String getPageId() {
        return TRACKING_PAGE_ID;
    }

    /**
     * Expects event data to be a ResponseCommon. Codes 4, 7 and 11 share the invalid-login text.
     * For example, code 7 with an empty err_message shows the error_tob_login_invalid string.
     * Unlisted codes log out through onLoginFailed with no dialog.
     */
    private EventHandler onToBLoginError = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            if (getProxyActivity().isFinishing()) {
                return;
            }
            if (curDialog != null && curDialog.isShowing()) {
                return;
            }
            ResponseCommon common = (ResponseCommon) event.data;
            int errorMsgRes;
            switch (common.errcode) {
                case 4:
                case 7:
                case 11:
                    errorMsgRes = AppStrings.error_tob_login_invalid;
                    break;
                case 9:
                    errorMsgRes = AppStrings.error_tob_account_banned;
                    break;
                case 13:
                    errorMsgRes = AppStrings.error_tob_account_deleted;
                    break;
                case 20:
                    errorMsgRes = AppStrings.error_tob_login_rejected;
                    break;
                case 36:
                    errorMsgRes = AppStrings.error_tob_password_changed;
                    break;
                default:
                    onLoginFailed();
                    return;
            }
            // A non-empty server message takes priority over the mapped resource text.
            String errorMsg = !TextUtils.isEmpty(common.err_message) ? common.err_message : ResourceUtils.getString(errorMsgRes);
            curDialog = DialogHelper.showMessageDialog(getProxyActivity(), "",
                    errorMsg, AppStrings.button_tob_help, AppStrings.button_ok,
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog materialDialog) {
                            // Logs out through the application directly, so no deep link is saved
                            // on this path.
                            ShopeeApplication.get().logout();
                        }

                        @Override
                        public void onNegative(MaterialDialog materialDialog) {
                            mNavigator.openTobLoginHelp(true);
                        }
                    },
                    false
            );
        }
    };

    /**
     * Finishes the proxy activity whenever the kill signal reaches it through the UI bus.
     */
    private EventHandler onKillSelf = new EventHandler() {

        @Override
        public void onEvent(EventData event) {
            getProxyActivity().finish();
        }
    };

    private EventHandler onNewLogin = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            LogUtil.info(TAG, "onNewLogin.onEvent");
            // Pushes the merchant-info route before finishing, so the next screen is already on
            // its way when this one closes.
            NavigationPath home = NavigationPath.fromRoute("/n/MERCHANT_INFO?popPage=false&fromSplash=true");
            ShopeeApplication.get().getComponent().navigator().push(getProxyActivity(), home);
            BasePluginActivity.this.finish();
        }
    };

    private EventHandler onDuplicateLogin = new EventHandler() {

        @Override
        public void onEvent(EventData event) {
            onPasswordChanged(AppStrings.prompt_duplicate_login);
        }
    };

    /**
     * Expects ResponseCommonData as event data. Any other type makes the cast throw
     * ClassCastException.
     */
    private EventHandler onLoginFailed = new EventHandler() {

        @Override
        public void onEvent(EventData event) {
            ResponseCommon common = ((ResponseCommonData) event.data).response;
            handleLoginError(common);
        }
    };

    private EventHandler onUserDelete = new EventHandler() {

        @Override
        public void onEvent(EventData event) {
            onUserDelete();
        }
    };

    /**
     * Reads the message from the Notification payload. A null message falls back to the default
     * ban text in onUserBan.
     */
    private EventHandler onUserBan = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            Notification notification = (Notification) event.data;
            onUserBan(notification.txt_msg);
        }
    };

    private EventHandler onMinVersionProblem = new EventHandler() {

        @Override
        public void onEvent(EventData event) {
            // An event with no data is ignored. Otherwise the data must be a Boolean that says
            // whether the update is forced.
            Object boolData = event.data;
            if (boolData != null) {
                onMinVersionProblem((Boolean) boolData);
            }
        }
    };

    public void showVoucherInfo() {
        if (!getProxyActivity().isFinishing()) {
            if (curDialog != null && curDialog.isShowing()) {
                return;
            }
        }

        // The stored voucher is cleared once its dialog has been shown, so each voucher is shown
        // at most once.
        WebRecord record = mLoginStore.getPromotionVoucher();
        if (record != null && record.getExpiresAt() > 0 && record.getExpiresAt() == mUser.getUserId()) {

            curDialog = DialogHelper.showVoucherDialog(getProxyActivity(), record,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the voucher name to the clipboard, then dismisses curDialog,
                            // which at this point holds the voucher dialog created just above.
                            ClipboardManager clipboard = (ClipboardManager) getProxyActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("copiedVoucherInfo", record.getName());
                            // From Android 13 on, the clip carries EXTRA_IS_SENSITIVE, so the
                            // system clipboard preview hides its content.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                PersistableBundle persistableBundle = new PersistableBundle();
                                persistableBundle.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
                                clip.getDescription().setExtras(persistableBundle);
                            }
                            clipboard.setPrimaryClip(clip);
                            ToastManager.getInstance().showResource(AppStrings.toast_voucher_copied);
                            curDialog.dismiss();
                        }
                    });
            mLoginStore.setPromotionVoucher(null);
        }
    }

    private EventSubscriber onPromotionVoucher = new EventHandler() {

        @Override
        public void onEvent(EventData event) {
            showVoucherInfo();
        }
    };

    private EventSubscriber onActionMenuClick = new EventHandler() {

        @Override
        public void onEvent(EventData event) {

            // Unchecked cast, so the UI bus must send a Pair of an Integer and a RightItemMessage
            // here. Type 4 tracks the item's key, type 1 tracks "home", and any other type is
            // ignored.
            Pair<Integer, RightItemMessage> data = (Pair<Integer, RightItemMessage>) event.data;
            int type = data.first;
            if (4 == type) {
                RightItemMessage message = data.second;
                mActionTracker.trackAction(message.getKey(), getUrl(), getScreenName());
            } else if (1 == type) {
                mActionTracker.trackAction("home", getUrl(), getScreenName());
            }
        }
    };

    private EventSubscriber onMenuClick = new EventHandler() {

        @Override
        public void onEvent(EventData event) {
            // Only the string "more" is tracked. Other strings and other data types are ignored.
            Object type = event.data;
            if (type instanceof String) {
                String typeStr = (String) type;
                if ("more".equals(typeStr)) {
                    mActionTracker.trackAction(typeStr, getUrl(), getScreenName());
                }
            }
        }
    };

    @Override
    public AutoTrackConfig provideAutoTrackConfig() {
        if (mAutoTrackConfig == null) {
            mAutoTrackConfig = new AutoTrackConfig() {
                @Override
                public String tag() {
                    // Returns the screen name only when shouldTrack holds. Otherwise it returns
                    // null, which matches the rule used for manual screen tracking.
                    if (shouldTrack()) {
                        return getScreenName();
                    }
                    return null;
                }

                public String pageType() {
                    return null;
                }

                @Override
                public String extraParam() {
                    return null;
                }

                public boolean skipAutoTrack() {
                    return false;
                }

                public boolean isRNViewController() {
                    return false;
                }

                public boolean isWebViewController() {
                    return false;
                }
            };
        }
        return mAutoTrackConfig;
    }
}
