/*
 * Holds the event listener factory and interceptor to attach to an OkHttp client, exposed both as
 * public mutable fields and through getters.
 */
package com.dalveren.apm.base.api.okhttp;

import okhttp3.EventListener;
import okhttp3.Interceptor;

public final class OkHttpConfig {
    public EventListener.Factory eventListenerFactory;
    public Interceptor interceptor;

    /**
     * Stores both arguments as given, without null checks.
     */
    public OkHttpConfig(EventListener.Factory eventListenerFactory, Interceptor interceptor) {
        this.eventListenerFactory = eventListenerFactory;
        this.interceptor = interceptor;
    }

    public EventListener.Factory getEventListenerFactory() {
        return eventListenerFactory;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }
}
