/*
 * Opens the ARouter path "/app/ActionBoxActivity" with actionType 4 for links whose exact path is
 * "NOTIFICATIONS". It extends BaseRoute directly yet reports itself hijacked, so it supplies its
 * own doHijackedNavigation instead of HijackRoute's intent launch.
 */
package com.dalveren.app.apprl.routes.hometab;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.core.services.IHomeIntent;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.ExactPathMatcher;
import com.dalveren.navigator.routing.path.PathMatcher;

public class NotificationsRoute extends BaseRoute {

    @Override
    public PathMatcher getPath() {
        return new ExactPathMatcher("NOTIFICATIONS");
    }

    @Override
    public void doHijackedNavigation(Activity activity, UrlRoute route, JsonObject data, boolean isRedirect, boolean isLastRoute) {
        // The route, data and redirect flags are not read, and no routing extra is attached.
        ARouter.getInstance()
            .build("/app/ActionBoxActivity")
            .withInt("actionType", 4)
            .navigation(activity);
    }

    @Override
    public Class<? extends Activity> getActivity() {
        return ARouter.getInstance().navigation(IHomeIntent.class).getTargetActivity();
    }

    @Override
    public boolean isHijacked() {
        return true;
    }

}
