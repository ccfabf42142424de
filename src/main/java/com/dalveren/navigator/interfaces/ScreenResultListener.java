/*
 * Receives results by request code, action and JSON extras, and reports the name of its screen.
 */
package com.dalveren.navigator.interfaces;

import com.google.gson.JsonObject;

public interface ScreenResultListener<Param> {

  void onNavigationResult(int requestCode, String resultAction, JsonObject extras);

  String getScreenName();
}
