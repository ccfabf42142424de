package com.dalveren.core;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.navigator.routing.UrlRoute;

/**
 * Builds the intent that opens a route, and the one to open instead when the route cannot be
 * opened.
 */
public abstract class RouteIntentFactory {

    public abstract Intent createIntent(@Nullable Activity activity, @Nullable UrlRoute route,
            @Nullable JsonObject param, boolean jumpWithToken);

    public abstract Intent createFallbackIntent(@Nullable Activity activity,
            @Nullable UrlRoute route, @Nullable JsonObject param, boolean jumpWithToken);
}
