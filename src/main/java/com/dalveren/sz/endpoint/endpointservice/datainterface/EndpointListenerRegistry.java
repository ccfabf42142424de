/*
 * Accepts a listener for library-internal use and does nothing with it. Topic listeners are added
 * through EndpointModelManager.addListener, which goes to EndpointMonitor.
 */
package com.dalveren.sz.endpoint.endpointservice.datainterface;

import androidx.annotation.RestrictTo;

public final class EndpointListenerRegistry {
    /**
     * 库内使用
     * @param listener {@link com.dalveren.sz.endpoint.endpointservice.datainterface.EndpointDataListener}
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void registerListener(EndpointDataListener listener) {
        //Do nothing
    }
}
