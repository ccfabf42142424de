/*
 * Callback to open an app path with JSON parameters and a noRedirect flag.
 */
package com.dalveren.sz.livechat.addon.navigateapppath;

import com.google.gson.JsonObject;

public interface NavigateAppPathListener {
    void navigateToPath(String path, JsonObject params, boolean noRedirect);
}
