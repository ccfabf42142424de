package com.dalveren.app.util;

import com.dalveren.app.util.redirect.AppRedirector;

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
}
