package com.dalveren.temp.receiver;

import android.content.Context;

/** Told by {@link ConnectivityDispatcher} when the device goes online or offline. */
public interface NetworkListener {

  void onConnected(Context context);

  void onDisconnected(Context context);

  /** Names the listener; the dispatcher holds one listener per key. */
  String key();
}
