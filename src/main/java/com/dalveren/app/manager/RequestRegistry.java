package com.dalveren.app.manager;

import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.util.jobs.JobCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests waiting for their reply, by request id, and jobs waiting for a reply, by name.
 */
public final class RequestRegistry {

    private static final RequestRegistry INSTANCE = new RequestRegistry();

    private final Map<String, BaseRequest> requests = new ConcurrentHashMap<>();
    private final Map<String, JobCallback> jobs = new ConcurrentHashMap<>();

    public static RequestRegistry getInstance() {
        return INSTANCE;
    }

    public void putRequest(BaseRequest request) {
        requests.put(request.getNetworkHandler().getRequestId(), request);
    }

    public BaseRequest get(String requestId) {
        return requestId == null ? null : requests.get(requestId);
    }

    public BaseRequest removeRequest(String requestId) {
        return requestId == null ? null : requests.remove(requestId);
    }

    public void putJob(String key, JobCallback job) {
        jobs.put(key, job);
    }

    public JobCallback removeJob(String key) {
        return key == null ? null : jobs.remove(key);
    }
}
