/*
 * Service contract, obtained over RPC, for asking whether the SDK is ready and for registering a
 * readiness callback.
 */
package com.dalveren.react.sdk.state;

import com.dalveren.sz.easyrpc.service.RemoteCallback;

public interface ISDKState {
  boolean isSDKReady();

  void setSDKInitListener(RemoteCallback callback);
}
