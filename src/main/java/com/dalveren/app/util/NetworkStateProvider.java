/*
 * Adapts NetworkManager's connection state to the job-queue library's network interfaces,
 * answering isConnected on demand and pushing state to one listener when told to.
 */
package com.dalveren.app.util;

import android.content.Context;

import com.path.android.jobqueue.network.NetworkEventProvider;
import com.path.android.jobqueue.network.NetworkUtil;
import com.dalveren.app.network.NetworkManager;

public class NetworkStateProvider implements NetworkUtil, NetworkEventProvider {

    /**
     * Holds a single listener; setListener replaces any earlier one, and passing null stops
     * notifications.
     */
    public NetworkEventProvider.Listener listener = null;

    /**
     * Does nothing on its own: some other code must call this after a connectivity change so the
     * job queue learns the current state.
     */
    public void notifyListener() {
        if(listener != null) {
            listener.onNetworkChange(NetworkManager.getInstance().isConnected());
        }
    }

    @Override
    public boolean isConnected(Context context) {
        return NetworkManager.getInstance().isConnected();
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
