/*
 * Builds Android Intents that open React Native pages through a proxy activity. getReactIntent
 * first resolves a fallback module name and a route, and swaps in a not-registered error page when
 * needed. It then finds the app record and process record to launch into: inside a mini-app
 * process it reuses a matching record, otherwise it asks the remote package and process services
 * over RPC. getIntent and getLaunchData pack the route, bundle, entry type, props string and both
 * records into the Intent. Access goes through the single enum constant INSTANCE.
 */
package com.dalveren.app.react.route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.react.config.PageConfig;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.RouterAbnormalData;
import com.dalveren.navigator.ActivityNavigator;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.react.sdk.activity.ReactActivityData;
import com.dalveren.react.sdk.multi.MultiBundleLoader;
import com.dalveren.react.sdk.packagemanager.IRemotePackageService;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.processmanager.IRemoteProcessService;
import com.dalveren.react.sdk.processmanager.ProcessManagerService;
import com.dalveren.react.sdk.processmanager.ProcessRecord;
import com.dalveren.react.sdk.reactmanager.ReactManagerService;
import com.dalveren.sz.easyrpc.service.RpcCallManager;

import java.net.URI;
import java.util.List;

import org.json.JSONObject;

public enum ReactRouteUtil {
    INSTANCE;

    /**
     * Extra keys for launched pages; only KEY_ISTRANSPARENT is written here, and the
     * processing-indicator value matches the key that putThreeDots writes.
     */
    public static final String KEY_PROCESSING_INDICATOR_EXTRA = "processingIndicator";
    public static final String KEY_PROPS_EVENT_EXTRA = "propsEvent";
    public static final String KEY_ISTRANSPARENT = "key_istransparent";
    public static final String KEY_SECURE_EXTRA = "secure";

    private static final String TAG = "ReactRouteUtil";

    /**
     * Used by the short overload and whenever the caller passes an empty bundle name.
     */
    private static final String DEFAULT_BUNDLE_NAME = "shopee";

    /**
     * Convenience overload that uses the default bundle, entry type 0 and no extra config bundle.
     */
    public Intent getReactIntent(Context ctx, String moduleName, String eventParams, boolean isTransparent) {
        return getReactIntent(ctx, DEFAULT_BUNDLE_NAME, moduleName, 0, eventParams, isTransparent, null);
    }

    public Intent getReactIntent(Context ctx,
                                 String bundleName,
                                 String moduleName,
                                 int type,
                                 String eventParams,
                                 boolean isTransparent,
                                 Bundle configBundle) {
        // Returns null rather than throwing for a null context or empty module name, so callers
        // must null-check the result.
        if (ctx == null || TextUtils.isEmpty(moduleName)) {
            return null;
        }
        if (TextUtils.isEmpty(bundleName)) {
            bundleName = DEFAULT_BUNDLE_NAME;
        }
        // The fallback name may differ from the requested one; every later step, including the 404
        // report, uses the fallback name.
        String moduleFallBack = checkPageInFallBack(moduleName);
        UrlRoute urlRoute = new UrlRoute("rn/" + moduleFallBack);
        // Strips the scoped package prefix so the registration check sees only the page path.
        String pageNameWithOutModule = moduleFallBack.replace("@shopee-rn/", "");
        // An unregistered page is swapped for the error page only when 404 checking is enabled;
        // otherwise the original route is launched anyway.
        if (!PageConfig.get().isPageInBundle(pageNameWithOutModule)) {
            if (PageConfig.get().needCheck404()) {
                String routerPage404 = PageConfig.get().getNotRegisteredErrorPage();
                urlRoute = new UrlRoute("rn/" + routerPage404);
                // Adds the originally requested name to the props so the error page can tell which
                // page failed to load.
                eventParams = add404NeedLoadPage(eventParams, moduleFallBack);
                ARouter
                        .getInstance()
                        .navigation(IMonitorManager.class)
                        .reportAbnormalImmediately(new RouterAbnormalData("RN_PAGE_NOT_FOUND", moduleFallBack));
            }
        }
        // Inside a mini-app process, the first record whose name matches the route's app name is
        // reused along with this process's record, and no RPC lookup is made.
        if (ProcessManagerService.isMiniAppProcess()) {
            // Reuse the current process when it already hosts the target app
            List<AppRecord> appRecords = ReactManagerService.get().getAllAppRecordInThisProcess();
            ProcessRecord processRecord = ReactManagerService.get().getProcessRecord();
            // The app name comes from the final route, so after a 404 swap it is the error page's
            // app.
            String appName = MultiBundleLoader.getAppName(urlRoute.getPath());
            if (processRecord != null && appRecords != null && appRecords.size() > 0) {
                for (AppRecord record : appRecords) {
                    if (record != null && record.getName().equals(appName)) {
                        return getIntent(ctx, urlRoute, bundleName, type, eventParams, isTransparent, record, processRecord);
                    }
                }
            }
        }
        // Falls back to the remote package and process services when there is no in-process match
        // or this is not a mini-app process.
        AppRecord appRecord = getAppRecordByName(ctx, MultiBundleLoader.getAppName(urlRoute.getPath()));
        ProcessRecord record = getProcessByApp(ctx, appRecord);

        Intent i = getIntent(ctx, urlRoute, bundleName, type, eventParams, isTransparent, appRecord, record);
        // Extras from the config bundle are added last, so any key they share with extras set in
        // getIntent overwrites it.
        if (configBundle != null) {
            i.putExtras(configBundle);
        }
        return i;
    }

