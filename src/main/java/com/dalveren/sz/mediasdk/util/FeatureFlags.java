package com.dalveren.sz.mediasdk.util;

import com.dalveren.sz.mediasdk.SSZMediaJob;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;

/**
 * Per-job switches of the edit pages. They all follow the job's multiple-video config: a job that
 * may edit several videos uses the multi-video edit flow (edit data kept in the job store, player
 * tags per page, timeline thumbnails, templates built locally).
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isMultiVideo(String jobId) {
        SSZMediaJob job = SSZMediaManager.getInstance().getJob(jobId);
        if (job == null) {
            return false;
        }
        SSZMediaGlobalConfig config = job.getGlobalConfig();
        return config != null && config.getMultipleVideoConfig() != null
                && config.getMultipleVideoConfig().isSupportMultipleVideo();
    }

    public static boolean isEnabled(String jobId) {
        return isMultiVideo(jobId);
    }

    public static boolean isMultipleVideoFeatures(String jobId) {
        return isMultiVideo(jobId);
    }

    public static boolean useLocalTemplateInfo(String jobId) {
        return isMultiVideo(jobId);
    }
}
