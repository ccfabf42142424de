/*
 * The cover configs of the open media jobs, by job id: the host sets one before it opens a job's
 * cover page, and the page reads it back.
 */
package com.dalveren.sz.mediasdk.cover;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CoverChooser {
    private final Map<String, SSZMECustomVideoCoverConfig> configs = new ConcurrentHashMap<>();

    public void setConfig(String jobId, SSZMECustomVideoCoverConfig config) {
        if (config == null) {
            configs.remove(jobId);
        } else {
            configs.put(jobId, config);
        }
    }

    public SSZMECustomVideoCoverConfig getConfig(String jobId) {
        return jobId == null ? null : configs.get(jobId);
    }
}