    /**
     * Appends needLoadPageName in a way that fits the format of eventParams. Empty input becomes a
     * new JSON object. Input starting with "?" is treated as a query string: "?" gives
     * "?needLoadPageName=X" and "?a=1" gives "?a=1&needLoadPageName=X". Anything else is parsed as
     * a JSON object. On any exception, such as non-JSON text, it logs and returns eventParams
     * unchanged.
     */
    private String add404NeedLoadPage(String eventParams, String moduleName) {
        try {
            if (TextUtils.isEmpty(eventParams)) {
                JsonObject object = new JsonObject();
                object.addProperty("needLoadPageName", moduleName);
                return object.toString();
            } else {
                if (eventParams.startsWith("?")) {
                    URI uri = new URI(eventParams);
                    // A bare "?" has an empty query, so no "&" separator is added.
                    if (TextUtils.isEmpty(uri.getQuery())) {
                        return eventParams + "needLoadPageName=" + moduleName;
                    } else {
                        return eventParams + "&" + "needLoadPageName=" + moduleName;
                    }
                } else {
                    // Throws for text that is not a JSON object; the catch below then returns the
                    // input as is.
                    JSONObject json = new JSONObject(eventParams);
                    json.put("needLoadPageName", moduleName);
                    return json.toString();
                }
            }
        } catch (Throwable e) {
            LogUtil.logException(TAG, e);
        }
        return eventParams;
    }

    private String checkPageInFallBack(String moduleName) {
        return PageConfig.get().checkPageInFallBack(moduleName);
    }

    /**
     * Looks the app up by name through the RPC-bound remote package service.
     */
    private AppRecord getAppRecordByName(Context ctx, String appName) {
        return RpcCallManager.getInstance()
                .getService(ctx, IRemotePackageService.class)
                .getApp(appName);
    }

    /**
     * Asks the remote process service which process record should host the given app record.
     */
    private ProcessRecord getProcessByApp(Context ctx, AppRecord record) {
        return RpcCallManager.getInstance()
                .getService(ctx, IRemoteProcessService.class)
                .getProcess(record);
    }

    /**
     * The proxy activity class depends on the process record and on transparency. The records
     * travel as extras under fixed keys for the launched activity to read back.
     */
    private Intent getIntent(Context ctx,
                             UrlRoute urlRoute,
                             String bundleName,
                             int type,
                             String eventParams,
                             boolean isTransparent,
                             AppRecord appRecord,
                             ProcessRecord record) {
        final Class<?> targetActivity = ProcessManagerService.getProxyActivity(record, isTransparent);
        JsonObject activityLaunchData = getLaunchData(ctx, urlRoute, bundleName, type, eventParams);

        ActivityNavigator.Builder builder = new ActivityNavigator.Builder(ctx, targetActivity);
        builder.data(activityLaunchData);
        Intent intent = builder.build().getIntent();

        intent.putExtra(KEY_ISTRANSPARENT, isTransparent);
        intent.putExtra("value_param_app_record", appRecord);
        intent.putExtra("value_param_process_record", record);
        return intent;
    }

    /**
     * The module name passed to React is the route path, and the props string is eventParams
     * exactly as prepared by the caller or the 404 step.
     */
    private JsonObject getLaunchData(Context ctx,
                                     UrlRoute urlRoute,
                                     String bundleName,
                                     int type,
                                     String eventParams) {
        JsonObject activityLaunchData = new ReactActivityData.Builder()
                .bundleName(bundleName)
                .moduleName(urlRoute.getPath())
                .enterType(type)
                .propsString(eventParams)
                .build().toJsonObject();
        return activityLaunchData;
    }
}
