/*
 * Turns a routed path into an intent for a React page hosted in a proxy activity. getLaunchIntent
 * first passes the path through the page config fallback. If the page is unknown and 404 checks
 * are on, it swaps in the configured not-registered error page. It then maps the resolved path to
 * an app name, fetches that app's record and process over RPC, and builds an intent for the
 * process's proxy activity.
 */
package com.dalveren.app.react.route;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.react.config.PageConfig;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.Logger;
import com.dalveren.monitor.RouterAbnormalData;
import com.dalveren.navigator.ActivityNavigator;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.PathMatcher;
import com.dalveren.navigator.routing.path.RegexPathMatcher;
import com.dalveren.react.sdk.activity.ReactActivityData;
import com.dalveren.react.sdk.multi.MultiBundleLoader;
import com.dalveren.react.sdk.packagemanager.IRemotePackageService;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.processmanager.IRemoteProcessService;
import com.dalveren.react.sdk.processmanager.ProcessManagerService;
import com.dalveren.react.sdk.processmanager.ProcessRecord;
import com.dalveren.sz.easyrpc.service.RpcServiceManager;

public class PartnerReactRouter extends BaseRoute {
    private static final String DEFAULT_BUNDLE_NAME = "shopee";
    private static final String TAG = "PartnerReactRouter";

    @Override
    public Class<? extends Activity> getActivity() {
        // No fixed target class is given, because getIntent chooses the proxy activity for each
        // process.
        return null;
    }

    @Override
    public PathMatcher getPath() {
        // Matches every path; LiveChatReactRouter overrides this with a narrower pattern.
        return new RegexPathMatcher(".*");
    }

    private AppRecord getAppRecordByName(Activity activity, String str) {
        return RpcServiceManager.getInstance().getService(activity.getApplicationContext(), IRemotePackageService.class).getApp(str);
    }

    private ProcessRecord getProcessByApp(Activity activity, AppRecord appRecord) {
        return RpcServiceManager.getInstance().getService(activity.getApplicationContext(), IRemoteProcessService.class).getProcess(appRecord);
    }

    @NonNull
    private Intent getIntent(Activity activity, UrlRoute appRL, JsonObject jsonObject, boolean z, AppRecord appRecord, ProcessRecord processRecord) {
        // The transparency flag helps choose the proxy class and is also passed on as the
        // key_istransparent extra.
        Class proxyActivity = ProcessManagerService.getProxyActivity(processRecord, z);
        Logger.info(TAG, "getIntent: toLaunch=" + proxyActivity);
        Intent intent = new ActivityNavigator.Builder(activity, proxyActivity).data(getLaunchData(activity, appRL, jsonObject)).build().toIntent();
        intent.putExtra("key_istransparent", z);
        return intent;
    }

    @Override
    public JsonObject getLaunchData(Activity activity, UrlRoute appRL, JsonObject jsonObject) {
        // Params reach the page serialized as one props string, and the whole UrlRoute path is used
        // as the module name.
        return new ReactActivityData.Builder().bundleName(DEFAULT_BUNDLE_NAME).moduleName(appRL.getPath()).propsString((jsonObject == null ? new JsonObject() : jsonObject).toString()).build().toJsonObject();
    }

    @Override
    public Intent getLaunchIntent(Activity activity, UrlRoute appRL, JsonObject jsonObject, boolean z) {
        JsonObject jsonObject2;
        UrlRoute resolvedAppRL;
        String checkPageInFallBack = checkPageInFallBack(appRL.getPath());
        UrlRoute pageAppRL = new UrlRoute("rn/" + checkPageInFallBack);
        // The bundle lookup uses the name without the @shopee-rn/ prefix, so @shopee-rn/feed/HOME
        // is checked as feed/HOME, while the UrlRoute keeps the full string.
        String replace = checkPageInFallBack.replace("@shopee-rn/", "");
        // The requested page is kept when the bundle has it or when 404 checking is off.
        if (PageConfig.get().isPageInBundle(replace) || !PageConfig.get().needCheck404()) {
            resolvedAppRL = pageAppRL;
            jsonObject2 = jsonObject;
        } else {
            // Unknown page: route to the "not registered" error page and report it
            String notRegisteredErrorPage = PageConfig.get().getNotRegisteredErrorPage();
            pageAppRL = new UrlRoute("rn/" + notRegisteredErrorPage);
            // A non-null caller object is changed in place, so the caller also sees
            // needLoadPageName.
            jsonObject2 = jsonObject == null ? new JsonObject() : jsonObject;
            jsonObject2.addProperty("needLoadPageName", checkPageInFallBack);
            // Every fallback to the error page is reported as RN_PAGE_NOT_FOUND, with the
            // requested page name.
            ARouter.getInstance().navigation(IMonitorManager.class).reportAbnormal(new RouterAbnormalData("RN_PAGE_NOT_FOUND", checkPageInFallBack));
            resolvedAppRL = pageAppRL;
        }
        Logger.info(TAG, "getLaunchIntent: appRL.path=%s, appRL.path=%s", appRL.getPath(), resolvedAppRL.getPath());
        // The app name comes from the resolved path, so an error page is looked up under its own
        // app rather than the requested one.
        String appName = MultiBundleLoader.getAppName(resolvedAppRL.getPath());
        AppRecord appRecordByName = getAppRecordByName(activity, appName);
        ProcessRecord processByApp = getProcessByApp(activity, appRecordByName);
        Logger.info(TAG, "getLaunchIntent:appName=%s", appName);
        return getIntent(activity, resolvedAppRL, jsonObject2, z, appRecordByName, processByApp);
    }

    private String checkPageInFallBack(String str) {
        return PageConfig.get().checkPageInFallBack(str);
    }
}
