/*
 * Handles links whose URL begins with "mitraWeb/" by stripping that text and passing the rest to a
 * WebPageRoute, so they open as ordinary web pages. As a HijackRoute, its navigation builds this
 * launch intent and starts it.
 */
package com.dalveren.app.apprl.routes;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.apprl.routes.base.HijackRoute;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.PathMatcher;

public class MitraWebRoute extends HijackRoute {

    public final WebPageRoute webPageRoute = new WebPageRoute();

    @Override
    public PathMatcher getPath() {
        return route -> route.getUrl().startsWith("mitraWeb/");
    }

    @Override
    public Class<? extends Activity> getActivity() {
        return ARouter.getInstance().navigation(ISplashActivity.class).getTargetActivity();
    }

    @Override
    public Intent getLaunchIntent(Activity activity, UrlRoute route, JsonObject data, boolean isRedirect) {
        String url = route.getUrl();
        // replace removes every occurrence of the text, not only the leading one: "mitraWeb/promo"
        // becomes "promo".
        url = url.replace("mitraWeb/", "");
        return webPageRoute.getLaunchIntent(activity, new UrlRoute(url), data, isRedirect);
    }

}
