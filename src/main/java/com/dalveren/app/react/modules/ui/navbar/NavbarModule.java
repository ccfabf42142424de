package com.dalveren.app.react.modules.ui.navbar;

import androidx.annotation.NonNull;

import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ReactBaseLifecycleModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GANavbar": keeps a NavbarHelper on each page; it has no calls of its own.
 */
@ReactModule(name = NavbarModule.NAME)
public class NavbarModule extends ReactBaseLifecycleModule<NavbarHelper> {

    public static final String NAME = "GANavbar";

    public NavbarModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public NavbarHelper initHelper(IShopeeReactHost host) {
        return new NavbarHelper();
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
