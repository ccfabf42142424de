/*
 * Pairs a callback id with the BridgeHandler that answers it; complete sends nothing when the id
 * is null or empty.
 */
package com.dalveren.web.sdk.bridge.internal;

import android.text.TextUtils;

public class ResponseCallback<T> {

  public final String callbackId;

  public final BridgeHandler bridge;

  public ResponseCallback(String callbackId, BridgeHandler bridge) {
    this.callbackId = callbackId;
    this.bridge = bridge;
  }

  public void complete(T t) {
    if (!TextUtils.isEmpty(callbackId)) {
      bridge.sendResponse(callbackId, t);
    }
  }
}
