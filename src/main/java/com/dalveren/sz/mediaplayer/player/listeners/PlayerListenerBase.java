/*
 * Delivers callback events on a Handler's thread. postEvent queues a Runnable that reads callback
 * only when it runs, so clearing the callback first drops events still queued. With a null
 * handler, nothing is posted at all.
 */
package com.dalveren.sz.mediaplayer.player.listeners;

import android.os.Bundle;
import android.os.Handler;

import com.dalveren.sz.mediaplayer.contracts.PlayerCallback;

public abstract class PlayerListenerBase {

  public PlayerCallback callback;
  public final Handler handler;

  public PlayerListenerBase(Handler handler, PlayerCallback callback) {
    this.handler = handler;
    this.callback = callback;
  }

  public void postEvent(final int event, final Bundle bundle) {
    if (handler != null) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          if (callback != null) {
            callback.onEvent(event, bundle);
          }
        }
      });
    }
  }

  public void clearCallback() {
    callback = null;
  }

}
