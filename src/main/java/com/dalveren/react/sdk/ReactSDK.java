/*
 * Holds the SDK's process-wide state in a single enum constant and runs its startup. `init` stores
 * the host's configs, sets up logging, native libraries, storage, the OkHttp factory, the
 * downloader and routing, then splits by process. In the main process it hands
 * `internalInitListener` to the package service, and `onReady` later sets `isReady`, wakes threads
 * in `waitInitReady` and flushes queued listeners. Other processes preload React and finish at
 * once. After that, navigation goes through `mNavigator`, and app, message and process queries go
 * to the matching remote service from `RpcCallManager` using `mContext`, mostly behind a
 * `SDKStateManager` readiness check.
 */
package com.dalveren.react.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.soloader.SoLoader;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.FileDownloader;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.navigator.Navigator;
import com.dalveren.navigator.animation.AnimationRegistry;
import com.dalveren.navigator.animation.factory.AnimationFactory;
import com.dalveren.navigator.interfaces.NavigationHandler;
import com.dalveren.navigator.options.PushOption;
import com.dalveren.navigator.routing.RouteRegistry;
import com.dalveren.react.sdk.annotation.AnyProcess;
import com.dalveren.react.sdk.annotation.MainProcess;
import com.dalveren.react.sdk.config.DefaultBaseConfig;
import com.dalveren.react.sdk.config.DefaultDebugConfig;
import com.dalveren.react.sdk.config.DefaultProcessConfig;
import com.dalveren.react.sdk.config.DefaultReactInstanceManagerConfig;
import com.dalveren.react.sdk.config.HotUpdateConfig;
import com.dalveren.react.sdk.config.IAppInfo;
import com.dalveren.react.sdk.config.IBaseConfig;
import com.dalveren.react.sdk.config.IDebugConfig;
import com.dalveren.react.sdk.config.IEventTrackListener;
import com.dalveren.react.sdk.config.IReactInitListener;
import com.dalveren.react.sdk.config.ITrackerConfig;
import com.dalveren.react.sdk.config.InitListener;
import com.dalveren.react.sdk.config.ProcessConfig;
import com.dalveren.react.sdk.config.ReactInstanceManagerConfig;
import com.dalveren.react.sdk.config.ReactInterface;
import com.dalveren.react.sdk.debug.business.ReactDebugActivity;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.messagemanager.IRemoteMessageService;
import com.dalveren.react.sdk.packagemanager.IRemotePackageService;
import com.dalveren.react.sdk.packagemanager.PackageManagerService;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.app.AppVersion;
import com.dalveren.react.sdk.packagemanager.update.BundleApplyNotifier;
import com.dalveren.react.sdk.packagemanager.update.CheckUpdateListener;
import com.dalveren.react.sdk.packagemanager.update.IBundleApplyListener;
import com.dalveren.react.sdk.packagemanager.update.hotfix.IHotfixBundleStatusListener;
import com.dalveren.react.sdk.packagemanager.update.hotfix.RemoteHotfixListener;
import com.dalveren.react.sdk.processmanager.IRemoteProcessService;
import com.dalveren.react.sdk.processmanager.ProcessManagerService;
import com.dalveren.react.sdk.processmanager.ProcessRecord;
import com.dalveren.react.sdk.reactmanager.ReactManagerService;
import com.dalveren.react.sdk.reactmanager.ReactRuntime;
import com.dalveren.react.sdk.router.MainRouter;
import com.dalveren.react.sdk.router.SZNavigatorImpl;
import com.dalveren.react.sdk.state.SDKStateManager;
import com.dalveren.react.sdk.tracker.IEventTracker;
import com.dalveren.react.sdk.tracker.InitializeSDKTrackEventData;
import com.dalveren.react.sdk.tracker.RNPageLoadTracker;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.react.sdk.util.MMKVManager;
import com.dalveren.react.sdk.util.ProcessUtil;
import com.dalveren.react.sdk.util.task.TaskManager;
import com.dalveren.sz.easyrpc.service.RpcCallManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

/**
 * @note notice that the methods begin with "@MainProcess" or "@MainThread" annotation
 * should be invoke in main process or main thread.
 */
public enum ReactSDK {
  /**
   * The single constant, so every field below is shared by all callers in the process.
   */
  INSTANCE;

  private static final String TAG = "ReactSDK";

  /**
   * Set by `init`; every `RpcCallManager.getService` call below passes it, so those calls rely on
   * `init` having run first.
   */
  private Application mContext;

  /**
   * Volatile so the unlocked reads in `isReady()`, `waitInitReady` and `checkUpdate` see the write
   * made in `onReady`. Only `onReady` sets it, and nothing shown resets it.
   */
  private volatile boolean isReady;

