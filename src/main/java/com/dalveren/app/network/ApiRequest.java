package com.dalveren.app.network;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Carries the request id of one outgoing request. A new instance takes a fresh id; one built
 * with an id keeps it, so a reply can be matched to a request sent earlier.
 */
public class ApiRequest {

    private static final AtomicLong COUNTER = new AtomicLong();

    private final String requestId;

    public ApiRequest() {
        this.requestId = nextId();
    }

    public ApiRequest(String requestId) {
        this.requestId = requestId;
    }

    /**
     * A new id, unique within this process: the start time of the process and a running number.
     */
    public String nextId() {
        return Long.toHexString(START) + "-" + COUNTER.incrementAndGet();
    }

    public String getRequestId() {
        return requestId;
    }

    public String getId() {
        return requestId;
    }

    private static final long START = System.currentTimeMillis();
}
