package com.dalveren.sz.mediasdk.sticker.framwork.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dalveren.sz.mediasdk.sticker.framwork.common.utils.NetworkUtils;

/**
 * Watches the connection while registered and tells the listener whether a network is
 * available on each change (the sticker dialog shows its empty state while there is none).
 */
public class ForegroundTracker extends BroadcastReceiver {

    public interface Listener {
        void onChanged(boolean hasForeground);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        if (context != null) {
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregister(Context context) {
        if (context != null) {
            try {
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException ignored) {
                // not registered
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onChanged(NetworkUtils.isNetworkAvailable(context));
        }
    }
}