  /**
   * Lets only one `init` run at a time: `init` flips it with `compareAndSet`, and `onError`,
   * `onReady` or the non-main-process branch clears it. Once cleared, a later `init` call runs in
   * full again.
   */
  private final AtomicBoolean isInitializing = new AtomicBoolean(false);

  /**
   * Created lazily by `notifyOrQueueInitListener`, then drained and set to null by `onReady` or
   * `onError`. Both sides are meant for the UI thread, which is why no lock guards it.
   */
  private List<InitListener> mInitListenerList;

  // region config

  private IDebugConfig mDebugConfig;

  /**
   * Filled by `initReactInterface`; this and the config fields below stay null until `init` has
   * run.
   */
  private IBaseConfig mConfig;

  /**
   * Stored exactly as the `ReactInterface` returns it; no fallback object is put in its place.
   */
  private IAppInfo mAppInfo;

  /**
   * Read in `onReady` to decide whether to preload a process; replaced by `DefaultProcessConfig`
   * when the interface gives null.
   */
  private ProcessConfig mProcessConfig;

  private JSExceptionHandler mExceptionHandler;

  /**
   * Stored as returned. `onReady` reads it to schedule the first update check, and the hotfix bind
   * and unbind methods use it as their on/off switch.
   */
  private HotUpdateConfig mHotUpdateConfig;

  /**
   * Falls back to `DefaultReactInstanceManagerConfig` when the interface returns null.
   */
  private ReactInstanceManagerConfig mReactInstanceManagerConfig;

  /**
   * The interface passed to `init`. `initOkHttp` keeps a reference to it so it can build clients
   * later.
   */
  private ReactInterface mReactInterface;

  // endregion

  // region event track

  private IEventTracker mEventTracker;

  private IEventTrackListener mEventTrackListener;

  // endregion

  private Navigator mNavigator;

  /**
   * A single slot, unlike the init listener list. `onReady` fires it once and then clears it.
   */
  private IReactInitListener mReactInitListener;

  /**
   * May be left null by callers; `getTrackerConfig` fills it lazily.
   */
  @Nullable private ITrackerConfig mTrackerConfig;

  // region init

  private final InitListener internalInitListener =
      new InitListener() {
        // Records a failed init and passes the error to every queued listener in the order they
        // were added. It then drops the list so none of them is called twice. `isReady` stays
        // false, and clearing `isInitializing` lets a later `init` call try again.
        @Override
        public void onError(int code, String message) {
          InitializeSDKTrackEventData.markInitEnd(false);
          if (mInitListenerList != null) {
            for (InitListener initListener : mInitListenerList) {
              initListener.onError(code, message);
            }
            mInitListenerList = null;
          }

          // The old value is ignored, so this is a plain reset of the flag.
          ReactSDK.this.isInitializing.getAndSet(false);
        }

        // Runs in a fixed order: optional process preload, a delayed update check, React preload,
        // then publishing `isReady` under the lock. After that it marks the end of tracking,
        // notifies the queued listeners and the single `mReactInitListener`, and clears
        // `isInitializing` last.
        @MainThread
        @Override
        public void onReady() {
          ReactLog.i(TAG, "onReady");
          // start job in main process
          ReactSDK sdk = ReactSDK.INSTANCE;
          if (sdk.getProcessConfig().isEnablePreloadProcess()) {
            ProcessManagerService.getInstance().preloadOneProcess();
          }

          // The check is posted to the UI thread 1000 ms later, so it runs after this method
          // returns and after `isReady` is already true.
          if (sdk.getHotUpdateConfig().isEnableHotUpdate()) {
            // check update with timer
            TaskManager.postDelayedOnUIThread(
                () -> PackageManagerService.getInstance().checkUpdate(), 1000);
          }
          ReactManagerService.get().preloadReact();
          // Locks the same monitor that `waitInitReady` waits on. Because the flag is written
          // inside the lock before `notifyAll`, a waiter that saw `isReady` false under the lock
          // cannot miss the wake-up.
          synchronized (ReactSDK.this) {
            ReactLog.i(TAG, "onReady start notify: " + ProcessUtil.getProcessName());
            isReady = true;
            ReactSDK.this.notifyAll();
          }
          InitializeSDKTrackEventData.markInitEnd(true);
          // Only listeners added before this point are in the list. From now on `isReady` is true,
          // so `notifyOrQueueInitListener` calls new listeners directly and the list is not
          // refilled.
          if (mInitListenerList != null) {
            for (InitListener initListener : mInitListenerList) {
              initListener.onReady();
            }
            mInitListenerList = null;
          }
          if (mReactInitListener != null) {
            mReactInitListener.onReactReady();
            mReactInitListener = null;
          }
          // Cleared only after all callbacks have run, so an `init` call made from inside a
          // callback still returns early.
          ReactSDK.this.isInitializing.getAndSet(false);
        }
      };

