/*
 * Catch-all route that turns a URL path into an intent for a React proxy activity. The path is the
 * module name and, through MultiBundleLoader, also yields the app name. getLaunchIntent first
 * tries an app record already loaded in the current mini-app process, and otherwise asks the
 * remote package and process services for the app and a process to host it. getIntent then picks
 * the proxy activity for that process, builds the launch data with getLaunchData, and attaches
 * both records as extras. Each failure returns null, with a toast only in dev mode.
 */
package com.dalveren.react.sdk.router;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.dalveren.navigator.ActivityNavigator;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.PathMatcher;
import com.dalveren.navigator.routing.path.RegexPathMatcher;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.activity.ErrorActivity;
import com.dalveren.react.sdk.activity.ReactActivityData;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.multi.MultiBundleLoader;
import com.dalveren.react.sdk.packagemanager.IRemotePackageService;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.processmanager.IRemoteProcessService;
import com.dalveren.react.sdk.processmanager.ProcessManagerService;
import com.dalveren.react.sdk.processmanager.ProcessRecord;
import com.dalveren.react.sdk.reactmanager.ReactManagerService;
import com.dalveren.react.sdk.tracker.RNPageLoadTracker;
import com.dalveren.sz.easyrpc.service.RpcCallManager;

import java.util.List;

public class AppReactRoute extends BaseRoute {

    private static final String DEFAULT_BUNDLE_NAME = "shopee";
    private static final String TAG = "AppReactRoute";

    @Override
    public PathMatcher getPath() {
        // The regex ".*" matches every path, so this route accepts any URL it is asked about.
        return new RegexPathMatcher(".*");
    }

    @Override
    public JsonObject getLaunchData(Activity activity, UrlRoute urlRoute, JsonObject params) {
        // The bundle name is always the fixed default. The module is the route path, and the props
        // are the params serialized as JSON text, e.g. params {"id":1} become propsString
        // "{\"id\":1}".
        ReactActivityData data = new ReactActivityData.Builder()
                .bundleName(DEFAULT_BUNDLE_NAME)
                .moduleName(urlRoute.getPath())
                .propsString(params.toString())
                .build();

        return data.toJsonObject();
    }

    @Override
    public Intent getLaunchIntent(Activity activity, UrlRoute urlRoute, JsonObject params,
            boolean transparent) {

        // start rn page
        RNPageLoadTracker.INSTANCE.trackEnterPage(urlRoute.getPath());

        // Fast path: inside a mini-app process, if this process has a record and already holds an
        // app with the same name, the page opens here without remote calls. If either lookup is
        // null, control falls through to the remote lookup below.
        if (ProcessManagerService.isMiniAppProcess()) {
            ProcessRecord processRecord = ReactManagerService.get().getProcessRecord();
            String appName = MultiBundleLoader.getAppName(urlRoute.getPath());
            AppRecord appRecord = findAppRecordByAppName(appName);

            if (processRecord != null && appRecord != null) {
                ReactLog.i(TAG, "getLaunchIntent: appName=%s appRL=%s params=%s, currentProcessRecord=%s",
                        appName, urlRoute, params, processRecord);
                return getIntent(activity, urlRoute, params, transparent, appRecord, processRecord);
            }
        }

        String appName = MultiBundleLoader.getAppName(urlRoute.getPath());
        // Two remote calls: the package service resolves the app by name, then the process service
        // picks a process for that record.
        final AppRecord appRecord = getAppRecordByName(appName);
        final ProcessRecord processRecord = getProcessByApp(activity, appRecord);
        ReactLog.i(TAG, "getLaunchIntent: appName=%s appRL=%s params=%s, processRecord=%s",
                appName, urlRoute, params, processRecord);
        // A null intent makes SZNavigatorImpl.doNavigate show its "Feature not available" toast,
        // in addition to the dev-mode toast here.
        if (processRecord == null) {
            ReactLog.e(TAG, "getLaunchIntent. processRecord is null.");
            if (ReactSDK.INSTANCE.getDebugConfig().isDevMode()){
                Toast.makeText(activity, "ERROR: Has not available Process to open "+urlRoute.getUrl(), Toast.LENGTH_SHORT).show();
            }
            return null;
        }

        return getIntent(activity, urlRoute, params, transparent, appRecord, processRecord);
    }

    private Intent getIntent(Activity activity, @NonNull UrlRoute urlRoute, JsonObject params,
            boolean transparent, AppRecord appRecord, ProcessRecord processRecord) {
        // The proxy activity class depends on the chosen process and on whether the push animation
        // is transparent.
        Class toLaunchActivity = ProcessManagerService.getProxyActivity(processRecord, transparent);
        if (toLaunchActivity == null) {
            ReactLog.e(TAG, "getIntent toLaunchActivity is null. activity=%s", activity);

            if (ReactSDK.INSTANCE.getDebugConfig().isDevMode()) {
                Toast.makeText(activity,
                        "Error: Activity is not found to open " + urlRoute.getUrl(),
                        Toast.LENGTH_SHORT).show();
            }
            return null;
        }

        final JsonObject data = getLaunchData(activity, urlRoute, params);
        ActivityNavigator.Builder builder = new ActivityNavigator.Builder(activity,
                toLaunchActivity);
        builder.setParams(data);

        final Intent intent = builder.build().toIntent();
        // Both records ride along as extras under fixed keys, next to the navigator params.
        intent.putExtra("value_param_app_record", appRecord);
        intent.putExtra("value_param_process_record", processRecord);
        return intent;
    }

    @Override
    public Class<? extends Activity> getActivity() {
        // There is no fixed activity class; the target is chosen per launch in getIntent.
        return null;
    }

    private AppRecord getAppRecordByName(final String appName) {
        return RpcCallManager.getInstance()
                .getService(ReactSDK.INSTANCE.getContext(), IRemotePackageService.class)
                .getApp(appName);
    }

    private ProcessRecord getProcessByApp(Activity activity, final AppRecord appRecord) {
        return RpcCallManager.getInstance()
                .getService(activity.getApplicationContext(), IRemoteProcessService.class)
                .getProcess(appRecord);
    }

    /**
     * Returns the first non-null record in this process whose name equals appName, or null if the
     * list is null or nothing matches.
     */
    private AppRecord findAppRecordByAppName(String appName) {
        List<AppRecord> records = ReactManagerService.get().getAllAppRecordInThisProcess();
        if (records != null) {
            for (AppRecord record : records) {
                if (record != null && record.getName().equals(appName)) {
                    return record;
                }
            }
        }
        return null;
    }

    /**
     * Opens ErrorActivity and returns false when the record is null or its page list is null or
     * lacks the page; otherwise returns true.
     */
    private boolean isVaildPage(AppRecord appRecord, Activity activity, String path) {
        if (appRecord == null) {
            ErrorActivity.start(activity, path);
            return false;
        }

        // The scope prefix is stripped so the path can be compared with the bare names in the
        // app's page list.
        String pageName = path.replace("@shopee-rn/", "");

        if (appRecord.getPages() == null || !appRecord.getPages().contains(pageName)) {
            ErrorActivity.start(activity, pageName);
            return false;
        }
        return true;
    }
}
