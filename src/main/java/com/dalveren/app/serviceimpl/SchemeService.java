/*
 * Opens in-app routes for URLs. openScheme pushes a route onto the app navigator, and
 * openSchemeWithFlag screens the URL first. A native route, meaning one starting with "n/", is
 * opened only if allowedNativePaths lists it. Other native routes, and empty URLs when a fallback
 * is wanted, go to an "rn/" route built from the React service's version info. Navigation failures
 * are logged and swallowed, never thrown to the caller.
 */
package com.dalveren.app.serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.services.react.IReact;
import com.dalveren.core.services.IScheme;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.NavigationPath;

import java.util.Arrays;
import java.util.HashSet;

@Route(path = "/scheme/schemeimpl")
public class SchemeService implements IScheme {

    /**
     * Exact-match list: "n/ABOUT_PAGE" passes, but "n/ABOUT_PAGE?x=1" or any unlisted n/ route
     * falls back.
     */
    public static final HashSet<String> allowedNativePaths;

    static {
        allowedNativePaths = new HashSet<>(Arrays.asList(
                "n/ABOUT_PAGE",
                "n/NOTIFICATIONS",
                "n/NOTIFICATION_SETTINGS",
                "n/MAIN_PAGE",
                "n/LANGUAGE_SETTINGS"
        ));
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void openScheme(@NonNull Activity activity, @NonNull String url) {
        // A null activity or an empty url is logged and ignored rather than thrown.
        if (activity != null && !TextUtils.isEmpty(url)) {
            try {
                ShopeeApplication.get().getComponent().navigator().push(activity, NavigationPath.fromRoute(url));
            } catch (Throwable e) {
                LogUtil.error("SehemeImpl", "dispatch :" + url + "error, %s", e);
            }

            return;
        }
        LogUtil.error("SehemeImpl", "dispatch params is empty" + activity + " " + url);
    }

    @Override
    public void openSchemeWithFlag(@NonNull Activity activity, @NonNull String url, boolean showFallback) {
        LogUtil.info("SehemeImpl", "dispatchWithCompatiblePage called, url is = " + url);
        if (TextUtils.isEmpty(url)) {
            if (showFallback) {
                LogUtil.error("SehemeImpl", "dispatchWithCompatiblePage url is empty, go 405 page");
                // The fallback goes through openScheme, so its own failures are only logged.
                openScheme(activity, "rn/" + ARouter.getInstance().navigation(IReact.class).getRNVersionInfo());
            } else {
                LogUtil.error("SehemeImpl", "dispatchWithCompatiblePage url is empty, just return");
            }
            return;
        }

        // Routes without the n/ prefix, such as rn/ ones, skip the list and go straight to
        // openScheme.
        if (url.startsWith("n/") && !allowedNativePaths.contains(url)) {
            LogUtil.info("SehemeImpl", "native path not support : " + url);
            openScheme(activity, "rn/" + ARouter.getInstance().navigation(IReact.class).getRNVersionInfo());
            return;
        }

        openScheme(activity, url);
    }
}
