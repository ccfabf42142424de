/*
 * Gates hijacked navigation on login. A logged-in user goes through the normal HijackRoute launch.
 * Anyone else has the link saved as an after-login redirect and is sent to the activity given by
 * ClientUtil's navigation helper.
 */
package com.dalveren.app.apprl.routes.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.util.client.ClientUtil;
import com.dalveren.navigator.routing.UrlRoute;

public abstract class LoginRequiredRoute extends HijackRoute {

    @Override
    public boolean isHijacked() {
        return true;
    }

    @Override
    public void doHijackedNavigation(Activity activity, UrlRoute route, JsonObject data, boolean isRedirect, boolean isLastRoute) {
        // Uri.encode keeps the link's own "/", "?" and "&" out of the home query, so "a/b?c=1" is
        // saved as "home?apprl=a%2Fb%3Fc%3D1".
        if (!ShopeeApplication.get().getComponent().loggedInUser().isLoggedIn()) {
            // Remember the link so it is opened once the user has logged in
            ARouter.getInstance().navigation(IReactApplication.class)
                .setAfterLoginRedirectPath("home?apprl=" + Uri.encode(route.getUrl()));

            // This branch starts the intent itself, with no routing extra, and isLastRoute goes
            // unused.
            Intent intent = ClientUtil.NavigationHelper.INSTANCE.createNavigationIntent(activity, route, data, isRedirect);
            activity.startActivity(intent);
        } else {
            super.doHijackedNavigation(activity, route, data, isRedirect, isLastRoute);
        }
    }

}