  // region retrieve basic information

  @MainThread
  @MainProcess
  public boolean isReady() {
    // Reflects only main-process readiness; the non-main branch of `init` never sets it.
    return isReady;
  }

  // endregion

  // region wait ready
  @MainProcess
  public void waitInitReady() {
    // Blocks the calling thread until `onReady` publishes readiness. `onReady` is annotated for
    // the main thread, so calling this there before readiness would block the very thread that
    // must wake it. The first check is a lock-free fast path.
    ReactLog.i(TAG, "waitInitReady " + this);
    if (isReady) {
      ReactLog.i(TAG, "waitInitReady isReady true 0");
      return;
    }

    // 需要等待结果
    synchronized (ReactSDK.this) {
      // Checked again under the lock, because `onReady` may have finished between the volatile
      // read and taking the monitor.
      if (isReady) {
        ReactLog.i(TAG, "waitInitReady isReady true 1");
        return;
      }
      try {
        ReactLog.i(TAG, "waitInitReady start wait");
        // Returns after a single wake-up. An interrupt is only logged, so `isReady` can still be
        // false when this method returns.
        ReactSDK.this.wait(); // 事件如果还没返回，等待
        ReactLog.i(TAG, "isReady: %b, ", isReady);

      } catch (InterruptedException e) {
        ReactLog.e(TAG, "waitInitReady e: ", e);
      }
    }
  }
  // endregion

  // region ReactInitListener
  @MainThread
  @MainProcess
  public void setReactInitListener(IReactInitListener reactInitListener) {
    // If the SDK is already ready, a non-null listener is called at once and not stored. Otherwise
    // the argument replaces any stored listener, and passing null clears the slot.
    if (isReady && reactInitListener != null) {
      reactInitListener.onReactReady();
    } else {
      mReactInitListener = reactInitListener;
    }
  }
  // endregion

  // region event tracker

  public IEventTracker getEventTracker() {
    return mEventTracker;
  }

  // 注册event tracker，设置成null为解除注册
  public void setEventTracker(IEventTracker eventTracker) {
    mEventTracker = eventTracker;
  }

  // endregion

  // region register bundle apply listener

  public void registerBundleApplyListener(IBundleApplyListener bundleApplyListener) {
    // Delegates to `BundleApplyNotifier`; this class keeps no copy of the listener.
    BundleApplyNotifier.INSTANCE.addListener(bundleApplyListener);
  }

  public void unRegisterBundleApplyListener(IBundleApplyListener bundleApplyListener) {
    BundleApplyNotifier.INSTANCE.removeListener(bundleApplyListener);
  }

  // endregion

  private static void checkParams(Application application, ReactInterface reactInterface) {
    // Throws `IllegalArgumentException` if either argument is null. `init` calls it only after
    // winning the `isInitializing` flag.
    if (application == null || reactInterface == null) {
      throw new IllegalArgumentException(
          "ReactSDKEnvironment : context and reactInterface can not be null");
    }
  }

  /** Must invoke in MainThread. */
  @MainThread
  @AnyProcess
  public void init(Application context, ReactInterface reactInterface) {
    // Throws when called off the UI thread, before the flag is touched.
    UiThreadUtil.assertOnUiThread();
    // A call made while an earlier `init` is still in progress returns silently.
    if (!isInitializing.compareAndSet(false, true)) {
      return;
    }

    checkParams(context, reactInterface);
    InitializeSDKTrackEventData.markInitStart();

    mContext = context;

    ReactLog.d(TAG, "init current process: " + ProcessUtil.getProcessName());

    // 初始化业务的各项配置
    initReactInterface(reactInterface);
    // 初始化日志相关
    initLog(reactInterface);
    // `initReactInterface` has already run at this point, which matters because `initLog` and
    // `initDebugExceptionListener` both read `mDebugConfig`, which it fills.
    ReactLog.i(TAG, "init");

    // 初始化SoLoader
    SoLoader.init(context, false /* native exopackage */);
    // 初始化MMKV
    MMKVManager.init(context);
    // 初始化OkHttp
    initOkHttp(reactInterface);
    // 初始化 下载工具
    initDownloader(context);
    // 初始化路由
    initRouter(reactInterface);
    // 初始化debug模式异常监听
    initDebugExceptionListener();
    // 初始化页面加载监听器
    RNPageLoadTracker.INSTANCE.init(context);

    // Marks that the dependencies set up above are done, before the process-specific branch.
    InitializeSDKTrackEventData.markInitDeps(true);

    // In the main process, init ends only when the package service calls `internalInitListener`,
    // so `isInitializing` stays true until then. In other processes init ends right here and
    // `isReady` is never set.
    if (ProcessManagerService.isMainProcess()) {
      PackageManagerService.getInstance().installAppIfNeed(internalInitListener);
    } else {
      // remote process preload react manager
      ReactManagerService.get().preloadReact();
      InitializeSDKTrackEventData.markInitEnd(true);
      isInitializing.getAndSet(false);
    }
  }

