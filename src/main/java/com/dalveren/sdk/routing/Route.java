package com.dalveren.sdk.routing;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

/**
 * A route the SDK can open by name; the first route that handles a name ends the search.
 */
public interface Route {

    /**
     * Returns true when this route handled the name.
     */
    boolean handleRoute(Activity activity, String routeName, @Nullable JsonObject data);
}
