package com.dalveren.react.sdk.state;

import com.dalveren.react.sdk.config.IReactInitListener;
import com.dalveren.sz.easyrpc.service.RemoteCallback;
import com.dalveren.sz.easyrpc.service.RemoteMessage;

/**
 * Receives the remote readiness callback and forwards it to the local listener, which is then run
 * on the UI thread.
 */
public final class ReactReadyRelay implements RemoteCallback {

  public final IReactInitListener reactListener;

  public ReactReadyRelay(IReactInitListener listener) {
    this.reactListener = listener;
  }

  /** Readiness is told once, so the callback is dropped after its first call. */
  @Override
  public boolean isStick() {
    return false;
  }

  @Override
  public final void onRemoteCall(RemoteMessage message) {
    SDKStateManager.notifyReactReady(reactListener, message);
  }
}
