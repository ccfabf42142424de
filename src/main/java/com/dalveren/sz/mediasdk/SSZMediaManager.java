/*
 * Keeps the media jobs of the process by id: createMediaJob gives each new config a fresh id and
 * files it, pages look their job up with getJob, and removeJob drops it when the job ends.
 */
package com.dalveren.sz.mediasdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.cover.CoverChooser;
import com.dalveren.sz.mediasdk.draftbox.SSZMediaDraftBoxFunction;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.MediaActivityFinishMsg;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SSZMediaManager {
    private static final String TAG = "SSZMediaManager";
    /** The job's first page (camera and album), named so the manager does not depend on the UI. */
    private static final String MEDIA_ACTIVITY = "com.dalveren.sz.mediasdk.ui.activity.SSZMediaActivity";
    private static final String KEY_MEDIA_SDK_PARAM = "media_sdk_param";
    private static final SSZMediaManager INSTANCE = new SSZMediaManager();

    private final Map<String, SSZMediaJob> jobs = new ConcurrentHashMap<>();
    private final CoverChooser coverChooser = new CoverChooser();
    private final SSZMediaDraftBoxFunction mediaDraftBoxFunction = new SSZMediaDraftBoxFunction();

    private SSZMediaManager() {
    }

    public static SSZMediaManager getInstance() {
        return INSTANCE;
    }

    /** Files a job for the config, which takes the new job's id, and returns that id. */
    public String createMediaJob(SSZMediaGlobalConfig config) {
        String jobId = UUID.randomUUID().toString().replace("-", "");
        config.setJobId(jobId);
        jobs.put(jobId, new SSZMediaJob(config));
        Logger.info(TAG, "createMediaJob: jobId = " + jobId);
        return jobId;
    }

    public SSZMediaJob getJob(String jobId) {
        return jobId == null ? null : jobs.get(jobId);
    }

    /** The cover configs the host sets for its jobs' cover pages. */
    public CoverChooser getCoverChooser() {
        return coverChooser;
    }

    /** The draft box the jobs are saved into. */
    public SSZMediaDraftBoxFunction getMediaDraftBoxFunction() {
        return mediaDraftBoxFunction;
    }

    /** Closes every media page of the finished job. */
    public void closePageAfterJobFinished(String jobId) {
        EventBus.getDefault().post(new MediaActivityFinishMsg(jobId));
    }

    /** The open jobs. */
    public Collection<SSZMediaJob> getJobs() {
        return Collections.unmodifiableCollection(jobs.values());
    }

    public int getMediaJobCount() {
        return jobs.size();
    }

    public void removeJob(String jobId) {
        if (jobId != null) {
            jobs.remove(jobId);
            Logger.info(TAG, "removeJob: jobId = " + jobId);
        }
    }

    /** The business id the job was created with, or "" for an unknown job. */
    public String getBusinessId(String jobId) {
        SSZMediaJob job = getJob(jobId);
        if (job == null || job.getGlobalConfig().getGeneralConfig() == null) {
            return "";
        }
        String businessId = job.getGlobalConfig().getGeneralConfig().getBusinessId();
        return TextUtils.isEmpty(businessId) ? "" : businessId;
    }

    /**
     * Opens the job's first page with its config under "media_sdk_param"; false when the job is
     * unknown or the page cannot be started.
     */
    public boolean openJob(Activity activity, String jobId) {
        SSZMediaJob job = getJob(jobId);
        if (job == null) {
            return false;
        }
        Intent intent = new Intent().setClassName(activity, MEDIA_ACTIVITY);
        intent.putExtra(KEY_MEDIA_SDK_PARAM, job.getGlobalConfig());
        try {
            activity.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Logger.error(TAG, "openJob: cannot start the media page, jobId = " + jobId, e);
            return false;
        }
    }
}