  /**
   * Runs on the UI thread because `addInitListener` posts it there. This keeps it in order with
   * `onReady`, which reads and clears the same list.
   */
  private void notifyOrQueueInitListener(InitListener initListener) {
    if (isReady) {
      initListener.onReady();
    } else {
      if (mInitListenerList == null) {
        mInitListenerList = new ArrayList<>();
      }
      mInitListenerList.add(initListener);
    }
  }

  @MainThread
  @MainProcess
  public void addInitListener(@NonNull final InitListener initListener) {
    // `@NonNull` is not enforced at runtime, so a null listener is logged and ignored rather than
    // queued.
    if (initListener == null) {
      ReactLog.w(TAG, "initListener is null");
      return;
    }
    // addInitListener can be invoke in any thread, so we invoke it in UI Thread
    // for synchronizing with internalInitListener.onReady()
    TaskManager.runOnUIThread(() -> notifyOrQueueInitListener(initListener));
  }

  /**
   * In dev mode, every soft exception reported through React Native's `ReactSoftExceptionLogger`
   * is rethrown wrapped in a `RuntimeException`, so it surfaces at once instead of only being
   * logged.
   */
  private void initDebugExceptionListener() {
    // debug version, Exception must be show to dev
    if (mDebugConfig != null && mDebugConfig.isDevMode()) {
      ReactSoftExceptionLogger.addListener(
          new ReactSoftExceptionLogger.ReactSoftExceptionListener() {
            @Override
            public void logSoftException(String tag, Throwable throwable) {
              throw new RuntimeException(throwable);
            }
          });
    }
  }

  /**
   * Registers a factory rather than a client. The lambda runs each time the provider builds a
   * client, so a null builder from the interface throws at that later point, not during `init`.
   */
  private void initOkHttp(ReactInterface reactInterface) {
    OkHttpClientProvider.setOkHttpClientFactory(
        () -> {
          OkHttpClient.Builder client = reactInterface.createOkHttpClientBuilder();
          if (client == null) {
            throw new RuntimeException("ReactInterface createOkHttpClientBuilder can't return null");
          }
          return client.build();
        });
  }

  /**
   * Reads each config from the interface once. Base, process, debug and instance-manager configs
   * are replaced with defaults when null; the hot update config, exception handler and app info
   * are kept as returned.
   */
  private void initReactInterface(ReactInterface reactInterface) {
    mReactInterface = reactInterface;
    mConfig = reactInterface.getConfig();
    if (mConfig == null) {
      mConfig = DefaultBaseConfig.getDefaultConfig();
    }
    mAppInfo = reactInterface.getAppInfo();
    if (mConfig == null) {
      mConfig = new DefaultBaseConfig();
    }
    mProcessConfig = reactInterface.getProcessConfig();
    if (mProcessConfig == null) {
      mProcessConfig = new DefaultProcessConfig();
    }
    mDebugConfig = reactInterface.getDebugConfig();
    if (mDebugConfig == null) {
      mDebugConfig = new DefaultDebugConfig();
    }
    mHotUpdateConfig = reactInterface.getHotUpdateConfig();
    mExceptionHandler = reactInterface.getExceptionHandler();
    mReactInstanceManagerConfig = reactInterface.getInstanceManagerConfig();
    if (mReactInstanceManagerConfig == null) {
      mReactInstanceManagerConfig = new DefaultReactInstanceManagerConfig();
    }
  }

  /**
   * Sends React Native's `FLog` output through `ReactLog`, and lowers `FLog`'s minimum level to
   * verbose only in dev mode.
   */
  private void initLog(@NonNull ReactInterface reactInterface) {
    ReactLog.setLog(reactInterface.getLog());
    FLog.setLoggingDelegate(ReactLog.ReactLoggingDelegate);
    if (mDebugConfig != null && mDebugConfig.isDevMode()) {
      FLog.setMinimumLoggingLevel(Log.VERBOSE);
    }
  }

  private void initDownloader(Application application) {
    // Called once per `init`, with the application as the downloader's context.
    FileDownloader.setup(application);
  }

