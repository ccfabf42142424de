package com.beetalklib.network.app.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the beetalklib TCP client library's tracker of requests sent and not yet answered
 * (no registry serves the library): request id to the time it was sent.
 */
public final class RequestTracker {

    private static final RequestTracker INSTANCE = new RequestTracker();

    private final Map<String, Long> pending = new ConcurrentHashMap<>();

    public static RequestTracker getInstance() {
        return INSTANCE;
    }

    public void add(String requestId) {
        if (requestId != null) {
            pending.put(requestId, System.currentTimeMillis());
        }
    }

    public boolean remove(String requestId) {
        return requestId != null && pending.remove(requestId) != null;
    }
}
