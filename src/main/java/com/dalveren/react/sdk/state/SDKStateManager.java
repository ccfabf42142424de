/*
 * Lets code in any process ask for SDK readiness, or wait for it, through an ISDKState service
 * obtained from RpcCallManager. A true answer is cached in the isReady field, after which both
 * queries and listener registrations skip the RPC. Until then, listeners are wrapped in
 * ReactReadyRelay and registered remotely, and the relay calls notifyReactReady, which posts
 * onReactReady to the UI thread.
 */
package com.dalveren.react.sdk.state;

import android.app.Application;

import androidx.annotation.AnyThread;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.annotation.AnyProcess;
import com.dalveren.react.sdk.config.IReactInitListener;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.util.task.TaskManager;
import com.dalveren.sz.easyrpc.service.RemoteMessage;
import com.dalveren.sz.easyrpc.service.RpcCallManager;

public enum SDKStateManager {
  INSTANCE;

  private static final String TAG = "SDKStateManager";

  public static void notifyReactReady(final IReactInitListener listener,
      @SuppressWarnings("unused") RemoteMessage message) {
    TaskManager.postOnUIThread(listener::onReactReady);
  }

  private boolean isReady;

  @AnyThread @AnyProcess
  public boolean isReady() {
    if (isReady) {
      ReactLog.i(TAG, "SDK State Manager isReady true");
      return true;
    }

    Application context = ReactSDK.INSTANCE.getContext();
    // Without an application context no service can be obtained, so readiness is reported false
    // and nothing is cached.
    if (context == null) {
      return false;
    }

    ReactLog.i(TAG, "SDK State Manager isReady %b, ", isReady = RpcCallManager.getInstance().getService(context, ISDKState.class).isSDKReady());
    return isReady;
  }

  @AnyThread @AnyProcess
  public void setSDKInitListener(IReactInitListener listener) {
    if (listener == null) {
      return;
    }
    if (isReady) {
      TaskManager.postOnUIThread(listener::onReactReady);
      return;
    }
    RpcCallManager.getInstance().getService(ReactSDK.INSTANCE.getContext(), ISDKState.class).setSDKInitListener(new ReactReadyRelay(listener));
  }
}
