package com.dalveren.sz.networkmonitor.api;

/**
 * Retrofit service of the network monitor.
 */
public interface NetworkApi extends ConfigApi {
}
