/*
 * Keeps the page config and navbar sections as raw JsonElement trees, so their shape is not fixed
 * here; both fields are public and are also returned by getters.
 */
package com.dalveren.app.web.protocol;

import com.google.gson.JsonElement;

public class ConfigurePageMessage {
    private static final String TAG = "ConfigurePageMessage";
    public JsonElement config;
    public JsonElement navbar;

    public JsonElement getConfig() {
        return this.config;
    }

    public JsonElement getNavbar() {
        return this.navbar;
    }
}
