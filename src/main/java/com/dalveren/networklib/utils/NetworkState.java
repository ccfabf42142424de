package com.dalveren.networklib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixtefen.android.appkit.tools.ContextHolder;

/**
 * Whether the device has a connected network.
 */
public final class NetworkState {

  private NetworkState() {
  }

  /** True when a network is connected, or when no app context is set yet to ask. */
  public static boolean isNetworkAvailable() {
    Context context = ContextHolder.context;
    if (context == null) {
      return true;
    }
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (manager == null) {
      return true;
    }
    NetworkInfo info = manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
