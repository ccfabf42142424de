/*
 * Sends links with the exact path "ME" to the home activity with the "me" action. When the caller
 * already is the home activity, the route tag goes on that activity's current intent and "me" is
 * handed to it in place. From any other activity, the HijackRoute path builds a home intent
 * carrying "me" as data and launches it.
 */
package com.dalveren.app.apprl.routes.hometab;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.apprl.helpers.AppRlLinkHelper;
import com.dalveren.app.apprl.routes.base.HijackRoute;
import com.dalveren.app.services.home.IHomeActivity;
import com.dalveren.core.services.IHomeIntent;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.ExactPathMatcher;
import com.dalveren.navigator.routing.path.PathMatcher;

public class MeTabRoute extends HijackRoute {

    @Override
    public PathMatcher getPath() {
        return new ExactPathMatcher("ME");
    }

    @Override
    public void doHijackedNavigation(Activity activity, UrlRoute route, JsonObject data, boolean isRedirect, boolean isLastRoute) {
        if (activity instanceof IHomeActivity) {
            IHomeActivity homeActivity = (IHomeActivity) activity;
            // The extra goes on the running activity's existing intent, since no new intent is
            // created in this branch.
            AppRlLinkHelper.putRoutingExtra(activity.getIntent(), route);
            homeActivity.sendAction("me");
        } else {
            super.doHijackedNavigation(activity, route, data, isRedirect, isLastRoute);
        }
    }

    @Override
    public Class<? extends Activity> getActivity() {
        return ARouter.getInstance().navigation(IHomeIntent.class).getTargetActivity();
    }

    @Override
    public Intent getLaunchIntent(Activity activity, UrlRoute route, JsonObject data, boolean isRedirect) {
        IHomeIntent.IntentBuilder intentBuilder =
            ARouter.getInstance().navigation(IHomeIntent.class).intentBuilderFrom(activity);
        // Must stay in step with the action string sent in doHijackedNavigation.
        intentBuilder.setData("me");
        return intentBuilder.get();
    }

    @Override
    public boolean isHijacked() {
        return true;
    }

}
