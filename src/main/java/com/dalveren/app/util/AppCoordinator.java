package com.dalveren.app.util;

import com.dalveren.app.util.redirect.AppRedirector;
import com.google.gson.JsonObject;

import dagger.Lazy;

/**
 * The debug screens' way to open screens and app paths.
 */
public class AppCoordinator {

    public final Navigator navigator;
    public final Lazy<AppRedirector> redirector;

    public AppCoordinator(Navigator navigator, Lazy<AppRedirector> redirector) {
        this.navigator = navigator;
        this.redirector = redirector;
    }

    /**
     * Opens an app path with the given params as its query. The page that asked with popSelf
     * closes itself once this returns (AppPathNavigateBridge), so the new page opens the same way.
     */
    public void navigate(String path, JsonObject params, boolean popSelf) {
        redirector.get().redirect(path, params == null ? null : params.toString());
    }
}
