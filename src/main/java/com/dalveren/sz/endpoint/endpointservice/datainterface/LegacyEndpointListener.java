/*
 * Deprecated listener with a single update callback, added through EndpointModelManager's
 * deprecated addListener.
 */
package com.dalveren.sz.endpoint.endpointservice.datainterface;

@Deprecated
public interface LegacyEndpointListener {
    @Deprecated
    void onEndpointUpdate();
}
