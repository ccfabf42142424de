/*
 * Intercepts navigation to the exact path MERCHANT_INFO and, instead of naming a target activity,
 * opens SplashActivity itself with extras that send it to the merchant home. The popPage and
 * fromSplash flags are copied from the navigation params and default to false, and
 * MerchantHomeFragment reads fromSplash back under the same key.
 */
package com.dalveren.app.ui.merchanthome;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.app.ui.splash.SplashActivity;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.path.ExactPathMatcher;
import com.dalveren.navigator.routing.path.PathMatcher;

/**
 * Customise the jump logic for merchant info nav page;
 */
public class MerchantInfoHijacker extends BaseRoute {
    @Override
    public PathMatcher getPath() {
        return new ExactPathMatcher("MERCHANT_INFO");
    }

    @Override
    public Class<? extends Activity> getActivity() {
        // No activity class is given; because isHijacked returns true, the launch is done in
        // doHijackedNavigation.
        return null;
    }

    @Override
    public void doHijackedNavigation(Activity activity, UrlRoute route, JsonObject params, boolean backOff, boolean override) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // get pop page from params;
        boolean popPage = false;
        boolean fromSplash = false;
        // Null params or missing keys leave both flags false; for example, {"popPage":true} gives
        // popPage true and fromSplash false.
        if (params != null) {
            JsonElement popPageEl = params.get("popPage");
            popPage = popPageEl == null ? false : popPageEl.getAsBoolean();

            JsonElement fromSplashEl = params.get("fromSplash");
            fromSplash = fromSplashEl == null ? false : fromSplashEl.getAsBoolean();
        }
        intent.putExtra("popPage", popPage);
        intent.putExtra("fromSplash", fromSplash);
        // Always set to true, whatever params arrive.
        intent.putExtra("extra_goto_merchant_home", true);
        activity.startActivity(intent);
        // Zero resources for both enter and exit turn off the transition animation.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public boolean isHijacked() {
        return true;
    }
}
