/*
 * Entry Application subclass that gives its ZileanApplication superclass the application-like
 * class name and the AAB loader class name as strings. get() casts the framework's current
 * instance to this type.
 */
package com.dalveren.app.application;

import com.dalveren.zilean.loader.aab.AabLoader;
import com.dalveren.zilean.loader.app.ZileanApplication;

public class ShopeeApplication_ extends ZileanApplication {
    public ShopeeApplication_() {
        super(
                15, 0, "com.dalveren.app.application.ShopeeApplicationLike", AabLoader.class.getName(), false, false
        );
    }

    public static ShopeeApplication_ get() {
        return (ShopeeApplication_) getInstance();
    }
}
