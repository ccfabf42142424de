/*
 * Contract for navigating to a path with JSON parameters and a JumpOption.
 */
package com.dalveren.navigator.interfaces;

import com.google.gson.JsonObject;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.navigator.options.JumpOption;

public interface NavigationHandler {

  void navigate(NavigationPath path, JsonObject params, JumpOption jumpOption);
}
