package com.dalveren.sz.mediasdk.util;

import com.dalveren.sz.mediasdk.SSZMediaManager;

/**
 * Looks up what a media job was created with, by the job's id.
 */
public final class JobIdUtils {
    private JobIdUtils() {
    }

    /** The business id of the job, or "" for an unknown job. */
    public static String getBusinessId(String jobId) {
        return SSZMediaManager.getInstance().getBusinessId(jobId);
    }
}
