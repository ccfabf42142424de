package com.dalveren.sz.networkmonitor.netchange;

/**
 * Told when connectivity changes, with whether the device is now connected.
 */
public interface NetworkChangeListener {
    void onNetworkChange(boolean connected);
}
