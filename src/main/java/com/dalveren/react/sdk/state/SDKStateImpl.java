/*
 * Implements ISDKState by delegating to ReactSDK.INSTANCE, reading readiness directly and wrapping
 * each callback in RemoteInitAdapter so SDK init completion reaches it.
 */
package com.dalveren.react.sdk.state;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.sz.easyrpc.service.RemoteCallback;
import com.dalveren.sz.easyrpc.service.RemoteMessage;

public class SDKStateImpl implements ISDKState {

  public static void notifyListener(final RemoteCallback callback) {
    // The message content is fixed; ReactReadyRelay, for one, ignores it.
    callback.onRemoteCall(new RemoteMessage(-1));
  }

  @Override
  public boolean isSDKReady() {
    return ReactSDK.INSTANCE.isReady();
  }

  @Override
  public void setSDKInitListener(RemoteCallback callback) {
    ReactSDK.INSTANCE.addInitListener(new RemoteInitAdapter(callback));
  }
}
