/*
 * Holds, by job id, what a job's compress task is to compress (the edit's media, see
 * SSZMediaCompressModel): the page registers it before the task starts, the task takes it out.
 */
package com.dalveren.sz.mediasdk.ui.uti.compress;

import java.util.concurrent.ConcurrentHashMap;

public final class SSZMediaCompressor {
    private static final ConcurrentHashMap<String, SSZMediaCompressModel> MODELS = new ConcurrentHashMap<>();

    private SSZMediaCompressor() {
    }

    public static void setCompressModel(String jobId, SSZMediaCompressModel model) {
        if (jobId == null) {
            return;
        }
        if (model == null) {
            MODELS.remove(jobId);
        } else {
            MODELS.put(jobId, model);
        }
    }

    /** The model registered for the job, removed from here; null when there is none. */
    public static SSZMediaCompressModel takeCompressModel(String jobId) {
        return jobId == null ? null : MODELS.remove(jobId);
    }
}
