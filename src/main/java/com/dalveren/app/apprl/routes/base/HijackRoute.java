/*
 * Base for routes that carry out their own navigation. isHijacked reports true, and
 * doHijackedNavigation asks the subclass for a launch intent, tags it with the route and starts
 * it.
 */
package com.dalveren.app.apprl.routes.base;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.dalveren.app.apprl.helpers.AppRlLinkHelper;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.NavigationIntents;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.UrlRoute;

public abstract class HijackRoute extends BaseRoute {

    @Override
    public boolean isHijacked() {
        return true;
    }

    @Override
    public void doHijackedNavigation(Activity activity, UrlRoute route,
                                     JsonObject data, boolean isRedirect, boolean isLastRoute) {
        LogUtil.info("ShopeeRoute", "doHijackedNavigation: appRL=" + route);
        Intent intent = getLaunchIntent(activity, route, data, isRedirect);
        // A null intent makes the call do nothing. The routing extra is written before launch
        // because the intent is handed off afterwards.
        if (intent != null) {
            AppRlLinkHelper.putRoutingExtra(intent, route);
            NavigationIntents.launchIntent(activity, intent, isLastRoute);
        }
    }
}
