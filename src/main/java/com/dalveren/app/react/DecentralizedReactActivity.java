/*
 * Hosts one React Native page inside a plugin activity that works through getProxyActivity(). The
 * page name comes from the push-data intent extra, and its second slash-separated segment picks
 * the bundle for which a React runtime is forked. onCreate reads the intent flags, forks the
 * runtime and then runs the base onCreate. onCreateUI builds the themed container view and the
 * visibility notifiers, then calls onCreateContent, which calls startReactApplication; the bundle
 * listener mounts the module once the bundle renders. Resume, pause, result, key and back events
 * go to the runtime's ReactInstanceManager, and the forceFinish flag marks early exits whose
 * teardown is skipped.
 */
package com.dalveren.app.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory;
import com.ixtefen.android.appkit.eventbus.UiEventHandler;
import com.ixtefen.devalert.library.DevAlert;
import com.google.gson.JsonObject;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.addon.permissions.bridge.react.PermissionReactBridge;
import com.dalveren.addon.permissions.proto.PermissionListRequest;
import com.dalveren.addon.permissions.proto.PermissionRequest;
import com.dalveren.app.ThemeStyles;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.apm.pagemonitor.PageLoadingDetector;
import com.dalveren.app.apm.pagemonitor.data.PageLoadingInfo;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.PermissionHandlerProvider;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.react.base.BaseActionPluginActivity;
import com.dalveren.app.react.dagger2.DaggerReactActivityComponent;
import com.dalveren.app.react.dagger2.ReactActivityComponent;
import com.dalveren.app.react.hotfix.RNHotfixDelegate;
import com.dalveren.app.react.lifecycle.IReactLifecycleManager;
import com.dalveren.app.react.lifecycle.ReactPageEventListener;
import com.dalveren.app.react.lifecycle.ReactTabNotifierForEvent;
import com.dalveren.app.react.lifecycle.ReactTabNotifierForStackVisibility;
import com.dalveren.app.react.modules.base.ReactHelperAPI;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.app.react.modules.ui.navigator.NavigateModule;
import com.dalveren.app.react.util.ActivityRecreateHandler;
import com.dalveren.app.react.util.HelperLifecycleListener;
import com.dalveren.react.sdk.util.ReactPermissionUtil;
import com.dalveren.app.react.util.ReactUtilsKt;
import com.dalveren.app.react.util.SoftInputModeHelper;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.tracking.autotrack.AutoTrackInfo;
import com.dalveren.app.tracking.performance.FoodPerformanceTracker;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.ForbiddenZoneHelper;
import com.dalveren.app.ui.setting.debugEntrance.DebugEntranceHelper;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.ActivityTransitionUtil;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.theme.StatusBarAdjustResizeDelegate;
import com.dalveren.app.util.theme.ThemeDimensions;
import com.dalveren.autotracker.interfaces.AutoTrackConfig;
import com.dalveren.autotracker.interfaces.AutoTrackHost;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.NavigationIntents;
import com.dalveren.navigator.interfaces.ScreenResultListener;
import com.dalveren.pageinfo.PageInfoParam;
import com.dalveren.pageinfo.PageInfoProvider;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.activity.ReactActivityData;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.react.sdk.multi.MultiBundleLoader;
import com.dalveren.react.sdk.reactmanager.ReactRuntime;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DecentralizedReactActivity extends BaseActionPluginActivity implements
        IReactHost, IShopeeReactHost, IReactLifecycleManager, ComponentProvider<ReactActivityComponent>,
        PermissionReactBridge, AutoTrackHost, ScreenResultListener<ReactActivityData>, PageInfoProvider, PermissionHandlerProvider {

    /**
     * Log tag used by every lifecycle log line in this class.
     */
    private static final String TAG = "DecentralizedReactActivity";

    /**
     * Created in startReactApplication and set back to null on destroy; getReactTag and onRender
     * check it for null because of that.
     */
    private ReactRootView mReactRootView;
    /**
     * Forked for this page's bundle in initReactIfNeed. A null value means the page was finished
     * before the base onCreate ran.
     */
    private ReactRuntime reactRuntime;
    /**
     * A fresh detector is made on each resume and stopped on each pause, so only the latest one is
     * held.
     */
    private PageLoadingDetector mPageLoadingDetector;

    /**
     * Read from the intent in initData and handed to the container view in onCreateUI.
     */
    public int processingIndicator = INDICATOR_THREE_DOTS;
    /**
     * Read from the activity data in initData, then used by finish to choose the exit transition.
     */
    public int enterType = 0;
    /**
     * Only created when the runtime has an instance manager, so onReactPageDidMount checks it for
     * null.
     */
    private ReactPageEventListener lifecycleEventListener;

    /**
     * Set from the intent in initData. It picks the theme in onCreateUI and turns off the
     * orientation lock.
     */
    private boolean isTransparent = false;
    /**
     * Created in startReactApplication and then called on resume, pause and destroy, so those
     * calls depend on content having been created.
     */
    private StatusBarAdjustResizeDelegate statusBarAdjustResizeInputDelegate;
    /**
     * Set when the page exits before its content exists. onDestroy and onPause then skip teardown
     * of handlers and notifiers that were never created.
     */
    private boolean forceFinish;

    @Override
    public void lockOrientation() {
        // Transparent pages keep whatever orientation the page underneath them has, so the base
        // lock is skipped for them.
        if (!isTransparent)
            super.lockOrientation();
    }

    /**
     * Tracks how long this page takes to load, keyed by page name. The detector holds the activity
     * only weakly, so a detection that is still pending does not keep a destroyed page alive.
     */
    private void startPageLoadingDetector() {
        PageLoadingInfo pageLoadingInfo = new PageLoadingInfo();
        pageLoadingInfo.setPageId(getPageName());
        mPageLoadingDetector = new PageLoadingDetector(new WeakReference<>(getProxyActivity()), pageLoadingInfo);
        mPageLoadingDetector.scheduleDetect();
    }

    public static final String PUSH_DATA_KEY = "PUSH_DATA_KEY";
    public static final String MODULE_NAME = "moduleName";

    /**
     * Reports the key_istransparent intent flag as initData cached it.
     */
    public boolean isTransparentActivity() {
        return isTransparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreate: pageName=%s", getPageName());
        // Passes the saved state and page name to the recreate handler, so it is told before
        // anything else whether this is a re-creation.
        ActivityRecreateHandler.INSTANCE.onCreate(savedInstanceState, getPageName());
        // The intent flags must be read first, because onCreateUI later reads isTransparent,
        // secure and processingIndicator.
        initData();
        SoftInputModeHelper.set(getProxyActivity(), getActivityData().getPropsString());

        // The runtime has to exist before the base onCreate, since onCreateUI uses
        // reactRuntime.getInstanceManager(). Without a runtime the activity finishes at once and
        // the base onCreate never runs.
        if (!initReactIfNeed()) {
            forceFinish = true;
            getProxyActivity().finish();
            return;
        }
        super.onCreate(savedInstanceState);

        if (reactRuntime.getInstanceManager() != null) {
            lifecycleEventListener = new ReactPageEventListener(getProxyActivity(),
                    false, reactRuntime.getInstanceManager());
        }
        // Uses the container view and loading overlay, so it is set up only after the base
        // onCreate, which is where those are created.
        rnHotfixBundleListener = new RNHotfixDelegate(getBundleName(), mActionView, mProgress);
    }

    @Override
    public void finish() {
        LogUtil.i(TAG, "finish: pageName=%s", getPageName());
        super.finish();
        // Applied after super.finish so that the exit animation for enterType replaces the default
        // one.
        ActivityTransitionUtil.applyExitTransition(getProxyActivity(), enterType);
    }

    /**
     * Built in onCreateComponent and returned both as the component and as the module helper
     * injector.
     */
    private ReactActivityComponent mComponent;

    @Override
    public ReactActivityComponent getComponent() {
        return mComponent;
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        // Combines the application-wide React component with an activity module bound to the proxy
        // activity. inject then fills the public dependency fields below.
        mComponent = DaggerReactActivityComponent.builder()
                .reactComponent(ReactApplication.get().getComponent())
                .activityModule(new ActivityModule(getProxyActivity(), this))
                .build();
        // Inject to provide dependency
        mComponent.inject(this);
    }

    /**
     * Helpers for app modules and for SDK modules, keyed by class name. Both maps are created in
     * onCreateContent, and a second put with the same name replaces the earlier helper.
     */
    private Map<String, ShopeeReactBaseModuleHelper> mModuleMap;
    private Map<String, ReactBaseModuleHelper> mSdkModuleMap;
    private UiEventHandler mEventHandler;
    public IReactApplication mReactApplication;
    private ReactBaseView mActionView;
    public ReactBundleConfig mReactConfig;
    public LoginStore mLoginStore;
    // Get from dependency injection in onCreateComponent
    public PermissionManager mPermissionHandler;
    public ActivityTracker mActivityTracker;
    public TrackLogLayoutHelper mTrackLogInfoOverlay;
    public PageContainerHelper mInfoView;
    public LoadingOverlay mProgress;
    public boolean secure;
    public String propsEvent;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The event handler is registered here and unregistered in onDestroy. Its UI part is
        // registered in onResume and unregistered in onPause.
        mEventHandler = EventHandlerFactory.create(this);
        mEventHandler.register();
        mModuleMap = new HashMap<>();
        mSdkModuleMap = new HashMap<>();

        // Matched by decrementScreenCount in onDestroy, but only on the path where forceFinish is
        // false.
        mReactApplication.incrementScreenCount();

        // Needs mActionView, so onCreateUI must create the container view before it calls this
        // method.
        startReactApplication();
    }

    /**
     * Runnables posted on the container view that send visibility events to the page. All of them
     * are cancelled on destroy, so an event posted late does not reach a torn-down page.
     */
    private ReactTabNotifierForEvent mAppearNotifier, mDisappearNotifier, mReappearNotifier;
    private ReactTabNotifierForStackVisibility mAppearInStack, mDisappearInStack;

    private RNHotfixDelegate rnHotfixBundleListener;
    private AutoTrackInfo autoTrackConfig;

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        // Re-creating this one module from saved state is not allowed: the page finishes straight
        // away and no content is built.
        if (savedInstanceState != null &&
                "@shopee-rn/partner/MERCHANT_STORE_LIST".equals(getModuleName())) {
            this.forceFinish = true;
            this.finish();
            return;
        }
        if (isTransparent) {
            // The theme is set before setContentView so that it applies to the views inflated
            // after it.
            getProxyActivity().setTheme(ThemeStyles.transparentTheme);
        } else {
            getProxyActivity().setTheme(ThemeStyles.defaultTheme);
        }
        if (this.secure) {
            // FLAG_SECURE keeps the window's content out of screenshots and away from non-secure
            // displays.
            getProxyActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        ThemeDimensions.getInstance().applyTo(getProxyActivity());
        // Passes !useRemoteBundle(), so the overlay-permission check only happens while bundles
        // are loaded locally.
        ReactPermissionUtil.checkDrawOverlayPermissionDebug(getProxyActivity(), !mReactConfig.useRemoteBundle());
        mActionView = new ReactBaseView(getProxyActivity(), reactRuntime.getInstanceManager(),
                mReactConfig);
        mActionView.setProcessingIndicator(processingIndicator);
        mAppearNotifier = new ReactTabNotifierForEvent(this, "viewWillAppear");
        mReappearNotifier = new ReactTabNotifierForEvent(this, "viewWillReappear");
        mDisappearNotifier = new ReactTabNotifierForEvent(this, "viewDidDisappear");
        mAppearInStack = new ReactTabNotifierForStackVisibility(this, true);
        mDisappearInStack = new ReactTabNotifierForStackVisibility(this, false);
        // The notifiers and the container view must exist before onCreateContent, because that
        // method mounts the root view into mActionView.
        super.setContentView(mActionView);

        onCreateContent(savedInstanceState);

        /* Create AutoTrackInfo */
        autoTrackConfig = new AutoTrackInfo(getModuleName(), getActivityData().getPropsString());

        //set plugin module name log
        if (!ReactUtilsKt.isValidPath(getModuleName())) {
            // Only a development alert is shown for a module path that fails the check; the page
            // keeps loading.
            DevAlert.show("ReactActivity", "Module "
                    + getModuleName() +
                    " is in the wrong format. " +
                    "A plugin RN module name must contain exactly three parts, separated by a slash.");
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "onDestroy: pageName=%s", getPageName());
        // Without a runtime the page finished before super.onCreate, so nothing was injected or
        // created and there is nothing to tear down.
        if (reactRuntime == null) {
            return;
        }
        // On a forced exit the handler and the notifiers were never created, and the screen count
        // was never raised, so those steps are skipped.
        if (!forceFinish) {
            mReactApplication.decrementScreenCount();

            mEventHandler.unregister();
            mAppearInStack.setCancelled();
            mDisappearInStack.setCancelled();
            mAppearNotifier.setCancelled();
            mDisappearNotifier.setCancelled();
            mReappearNotifier.setCancelled();
            mAppearInStack.setCancelled();
        }

        super.onDestroy();
        if (forceFinish) {
            return;
        }

        // Module helpers that listen for lifecycle events are told about destruction before the
        // React root is unmounted.
        for (ShopeeReactBaseModuleHelper helper : mModuleMap.values()) {
            if (helper instanceof HelperLifecycleListener) {
                ((HelperLifecycleListener) helper).onDestroy();
            }
        }

        for (ReactBaseModuleHelper helper : mSdkModuleMap.values()) {
            if (helper instanceof HelperLifecycleListener) {
                ((HelperLifecycleListener) helper).onDestroy();
            }
        }

        //unmount react application
        if (mReactRootView != null) {
            // Unmounting detaches the JS application from this page; the reference is then cleared
            // so onRender and getReactTag see the page as gone.
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        if (reactRuntime != null && reactRuntime.getInstanceManager() != null) {
            reactRuntime.getInstanceManager().onHostDestroy(getProxyActivity());
        }

        statusBarAdjustResizeInputDelegate.onDestroy();
    }

    /**
     * isFirst true means the page is appearing. The first appearance sends viewWillAppear and
     * later ones send viewWillReappear; false sends viewDidDisappear. The events are posted so
     * that they run after the current UI work.
     */
    private void notifyViewAppear(boolean isFirst) {
        if (getViewRef() == null) {
            return;
        }
        if (isFirst) {
            if (!mHasAppeared) {
                getViewRef().post(mAppearNotifier);
                mHasAppeared = true;
            } else {
                // NavigateModule.sHandledPopEvent is a one-shot flag. When it is set, this
                // reappearance is not reported, and the flag is cleared either way, so only one
                // reappearance is ever suppressed.
                if (!NavigateModule.sHandledPopEvent) {
                    getViewRef().post(mReappearNotifier);
                }
                NavigateModule.sHandledPopEvent = false;
            }
        } else {
            getViewRef().post(mDisappearNotifier);
        }
    }

    @Override
    public void onAppearInStack() {
        LogUtil.i(TAG, "onAppearInStack: pageName=%s", getPageName());
        super.onAppearInStack();
        final View viewRef = getViewRef();
        if (viewRef != null) {
            // Posting needs the container view. Before onCreateUI has created it, stack visibility
            // changes are dropped.
            viewRef.post(mAppearInStack);
        }
    }

    @Override
    public void onDisappearInStack() {
        LogUtil.i(TAG, "onDisappearInStack: pageName=%s", getPageName());
        super.onDisappearInStack();
        final View viewRef = getViewRef();
        if (viewRef != null) {
            viewRef.post(mDisappearInStack);
        }
    }

    @Override
    public void onResume() {
        LogUtil.i(TAG, "onResume: pageName=%s", getPageName());
        super.onResume();
        mEventHandler.registerUI();
        mActivityTracker.markResumed(getProxyActivity());

        if (reactRuntime != null && reactRuntime.getInstanceManager() != null) {
            // Only the activity the tracker reports as resumed drives the shared instance manager.
            // onHostResume also registers this page as the default back handler.
            if (mActivityTracker.getResumedActivity() == getProxyActivity()) {
                reactRuntime.getInstanceManager().onHostResume(getProxyActivity(), this);
                notifyViewAppear(true);
            }
        }

        mPermissionHandler.attach(getProxyActivity());

        statusBarAdjustResizeInputDelegate.onResume();

        ActivityRecreateHandler.INSTANCE.onResume(getProxyActivity(), getReactContext());

        ForbiddenZoneHelper.INSTANCE
                .onActivityResume(getProxyActivity(), getModuleName());

        ReactSDK.INSTANCE.bindHotfixListener(rnHotfixBundleListener);

        // Posted on the decor view so that detection starts only after the pending layout has run.
        getProxyActivity().getWindow().getDecorView().post(this::startPageLoadingDetector);
    }

    @Override
    public void onPause() {
        LogUtil.i(TAG, "onPause: pageName=%s", getPageName());
        super.onPause();
        // The detector is stopped even on a forced exit, because the resume that started it can
        // run before that exit.
        if (mPageLoadingDetector != null) {
            mPageLoadingDetector.stopDetecting();
        }

        if (forceFinish) {
            return;
        }

        mEventHandler.unregisterUI();
        if (reactRuntime != null && reactRuntime.getInstanceManager() != null) {
            // This check runs before markPaused, while the tracker still names this activity. The
            // disappear event is posted before the host is paused.
            if (mActivityTracker.getResumedActivity() == getProxyActivity()) {
                notifyViewAppear(false);
                reactRuntime.getInstanceManager().onHostPause(getProxyActivity());
            }
        }
        mActivityTracker.markPaused(getProxyActivity());

        statusBarAdjustResizeInputDelegate.onPause();

        ActivityRecreateHandler.INSTANCE.onPause();

        ReactSDK.INSTANCE.unBindHotfixListener(rnHotfixBundleListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, "onActivityResult: pageName=%s, requestCode=%d, resultCode=%d", getPageName(), requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the reply to the debug overlay-permission request, and only while bundles are
        // loaded locally.
        ReactPermissionUtil.resolveDrawOverlayPermissionDebug(getProxyActivity(), requestCode, !mReactConfig.useRemoteBundle());

        if (reactRuntime != null && reactRuntime.getInstanceManager() != null) {
            reactRuntime.getInstanceManager().onActivityResult(getProxyActivity(), requestCode, resultCode, data);
        }

        ActivityRecreateHandler.INSTANCE.onActivityResult(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Builds a name:result list joined by commas. For example, permissions {CAMERA, LOCATION}
        // with results {0, -1} give "CAMERA:0,LOCATION:-1". The loop indexes grantResults by the
        // permissions index.
        StringBuilder permissionLog = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            permissionLog.append(permissions[i]);
            permissionLog.append(":");
            permissionLog.append(grantResults[i]);
            if (i != permissions.length - 1) {
                permissionLog.append(",");
            }
        }
        LogUtil.i(TAG, "onRequestPermissionsResult: requestCode=%d, permissionLog=%s", requestCode, permissionLog);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission manager gets the result after the base class, so its callbacks see the
        // completed request.
        mPermissionHandler.onRequestPermissionsResult(getProxyActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When a runtime exists, the menu key opens the React Native developer options and the
        // event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_MENU)) {
            if (reactRuntime != null && reactRuntime.getInstanceManager() != null) {
                reactRuntime.getInstanceManager().showDevOptionsDialog();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        LogUtil.i(TAG, "onBackPressed: pageName=%s", getPageName());
        // Back presses are ignored while a bundle hotfix is in progress.
        if (rnHotfixBundleListener.isHotfixing()) {
            return;
        }
        if (reactRuntime != null && reactRuntime.getInstanceManager() != null) {
            // The instance manager gives JS the first chance to handle back. If JS does not handle
            // it, control comes back through invokeDefaultOnBackPressed.
            reactRuntime.getInstanceManager().onBackPressed();
        } else {
            // if missing RN runtime, we should default on back pressed
            invokeDefaultOnBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Called back by React Native when JS does not handle a back press, and called directly
        // when there is no runtime.
        super.onBackPressed();
    }

    @Override
    public View getViewRef() {
        return mActionView;
    }

    private String pageName;

    /**
     * Parses the PUSH_DATA_KEY extra as JSON and caches its moduleName value. A missing or
     * malformed extra is caught and gives null. An empty result is not cached, so each call parses
     * the extra again.
     */
    public String getPageName() {
        if (!TextUtils.isEmpty(pageName)) {
            return pageName;
        }
        try {
            JSONObject objInstalledPushData = new JSONObject(getProxyActivity().getIntent().getStringExtra(PUSH_DATA_KEY));
            pageName = objInstalledPushData.optString(MODULE_NAME);
            return pageName;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getBundleName() {
        String pageName = getPageName();
        if (TextUtils.isEmpty(pageName)) {
            return null;
        }
        String[] splitStr = pageName.split("[/]");
        if (splitStr != null && splitStr.length > 1) {
            return splitStr[1];
        }

        return null;
    }

    public String getModuleName() {
        return getActivityData().getModuleName();
    }

    private boolean initReactIfNeed() {
        LogUtil.i(TAG, "initReactIfNeed: pageName=%s", getPageName());

        // The bundle name picks which runtime is forked; a null runtime makes onCreate finish the
        // page.
        reactRuntime = ReactSDK.INSTANCE.forkReactRuntime(getBundleName());

        if (reactRuntime != null) {
            return true;
        }
        return false;
    }

    /**
     * Assumes the runtime exists. It only does after onCreate got past initReactIfNeed.
     */
    @Override
    public ReactContext getReactContext() {
        return reactRuntime.getReactContext();
    }

    /**
     * Returns null for pages that never got a runtime.
     */
    public ReactInstanceManager getReactInstanceManager() {
        if (reactRuntime != null) {
            return reactRuntime.getInstanceManager();
        }
        return null;
    }

    @Override
    public ReactHelperAPI getInjector() {
        return getComponent();
    }

    /**
     * Looks up an SDK helper stored by putHelper; the call depends on onCreateContent having
     * created the map.
     */
    @Override
    public ReactBaseModuleHelper getHelper(String className) {
        return mSdkModuleMap.get(className);
    }

    @Override
    public ShopeeReactBaseModuleHelper getShopeeHelper(String className) {
        return mModuleMap.get(className);
    }

    @Override
    public int getReactTag() {
        // Returns 0 before the root view exists and after it is cleared on destroy.
        if(mReactRootView != null) {
            return mReactRootView.getRootViewTag();
        } else {
            return 0;
        }
    }

    @Override
    public Activity getContext() {
        return getProxyActivity();
    }

    @Override
    public void putHelper(String className, ReactBaseModuleHelper helper) {
        mSdkModuleMap.put(className, helper);
    }

    @Override
    public void putShopeeHelper(String className, ShopeeReactBaseModuleHelper helper) {
        mModuleMap.put(className, helper);
    }

    @Override
    public PageInfoParam getPageInfoParam() {
        ReactActivityData activityData = getActivityData();
        // A missing activity data object and a missing props string both become an empty string,
        // so the page info always carries a non-null props value.
        String propsString = activityData == null || activityData.getPropsString() == null
            ? ""
            : activityData.getPropsString();

        PageInfoParam.Builder builder = PageInfoParam.builder();
        builder.setPageName(getPageName());
        builder.setPageType(PageInfoParam.PageType.RNPAGE_TYPE);
        builder.setPropsString(propsString);
        // The user id is turned into a string with String.valueOf, taken from whichever user is
        // currently logged in.
        builder.setUserId(String.valueOf(ShopeeApplication.get().getComponent().loggedInUser().getCurrentUserId()));
        return builder.build();
    }

    /**
     * Reads the autoAdjustResize flag from the page props. Props that are empty, that lack the
     * key, or that fail to parse all give true. For example, {"autoAdjustResize":false} gives
     * false.
     */
    private boolean enableAutoAdjustResize() {
        try {
            String propsString = getActivityData().getPropsString();
            if (TextUtils.isEmpty(propsString)) {
                return true;
            }
            JSONObject jsonObject = new JSONObject(propsString);
            if (jsonObject.has(AUTO_ADJUST_RESIZE_KEY)) {
                return jsonObject.getBoolean(AUTO_ADJUST_RESIZE_KEY);
            }
            return true;
        } catch (Throwable e) {
            LogUtil.logThrowable(TAG, e);
            return true;
        }
    }

    private void initData() {
        // Each flag defaults when the extra is absent: not transparent, not secure, no props
        // event, and the three-dots indicator.
        isTransparent = getProxyActivity().getIntent().getBooleanExtra("key_istransparent", false);
        secure = getProxyActivity().getIntent().getBooleanExtra("secure", false);
        propsEvent = getProxyActivity().getIntent().getStringExtra("propsEvent");
        processingIndicator = getProxyActivity().getIntent().getIntExtra("processingIndicator", INDICATOR_THREE_DOTS);
        enterType = getActivityData().getEnterType();
    }

    public static final int INDICATOR_THREE_DOTS = 0;
    public static final int INDICATOR_SPLASH = 1;
    public static final int INDICATOR_HOME_DUMMY = 2;
    public static final int INDICATOR_NONE = 3;
    public static final int INDICATOR_NATIVE_HOME_DUMMY = 4;
    public static final String WINDOW_SOFT_INPUT_MODE_KEY = "windowSoftInputMode";
    public static final String AUTO_ADJUST_RESIZE_KEY = "autoAdjustResize";
    /**
     * Filled lazily from the intent by getActivityData.
     */
    private ReactActivityData reactActivityData;

    /**
     * Set on the first appearance, so every later appearance counts as a reappearance.
     */
    private boolean mHasAppeared = false;

    public void startReactApplication() {
        mReactRootView = new ReactRootView(getProxyActivity());

        // The load listener below drives the loading indicator, the error view and the final
        // mount.
        reactRuntime.loadBundle(reactLoadListener);

        // The root view goes inside the container view; the JS application is started later, in
        // onRender.
        mActionView.setContentView(mReactRootView);

        mInfoView.addDefaultPage(mActionView, "React Native");

        mTrackLogInfoOverlay.bindLayout(mActionView);

        //NOTE add auto adjust window resize to avoid keyboard covering input area.
        statusBarAdjustResizeInputDelegate = new StatusBarAdjustResizeDelegate(getProxyActivity(),
                mActionView, mReactRootView, enableAutoAdjustResize());

        DebugEntranceHelper.INSTANCE.setupRnPage(getProxyActivity(), getModuleName());

    }

    private final MultiBundleLoader.BundleLoaderListener reactLoadListener = new MultiBundleLoader.BundleLoaderListener() {
        @Override
        public void onBeginLoading() {
            // The processing indicator stays visible until onReactPageDidMount hides it.
            mActionView.showProcessing(true);
        }

        @Override
        public void onFirstLoad() {
        }

        @Override
        public void onEndLoading() {
            mActionView.showNativeErrorView(false, false, null);
        }

        @Override
        public void onRender() {
            // The root view is null after destroy, so a render that arrives late does not start
            // the application on a torn-down page.
            if (mReactRootView != null) {
                ReactActivityData activityData = getActivityData();
                Bundle appProperties = new Bundle();
                appProperties.putString("propsEvent", propsEvent);
                // propsString is added only when present, while propsEvent is always put, even as
                // null. Performance tracking for the bundle stops just before the module starts.
                if (activityData != null && activityData.getPropsString() != null) {
                    appProperties.putString("propsString", activityData.getPropsString());
                }
                FoodPerformanceTracker.instance.finishTracking(getBundleName());
                mReactRootView.startReactApplication(reactRuntime.getInstanceManager(), getModuleName(), appProperties);
                mReactApplication.setRunning();
            }
        }

        @Override
        public void onUIError() {
            // Shows the native error view when the bundle fails to load or render.
            mActionView.showNativeErrorView(true, true, ()->{});
        }
    };

    /**
     * Hides the processing indicator for any mount. The lifecycle listener is told only when the
     * mounted tag matches this page's root tag, or when the tag is -1.
     */
    public void onReactPageDidMount(int mountedTag) {
        mActionView.showProcessing(false);

        if (mountedTag == getReactTag() || mountedTag == -1) {
            if (lifecycleEventListener != null) {
                lifecycleEventListener.onComponentDidMount(getReactTag());
            }
        }
    }

    @Override
    public void requestPermissions(@NonNull PermissionRequest request, @NonNull PermissionManager.PermissionResultCallback callback) {
        LogUtil.logMessage(TAG, "requestPermissions");
        // Delegates to the permission manager, which onResume attaches to this page's activity.
        mPermissionHandler.requestPermissions(getProxyActivity(), request, callback);
    }

    public void checkAppPermissions(@NonNull PermissionListRequest request, PermissionManager.PermissionResultCallback callback) {
        LogUtil.logMessage(TAG, "checkAppPermissions");
        mPermissionHandler.checkPermissions(getProxyActivity(), request, callback);
    }

    @Override
    public AutoTrackConfig provideAutoTrackConfig() {
        return autoTrackConfig;
    }

    @Override
    public void onNavigationResult(int requestCode, String screenName, JsonObject data) {
        LogUtil.i(TAG, "onNavigationResult:resultCode=%d, fromScreen=%s, data=%s", requestCode, screenName, data);
    }

    @Override
    public PermissionManager getPermissionHandler() {
        return mPermissionHandler;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean shouldTrack() {
        return false;
    }

    public Object getParam() {
        return getActivityData();
    }

    /**
     * Parses the activity data from the intent on first use and caches it; a null result is parsed
     * again on the next call.
     */
    public ReactActivityData getActivityData() {
        if (reactActivityData != null) {
            return reactActivityData;
        }
        reactActivityData = NavigationIntents.parseFromIntent(getProxyActivity().getIntent(), ReactActivityData.class);
        return reactActivityData;
    }

    @Override
    public String getScreenName() {
        // Appends the module name to the base screen name, so each React page gets its own screen
        // name.
        return super.getScreenName() + getModuleName();
    }
}
