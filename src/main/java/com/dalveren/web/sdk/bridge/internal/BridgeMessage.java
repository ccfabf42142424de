/*
 * Message carried over the web bridge: handler name, optional callback id and JSON data, converted
 * to and from JSON by the shared Gson instance.
 */
package com.dalveren.web.sdk.bridge.internal;

import com.google.gson.JsonElement;

public class BridgeMessage {

  private String callbackId;

  private JsonElement data;

  private String handlerName;

  /**
   * Event messages have no callback id, and null data leaves the data field null.
   */
  public static BridgeMessage forEvent(String event, Object data) {
    BridgeMessage message = new BridgeMessage();
    message.handlerName = event;
    if (data != null) {
      message.data = GsonHolder.gson.toJsonTree(data);
    }
    return message;
  }

  public String getCallbackId() {
    return callbackId;
  }

  public JsonElement getData() {
    return data;
  }

  public String getHandlerName() {
    return handlerName;
  }

  @Override
  public String toString() {
    return GsonHolder.gson.toJson(this);
  }
}
