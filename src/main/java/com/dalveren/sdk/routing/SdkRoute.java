package com.dalveren.sdk.routing;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.navigator.routing.BaseRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * A named SDK feature route and the navigator routes that belong to it.
 */
public class SdkRoute implements Route {
    public final String name;
    public final List<BaseRoute> routes;

    public SdkRoute(String name, List<BaseRoute> routes) {
        this.name = name;
        this.routes = routes == null ? new ArrayList<>() : routes;
    }

    public String getName() {
        return name;
    }

    public List<BaseRoute> getRoutes() {
        return routes;
    }

    /**
     * Opens the first navigator route's activity when the name is this route's name.
     */
    @Override
    public boolean handleRoute(Activity activity, String routeName, @Nullable JsonObject data) {
        if (name == null || !name.equals(routeName) || routes.isEmpty()) {
            return false;
        }
        activity.startActivity(routes.get(0).getLaunchIntent(activity, null, data, false));
        return true;
    }
}