  /**
   * When the navigate config is missing or disables SDK navigation, this returns with `mNavigator`
   * left unset. `push`, `pop` and `getNavigator` use that field directly, so they depend on this
   * path having created it.
   */
  private void initRouter(ReactInterface reactInterface) {

    if (reactInterface.getNavigateConfig() == null || !reactInterface.getNavigateConfig().enableSDKNavigate()) {
      return;
    }

    RouteRegistry routeRegistry = RouteRegistry.getInstance();

    new MainRouter(routeRegistry);

    // A host-supplied animation registry is used with a null handler class; otherwise the default
    // registry from `initNew` is built.
    if (reactInterface.getNavigateConfig().getNavigationAnimator() != null) {
      mNavigator = initNew(routeRegistry, reactInterface.getNavigateConfig().getNavigationAnimator(), null);
    } else {
      mNavigator = initNew(routeRegistry, null);
    }

  }

  /** Creates a navigator with the SDK's default animations registered by type. */
  public static Navigator initNew(
      RouteRegistry routeRegistry, Class<? extends NavigationHandler> handlerClass) {
    // Builds the default registry, keyed by animation type, with one `AnimationFactory` animator
    // for each of the types registered below.
    AnimationRegistry.Builder builder = new AnimationRegistry.Builder();
    builder.register(0, AnimationFactory.animatorForType0());
    builder.register(1, AnimationFactory.animatorForType1());
    builder.register(2, AnimationFactory.animatorForType2());
    builder.register(3, AnimationFactory.animatorForType3());
    builder.register(5, AnimationFactory.animatorForType5());
    builder.register(6, AnimationFactory.animatorForType6());
    AnimationRegistry animationRegistry = builder.build();
    return new SZNavigatorImpl(routeRegistry, animationRegistry, handlerClass);
  }

  /**
   * Wraps a caller-built registry as-is, without adding the defaults.
   */
  public static Navigator initNew(
      RouteRegistry routeRegistry,
      AnimationRegistry animationRegistry,
      Class<? extends NavigationHandler> handlerClass) {
    return new SZNavigatorImpl(routeRegistry, animationRegistry, handlerClass);
  }

  // endregion

  /** Must invoke in MainThread. */
  @MainThread
  @AnyProcess
  public void push(Activity activity, String url) {
    // A null activity or an empty URL is logged and then ignored. Otherwise the route is parsed
    // and pushed with no parameters and a new default `PushOption`.
    ReactLog.i(TAG, "push activity = " + activity + " url = " + url);
    if (activity == null || TextUtils.isEmpty(url)) {
      return;
    }
    NavigationPath path = NavigationPath.fromRoute(url);
    mNavigator.push(activity, path, null, new PushOption());
  }

  /** Must invoke in MainThread. */
  @MainThread
  @AnyProcess
  public void push(Activity activity, String url, Map<String, ?> params) {
    // Same as the four-argument overload with default push options.
    push(activity, url, params, null);
  }

  /** Must invoke in MainThread. */
  @MainThread
  @AnyProcess
  public void push(
      Activity activity,
      String url,
      Map<String, ?> params,
      @Nullable PushOption options
  ) {
    ReactLog.i(
        TAG, "push " + "activity = " + activity + " url = " + url + " params = " + params);
    if (activity == null || TextUtils.isEmpty(url)) {
      return;
    }
    NavigationPath path = NavigationPath.fromRoute(url);
    // The `Map` is turned into a `JsonObject` by `GsonUtil.parseParamMap` before the push; null
    // options become a fresh `PushOption`.
    mNavigator.push(activity, path, GsonUtil.parseParamMap(params),
        options == null ? new PushOption() : options);
  }

  /**
   * Must invoke in MainThread.
   *
   * @param jsonObject, params be used to transmit js or NavigationPath
   */
  @MainThread
  @AnyProcess
  public void push(Activity activity, String url, JsonObject jsonObject) {
    // Same as the four-argument overload with default push options.
    push(activity, url, jsonObject, null);
  }

  /**
   * Must invoke in MainThread.
   *
   * @param jsonObject, params be used to transmit js or NavigationPath
   */
  @MainThread
  @AnyProcess
  public void push(
      Activity activity,
      String url,
      JsonObject jsonObject,
      @Nullable PushOption options
  ) {
    ReactLog.i(
        TAG,
        "push " + "activity = " + activity + " url = " + url + " JsonObject params = " + jsonObject);
    if (activity == null || TextUtils.isEmpty(url)) {
      return;
    }
    NavigationPath path = NavigationPath.fromRoute(url);
    // Unlike the `Map` overload, the `JsonObject` is passed through unchanged.
    mNavigator.push(activity, path, jsonObject,
        options == null ? new PushOption() : options);
  }

  /** Must invoke in MainThread. */
  @MainThread
  @AnyProcess
  public void pop(Activity activity) {
    // Pops without sending any data back.
    pop(activity, null);
  }

