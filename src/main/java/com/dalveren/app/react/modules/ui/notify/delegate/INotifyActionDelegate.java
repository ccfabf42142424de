/*
 * Contract for a handler that answers one notify request by resolving its promise.
 */
package com.dalveren.app.react.modules.ui.notify.delegate;

import com.facebook.react.bridge.Promise;
import com.google.gson.JsonObject;

public interface INotifyActionDelegate {

  void action(JsonObject body, Promise promise);
}
