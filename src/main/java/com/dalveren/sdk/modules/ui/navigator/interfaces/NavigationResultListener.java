/*
 * Callback receiving a navigation outcome: status code, message and JSON payload.
 */
package com.dalveren.sdk.modules.ui.navigator.interfaces;

import com.google.gson.JsonObject;

public interface NavigationResultListener {
    void onNavigationResult(int statusCode, String message, JsonObject data);
}
