package com.dalveren.temp.receiver;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the app's connectivity changes (reported by its network change receiver) on to every
 * registered {@link NetworkListener}, one per key. A listener may remove itself while it is being
 * told.
 */
public class ConnectivityDispatcher {

  private static final ConnectivityDispatcher INSTANCE = new ConnectivityDispatcher();

  private final CopyOnWriteArrayList<NetworkListener> listeners = new CopyOnWriteArrayList<>();

  public static ConnectivityDispatcher getInstance() {
    return INSTANCE;
  }

  /** A listener whose key is already registered is not added again. */
  public synchronized void addListener(NetworkListener listener) {
    for (NetworkListener registered : listeners) {
      if (registered.key().equals(listener.key())) {
        return;
      }
    }
    listeners.add(listener);
  }

  public void removeListener(NetworkListener listener) {
    listeners.remove(listener);
  }

  public void onConnected(Context context) {
    for (NetworkListener listener : listeners) {
      listener.onConnected(context);
    }
  }

  public void onDisconnected(Context context) {
    for (NetworkListener listener : listeners) {
      listener.onDisconnected(context);
    }
  }
}
