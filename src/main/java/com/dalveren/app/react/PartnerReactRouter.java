/*
 * Routes any URL path to a React Native page that runs through a process-managed proxy activity.
 * getLaunchIntent first maps the path through the page config's fallback table. When the page is
 * missing and the config asks for that check, it swaps in a not-registered error page. It then
 * asks remote package and process services over RPC for the app and its process. getIntent picks
 * the proxy activity class for that process, and getLaunchData builds the bundle, module and props
 * payload that goes into the intent. PageConfig is read as a shared singleton on every call.
 */
package com.dalveren.app.react;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.react.config.PageConfig;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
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
import com.dalveren.sz.easyrpc.service.RpcCallManager;

public class PartnerReactRouter extends BaseRoute {
    private static final String DEFAULT_BUNDLE_NAME = "shopee";
    private static final String TAG = "PartnerReactRouter";

    /**
     * Returns the page name that the shared PageConfig maps this path to; getLaunchIntent uses the
     * result both for the route and for the bundle check.
     */
    private String checkPageInFallBack(String pageName) {
        return PageConfig.get().checkPageInFallBack(pageName);
    }

    /**
     * Looks up the app record through the remote package service, reaching it with the application
     * context rather than the activity.
     */
    private AppRecord getAppRecordByName(Activity activity, String appName) {
        return RpcCallManager.getInstance().getService(activity.getApplicationContext(), IRemotePackageService.class).getApp(appName);
    }

    @NonNull
    private Intent getIntent(Activity activity, UrlRoute urlRoute, JsonObject jsonObject, boolean isTransparent, AppRecord appRecord, ProcessRecord processRecord) {
        // The proxy class depends on the process record and on whether a transparent activity was
        // requested.
        Class proxyActivity = ProcessManagerService.getProxyActivity(processRecord, isTransparent);
        LogUtil.info(TAG, "getIntent: toLaunch=" + proxyActivity);
        JsonObject launchData = getLaunchData(activity, urlRoute, jsonObject);
        ActivityNavigator.Builder builder = new ActivityNavigator.Builder(activity, proxyActivity);
        builder.withData(launchData);
        Intent intent = builder.build().toIntent();
        // The transparency flag is also put into the intent extras under its own key, next to the
        // launch data.
        intent.putExtra("key_istransparent", isTransparent);
        return intent;
    }

    private ProcessRecord getProcessByApp(Activity activity, AppRecord appRecord) {
        return RpcCallManager.getInstance().getService(activity.getApplicationContext(), IRemoteProcessService.class).getProcess(appRecord);
    }

    @Override // com.dalveren.navigator.routing.BaseRoute
    public Class<? extends Activity> getActivity() {
        // Returns no fixed activity class; this route builds its intent in getLaunchIntent
        // instead.
        return null;
    }

    @Override // com.dalveren.navigator.routing.BaseRoute
    public JsonObject getLaunchData(Activity activity, UrlRoute urlRoute, JsonObject jsonObject) {
        // The module name is the route path, and the props are the serialized JSON object, or an
        // empty object when none is given. Every launch uses the default bundle name.
        return new ReactActivityData.Builder().bundleName(DEFAULT_BUNDLE_NAME).moduleName(urlRoute.getPath()).propsString(jsonObject == null ? new JsonObject().toString() : jsonObject.toString()).build().toJsonObject();
    }

    @Override // com.dalveren.navigator.routing.BaseRoute
    public Intent getLaunchIntent(Activity activity, UrlRoute urlRoute, JsonObject jsonObject, boolean isTransparent) {
        String pageName = checkPageInFallBack(urlRoute.getPath());
        UrlRoute urlRoute2 = new UrlRoute("rn/" + pageName);
        // The fixed scope prefix is removed only for the isPageInBundle check; the route and the
        // error payload keep the full name.
        String strippedPageName = pageName.replace("@shopee-rn/", "");
        JsonObject jsonObject2 = jsonObject;
        // Both conditions must hold. For example, when needCheck404 is false, a page missing from
        // the bundle is still opened under its own name.
        if (!PageConfig.get().isPageInBundle(strippedPageName) && PageConfig.get().needCheck404()) {
            String notRegisteredErrorPage = PageConfig.get().getNotRegisteredErrorPage();
            urlRoute2 = new UrlRoute("rn/" + notRegisteredErrorPage);
            // When the caller supplied an object, the property below is added to that same object,
            // so the caller sees the change.
            if (jsonObject == null) {
                jsonObject2 = new JsonObject();
            }
            jsonObject2.addProperty("needLoadPageName", pageName);
            ARouter.getInstance().navigation(IMonitorManager.class).reportAbnormal(new RouterAbnormalData("RN_PAGE_NOT_FOUND", pageName));
        }
        LogUtil.infoFormatted(TAG, "getLaunchIntent: appRL.path=%s, appRL.path=%s", urlRoute.getPath(), urlRoute2.getPath());
        // The app name comes from the final route path, which carries the rn/ prefix. For example,
        // a page named cart gives the path rn/cart, and that path also becomes the module name in
        // getLaunchData.
        String appName = MultiBundleLoader.getAppName(urlRoute2.getPath());
        AppRecord appRecordByName = getAppRecordByName(activity, appName);
        ProcessRecord processByApp = getProcessByApp(activity, appRecordByName);
        LogUtil.infoFormatted(TAG, "getLaunchIntent:appName=%s", appName);
        return getIntent(activity, urlRoute2, jsonObject2, isTransparent, appRecordByName, processByApp);
    }

    @Override // com.dalveren.navigator.routing.BaseRoute
    public PathMatcher getPath() {
        return new RegexPathMatcher(".*");
    }
}
