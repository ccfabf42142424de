/*
 * Listens for connectivity changes by registering a NetworkStateReceiver on the application
 * context for CONNECTIVITY_ACTION broadcasts. Listeners are stored in the receiver, so they can be
 * added before or after start. start registers the receiver, and the receiver then fans each
 * broadcast out to the listeners.
 */
package com.dalveren.sz.networkmonitor.netchange;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.dalveren.sz.networkmonitor.NetworkMonitor;

public class NetworkChangeMonitor {

    public NetworkStateReceiver receiver;
    public Handler mainHandler;

    public NetworkChangeMonitor() {
        mainHandler = new Handler(Looper.getMainLooper());
        receiver = new NetworkStateReceiver();
        TelephonyManager telephonyManager = (TelephonyManager) NetworkMonitor.getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

    }

    public void start(){
        register();
    }

    public void addListener(NetworkChangeListener listener){
        receiver.addListener(listener);
    }

    public final void register(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registering on the application context ties the receiver to the process instead of to an
        // activity or service lifetime.
        NetworkMonitor.getContext().getApplicationContext().registerReceiver(receiver, filter);
    }
}
