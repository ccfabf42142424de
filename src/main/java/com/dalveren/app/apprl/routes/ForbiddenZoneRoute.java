/*
 * Binds the forbidden-zone settings activity to a route whose path matcher is built on the
 * "NATIVE_FORBIDDEN_ZONE" key. getPath creates a new anonymous matcher on each call.
 */
package com.dalveren.app.apprl.routes;

import android.app.Activity;

import com.dalveren.app.apprl.helpers.AppRLPathMatcher;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneActivity_;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.PathMatcher;

public class ForbiddenZoneRoute extends BaseRoute {

    @Override
    public PathMatcher getPath() {
        return new AppRLPathMatcher("NATIVE_FORBIDDEN_ZONE") {
            @Override
            public boolean matches(UrlRoute urlRoute) {
                // The base matcher still runs, but its boolean result is dropped.
                super.matches(urlRoute);
                // The route never matches, whatever the base matcher says
                return false;
            }
        };
    }

    @Override
    public Class<? extends Activity> getActivity() {
        return ForbiddenZoneActivity_.class;
    }


}
