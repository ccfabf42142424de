package com.dalveren.sz.mediasdk.util;

import com.dalveren.sz.mediasdk.SSZMediaJob;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;

/**
 * Looks up what a media job was created with, by the job's id.
 */
public final class JobIdUtils {
    private JobIdUtils() {
    }

    /** The job itself (what it was created with), null for an unknown job. */
    public static SSZMediaJob getJobInfo(String jobId) {
        return SSZMediaManager.getInstance().getJob(jobId);
    }

    /** The id of the job an edit (compose) id belongs to; the id itself when no job has it. */
    public static String getJobId(String composeId) {
        SSZMediaJob job = getJobInfo(composeId);
        return job != null ? job.getJobId() : composeId;
    }

    /** The business id of the job, or "" for an unknown job. */
    public static String getBusinessId(String jobId) {
        return SSZMediaManager.getInstance().getBusinessId(jobId);
    }

    /**
     * The longest video, in seconds, the job allows for media from fromSource: the camera's limit
     * for media made in the camera ("media_create"), the album's otherwise; 0 for an unknown job.
     */
    public static double getDurationSeconds(String fromSource, String jobId) {
        SSZMediaJob job = SSZMediaManager.getInstance().getJob(jobId);
        if (job == null || job.getGlobalConfig() == null) {
            return 0;
        }
        SSZMediaGlobalConfig config = job.getGlobalConfig();
        if ("media_create".equals(fromSource)) {
            return config.getCameraConfig() != null ? config.getCameraConfig().getMaxDuration() : 0;
        }
        return config.getAlbumConfig() != null ? config.getAlbumConfig().getMaxDuration() : 0;
    }

    /** The config the job was created with, null for an unknown job. */
    public static SSZMediaGlobalConfig getGlobalConfig(String jobId) {
        SSZMediaJob job = getJobInfo(jobId);
        return job != null ? job.getGlobalConfig() : null;
    }
}
