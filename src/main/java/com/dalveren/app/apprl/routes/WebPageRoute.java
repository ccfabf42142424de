/*
 * Catch-all route that opens any URL in the web page activity found through ARouter, or in an
 * external browser when the link asks for one. getLaunchIntent always builds the in-app intent
 * first. It swaps that intent for an ACTION_VIEW intent only when the query carries __browser__=1
 * and a browser is available.
 */
package com.dalveren.app.apprl.routes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.services.web.IWebPageActivity_;
import com.dalveren.app.util.ActivityLauncher;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.NavbarMessage;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.PathMatcher;
import com.dalveren.navigator.routing.path.RegexPathMatcher;

public class WebPageRoute extends BaseRoute {

    @Override
    public PathMatcher getPath() {
        // ".*" matches every path, so this route accepts whatever URL reaches it.
        return new RegexPathMatcher(".*");
    }

    @Override
    public Class<? extends Activity> getActivity() {
        return ARouter.getInstance().navigation(IWebPageActivity_.class).getActivityClass();
    }

    @Nullable
    @Override
    public Intent getLaunchIntent(Activity activity, UrlRoute route, JsonObject data, boolean isRedirect) {

        Uri uri = route.getUri();

        IWebPageActivity_.WebPageActivityBuilder intentBuilder =
                ARouter.getInstance().navigation(IWebPageActivity_.class).builder(activity);

        intentBuilder.url(route.getUrl());
        NavbarMessage navbarInfo = new NavbarMessage();
        // The title extra carries a default NavbarMessage serialized to JSON, not plain text.
        intentBuilder.setTitle(WebRegister.GSON.toJson(navbarInfo));

        Intent intent = intentBuilder.get();

        // getQueryParameter throws on a non-hierarchical URI such as "mailto:x". The catch logs it
        // and falls back to the in-app intent.
        try {
            if (uri != null) {
                // "__browser__=1" asks for the link to be opened outside the app
                if ("1".equals(uri.getQueryParameter("__browser__"))) {
                    if (ActivityLauncher.isBrowserAvailable(activity)) {
                        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK opens the browser in a separate task, not on this app's back
                        // stack.
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.setData(uri);
                        return shareIntent;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logException("WebRoute", e);
        }
        return intent;
    }
}
