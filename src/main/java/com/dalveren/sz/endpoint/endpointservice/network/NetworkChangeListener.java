package com.dalveren.sz.endpoint.endpointservice.network;

/**
 * Told when the connectivity of the device changes.
 */
public interface NetworkChangeListener {
    void onNetworkChanged();
}
