/*
 * Sets up install attribution at startup: it configures and starts the AppsFlyer SDK, listens for
 * its conversion and attribution callbacks, and asks the Facebook SDK for deferred app-link data.
 * A first-launch af_sub1 conversion value and a deferred app-link target take the same path. The
 * encoded query is checked with the home module's convertUrl, and only a non-null result is stored
 * in the install receiver's static installReferrer and posted as INSTALL_REF_ARRIVED on the UI
 * event bus. Open-attribution data is saved as a string in AppsFlyerStore.
 */
package com.dalveren.app.application.task;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.applinks.AppLinkData;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.react.modules.app.data.AppsFlyerStore;
import com.dalveren.app.services.home.IHomeModule;
import com.dalveren.app.util.ActivityLauncher;
import com.dalveren.app.util.ShopeeInstallReceiver;
import com.dalveren.log.LogUtil;

import java.util.Map;

public class AppsFlyerSetupTask extends PriorityOneTask {

    public final ShopeeApplication application;

    public AppsFlyerSetupTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    public final void initAppsFlyer(
            @NonNull Application application, @NonNull AppsFlyerStore appsFlyerStore) {
        Context context = application.getApplicationContext();

        AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        appsFlyerLib.init("YOUR_APPSFLYER_DEV_KEY", null, context);
        // Debug logging and IMEI and Android ID collection are set before start is called.
        appsFlyerLib.setDebugLog(false);
        appsFlyerLib.setCollectIMEI(false);
        appsFlyerLib.setCollectAndroidID(false);
        appsFlyerLib.start(application);

        appsFlyerLib.registerConversionListener(
                context,
                new AppsFlyerConversionListener() {
                    @Override
                    public void onConversionDataSuccess(Map<String, Object> map) {
                        // A null map ends the callback with nothing stored.
                        if (map != null) {
                            boolean isFirst = false;
                            // A missing is_first_launch counts as false; going through
                            // String.valueOf lets both a Boolean true and the string "true" parse
                            // as true.
                            if (map.containsKey("is_first_launch")) {
                                isFirst =
                                        Boolean.parseBoolean(
                                                String.valueOf(map.get("is_first_launch")));
                            }
                            // Only first launches look at af_sub1, so later conversion callbacks
                            // never change the referrer.
                            if (isFirst) {
                                if (map.containsKey("af_sub1")) {
                                    // The af_sub1 value is URL-encoded and wrapped in a URI, so
                                    // getEncodedQuery hands convertUrl "af_sub1="
                                    // followed by the encoded value.
                                    Uri res =
                                            Uri.parse(
                                                    "deeplink://app?af_sub1="
                                                            + ActivityLauncher.urlEncode(
                                                                    String.valueOf(
                                                                            map.get("af_sub1"))));
                                    // The referrer is stored and INSTALL_REF_ARRIVED is posted
                                    // only when convertUrl returns non-null.
                                    if (ARouter.getInstance().navigation(IHomeModule.class)
                                                    .convertUrl(res.getEncodedQuery())
                                            != null) {
                                        ShopeeInstallReceiver.installReferrer =
                                                res.getEncodedQuery();
                                        ShopeeApplication.get()
                                                .getComponent()
                                                .uiEventBus()
                                                .post(
                                                        "INSTALL_REF_ARRIVED",
                                                        new EventData(res.getEncodedQuery()));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onConversionDataFail(String s) {
                        // Failures are only logged; the referrer and the store are left untouched.
                        LogUtil.error("AppsFlyerSetupTask", s);
                    }

                    @Override
                    public void onAppOpenAttribution(Map<String, String> map) {
                        // A null map leaves the stored attribution data unchanged.
                        if (map != null) {
                            appsFlyerStore.setAttributionData(map.toString());
                        }
                    }

                    @Override
                    public void onAttributionFailure(String s) {
                        LogUtil.error("AppsFlyerSetupTask", s);
                    }
                });

        AppLinkData.fetchDeferredAppLinkData(
                context,
                appLinkData -> {
                    // Null link data or a link without a target URI ends quietly, with no
                    // fallback.
                    if (appLinkData != null) {
                        Uri ref = appLinkData.getTargetUri();
                        if (ref != null) {
                            if (ARouter.getInstance().navigation(IHomeModule.class)
                                            .convertUrl(ref.getEncodedQuery())
                                    != null) {
                                // Both sources write this same static field and post the same
                                // event, so whichever passes the convertUrl check last leaves its
                                // value here.
                                ShopeeInstallReceiver.installReferrer = ref.getEncodedQuery();
                                ShopeeApplication.get()
                                        .getComponent()
                                        .uiEventBus()
                                        .post(
                                                "INSTALL_REF_ARRIVED",
                                                new EventData(ref.getEncodedQuery()));
                            }
                        }
                    }
                });
    }

    @Override
    public void run() throws Throwable {
        if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
            return;
        }
        // Fetched only after the skip check; the open-attribution callback captures this store.
        AppsFlyerStore appsFlyerStore =
                application.getComponent().provideAppsFlyerStore();
        initAppsFlyer(application, appsFlyerStore);
    }

    @Override
    public String name() {
        return "AppsFlyerSetupTask";
    }
}