  /**
   * Must invoke in MainThread.
   *
   * @param jsonObject, params be used to transmit js
   */
  @MainThread
  @AnyProcess
  public void pop(Activity activity, JsonObject jsonObject) {
    ReactLog.i(
        TAG, "pop " + "activity = " + activity + " jsonObject = " + jsonObject);
    if (activity == null) {
      return;
    }
    // The `JsonObject` goes to the navigator with the pop; only a null activity stops the call.
    mNavigator.pop(activity, jsonObject);
  }

  @AnyThread
  @AnyProcess
  public void openDebugActivity(Activity activity) {
    if (activity != null) {
      // Starts the activity from the given one, so no new-task flag is needed. A null activity
      // does nothing.
      activity.startActivity(new Intent(activity, ReactDebugActivity.class));
    }
  }

  public void setTrackerConfig(ITrackerConfig trackerConfig) {
    // Passing null makes the next `getTrackerConfig` call create a default again.
    mTrackerConfig = trackerConfig;
  }

  @NonNull
  public ITrackerConfig getTrackerConfig() {
    // Creates an anonymous implementation once and caches it, so later calls return the same
    // object.
    if (mTrackerConfig == null) {
      mTrackerConfig = new ITrackerConfig() {
        // uses the interface's default values
      };
    }
    return mTrackerConfig;
  }
  // endregion

  public List<AppRecord> getNewestAppRecords() {
    // Uses `SDKStateManager`'s readiness rather than the `isReady` field, and returns null when
    // not ready. Each call looks up `IRemotePackageService` through `RpcCallManager` with
    // `mContext`.
    if (!SDKStateManager.INSTANCE.isReady()) {
      return null;
    }
    return RpcCallManager.getInstance()
        .getService(mContext, IRemotePackageService.class)
        .getNewestAppRecords();
  }

  @Nullable
  public AppRecord getAppRecord(@NonNull String appName) {
    // Null both when the SDK state is not ready and when the remote service returns null for
    // `appName`.
    if (!SDKStateManager.INSTANCE.isReady()) {
      return null;
    }
    return RpcCallManager.getInstance()
        .getService(mContext, IRemotePackageService.class)
        .getApp(appName);
  }

  @Nullable
  public List<AppRecord> getAppRecords() {
    if (!SDKStateManager.INSTANCE.isReady()) {
      return null;
    }
    return RpcCallManager.getInstance()
        .getService(mContext, IRemotePackageService.class)
        .getAppRecords();
  }

  /** Keeps the listener for update checks (every check when it is an IRepeat, else the next). */
  @MainProcess
  public void addCheckUpdateListener(CheckUpdateListener listener) {
    // Passes straight to `PackageManagerService`, with no readiness check.
    PackageManagerService.getInstance().addCheckUpdateListener(listener);
  }

  @MainThread
  @MainProcess
  public void checkUpdate() {
    // Runs a check with no callback.
    this.checkUpdate(null);
  }

  @MainThread
  @MainProcess
  public void checkUpdate(@Nullable CheckUpdateListener cb) {
    // Before `onReady`, this logs and returns without starting a check, and `cb` is never called.
    // `cb` itself may be null.
    UiThreadUtil.assertOnUiThread();

    // check update must in Main Process
    ReactLog.i(TAG, "checkUpdate");
    if (!isReady) {
      return;
    }
    PackageManagerService.getInstance().checkUpdate(cb);
  }

  @AnyProcess
  public void emitJsEvent(
      @NonNull String appName, @NonNull String eventName, Object data) {
    // Sends the event through the remote message service to the app named `appName`. When the SDK
    // state is not ready, the event is logged and dropped.
    ReactLog.i(
        TAG, "emitJsEvent: appName = " + appName + " eventName = " + eventName + " data = " + data);
    if (!SDKStateManager.INSTANCE.isReady()) {
      return;
    }
    RpcCallManager.getInstance()
        .getService(mContext, IRemoteMessageService.class)
        .emitJsEvent(appName, eventName, data);
  }

  @AnyProcess
  public void emitJsEventToAll(@NonNull String eventName, Object data) {
    // Like `emitJsEvent`, but addressed to every app through `emitJsEventToAll`.
    ReactLog.i(TAG, "emitJsEventToAll: eventName = " + eventName + " data = " + data);
    if (!SDKStateManager.INSTANCE.isReady()) {
      return;
    }
    RpcCallManager.getInstance()
        .getService(mContext, IRemoteMessageService.class)
        .emitJsEventToAll(eventName, data);
  }

