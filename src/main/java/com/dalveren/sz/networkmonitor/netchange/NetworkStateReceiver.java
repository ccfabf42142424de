/*
 * Connectivity broadcast receiver that notifies the listeners stored in it. For each broadcast it
 * reads the current connection state itself, then calls the listeners in the order they were added
 * and skips null entries.
 */
package com.dalveren.sz.networkmonitor.netchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalveren.sz.networkmonitor.util.ConnectivityUtils;
import com.dalveren.sz.networkmonitor.util.NetLog;

import java.util.ArrayList;

public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Duplicates are kept, so a listener added twice is notified twice per broadcast.
     */
    public ArrayList<NetworkChangeListener> listeners;

    public NetworkStateReceiver(){
        listeners = new ArrayList<>();
    }

    public void addListener(NetworkChangeListener listener){
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The state comes from ConnectivityUtils, and the intent's extras are not read.
        boolean connect = ConnectivityUtils.isConnected();
        NetLog.info("NetworkStateReceiver", "onReceive " + connect);
        for(NetworkChangeListener listener : listeners){
            if(listener != null){
                listener.onNetworkChange(connect);
            }
        }
    }

}
