/*
 * Configures the React Native SDK for the app as an enum singleton and exposes bundle version
 * lookups. init gives the SDK an event tracker and then the reactInterface object, whose callbacks
 * build hot-update, logging, package, app-info, debug and process settings on demand. Several
 * callbacks read the loginStore, deviceStore, settingConfigStore and packageWrapper fields, which
 * ReactManager_MembersInjector assigns, so injection has to happen before the SDK queries them.
 * After init, listeners are added for SDK readiness or failure and for bundle updates. The version
 * helpers read the SDK's app records lazily and keep them in fields.
 */
package com.dalveren.app.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.debug.holder.PrinterHolder;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSExceptionHandler;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.react.route.ReactRouteUtil;
import com.dalveren.app.services.react.ReactVersionProvider;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.AbnormalData;
import com.dalveren.react.bundle.hotupdate.RNCheckUpdateManager;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.activity.AbsPluginActivity;
import com.dalveren.react.sdk.config.HotUpdateConfig;
import com.dalveren.react.sdk.config.IAppInfo;
import com.dalveren.react.sdk.config.IBaseConfig;
import com.dalveren.react.sdk.config.IDebugConfig;
import com.dalveren.react.sdk.config.InitListener;
import com.dalveren.react.sdk.config.NavigateConfig;
import com.dalveren.react.sdk.config.ProcessConfig;
import com.dalveren.react.sdk.config.ReactInstanceManagerConfig;
import com.dalveren.react.sdk.config.ReactInterface;
import com.dalveren.react.sdk.log.ILog;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.app.AppVersion;
import com.dalveren.react.track.BundleUpdateListener;
import com.dalveren.react.addon.log.ReactLogPrinter;
import com.dalveren.tracking.model.EventFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public enum ReactManager implements ReactVersionProvider {
    INSTANCE;

    private static final String TAG = "ReactManager";

    /**
     * Cache of bundle name to version, filled from the SDK's app records by getAllRnBundleVersion
     * and handed to callers as the same map object.
     */
    private Map<String, Integer> allRnBundleVersion;
    /**
     * App record named common; stays null until the SDK returns it, then the same object is
     * reused.
     */
    private AppRecord common;

    /**
     * These four public fields are assigned by ReactManager_MembersInjector and read only inside
     * callbacks, so a callback that runs before injection dereferences null and throws
     * NullPointerException.
     */
    public ReactPackageWrapper packageWrapper;
    public LoginStore loginStore;
    public DeviceStore deviceStore;
    public SettingConfigStore settingConfigStore;

    /**
     * Each getter builds a new anonymous object per call, so store-backed values such as the
     * switches and the environment are read at the moment the SDK asks, not at init.
     */
    private final ReactInterface reactInterface = new ReactInterface() {
        @Override
        public HotUpdateConfig getHotUpdateConfig() {
            return new HotUpdateConfig() {
                @Override
                public boolean isEnableHotUpdate() {
                    return false;
                }

                @Override
                public boolean openHotfix() {
                    // Read from the setting store on every call, so a changed stored switch is
                    // seen the next time the SDK asks.
                    final boolean rnHotfixSwitch = settingConfigStore.getRnHotfixSwitch();
                    LogUtil.info(TAG, "openHotfix: rnHotfixSwitch=" + rnHotfixSwitch);
                    return rnHotfixSwitch;
                }

                @Override
                public boolean openSilentUpdate() {
                    final boolean rnSilentSwitch = settingConfigStore.getRnSilentSwitch();
                    LogUtil.info(TAG, "openSilentUpdate: rnSilentSwitch=" + rnSilentSwitch);
                    return rnSilentSwitch;
                }

                @Override
                public List<String> disableSilentUpdateBundles() {
                    // A new list per call, sized for its three names, so a caller that modifies it
                    // cannot affect later calls.
                    ArrayList<String> bundles = new ArrayList<>(3);
                    bundles.add("partner");
                    bundles.add("merchant-food");
                    bundles.add("common");
                    return bundles;
                }

                @Override
                public String getManifestUrl() {
                    // Chooses the host part by environment, checking UAT first, then staging, then
                    // test; the first true flag wins and none inserts nothing, so isUat false with
                    // isStaging true inserts .staging.
                    return "https://hotupdate" +
                            (loginStore.isUat() ? ".uat" :
                                    (loginStore.isStaging() ? ".staging" :
                                            (loginStore.isTest() ? ".test" : ""))) +
                            ".example/";
                }

                @Override
                public HashMap<String, Object> getUpdateExtraParams() {
                    return null;
                }
            };
        }

        @Override
        public ILog getLog() {
            return new ILog() {
                @Override
                public void v(String tag, String msg) {
                    LogUtil.verbose(tag, msg);
                }

                @Override
                public void d(String tag, String msg) {
                    LogUtil.debug(tag, msg);
                }

                @Override
                public void i(String tag, String msg) {
                    LogUtil.info(tag, msg);
                }

                @Override
                public void w(String tag, String msg) {
                    LogUtil.warn(tag, msg);
                }

                @Override
                public void e(String tag, String msg, Throwable tr) {
                    // Logs the message and the throwable, then files a fatal abnormal report
                    // through the monitor service found via ARouter; its error text is the
                    // throwable's message, or null when tr is null.
                    LogUtil.error(tag, msg);
                    LogUtil.logException(tag, tr);
                    // report SDK errors to the monitor service
                    ARouter.getInstance().navigation(IMonitorManager.class).reportAbnormal(
                            new AbnormalData.Builder(
                                    "TECHNICAL_SERVICE",
                                    "RN_SDK",
                                    "RUNTIME",
                                    "FATAL")
                                    .errorMsg(tr == null ? null : tr.getMessage())
                                    .build()
                    );
                }
            };
        }

        @Override
        public List<ReactPackage> getReactPackages() {
            // Copies the wrapper's packages into a fresh list, so the SDK gets what was registered
            // at the time of this call.
            List<ReactPackage> list = new ArrayList<>();
            addReactPackage(list);
            return list;
        }

        @Override
        public Class<? extends AbsPluginActivity> getReactActivity() {
            return DecentralizedReactActivity.class;
        }

        @Override
        public JSExceptionHandler getExceptionHandler() {
            return new ReactExceptionHandler();
        }

        @Override
        public List<AppVersion> getAppVersionsInApk() {
            // Built-in bundle versions for the vn region, parsed from the embedded table in
            // RnBundleVersionManager.
            return RnBundleVersionManager.getVersionList();
        }

        @Override
        public IBaseConfig getConfig() {
            return new IBaseConfig() {
                @Override
                public boolean isEnableHermes() {
                    return true;
                }

                @Override
                public boolean isEnableRollbackToBuiltinBundles() {
                    return true;
                }
            };
        }

        @Override
        public IAppInfo getAppInfo() {
            return new IAppInfo() {
                @Override
                public String getAppVersionName() {
                    return "3.15.0";
                }

                @Override
                public String getAppName() {
                    return "partner";
                }

                @Override
                public String getUid() {
                    // Null when no user info is stored; otherwise the current user id as decimal
                    // text, e.g. 42 becomes "42".
                    return loginStore.getUserInfo() == null ? null : String.valueOf(loginStore.getUserInfo().getCurrentUserId());
                }

                @Override
                public String getDeviceId() {
                    return deviceStore.getDeviceId();
                }

                @Override
                public String getRegion() {
                    // Lower-cases to vn, the same region key RnBundleVersionManager selects from
                    // its table.
                    return "VN".toLowerCase();
                }

                @Override
                public String getOsVersion() {
                    return Build.VERSION.RELEASE;
                }
            };
        }

        @Override
        public IDebugConfig getDebugConfig() {
            return new IDebugConfig() {
                @Override
                public void handleDebugNavigate(Activity activity, AppRecord appRecord, String path) {
                    // Prefixes the path with a fixed package scope, builds the route intent and
                    // starts it from the calling activity; appRecord is not used.
                    Intent intent = ReactRouteUtil.INSTANCE.getReactIntent(activity, "@shopee-rn/" + path, null, false);
                    activity.startActivity(intent);
                }

                @Override
                public boolean isDevMode() {
                    return false;
                }

                @Override
                public boolean isEnableDebugBundle() {
                    return false;
                }
            };
        }

        @Override
        public ReactInstanceManagerConfig getInstanceManagerConfig() {
            return null;
        }

        @Override
        public ProcessConfig getProcessConfig() {
            return new ProcessConfig() {
                @Override
                public List<String> allSpecifyProcess() {
                    // Every record is mapped by specifyProcess to main_process, the single name
                    // listed here.
                    return Collections.singletonList("main_process");
                }

                @Override
                public int getMaxProcess() {
                    return 100;
                }

                @Override
                public int getRecyclingThreshold() {
                    return 5;
                }

                @Override
                public boolean isEnablePreloadProcess() {
                    return false;
                }

                @Override
                public String specifyProcess(@NonNull AppRecord appRecord) {
                    return "main_process";
                }
            };
        }

        @Override
        public boolean isEnablePreloadReactRuntime() {
            return false;
        }

        @Override
        public NavigateConfig getNavigateConfig() {
            return null;
        }
    };

    private void addReactPackage(@NonNull List<ReactPackage> list) {
        // Requires packageWrapper to be injected; appends its packages in their registration
        // order.
        list.addAll(packageWrapper.getPackages());
    }

    private void initCommon() {
        // Retries the SDK lookup on each call while the record is missing; once found, later calls
        // reuse that same record object.
        if (common == null) {
            common = ReactSDK.INSTANCE.getAppRecord("common");
        }
    }

    public void checkUpdate() {
        LogUtil.info(TAG, "checkUpdate");
        ReactSDK.INSTANCE.checkUpdate();
    }

    @NonNull
    public Map<String, Integer> getAllRnBundleVersion() {
        // Rebuilds when the cache is missing or empty, so if the SDK had no records on an earlier
        // call a later call tries again; once non-empty it is not refilled.
        if (allRnBundleVersion == null || allRnBundleVersion.size() == 0) {
            if (allRnBundleVersion == null) {
                allRnBundleVersion = new HashMap<>(8);
            }
            // A null list and null records are skipped; a name appearing twice keeps the later
            // record's version.
            final List<AppRecord> appRecords = ReactSDK.INSTANCE.getAppRecords();
            if (appRecords != null) {
                for (AppRecord appRecord : appRecords) {
                    if (appRecord != null) {
                        allRnBundleVersion.put(appRecord.getName(), appRecord.getVersion());
                    }
                }
            }
        }
        // Never null, but possibly empty when the SDK has no records.
        return allRnBundleVersion;
    }

    @Override
    public String getRNVersion() {
        // Text form of getRNVersionInt's lookup: a common record at version 285 yields "285", and
        // no record yields "1".
        initCommon();
        if (common != null) {
            return String.valueOf(common.getVersion());
        } else {
            return "1";//默认common版本号是1
        }
    }

    public int getRNVersionInt() {
        initCommon();
        if (common != null) {
            return common.getVersion();
        } else {
            return 1;//默认common版本号是1
        }
    }

    public void init(Application application) {
        // Fails before touching the SDK, so a null application never reaches ReactSDK.init.
        if (application == null) {
            throw new IllegalArgumentException("application can not be null");
        }
        // Turns each SDK event into a performance event tagged RNSDK; if the payload cannot be
        // converted to a JSONObject the exception is logged and that event is not reported.
        ReactSDK.INSTANCE.setEventTracker((eventId, dataForETracker) -> {
            try {
                EventFactory.newPerformanceEvent(eventId)
                        .operation("RNSDK")
                        .setData(new JSONObject(dataForETracker))
                        .report();
            } catch (JSONException e) {
                LogUtil.logException(TAG, e);
            }
        });
        ReactSDK.INSTANCE.init(application, reactInterface);

        // Sends React Native debug printing to the SDK's log printer, and the next line switches
        // on the file-download library's logging globally.
        PrinterHolder.setPrinter(new ReactLogPrinter());
        com.liulishuo.filedownloader.util.FileDownloadLog.NEED_LOG = true;
        // One listener starts the shared update-check manager when the SDK is ready; the other
        // reports init failures.
        ReactSDK.INSTANCE.addInitListener(new UpdateCheckInitListener(RNCheckUpdateManager.INSTANCE));
        ReactSDK.INSTANCE.addInitListener(reactInitMonitor);
        // Bundle Listener
        final BundleUpdateListener bundleUpdateListener = new BundleUpdateListener();
        // A single listener object receives both the bundle-apply and the check-update callbacks.
        ReactSDK.INSTANCE.registerBundleApplyListener(bundleUpdateListener);
        ReactSDK.INSTANCE.addCheckUpdateListener(bundleUpdateListener);
    }

    /**
     * Field initializers run when the enum constant is built, so this listener is already set when
     * init reads it despite being declared below; onReady does nothing.
     */
    private final InitListener reactInitMonitor = new InitListener() {
        @Override
        public void onReady() {
        }

        @Override
        public void onError(int errorCode, String message) {
            // Joins code and message with a comma, e.g. 3 and "timeout" give "3,timeout", and logs
            // that as an exception through the application component's crash client.
            final String error = errorCode + "," + message;
            ShopeeApplication.get().getComponent().fabricClient().logException(new Exception(error));
        }
    };
}