  @MainThread
  @AnyProcess
  public void reInitSingleRuntime(@NonNull String appName) {
    // Asserts the UI thread before the readiness check, so a wrong-thread call throws even when
    // the SDK is not ready.
    UiThreadUtil.assertOnUiThread();
    if (!SDKStateManager.INSTANCE.isReady()) {
      return;
    }
    // message 2: reload the runtime
    RpcCallManager.getInstance()
        .getService(mContext, IRemoteMessageService.class)
        .sendMessage(2, appName, "");
  }

  @MainThread
  @AnyProcess
  public void reInitAllRuntime() {
    // Sends the same message as `reInitSingleRuntime`, but to all runtimes, with an empty payload.
    UiThreadUtil.assertOnUiThread();
    if (!SDKStateManager.INSTANCE.isReady()) {
      return;
    }
    // message 2: reload the runtime
    RpcCallManager.getInstance()
        .getService(mContext, IRemoteMessageService.class)
        .sendMessageToAll(2, "");
  }

  /**
   * Try using the given version of the plugin for the bundles on running.
   *
   * @param appVersions given app versions
   */
  @MainThread
  @AnyProcess
  public boolean forceUseSpecifiedVersionPlugin(@NonNull Map<String, Integer> appVersions) {
    // Returns false when not ready, when the map is null, when the package service reports
    // failure, or when either remote call throws. For example, {"home": 3} sends message 3 for
    // ["home"], then asks the package service to force one `AppVersion` entry.
    UiThreadUtil.assertOnUiThread();
    if (!SDKStateManager.INSTANCE.isReady()) {
      ReactLog.w(TAG, "forceUseSpecifiedVersionPlugin: sdk not ready");
      return false;
    }
    if (appVersions == null) {
      ReactLog.w(TAG, "forceUseSpecifiedVersionPlugin: pluginInfoMap == null");
      return false;
    }
    // Copies the keys, because the message call takes a list of app names rather than the map.
    ArrayList<String> appNames = new ArrayList<>(appVersions.keySet());
    ReactLog.i(TAG, "forceUseSpecifiedVersionPlugin: appNames=" + appNames);
    // The runtime message goes out first, then the package service is asked to force the versions.
    // A false result from forceUpdateApp, or a call that throws, makes this return false.
    try {
      // send message to react runtime
      RpcCallManager.getInstance()
          .getService(mContext, IRemoteMessageService.class)
          .sendMessage(3, appNames, null);
      // force the apps to the given versions
      ArrayList<AppVersion> appVersionList = AppVersion.mapToList(appVersions);
      if (!RpcCallManager.getInstance()
          .getService(mContext, IRemotePackageService.class)
          .forceUpdateApp(appVersionList)) {
        ReactLog.e(TAG, "forceUseSpecifiedVersionPlugin: forceUpdate App failed");
        return false;
      }
    } catch (Throwable ex) {
      ReactLog.e(TAG, "forceUseSpecifiedVersionPlugin: ", ex);
      return false;
    }

    return true;
  }

  /**
   * Chains the app lookup, a validity check and the process lookup, and returns null at the first
   * step that fails. Only a full chain reaches `ReactManagerService.init`.
   */
  @MainThread
  @Nullable
  public ReactRuntime forkReactRuntime(@NonNull String appName) {
    UiThreadUtil.assertOnUiThread();
    if (!SDKStateManager.INSTANCE.isReady()) {
      return null;
    }
    AppRecord appRecord = getAppRecord(appName);
    if (appRecord == null || !appRecord.isValid()) {
      return null;
    }
    // `getProcessRecord` has no readiness check of its own; the check at the top of this method
    // covers it.
    ProcessRecord processRecord = getProcessRecord(appRecord);
    if (processRecord == null) {
      return null;
    }
    return ReactManagerService.get().init(appRecord, processRecord);
  }

  @MainThread
  @Nullable
  public ReactRuntime forkReactRuntime(
      @NonNull AppRecord appRecord, @NonNull ProcessRecord processRecord) {
    // Like the name-based overload, but the caller supplies both records, so the only checks are
    // readiness, null records and `isValid`.
    UiThreadUtil.assertOnUiThread();
    if (!SDKStateManager.INSTANCE.isReady()) {
      return null;
    }
    if (appRecord == null || processRecord == null) {
      return null;
    }
    if (!appRecord.isValid()) {
      return null;
    }
    ReactLog.i(
        TAG, "forkReactRuntime: appRecord = " + appRecord + " processRecord = " + processRecord);
    return ReactManagerService.get().init(appRecord, processRecord);
  }

  @Nullable
  @AnyProcess
  public ProcessRecord getProcessRecord(@NonNull AppRecord appRecord) {
    // Makes the remote call without checking readiness; callers in this class check readiness
    // before calling it.
    return RpcCallManager.getInstance()
        .getService(mContext, IRemoteProcessService.class)
        .getProcess(appRecord);
  }

