/*
 * Groups a typed SearchConfig with two untyped JSON sections, tabs and tabsConfig, as public
 * fields with no getters.
 */
package com.dalveren.app.web.protocol;

import com.google.gson.JsonElement;

public class ConfigureParentTabsMessage {
    private static final String TAG = "ConfigureParentTabsMessage";
    public SearchConfig searchConfig;
    public JsonElement tabs;
    public JsonElement tabsConfig;
}
