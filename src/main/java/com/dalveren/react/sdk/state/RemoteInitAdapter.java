/*
 * Adapts a remote callback to the SDK's init listener: when the SDK calls onReady, the stored
 * callback is fired through SDKStateImpl.notifyListener.
 */
package com.dalveren.react.sdk.state;

import com.dalveren.react.sdk.config.InitListener;
import com.dalveren.sz.easyrpc.service.RemoteCallback;

public final class RemoteInitAdapter implements InitListener {

  public final RemoteCallback remoteListener;

  public RemoteInitAdapter(RemoteCallback remoteListener) {
    this.remoteListener = remoteListener;
  }

  @Override
  public final void onReady() {
    SDKStateImpl.notifyListener(remoteListener);
  }
}