  // region check update on UI

  @MainThread
  @MainProcess
  public void resetAndCheckUpdate(@NonNull CheckUpdateListener cb) {
    // Unlike `checkUpdate`, this does not wait for `isReady`. It clears the stored app records
    // first, so the check starts from an empty record set.
    UiThreadUtil.assertOnUiThread();

    ReactLog.i(TAG, "checkUpdateUnsafe");
    PackageManagerService.getInstance().clearAppRecords();
    PackageManagerService.getInstance().checkUpdate(cb);
  }

  @MainThread
  @AnyProcess
  public boolean forceUseSpecifiedVersionPlugin(@NonNull String appName, int version) {
    // Wraps a single pair in a map; for example, ("home", 3) becomes {"home": 3} and follows the
    // map overload's rules.
    HashMap<String, Integer> appVersions = new HashMap<>(1);
    appVersions.put(appName, version);
    return forceUseSpecifiedVersionPlugin(appVersions);
  }

  /**
   * called in main thread
   */
  @MainThread
  @AnyProcess
  public void bindHotfixListener(@NonNull IHotfixBundleStatusListener hotfixListener) {

    // The hot update switch is checked before the thread assertion, so with hotfix disabled a call
    // on any thread just logs a warning and returns.
    if (!ReactSDK.INSTANCE.getHotUpdateConfig().openHotfix()) {
      ReactLog.w(TAG, "bindHotfixListener: do not open hotfix switch in HotUpdateConfig");
      return;
    }

    UiThreadUtil.assertOnUiThread();
    if (hotfixListener == null) {
      ReactLog.w(TAG, "bindHotfixListener: hotfixListener = null");
      return;
    }
    if (!SDKStateManager.INSTANCE.isReady()) {
      return;
    }

    // The listener's `hashCode` is its key on the remote side, so unbinding needs the same
    // instance, or one with an equal `hashCode`.
    int callbackId = hotfixListener.hashCode();
    ReactLog.i(TAG, "bindHotfixListener: callbackId=" + callbackId);
    // Wraps the listener so the remote package service can call it across processes.
    RemoteHotfixListener remoteHotfixListener = new RemoteHotfixListener(hotfixListener);
    RpcCallManager.getInstance()
        .getService(mContext, IRemotePackageService.class)
        .bindHotfixListener(callbackId, remoteHotfixListener);
  }

  /**
   * called in main thread
   */
  @MainThread
  @AnyProcess
  public void unBindHotfixListener(@NonNull IHotfixBundleStatusListener hotfixListener) {

    if (!ReactSDK.INSTANCE.getHotUpdateConfig().openHotfix()) {
      ReactLog.w(TAG, "unBindHotfixListener: do not open hotfix switch in HotUpdateConfig");
      return;
    }

    UiThreadUtil.assertOnUiThread();
    if (hotfixListener == null) {
      ReactLog.w(TAG, "unBindHotfixListener: hotfixListener = null");
      return;
    }
    if (!SDKStateManager.INSTANCE.isReady()) {
      return;
    }

    // Recomputes the key the same way `bindHotfixListener` did, so only a matching hash removes
    // the binding.
    int callbackId = hotfixListener.hashCode();
    ReactLog.i(TAG, "unBindHotfixListener: callbackId=" + callbackId);
    RpcCallManager.getInstance()
        .getService(mContext, IRemotePackageService.class)
        .unBindHotfixListener(callbackId);
  }

  // endregion

  // region Getters
  @NonNull
  public IBaseConfig getConfig() {
    // Like the other getters here, this returns whatever `init` stored and is null before `init`
    // has run.
    return mConfig;
  }

  @NonNull
  public IAppInfo getAppInfo() {
    return mAppInfo;
  }

  @NonNull
  public IDebugConfig getDebugConfig() {
    return mDebugConfig;
  }

  @NonNull
  public ProcessConfig getProcessConfig() {
    return mProcessConfig;
  }

  public Application getContext() {
    return mContext;
  }

  @Nullable
  public JSExceptionHandler getExceptionHandler() {
    return mExceptionHandler;
  }

  @NonNull
  public HotUpdateConfig getHotUpdateConfig() {
    return mHotUpdateConfig;
  }

  public ReactInstanceManagerConfig getReactInstanceManagerConfig() {
    return mReactInstanceManagerConfig;
  }

  @NonNull
  public Navigator getNavigator() {
    // Null when `initRouter` returned early because SDK navigation is disabled.
    return mNavigator;
  }

  public IReactInitListener getReactInitListener() {
    return mReactInitListener;
  }

  @NonNull
  public ReactInterface getReactInterface() {
    return mReactInterface;
  }
  // endregion
}
